// Stand-in for the bank open-platform SDK's entry point: signs a customer in on the bank side of the backend stand-in and answers the account queries from what it holds for that customer.
package com.welmenix.draneza.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.accfund.AccFundBalInfo;
import com.welmenix.draneza.sdk.api.bean.accfund.AccFundDepositInfo;
import com.welmenix.draneza.sdk.api.bean.cftproduct.BuyEdInfo;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductBuyEdInfo;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductBuyEdInfoCriteria;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductPrebuyCriteria;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductSearchCriteria;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CustomRisk;
import com.welmenix.draneza.sdk.api.bean.fund.Fund900Criteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateDealCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateDealResponse;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateOpenCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateOpenResponse;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateRedeemCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateRedeemResponse;
import com.welmenix.draneza.sdk.api.bean.fund.FundprivateQueryBancsCirteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundprivateQueryBancsResponse;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardBalInfo;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardCriteria;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardTransferDetail;
import com.welmenix.draneza.sdk.api.bean.medicaltreatment.MTCardDealQueryCriteria;
import com.welmenix.draneza.sdk.api.bean.medicaltreatment.MTDealDetailListInfo;
import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.bean.rate.CurrencyRateSearch;
import com.welmenix.draneza.sdk.api.bean.reserved.ReservedBalanceCriteria;
import com.welmenix.draneza.sdk.api.bean.reserved.ReservedDealCriteria;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryCriteria;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryList;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfo;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfoCriteria;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfoSearch;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Date;
import java.util.Locale;

public class DRANEZAPayApi {

	private static DRANEZAPayApi instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String clientId;
	private String serverUrl; // <url>:<port>, set by initURLIPPort
	// the signed-in customer: null until a sign-in succeeds and again after delOAuthorize
	private String userId;
	private String accessToken;
	private String signedInAt;
	private JSONObject customer; // idtype, idno, cusname, mobileno from /bank/userinfo
	// what customers bought: wealth products by "user:alias", private fund shares by "user:fnacno:fncode"
	private final Map<String, List<BuyEdInfo>> bought = new HashMap<>();
	private final Map<String, BigDecimal> shares = new TreeMap<>();

	public static synchronized DRANEZAPayApi getInstance(Context context, String clientId, String clientPwd) {
		if (instance == null)
			instance = new DRANEZAPayApi();
		instance.clientId = clientId;
		return instance;
	}

	public void initURLIPPort(Context context, String url, int port, boolean flag, String registerUrl) {
		// port 443 means https when the url names no scheme
		serverUrl = (url.contains("://") ? url : (port == 443 ? "https://" : "http://") + url) + ":" + port;
	}

	public void authorize(Context context, ResponseListener l) {
		showSignIn(context, l);
	}

	public void authorizeAsr(Context context, ResponseListener l) {
		showSignIn(context, l);
	}

	public synchronized String getSessionCookie() {
		return accessToken == null ? null : "access_token=" + accessToken;
	}

	public void delOAuthorize(Context context) {
		final String url, user, token;
		synchronized (this) {
			url = serverUrl;
			user = userId;
			token = accessToken;
			userId = accessToken = signedInAt = null;
			customer = null;
		}
		if (url == null || user == null)
			return;
		new Thread() {
			@Override
			public void run() {
				try {
					post(url, "/bank/oauth/logout", new JSONObject().put("user_id", user), token, null);
				} catch (Throwable e) {
					Logger.d("logout: " + e);
				}
			}
		}.start();
	}

