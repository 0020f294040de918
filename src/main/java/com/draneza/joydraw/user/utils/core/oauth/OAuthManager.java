/*
 * Runs the bank's two-step password login. The public login posts a random-number request stamped
 * with the current date and time, and passes this manager to a RandomHandler. The package-private
 * overload, meant to run once the random arrives, posts the userid with md5(password + random) and
 * the random id, and hands the reply to LoginHandler. clearSession resets the static token and
 * user id that LoginHandler sets.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import android.app.Activity;
import android.content.Context;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.user.config.ServerUrls;
import com.draneza.joydraw.user.ui.DranezaSipBox;
import com.draneza.joydraw.user.utils.api.RequestSender;
import com.draneza.joydraw.user.utils.core.oauth.bean.OAuthCriteria;
import com.draneza.joydraw.user.utils.core.oauth.bean.RandomCriteria;
import com.draneza.joydraw.user.utils.core.oauth.bean.RandomResponse;
import com.draneza.joydraw.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 开放平台密码登录：先取随机数，再以 MD5(密码 + 随机数) 登录
 */
public class OAuthManager {

	/**
	 * The password is read from the SIP box.
	 */
	public void login(Activity activity, String userName, String password, DranezaSipBox sipBox,
			LoginCallback callback) {
		// A non-null sipBox overrides the password argument, so callers using the box may pass any
		// password value.
		if (sipBox != null) {
			password = sipBox.getText().toString();
		}
		// One Date feeds both formats so the date and time come from the same instant. Just before
		// midnight, two separate reads could pair one day's date with the next day's time.
		Date now = new Date();
		RandomCriteria criteria = new RandomCriteria();
		criteria.setUserId(userName);
		criteria.setAction("login");
		criteria.setChannel("android");
		criteria.setClientId(ServerUrls.clientId);
		// SimpleDateFormat uses the device's default time zone here.
		criteria.setTradeDate(new SimpleDateFormat("yyyyMMdd").format(now));
		criteria.setTradetime(new SimpleDateFormat("HHmmss").format(now));

		// The criteria bean only gathers values; ParamList is what gets posted. Key case differs
		// between the two steps: userId here, userid in the login step.
		ParamList params = new ParamList();
		params.put("userId", criteria.getUserId());
		params.put("action", criteria.getAction());
		params.put("channel", criteria.getChannel());
		params.put("clientId", criteria.getClientId());
		params.put("tradeDate", criteria.getTradeDate());
		params.put("tradetime", criteria.getTradetime());
		// The random request carries no headers. The password is handed to RandomHandler for the
		// second step.
		RequestSender.post(activity, ServerUrls.OAUTH_RANDOM, null, params,
				new RandomHandler(this, activity, userName, password, callback));
	}

	/**
	 * 随机数返回后登录
	 */
	void login(Context context, String userName, String password, RandomResponse random,
			LoginCallback callback) {
		OAuthCriteria criteria = new OAuthCriteria();
		// Example: password "abc" and random "123" hash the string "abc123". A null random is
		// appended as the text "null".
		criteria.setEnrandom(AppUtils.md5(password + random.getRandom()));
		criteria.setRandomid(random.getRandomid());

		ParamList params = new ParamList();
		params.put("userid", userName);
		params.put("enrandom", criteria.getEnrandom());
		params.put("randomid", criteria.getRandomid());
		RequestSender.post(context, ServerUrls.OAUTH_LOGIN, null, params, new LoginHandler(callback));
	}

	/**
	 * 清除登录会话（访问令牌与银行端用户号）
	 */
	public static void clearSession(Context context) {
		// Set to "" rather than null, which RequestSender.queryUserInfo treats as a token to send.
		MyApplication.bankAccessToken = "";
		MyApplication.bankUserId = "";
	}
}
