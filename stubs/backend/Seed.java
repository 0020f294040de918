/*
 * Stand-in for the app's own server and the bank's OpenAPI (see StubServer): the data a fresh stand-in starts
 * with. Bank customers zhangsan / lisi / wangwu (password abc123); app members 1 zhangsan and 2 zhaoliu (password
 * abc123) with prizes, coupons, cards and trades, zhangsan also with addresses and points (zhaoliu has none left);
 * activities 0 (points wheel), 2, 3 and 4 with their gifts; wheel prizes; coupons; home banner ads.
 */
package backend;

import static backend.AppService.addExchange;
import static backend.AppService.addMember;
import static backend.AppService.addScore;
import static backend.AppService.nextYearEnd;
import static backend.StubServer.now;
import static backend.StubServer.row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {

	private Seed() {
	}

	static void fill(StubServer s) {
		customer(s, "zhangsan", "330102199001011234", "张三", "13800000001");
		customer(s, "lisi", "", "李四", "13800000002");
		customer(s, "wangwu", "330102199202022345", "王五", "13800000003");

		coupon(s, 501, "肯德基50元代金券", "信用卡持卡人", "2027-06-30", "1", "KFC", "到店出示短信使用");
		coupon(s, 502, "星巴克买一送一券", "", "2027-03-31", "1", "SBK", "限中杯饮品");
		coupon(s, 503, "电影票8折券", "网银用户", "2027-12-31", "1", "FILM", "在线选座时输入券号");
		coupon(s, 504, "超市满200减30券", "信用卡持卡人", "2027-01-31", "0", "MKT", "未发布");

		gift(s, 3001, 1, "九阳电饭煲", "九阳4L智能电饭煲一台，寄送到家", "一等奖", 5, 0);
		gift(s, 3002, 1, "话费充值卡50元", "50元手机话费充值卡，卡密以短信发送", "二等奖", 20, 1);
		gift(s, 3003, 1, "精美保温杯", "不锈钢保温杯一只，寄送到家", "三等奖", 50, 0);
		gift(s, 3016, 1, "幸运奖", "每3个幸运奖可兑换精美雨伞一把", "幸运奖", 9999, 0);
		gift(s, 3005, 1, "精美雨伞", "折叠晴雨伞一把，由幸运奖兑换", "兑换奖", 100, 0);
		gift(s, 4001, 2, "话费充值10元", "10元手机话费，卡密以短信发送", "三等奖", 100, 1);
		gift(s, 4002, 2, "话费充值30元", "30元手机话费，卡密以短信发送", "二等奖", 30, 1);
		gift(s, 4003, 2, "品牌U盘16G", "16G高速U盘一个，寄送到家", "一等奖", 10, 0);
		gift(s, 4004, 2, "精美鼠标垫", "定制鼠标垫一个，寄送到家", "四等奖", 200, 0);
		gift(s, 4005, 2, "蓝牙耳机", "无线蓝牙耳机一副，寄送到家", "二等奖", 20, 0);

		act(s, 0, "网银积分抽奖", "网银交易赚积分，每1个积分可抽奖1次", 1, 200, "2026-12-01", "2027-12-30", false, 0, "姓名",
				"请输入真实姓名");
		Map<String, Object> egg = act(s, 2, "信用卡砸蛋抽奖", "信用卡持卡人每天砸金蛋，好礼拿不停", 1, 100, "2026-11-01",
				"2027-03-31", true, 3, "姓名", "请输入真实姓名", "手机号码", "请输入11位手机号码");
		egg.put("_luckyGiftId", 3016);
		egg.put("_exchangeTimes", 3);
		egg.put("_participateGiftId", 3005);
		act(s, 3, "新春有礼报名活动", "报名即可参加新春砸蛋，奖品丰富", 1, 50, "2026-12-10", "2027-02-28", true, 2, "姓名",
				"请输入真实姓名", "所在城市", "例如：杭州");
		act(s, 4, "积分兑换季", "积分兑换季活动升级中，敬请期待", 0, 0, "2026-12-12", "2027-01-31", false, 3, "姓名",
				"请输入真实姓名");
		actGift(s, 2, 3001, 1, 300);
		actGift(s, 2, 3002, 2, 1500);
		actGift(s, 2, 3003, 3, 2500);
		actGift(s, 2, 3016, 4, 4000);
		actGift(s, 3, 3002, 1, 2000);
		actGift(s, 3, 3003, 2, 3000);
		actGift(s, 4, 3003, 1, 5000);
		prize(s, 1, 2, 4001, 2000, "三等奖");
		prize(s, 2, 5, 4002, 800, "二等奖");
		prize(s, 3, 8, 4003, 200, "一等奖");
		prize(s, 4, 11, 4004, 3000, "四等奖");

		Map<String, Object> zs = addMember(s, "zhangsan", "abc123", "张三", "330102199001011234", "13800000001");
		Map<String, Object> zl = addMember(s, "zhaoliu", "abc123", "赵六", "330102198505053456", "13800000004");
		address(s, zs, "张三", "13800000001", "310000", "浙江省杭州市西湖区文三路100号", 1);
		address(s, zs, "张三", "13900000001", "310012", "浙江省杭州市拱墅区莫干山路50号", 0);
		s.chances.put(zs.get("memberId") + ":2", 5);
		score(s, zs, 20, 5, "2026-10-15 08:00:00", nextYearEnd());
		score(s, zs, 3, 0, "2026-11-20 08:00:00", nextYearEnd());
		score(s, zs, 10, 2, "2025-06-01 08:00:00", "2025-12-31 23:59:59");
		score(s, zl, 2, 2, "2026-11-01 08:00:00", nextYearEnd());
		addExchange(s, zs, "X", 2, 3003, "2026-11-02 10:20:00").putAll(row("status", 3, "expressNo", "SF1234567890"));
		addExchange(s, zs, "X", 2, 3002, "2026-11-10 19:03:00");
		addExchange(s, zs, "X", 2, 3001, "2026-12-01 12:00:00");
		for (int i = 1; i <= 3; i++) {
			addExchange(s, zs, "X", 2, 3016, "2026-11-1" + i + " 09:00:00").put("lucky", true);
		}
		addExchange(s, zs, "Y", 0, 4002, "2026-11-05 09:00:00").put("status", 2);
		addExchange(s, zs, "Y", 0, 4004, "2026-11-25 15:30:00");
		addExchange(s, zs, "Y", 0, 4001, "2026-12-02 20:00:00");
		addExchange(s, zl, "X", 2, 3003, "2026-11-18 11:00:00").put("status", 1);
		addExchange(s, zl, "Y", 0, 4001, "2026-11-28 21:00:00").put("status", 2);
		// a fifth winner in each list, so the home tab's ticker (four lines) has something to rotate to
		addExchange(s, zl, "X", 2, 3002, "2026-10-20 10:00:00").putAll(row("status", 3, "expressNo", "YT2026102001"));
		addExchange(s, zl, "Y", 0, 4004, "2026-10-21 10:00:00").put("status", 2);

		card(s, zs, "1", "1234");
		card(s, zs, "2", "5678");
		card(s, zl, "3", "9012");
		trade(s, zs, "1", "6225****1234", "2014-11-11 00:10:00", "88.00", "天猫商城");
		trade(s, zs, "2", "6225****5678", "2014-12-24 20:15:00", "560.00", "杭州大厦");
		trade(s, zs, "1", "6225****1234", "2015-01-12 10:31:00", "350.00", "杭州银泰百货");
		trade(s, zs, "2", "6225****5678", "2015-01-20 18:05:00", "128.50", "肯德基文三路店");
		trade(s, zs, "1", "6225****1234", "2015-02-14 19:30:00", "420.00", "外婆家湖滨店");
		trade(s, zs, "1", "6225****1234", "2015-03-08 12:40:00", "1999.00", "苏宁电器");
		trade(s, zl, "3", "6225****9012", "2015-01-05 09:12:00", "230.00", "宁波银泰百货");
		trade(s, zl, "3", "6225****9012", "2015-02-01 13:45:00", "66.00", "新华书店");

		ad(s, 1, "信用卡砸蛋赢大奖", "", 2);
		ad(s, 2, "网银积分抽奖", "", 0);
		ad(s, 3, "新春有礼报名", "", 3);
		ad(s, 4, "活动说明", "/notice.html", 0);
	}

	private static void customer(StubServer s, String user, String idno, String name, String mobile) {
		s.customers.add(row("userName", user, "_password", "abc123", "idtype", "01", "idno", idno, "cusname", name,
				"mobileno", mobile));
	}

	private static void coupon(StubServer s, int id, String name, String userType, String until, String published,
			String prefix, String use) {
		s.coupons.add(row("giftId", id, "giftType", 1, "giftName", name, "giftDesc", name + "，" + use
				+ "，有效期至" + until + "。", "giftImage", "/upload/images/coupon_" + id + ".png", "giftUserType",
				userType, "availableTime", until, "createTime", "2026-12-01 09:00:00", "publishStatus", published,
				"_prefix", prefix, "_use", use));
	}

	private static void gift(StubServer s, int id, int type, String name, String desc, String level, int stock,
			int status) {
		s.gifts.put(id, row("giftId", id, "giftType", type, "giftName", name, "giftDesc", desc, "giftImage",
				"/upload/images/gift_" + id + ".png", "giftLevel", level, "leftNum", stock, "totalNum", stock, "status",
				status));
	}

	private static Map<String, Object> act(StubServer s, int id, String name, String desc, int status, int count,
			String start, String end, boolean rec, int chances, String... fields) {
		List<Map<String, Object>> enroll = new ArrayList<Map<String, Object>>();
		for (int i = 0; i + 1 < fields.length; i += 2) {
			enroll.add(row("name", fields[i], "desc", fields[i + 1]));
		}
		Map<String, Object> a = row("actId", id, "actName", name, "description", desc, "imagePath",
				"/upload/images/act_" + id + ".png", "actDesc", "/upload/images/act_" + id + "_share.png", "count", count, "actStatus", status, "startDate", start,
				"startTime", start, "endTime", end, "subtitle2", chances > 0 ? "每人" + chances + "次抽奖机会" : desc, "subtitle4",
				"分享活动每天可多得1次机会", "subtitle5", "实物奖品请在我的奖品中填写寄送地址领取", "_rec", rec, "_chances",
				chances, "_enrollData", enroll);
		s.acts.add(a);
		return a;
	}

	private static void actGift(StubServer s, int actId, int giftId, int order, int odds) {
		s.actGifts.add(row("actGiftId", s.actGifts.size() + 1, "actId", actId, "giftId", giftId, "giftOrder", order, "giftOdds", odds,
				"giftPlace", order));
	}

	private static void prize(StubServer s, int id, int place, int giftId, int odds, String level) {
		s.prizes.add(row("prizeId", id, "prizePlace", place, "prizeOdds", odds, "prizeOrder", id, "manualSend", 0,
				"giftId", giftId, "dialImage", "/images/dial/prize_" + id + ".png", "giftLevel", level));
	}

	private static void address(StubServer s, Map<String, Object> m, String contact, String phone, String zip,
			String address, int isDefault) {
		s.addresses.add(row("addressId", s.id(), "memberId", m.get("memberId"), "contact", contact, "phone", phone,
				"zipcode", zip, "address", address, "defaultSign", isDefault));
	}

	private static void score(StubServer s, Map<String, Object> m, int num, int used, String time, String until) {
		addScore(s, m, num, 1, time, until).putAll(row("scoreUsed", used, "useful", until.compareTo(now()) > 0 ? 1 : 0));
	}

	private static void card(StubServer s, Map<String, Object> m, String id, String last4) {
		s.cards.add(row("_memberId", m.get("memberId"), "cardId", id, "cardNo", last4));
	}

	private static void trade(StubServer s, Map<String, Object> m, String cardId, String cardNo, String time,
			String amount, String place) {
		s.trades.add(row("_memberId", m.get("memberId"), "_cardId", cardId, "tradeNo", "T" + time.replaceAll("\\D", ""),
				"tradeUserNo", m.get("realName"), "tradeAmount", amount, "tradeTime", time, "tradeCardNo", cardNo,
				"tradeAddress", place));
	}

	private static void ad(StubServer s, int id, String title, String link, int actId) {
		s.ads.add(row("_placeNo", "android_mobile_hp_adv_palce_no", "adId", id, "adTitle", title, "adImage",
				"/upload/images/adv_" + id + ".png", "linkUrl", link, "actId", actId));
	}
}