	// the bank's sign-in page: user name, password, OK and cancel
	private void showSignIn(Context context, final ResponseListener l) {
		final EditText name = new EditText(context);
		name.setHint("用户名");
		name.setTag("username");
		name.setSingleLine();
		final EditText password = new EditText(context);
		password.setHint("密码");
		password.setTag("password");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout form = new LinearLayout(context);
		form.setOrientation(LinearLayout.VERTICAL);
		final TextView refusal = new TextView(context);
		refusal.setTag("message");
		form.addView(name);
		form.addView(password);
		form.addView(refusal);
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("银行登录").setView(form)
				.setPositiveButton("确定", null)
				.setNegativeButton("取消", (d, w) -> l.onCancel())
				.setOnCancelListener(d -> l.onCancel())
				.show();
		// the page stays open while signing in; a refusal shows the bank's message there for another try or a cancel
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			v.setEnabled(false);
			signIn(name.getText().toString(), password.getText().toString(), l, dialog, refusal);
		});
	}

	private void signIn(final String user, final String password, final ResponseListener l, final AlertDialog dialog,
			final TextView refusal) {
		final String url = serverUrl;
		new Thread() {
			@Override
			public void run() {
				try {
					if (url == null)
						throw new java.io.IOException("initURLIPPort was not called");
					Date now = new Date();
					JSONObject random = post(url, "/bank/oauth/random", new JSONObject().put("userId", user)
							.put("action", "login").put("channel", "mobile").put("clientId", clientId)
							.put("tradeDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now))
							.put("tradetime", new SimpleDateFormat("HHmmss", Locale.US).format(now)), null, "random");
					JSONObject login = post(url, "/bank/oauth/login", new JSONObject().put("userid", user)
							.put("enrandom", md5(password + random.getString("random")))
							.put("randomid", random.getString("randomid")), null, "access_token");
					String uid = login.getString("user_id");
					String token = login.getString("access_token");
					JSONObject info = post(url, "/bank/userinfo", new JSONObject().put("user_id", uid), token, "cusname");
					synchronized (DRANEZAPayApi.this) {
						userId = uid;
						accessToken = token;
						customer = info;
						signedInAt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now);
					}
					final BOCOPOAuthInfo bean = new BOCOPOAuthInfo(token, null, uid);
					mainHandler.post(() -> {
						dialog.dismiss();
						l.onComplete(bean);
					});
				} catch (final ResponseError e) {
					mainHandler.post(() -> {
						refusal.setText(e.getRtnmsg());
						dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
					});
				} catch (final Exception e) {
					mainHandler.post(() -> {
						dialog.dismiss();
						l.onException(e);
					});
				}
			}
		}.start();
	}

	// POSTs a JSON body; a reply without the expected key is the bank's refusal
	private static JSONObject post(String url, String path, JSONObject body, String token, String expectedKey) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url + path).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			if (token != null)
				conn.setRequestProperty("access_token", token);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; in != null && (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			JSONObject reply = new JSONObject(buf.toString("UTF-8"));
			if (expectedKey != null && !reply.has(expectedKey))
				throw new ResponseError(reply.optString("rtncode"), reply.optString("rtnmsg", reply.toString()));
			return reply;
		} finally {
			conn.disconnect();
		}
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
			hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}

	private interface Answer {
		ResponseBean get();
	}

	// queries answer later on the main thread, from the signed-in customer and the criteria; a trade the
	// customer can't make is refused with a ResponseError
	private void answer(final ResponseListener l, final Answer a) {
		mainHandler.post(() -> {
			ResponseBean bean;
			try {
				synchronized (this) {
					bean = userId == null ? null : a.get();
				}
			} catch (ResponseError e) {
				l.onError(e);
				return;
			}
			if (bean == null)
				l.onError(new ResponseError("E3", "用户未登录"));
			else
				l.onComplete(bean);
		});
	}

	private List<BuyEdInfo> bought(String alias) {
		String key = userId + ":" + alias;
		if (!bought.containsKey(key))
			bought.put(key, new ArrayList<BuyEdInfo>());
		return bought.get(key);
	}

	// the stand-in holds no Fund900 funds, so a trade in one is refused
	private void refuse(final ResponseListener l, final String what) {
		mainHandler.post(() -> l.onError(getSessionCookie() == null ? new ResponseError("E3", "用户未登录")
				: new ResponseError("E4", what + "不存在")));
	}

	public void queryICCardBalInfo(Context context, ICardCriteria c, ResponseListener l) {
		answer(l, () -> new ICardBalInfo(c.getCardId()));
	}

	public void queryICCardTransferDetail(Context context, ICardCriteria c, ResponseListener l) {
		answer(l, () -> new ICardTransferDetail(c.getPageno()));
	}

	public void queryCFTProduct(Context context, CFTProductSearchCriteria c, ResponseListener l) {
		answer(l, () -> new ResponseBean());
	}

	// the stand-in holds no product list: any product code can be pre-bought and bought
	public void prebuyCFTProduct(Context context, CFTProductPrebuyCriteria c, ResponseListener l) {
		answer(l, () -> new ResponseBean());
	}

	public void buyCFTProduct(Context context, String alias, String txcnt, String proid, ResponseListener l) {
		answer(l, () -> {
			bought(alias).add(new BuyEdInfo(proid, txcnt));
			return new ResponseBean();
		});
	}

	public void cancelCFTProduct(Context context, String alias, String proid, String flag, ResponseListener l) {
		answer(l, () -> {
			for (BuyEdInfo b : bought(alias))
				if (b.getProid().equals(proid) && b.cancel())
					return new ResponseBean();
			throw new ResponseError("E4", "交易不存在");
		});
	}

	public void queryCFTProductBuyEdInfo(Context context, CFTProductBuyEdInfoCriteria c, ResponseListener l) {
		answer(l, () -> new CFTProductBuyEdInfo(c.getPageno(), c.getAlias(), new ArrayList<>(bought(c.getAlias()))));
	}

	public void searchCustomRisk(Context context, ResponseListener l) {
		answer(l, () -> new CustomRisk());
	}

	public void searchUserInfo(Context context, UserInfoCriteria c, ResponseListener l) {
		answer(l, () -> new UserInfoSearch(Collections.singletonList(
				new UserInfo(c.getAccno(), c.getAlias(), userId, signedInAt, null))));
	}

	public void queryAccFundBalInfo(Context context, String alias, ResponseListener l) {
		answer(l, () -> new AccFundBalInfo(alias));
	}

	public void queryAccFundDepositInfo(Context context, String alias, String sdate, String edate, ResponseListener l) {
		answer(l, () -> new AccFundDepositInfo());
	}

	public void queryRate(Context context, String currency, ResponseListener l) {
		answer(l, () -> new CurrencyRateSearch());
	}

	public void queryKeepbankinfo(Context context, SSCardQueryCriteria c, ResponseListener l) {
		answer(l, () -> new SSCardQueryList(c.accrem, c.citycode, customer.optString("cusname")));
	}

	public void queryKeepbankdeal(Context context, MTCardDealQueryCriteria c, ResponseListener l) {
		answer(l, () -> new MTDealDetailListInfo(c.accrem, c.citycode, customer.optString("cusname")));
	}

	public void queryReservedBalance(Context context, ReservedBalanceCriteria c, ResponseListener l) {
		answer(l, () -> new SSCardQueryList(c.accrem, null, customer.optString("cusname")));
	}

	public void queryReservedDeal(Context context, ReservedDealCriteria c, ResponseListener l) {
		answer(l, () -> new SSCardQueryList(c.accrem, c.citycode, customer.optString("cusname")));
	}

	public void queryFundPrivateOpen(Context context, FundPrivateOpenCriteria c, ResponseListener l) {
		answer(l, () -> new FundPrivateOpenResponse(c.accrem, customer.optString("cusname"),
				customer.optString("idtype"), customer.optString("idno")));
	}

	// a purchase adds its amount to the customer's shares of the fund, one share a yuan
	public void queryFundPrivateDeal(Context context, FundPrivateDealCriteria c, ResponseListener l) {
		answer(l, () -> {
			String key = userId + ":" + c.fnacno + ":" + c.fncode;
			BigDecimal held = shares.containsKey(key) ? shares.get(key) : BigDecimal.ZERO;
			shares.put(key, held.add(new BigDecimal(c.txnamt)));
			return new FundPrivateDealResponse(c.fnacno, c.fncode, c.txnamt, shares.get(key).toPlainString());
		});
	}

	public void queryFundPrivateRedeem(Context context, FundPrivateRedeemCriteria c, ResponseListener l) {
		answer(l, () -> {
			String key = userId + ":" + c.fnacno + ":" + c.fncode;
			BigDecimal left = shares.containsKey(key) ? shares.get(key).subtract(new BigDecimal(c.txnquty)) : null;
			if (left == null || left.signum() < 0)
				throw new ResponseError("E5", "基金份额不足");
			shares.put(key, left);
			return new FundPrivateRedeemResponse(c.fnacno, c.fncode, c.txnquty, left.toPlainString());
		});
	}

	public void queryFundprivateBancs(Context context, FundprivateQueryBancsCirteria c, ResponseListener l) {
		answer(l, () -> {
			FundprivateQueryBancsResponse r = new FundprivateQueryBancsResponse(userId, c.accrem, customer.optString("cusname"));
			for (Map.Entry<String, BigDecimal> e : shares.entrySet())
				if (e.getKey().startsWith(userId + ":"))
					r.getFunds().add(e.getKey().substring(userId.length() + 1) + "=" + e.getValue().toPlainString());
			return r;
		});
	}

	public void queryFund900(Context context, Fund900Criteria c, ResponseListener l) {
		refuse(l, "基金");
	}
}
