/*
 * Stand-in for the app's own server (see StubServer): one method per busiCode, each answer computed from the
 * request's parameters and the state StubServer holds (members, sessions, addresses, points, activities, gifts and
 * their stock, draws, exchanges, coupons, trades, enrolments, shares). A Fail becomes an error envelope.
 */
package backend;

import static backend.StubServer.Fail;
import static backend.StubServer.P;
import static backend.StubServer.first;
import static backend.StubServer.newestFirst;
import static backend.StubServer.now;
import static backend.StubServer.num;
import static backend.StubServer.parseInt;
import static backend.StubServer.row;
import static backend.StubServer.str;
import static backend.StubServer.where;
import static java.util.stream.Collectors.toList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppService {

	private final StubServer s;
	private final Map<String, String> p;

	private AppService(StubServer s, Map<String, String> p) {
		this.s = s;
		this.p = p;
	}

	static Object call(StubServer s, String code, Map<String, String> p) {
		AppService a = new AppService(s, p);
		switch (code) {
		// members
		case P + "member.MemberInfoService.mobileSendSms": return a.sendSms();
		case P + "member.MemberInfoService.getMemberInfoByMobileNo": return a.memberByMobile();
		case P + "gift.MobileMergeService.mobileAddMemberNew": return a.register();
		case P + "gift.MobileMergeService.mobileLoginAndExecuteMemberAction": return a.passwordLogin();
		case P + "member.MemberInfoService.mobileLoginZY": return a.cardLogin();
		case P + "member.MemberInfoService.mobileChangePassword": return a.changePassword();
		case P + "member.MemberInfoService.mobileFindPassword": return a.resetPassword();
		case P + "gift.MobileMergeService.mobileGetMemberNew": return a.memberCounts();
		case P + "gift.GiftInfoService.getGiftandScoreNum": return a.giftAndScoreNum();
		// addresses
		case P + "member.AddressInfoService.mobileGetAll": return a.addressList(a.me());
		case P + "member.AddressInfoService.mobileSave": return a.saveAddress();
		case P + "member.AddressInfoService.mobileDelete": return a.deleteAddress();
		// points
		case P + "member.ScoreInfoService.getScoreLeftNumByMemberId": return a.points(a.me());
		case P + "bank.ScoreLogService.mobileFind": return a.scoreLog();
		case StubServer.SCORE_DRAW: return a.wheelDraw();
		case StubServer.PRIZE_LIST: return a.prizeList();
		// activities and gifts
		case P + "gift.PublicGiftService.getRecAndNewstAct": return a.recAndNewest();
		case P + "gift.ActInfoService.executeGiftIndexAction": return a.activityInfo();
		case P + "gift.ActInfoService.executeEnrollAction": return a.enroll();
		case P + "gift.ActInfoService.executeShareAction": return a.share();
		case P + "gift.WyPublicGiftService.getGiftListAllType": return a.giftLists();
		case P + "gift.GiftInfoService.getGiftDetails": return a.giftDetails();
		case P + "gift.MobileMergeService.mobileGiftAndGetLeftNum": return a.eggDraw();
		// exchanges
		case P + "gift.PublicGiftService.getExchangeListAllType": return a.exchangeTicker();
		case P + "gift.GiftExchangeInfoService.mobileSearchGiftExchangeInfo": return a.cardExchanges();
		case P + "gift.WyGiftExchangeInfoService.mobileFindPage": return a.wyExchanges();
		case P + "gift.GiftExchangeInfoService.mobileExchangeGift": return a.claimCardPrize();
		case P + "gift.WyGiftExchangeInfoService.newExchangeGift": return a.claimWyPrize();
		case P + "member.MemberInfoService.addExchangeGift": return a.luckyExchange();
		// coupons
		case P + "promote.PromoteService.mobileSearchPromoteGiftInfo": return a.couponList();
		case P + "promote.PromoteService.mobilePromoteGiftView": return a.couponView();
		case P + "promote.PromoteService.mobileSearchPromoteGiftDetail": return a.myCoupons();
		case P + "promote.PromoteService.mobileOperatePromoteGiftDetail": return a.sendCoupon();
		// records and home
		case StubServer.TRADE_QUERY: return a.trades();
		case StubServer.AD_PLACE: return a.ads();
		default:
			throw new Fail("BUSICODE_ERROR", "未知的服务: " + code);
		}
	}

	// ---------------------------------------------------------------------------------------------------------
	// parameters and session

	private static void failIf(boolean failed, String msg) {
		failIf(failed, "BIZ_ERROR", msg);
	}

	private static void failIf(boolean failed, String code, String msg) {
		if (failed) {
			throw new Fail(code, msg);
		}
	}

	private String param(String key) {
		String v = p.get(key);
		return v == null || v.equals("null") ? "" : v.trim();
	}

	private String required(String key, String label) {
		String v = param(key);
		failIf(v.isEmpty(), "PARAM_ERROR", label + "不能为空");
		return v;
	}

	private int intParam(String key, int def) {
		return parseInt(param(key), def);
	}

	/** The member of the session key; a memberId sent along must be that member's. */
	private Map<String, Object> me() {
		Map<String, Object> m = sessionMember();
		String id = param("memberId");
		failIf(!id.isEmpty() && !id.equals(str(m.get("memberId"))), "MEMBER_ERROR",
				"会员信息不一致，请重新登录");
		return m;
	}

	private Map<String, Object> sessionMember() {
		Integer id = s.sessions.get(param(StubServer.SESSION_KEY));
		failIf(id == null, "SESSION_ERROR", "请先登录");
		return first(s.members, "memberId", id);
	}

	private Map<String, Object> login(Map<String, Object> m) {
		int id = num(m, "memberId");
		return row("memberId", id, "userId", id, "activityId", m.get("activityId"), "userName", m.get("userName"),
				"realName", m.get("realName"), "userCardNo", m.get("userCardNo"), "mobileNo", m.get("mobileNo"),
				"addressList", addressList(m), StubServer.SESSION_KEY, s.newSession(id));
	}

	private String checkedPassword(String key) {
		return StubServer.decryptPassword(required(key, "密码"));
	}

	static String maskMobile(String m) {
		return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
	}

	// ---------------------------------------------------------------------------------------------------------
	// members

	private Object sendSms() {
		int type = intParam("smsType", -1);
		String code = s.newCode();
		if (type == 0) {
			Map<String, Object> c = first(s.customers, "idno", required("userCardNo", "证件号码"));
			failIf(c == null || str(c.get("idno")).isEmpty() || !c.get("cusname").equals(param("realName")),
					"证件号码或姓名有误，无法发送验证码");
			String mobile = str(c.get("mobileno"));
			s.sms(mobile, "您正在注册会员，验证码：" + code, code);
			return "验证码已发送至手机" + maskMobile(mobile) + "，请注意查收";
		}
		if (type == 1) {
			Map<String, Object> m = first(s.members, "userName", required("userName", "用户名"));
			failIf(m == null, "该用户不存在，请输入正确的用户信息");
			String mobile = str(m.get("mobileNo"));
			s.sms(mobile, "您正在找回密码，验证码：" + code, code);
			return "验证码已发送至手机" + maskMobile(mobile) + "，请注意查收";
		}
		if (type == 2) {
			for (Map<String, Object> m : where(s.members, "userCardNo", required("userCardNo", "证件号码"))) {
				if (m.get("realName").equals(param("realName"))) {
					String mobile = str(m.get("mobileNo"));
					s.sms(mobile, "您的用户名是：" + m.get("userName"), null);
					return "用户名已发送至手机" + maskMobile(mobile) + "，请注意查收";
				}
			}
			throw new Fail("没有找到与证件号码和姓名相符的会员");
		}
		throw new Fail("PARAM_ERROR", "短信类型错误");
	}

	private Object memberByMobile() {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map<String, Object> m : where(s.members, "mobileNo", required("mobileNo", "手机号码"))) {
			out.put(str(m.get("mobileNo")), row("realName", m.get("realName")));
		}
		failIf(out.isEmpty(), "查不到相关的邀请人信息");
		return out;
	}

	/** A new member, with a copy of each published coupon. */
	static Map<String, Object> addMember(StubServer s, String userName, String password, String realName,
			String cardNo, String mobile) {
		Map<String, Object> m = row("memberId", s.members.size() + 1, "userName", userName, "realName", realName, "userCardNo",
				cardNo, "mobileNo", mobile, "activityId", 2, "_password", password);
		s.members.add(m);
		for (Map<String, Object> c : where(s.coupons, "publishStatus", "1")) {
			int ex = s.id();
			s.memberCoupons.add(row("exchangeId", ex, "memberId", m.get("memberId"), "giftId", c.get("giftId"),
					"giftName", c.get("giftName"), "giftContent", "券号：" + c.get("_prefix") + ex + "，" + c.get("_use"),
					"availableTime", c.get("availableTime"), "giftImage", c.get("giftImage"), "exchangeStatus", 0));
		}
		return m;
	}

	private Object register() {
		String userName = required("userName", "用户名"), cardNo = required("userCardNo", "证件号码");
		String realName = required("realName", "真实姓名"), password = checkedPassword("password");
		failIf(first(s.members, "userName", userName) != null, "用户名已存在");
		failIf(first(s.members, "userCardNo", cardNo) != null, "该证件号码已注册");
		Map<String, Object> c = first(s.customers, "idno", cardNo);
		String code = c == null ? null : s.unusedCodes.get(str(c.get("mobileno")));
		failIf(code == null || !code.equals(param("validCode")) || !c.get("cusname").equals(realName), "验证码错误");
		Map<String, Object> inviter = null;
		if (!param("inviteCode").isEmpty()) {
			inviter = first(s.members, "userName", param("inviteCode"));
			inviter = inviter != null ? inviter : first(s.members, "mobileNo", param("inviteCode"));
			failIf(inviter == null, "邀请码无效");
		} else if (!param("itemIdAtPosition").isEmpty()) {
			inviter = first(s.members, "mobileNo", param("itemIdAtPosition"));
		}
		s.unusedCodes.remove(str(c.get("mobileno")));
		Map<String, Object> m = addMember(s, userName, password, realName, cardNo, str(c.get("mobileno")));
		if (inviter != null) {
			m.put("_inviterId", inviter.get("memberId"));
			addScore(s, inviter, 5, 2, now(), nextYearEnd());
		}
		return row("memberId", m.get("memberId"), "userName", userName);
	}

	private Object passwordLogin() {
		Map<String, Object> m = first(s.members, "userName", required("userName", "用户名"));
		failIf(m == null, "该用户不存在，请输入正确的用户信息");
		failIf(!checkedPassword("password").equals(m.get("_password")), "密码错误");
		return login(m);
	}

	private Object cardLogin() {
		String cardNo = param("userCardNo");
		failIf(cardNo.isEmpty(), "PARAM_ERROR", "userCardNo is required");
		Map<String, Object> m = first(s.members, "userCardNo", cardNo);
		if (m == null) {
			String mobile = required("mobileNo", "手机号码");
			m = addMember(s, mobile, null, required("realName", "真实姓名"), cardNo, mobile);
		}
		return login(m);
	}

	private Object changePassword() {
		Map<String, Object> m = me();
		failIf(!checkedPassword("oldPassword").equals(m.get("_password")), "原密码错误");
		m.put("_password", checkedPassword("newPassword"));
		return row("memberId", m.get("memberId"));
	}

	private Object resetPassword() {
		Map<String, Object> m = first(s.members, "userName", required("userName", "用户名"));
		failIf(m == null, "该用户不存在，请输入正确的用户信息");
		String code = s.unusedCodes.get(str(m.get("mobileNo")));
		failIf(code == null || !code.equals(param("validCode")), "验证码错误");
		m.put("_password", checkedPassword("password"));
		s.unusedCodes.remove(str(m.get("mobileNo")));
		return row("memberId", m.get("memberId"));
	}

	private Object memberCounts() {
		Map<String, Object> m = me();
		int prizes = exchangesOf(m, "X").size() + exchangesOf(m, "Y").size();
		int coupons = where(s.memberCoupons, "memberId", m.get("memberId")).size();
		return row("exchangePageSize", prizes, "promotePageSize", coupons, "totalCount", prizes + coupons);
	}

	private Object giftAndScoreNum() {
		Map<String, Object> m = me();
		int left = 0;
		for (Map<String, Object> a : s.acts) {
			left += num(a, "actId") > 0 ? chances(m, a) : 0;
		}
		return row("totalGiftNum", left, "totalScoreNum", points(m));
	}

	// ---------------------------------------------------------------------------------------------------------
	// addresses

	private List<Map<String, Object>> addressList(Map<String, Object> m) {
		return where(s.addresses, "memberId", m.get("memberId"));
	}

	private Object saveAddress() {
		Map<String, Object> m = me();
		String contact = required("contact", "联系人"), address = required("address", "地址");
		String phone = required("phone", "电话"), zip = required("zipcode", "邮编");
		failIf(!phone.matches("^1[34578]\\d{9}$"), "PARAM_ERROR", "手机格式不正确");
		failIf(!zip.matches("^\\d{6}$"), "PARAM_ERROR", "请添加正确的邮编");
		List<Map<String, Object>> mine = addressList(m);
		Map<String, Object> a;
		if (!param("addressId").isEmpty()) {
			a = first(mine, "addressId", param("addressId"));
			failIf(a == null, "地址不存在");
		} else {
			failIf(mine.size() >= 5, "最多添加5个地址");
			a = row("addressId", s.id(), "memberId", m.get("memberId"));
			s.addresses.add(a);
			mine.add(a);
		}
		boolean isDefault = intParam("defaultSign", 0) == 1 || mine.size() == 1;
		if (isDefault) {
			mine.forEach(o -> o.put("defaultSign", 0));
		}
		a.putAll(row("contact", contact, "phone", phone, "zipcode", zip, "address", address, "defaultSign",
				isDefault ? 1 : 0));
		if (first(mine, "defaultSign", 1) == null) {
			mine.get(0).put("defaultSign", 1);
		}
		return a;
	}

	private Object deleteAddress() {
		Map<String, Object> m = me();
		Map<String, Object> a = first(addressList(m), "addressId", required("addressId", "地址"));
		failIf(a == null, "地址不存在");
		s.addresses.remove(a);
		List<Map<String, Object>> mine = addressList(m);
		if (!mine.isEmpty() && first(mine, "defaultSign", 1) == null) {
			mine.get(0).put("defaultSign", 1);
		}
		return row("addressId", a.get("addressId"));
	}

	// ---------------------------------------------------------------------------------------------------------
	// points and the points wheel

	static Map<String, Object> addScore(StubServer s, Map<String, Object> m, int num, int type, String time,
			String usefulTime) {
		Map<String, Object> r = row("scoreId", s.id(), "memberId", m.get("memberId"), "userCardNo",
				m.get("userCardNo"), "scoreNum", num, "scoreUsed", 0, "useful", 1, "operateSign", 1, "scoreType", type,
				"scoreTime", time, "usefulTime", usefulTime);
		s.scores.add(r);
		return r;
	}

	/** Points are valid to the end of the next year. */
	static String nextYearEnd() {
		return (Integer.parseInt(now().substring(0, 4)) + 1) + "-12-31 23:59:59";
	}

	/** Points left: what is not used of the records that have not expired (oldest first). */
	private int points(Map<String, Object> m) {
		int left = 0;
		for (Map<String, Object> r : usable(m)) {
			left += num(r, "scoreNum") - num(r, "scoreUsed");
		}
		return left;
	}

	private List<Map<String, Object>> usable(Map<String, Object> m) {
		List<Map<String, Object>> out = newestFirst(where(s.scores, "memberId", m.get("memberId")), "scoreTime");
		out.removeIf(r -> str(r.get("usefulTime")).compareTo(now()) <= 0);
		Collections.reverse(out);
		return out;
	}

	private Object scoreLog() {
		Map<String, Object> m = me();
		String begin = param("beginTime"), end = param("endTime");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : newestFirst(where(s.scores, "memberId", m.get("memberId")), "scoreTime")) {
			String day = str(r.get("scoreTime")).substring(0, 10);
			if ((begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
				out.add(r);
			}
		}
		return page(out, intParam("pageNo", 1), intParam("pageSize", 10));
	}

	private Map<String, Object> prize(Map<String, Object> pr) {
		Map<String, Object> g = s.gifts.get(num(pr, "giftId"));
		Map<String, Object> out = new LinkedHashMap<>(pr);
		out.put("prizeNum", g.get("totalNum"));
		out.put("prizeUsed", num(g, "totalNum") - num(g, "leftNum"));
		out.put("exchangeNum", 0);
		out.put("giftInfo", giftInfo(g));
		return out;
	}

	private Object prizeList() {
		return s.prizes.stream().map(this::prize).collect(toList());
	}

	/** Chooses by odds (out of 10000) among the rows whose gift has stock left; null = no prize. */
	private Map<String, Object> pick(List<Map<String, Object>> rows, String oddsKey) {
		int r = s.draws.nextInt(10000), acc = 0;
		for (Map<String, Object> row : rows) {
			acc += num(row, oddsKey);
			if (r < acc) {
				return num(s.gifts.get(num(row, "giftId")), "leftNum") > 0 ? row : null;
			}
		}
		return null;
	}

	private Map<String, Object> addExchange(Map<String, Object> m, String kind, int actId, int giftId) {
		Map<String, Object> g = s.gifts.get(giftId);
		g.put("leftNum", num(g, "leftNum") - 1);
		return addExchange(s, m, kind, actId, giftId, now());
	}

	static Map<String, Object> addExchange(StubServer s, Map<String, Object> m, String kind, int actId, int giftId,
			String time) {
		Map<String, Object> e = row("exchangeId", s.id(), "memberId", m.get("memberId"), "kind", kind, "actId", actId,
				"giftId", giftId, "status", 0, "time", time, "expressNo", "", "lucky", false, "used", false);
		s.exchanges.add(e);
		return e;
	}

	private Object wheelDraw() {
		Map<String, Object> m = me();
		int left = points(m);
		failIf(left < 1, "SCORE_ERROR", "对不起，您的积分不足");
		for (Map<String, Object> r : usable(m)) {
			if (num(r, "scoreNum") > num(r, "scoreUsed")) {
				r.put("scoreUsed", num(r, "scoreUsed") + 1);
				break;
			}
		}
		Map<String, Object> pr = pick(s.prizes, "prizeOdds");
		if (pr == null) {
			List<Integer> empty = new ArrayList<Integer>();
			for (int i = 0; i < 13; i++) {
				if (first(s.prizes, "prizePlace", i) == null) {
					empty.add(i);
				}
			}
			return row("prizeInfo", null, "exchangeId", 0, "prizePlace", empty.get(s.draws.nextInt(empty.size())),
					"leftScore", left - 1);
		}
		Map<String, Object> e = addExchange(m, "Y", 0, num(pr, "giftId"));
		return row("prizeInfo", prize(pr), "exchangeId", e.get("exchangeId"), "prizePlace", pr.get("prizePlace"),
				"leftScore", left - 1);
	}

	// ---------------------------------------------------------------------------------------------------------
	// activities, gifts and the egg draw

	private Map<String, Object> act(int actId) {
		Map<String, Object> a = first(s.acts, "actId", actId);
		failIf(a == null, "活动不存在");
		return a;
	}

	private int chances(Map<String, Object> m, Map<String, Object> a) {
		Integer n = s.chances.get(m.get("memberId") + ":" + a.get("actId"));
		return n != null ? n : num(a, "_chances");
	}

	private void setChances(Map<String, Object> m, Map<String, Object> a, int n) {
		s.chances.put(m.get("memberId") + ":" + a.get("actId"), n);
	}

	private Object recAndNewest() {
		List<Map<String, Object>> newest = new ArrayList<>(s.acts);
		newest.removeIf(a -> num(a, "actId") <= 0);
		newest.sort((x, y) -> str(y.get("startDate")).compareTo(str(x.get("startDate"))));
		return row("recAct", where(s.acts, "_rec", true), "newstAct", newest, "wyRecAct", act(0));
	}

	private Map<String, Object> actGift(Map<String, Object> ag) {
		Map<String, Object> g = s.gifts.get(num(ag, "giftId"));
		Map<String, Object> out = new LinkedHashMap<>(ag);
		out.put("giftNum", g.get("totalNum"));
		out.put("giftUse", num(g, "totalNum") - num(g, "leftNum"));
		out.put("giftStatus", 1);
		out.put("giftInfo", giftInfo(g));
		return out;
	}

	private Object activityInfo() {
		Map<String, Object> m = me();
		Map<String, Object> a = act(intParam("actId", 0));
		List<Object> list = where(s.actGifts, "actId", a.get("actId")).stream().map(this::actGift).collect(toList());
		m.put("activityId", a.get("actId"));
		return row("actInfo", a, "gifts", list, "leftNum", chances(m, a));
	}

	private Object eggDraw() {
		Map<String, Object> m = me();
		Map<String, Object> a = act(intParam("actId", 0));
		failIf(num(a, "actStatus") == 0, "对不起，系统升级中，该活动暂停抽奖！");
		int left = chances(m, a);
		failIf(left <= 0, "您的抽奖机会已用光！");
		setChances(m, a, --left);
		Map<String, Object> ag = pick(where(s.actGifts, "actId", a.get("actId")), "giftOdds");
		if (ag == null) {
			return row("leftNum", left, "mobileGiftResult", row("giftSuccess", false, "giftPlace", 0, "exchangeId", 0));
		}
		Map<String, Object> e = addExchange(m, "X", num(a, "actId"), num(ag, "giftId"));
		e.put("lucky", ag.get("giftId").equals(a.get("_luckyGiftId")));
		return row("leftNum", left, "mobileGiftResult", row("giftSuccess", true, "giftPlace", ag.get("giftPlace"),
				"exchangeId", e.get("exchangeId"), "actGift", actGift(ag)));
	}

	private Object enroll() {
		Map<String, Object> m = me();
		Map<String, Object> a = act(intParam("actId", 0));
		boolean enrolled = first(where(s.enrolls, "memberId", m.get("memberId")), "actId", a.get("actId")) != null;
		failIf(enrolled, "您已报名该活动");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> fields = (List<Map<String, Object>>) a.get("_enrollData");
		if (p.get("enrollContent") == null) {
			return row("actId", a.get("actId"), "enrollData", fields);
		}
		Object content;
		try {
			content = Json.read(p.get("enrollContent"));
		} catch (RuntimeException e) {
			content = null;
		}
		for (Map<String, Object> f : fields) {
			failIf(!(content instanceof Map) || str(((Map<?, ?>) content).get(f.get("name"))).trim().isEmpty(),
					"请填写报名信息");
		}
		failIf(num(a, "count") <= 0, "报名名额已满");
		a.put("count", num(a, "count") - 1);
		Map<String, Object> e = row("enrollId", s.id(), "memberId", m.get("memberId"), "actId", a.get("actId"),
				"content", content, "time", now());
		s.enrolls.add(e);
		return row("enrollId", e.get("enrollId"), "actId", a.get("actId"));
	}

	/** A share of the member's current activity; the first share of a day gives one more draw. */
	private Object share() {
		Map<String, Object> m = sessionMember();
		Map<String, Object> a = act(num(m, "activityId"));
		String today = now().substring(0, 10);
		boolean sharedToday = where(s.shares, "memberId", m.get("memberId")).stream()
				.anyMatch(sh -> str(sh.get("time")).startsWith(today));
		s.shares.add(row("memberId", m.get("memberId"), "actId", a.get("actId"), "time", now()));
		if (!sharedToday && num(a, "actId") > 0) {
			setChances(m, a, chances(m, a) + 1);
		}
		return row("actId", a.get("actId"), "leftNum", num(a, "actId") > 0 ? chances(m, a) : 0);
	}

	private Object giftLists() {
		List<Map<String, Object>> all = s.gifts.values().stream().map(this::giftInfo).collect(toList());
		return row("xykgift", where(all, "giftType", 1), "wygift", where(all, "giftType", 2));
	}

	private Object giftDetails() {
		Map<String, Object> g = s.gifts.get(intParam("giftId", 0));
		failIf(g == null, "奖品不存在");
		return row("giftDetails", Json.write(giftInfo(g)));
	}

	/** A gift as sent: its image as a whole URL, as the app shows GiftInfo.getImageUrl() as it is. */
	private Map<String, Object> giftInfo(Map<String, Object> g) {
		Map<String, Object> out = new LinkedHashMap<>(g);
		out.put("giftImage", "http://" + s.host + "/cj/html" + g.get("giftImage"));
		return out;
	}

	// ---------------------------------------------------------------------------------------------------------
	// exchanges (X = credit-card egg draws, Y = online-banking points wheel)

	private List<Map<String, Object>> exchangesOf(Map<String, Object> m, String kind) {
		return newestFirst(s.exchanges, "time").stream().filter(e -> e.get("kind").equals(kind)
				&& !Boolean.TRUE.equals(e.get("lucky")) && (m == null || e.get("memberId").equals(m.get("memberId"))))
				.collect(toList());
	}

	private static boolean virtual(Map<String, Object> g) {
		return num(g, "status") == 1;
	}

	private Map<String, Object> prizeItem(Map<String, Object> e) {
		Map<String, Object> g = s.gifts.get(num(e, "giftId"));
		boolean x = e.get("kind").equals("X");
		return row("exchangeId", e.get("exchangeId"), "giftId", g.get("giftId"), "giftName", g.get("giftName"),
				"giftLevel", g.get("giftLevel"), "prizeType", x ? "信用卡砸蛋" : "网银积分抽奖", "type", virtual(g) ? 1 : 0,
				"exchangeStatus", e.get("status"), "exchangeTime", e.get("time"), "prizeCategory", x ? 0 : 1,
				"deliveryType", str(g.get("giftName")).contains("话费") ? 1 : 0, "expressNo", e.get("expressNo"));
	}

	private Map<String, Object> pagedItems(List<Map<String, Object>> rows, boolean roll) {
		Map<String, Object> pg = page(rows, intParam("pageNo", 1), intParam("pageSize", 10));
		@SuppressWarnings("unchecked")
		List<Object> result = (List<Object>) pg.get("result");
		for (int i = 0; i < result.size(); i++) {
			@SuppressWarnings("unchecked")
			Map<String, Object> e = (Map<String, Object>) result.get(i);
			Map<String, Object> who = first(s.members, "memberId", e.get("memberId"));
			String name = str(who.get("realName"));
			result.set(i, roll ? row("exchangeId", e.get("exchangeId"), "memberName", name.isEmpty() ? "" :
					name.charAt(0) + "*", "mobileNo", maskMobile(str(who.get("mobileNo"))), "giftName",
					s.gifts.get(num(e, "giftId")).get("giftName"), "exchangeTime", e.get("time")) : prizeItem(e));
		}
		return pg;
	}

	private Object exchangeTicker() {
		return row("xyk", pagedItems(exchangesOf(null, "X"), true), "wy", pagedItems(exchangesOf(null, "Y"), true));
	}

	private List<Map<String, Object>> luckyAwards(Map<String, Object> m, Object actId) {
		return where(s.exchanges, "memberId", m.get("memberId")).stream().filter(e -> Boolean.TRUE.equals(e.get("lucky"))
				&& !Boolean.TRUE.equals(e.get("used")) && e.get("actId").equals(actId)).collect(toList());
	}

	private Object cardExchanges() {
		Map<String, Object> m = me();
		Map<String, Object> a = first(s.acts, "actId", m.get("activityId"));
		a = a != null && a.get("_luckyGiftId") != null ? a : act(2);
		return row("giftExchangePage", pagedItems(exchangesOf(m, "X"), false), "exchangeTimes",
				str(a.get("_exchangeTimes")), "participateGiftName", s.gifts.get(num(a, "_participateGiftId"))
						.get("giftName"), "particpateSize", luckyAwards(m, a.get("actId")).size(), "actId", a.get("actId"));
	}

	private Object wyExchanges() {
		return pagedItems(exchangesOf(me(), "Y"), false);
	}

	private Map<String, Object> exchangeOf(Map<String, Object> m, String kind) {
		Map<String, Object> e = first(exchangesOf(m, kind), "exchangeId", required("exchangeId", "奖品"));
		failIf(e == null, "奖品不存在");
		return e;
	}

	private Map<String, Object> addressOf(Map<String, Object> m) {
		Map<String, Object> a = first(addressList(m), "addressId", param("addressId"));
		failIf(a == null, "请选择寄送地址");
		return a;
	}

	private void sendByPhone(Map<String, Object> m, Map<String, Object> e, Map<String, Object> g) {
		s.sms(str(m.get("mobileNo")), "您的奖品" + g.get("giftName") + "已发放，卡号：JD" + e.get("exchangeId") + "，密码："
				+ s.newCode(), null);
	}

	private Object claimCardPrize() {
		Map<String, Object> m = me();
		Map<String, Object> e = exchangeOf(m, "X"), g = s.gifts.get(num(e, "giftId"));
		failIf(num(e, "status") != 0, "该奖品已领取");
		if (virtual(g)) {
			sendByPhone(m, e, g);
		} else {
			e.put("addressId", addressOf(m).get("addressId"));
		}
		e.put("status", 1);
		return prizeItem(e);
	}

	private Object claimWyPrize() {
		Map<String, Object> m = me();
		Map<String, Object> e = exchangeOf(m, "Y"), g = s.gifts.get(num(e, "giftId"));
		// a claim, by address or by SMS, moves 0 to 2 (已发出), where the row offers 重发
		failIf(num(e, "status") != 0 && num(e, "status") != 2, "该奖品已领取");
		if (param("isEntity").equals("true")) {
			e.put("addressId", addressOf(m).get("addressId"));
		} else {
			failIf(!virtual(g), "该奖品需要填写寄送地址");
			sendByPhone(m, e, g);
		}
		e.put("status", 2);
		return prizeItem(e);
	}

	private Object luckyExchange() {
		Map<String, Object> m = me();
		Map<String, Object> a = act(intParam("actId", 0));
		failIf(a.get("_luckyGiftId") == null, "该活动没有幸运奖");
		int times = num(a, "_exchangeTimes");
		List<Map<String, Object>> lucky = luckyAwards(m, a.get("actId"));
		failIf(lucky.size() < times, "您的幸运奖不足" + times + "个，暂不能兑换");
		int giftId = num(a, "_participateGiftId");
		failIf(num(s.gifts.get(giftId), "leftNum") <= 0, "兑换的奖品已发完");
		for (int i = 0; i < times; i++) {
			lucky.get(i).put("used", true);
		}
		return prizeItem(addExchange(m, "X", num(a, "actId"), giftId));
	}

	// ---------------------------------------------------------------------------------------------------------
	// coupons

	private Object couponList() {
		return page(where(s.coupons, "publishStatus", "1"), intParam("pageNo", 1), intParam("pageSize", 10));
	}

	private Object couponView() {
		Map<String, Object> c = first(s.coupons, "giftId", required("giftId", "礼券"));
		failIf(c == null, "礼券不存在");
		return c;
	}

	private Object myCoupons() {
		Map<String, Object> m = me();
		return page(newestFirst(where(s.memberCoupons, "memberId", m.get("memberId")), "exchangeId"), intParam("pageNo", 1),
				intParam("pageSize", 10));
	}

	private Object sendCoupon() {
		Map<String, Object> m = me();
		failIf(intParam("operateType", 0) != 1, "PARAM_ERROR", "不支持的操作");
		Map<String, Object> c = first(where(s.memberCoupons, "memberId", m.get("memberId")), "exchangeId",
				required("exchangeId", "礼券"));
		failIf(c == null, "礼券不存在");
		s.sms(str(m.get("mobileNo")), "您的礼券" + c.get("giftName") + "，" + c.get("giftContent") + "，有效期至"
				+ c.get("availableTime"), null);
		c.put("exchangeStatus", 1);
		return c;
	}

	// ---------------------------------------------------------------------------------------------------------
	// trades and ads

	/** Card id in "timestamp"; startDate/endDate either a year and a month (the app's spinners) or yyyy-MM-dd. */
	private Object trades() {
		Map<String, Object> m = me();
		String card = param("timestamp"), start = param("startDate"), end = param("endDate");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> t : newestFirst(where(s.trades, "_memberId", m.get("memberId")), "tradeTime")) {
			String time = str(t.get("tradeTime"));
			boolean match = parseInt(card, 0) <= 0 || card.equals(str(t.get("_cardId")));
			if (start.matches("\\d{4}") && end.matches("\\d{1,2}")) {
				match &= time.startsWith(start + "-" + (end.length() == 1 ? "0" + end : end));
			} else {
				match &= (start.isEmpty() || time.substring(0, 10).compareTo(start) >= 0)
						&& (end.isEmpty() || time.substring(0, 10).compareTo(end) <= 0);
			}
			if (match) {
				out.add(t);
			}
		}
		Map<String, Object> pg = page(out, intParam("pageNo", 1), intParam("pageSize", 10));
		return row("page", pg, "tradeList", pg.remove("result"), "cards", where(s.cards, "_memberId",
				m.get("memberId")));
	}

	private Object ads() {
		List<Map<String, Object>> list = where(s.ads, "_placeNo", required("placeNo", "广告位"));
		int n = intParam("pageSize", list.size());
		return new ArrayList<>(list.subList(0, Math.max(0, Math.min(n, list.size()))));
	}

	// ---------------------------------------------------------------------------------------------------------

	static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
		pageSize = pageSize <= 0 ? 10 : pageSize;
		pageNo = pageNo <= 0 ? 1 : pageNo;
		int total = all.size(), pages = (total + pageSize - 1) / pageSize;
		int from = Math.min((pageNo - 1) * pageSize, total), to = Math.min(from + pageSize, total);
		return row("pageNo", pageNo, "pageSize", pageSize, "totalCount", total, "totalPages", pages, "hasNext",
				pageNo < pages, "hasPre", pageNo > 1, "nextPage", pageNo < pages ? pageNo + 1 : pageNo, "prePage",
				pageNo > 1 ? pageNo - 1 : 1, "first", from + 1, "result", new ArrayList<>(all.subList(from, to)));
	}
}
