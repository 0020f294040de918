/*
 * Static entry points that open the app's screens with their intent extras. Screens that need a
 * signed-in user go through LoginGuard with a callback that starts the screen in onSuccess. That
 * callback runs at once when a user is present; otherwise it is handed to the OAuth login started
 * by startOAuthLogin. Other screens are started directly, and the address and pick-address screens
 * use startActivityForResult so the caller gets a result back under the given request code.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.ui.settings.FAQActivity;
import com.draneza.joydraw.ui.settings.SettingActivity;
import com.draneza.joydraw.ui.survey.SurveyActivity;
import com.draneza.joydraw.ui.tabs.account.AddressEditActivity;
import com.draneza.joydraw.ui.tabs.account.AddressManageActivity;
import com.draneza.joydraw.ui.tabs.account.BocAuthHelper;
import com.draneza.joydraw.ui.tabs.account.ExchangeListActivity;
import com.draneza.joydraw.ui.tabs.lot.PickAddrActivity;
import com.draneza.joydraw.ui.tabs.main.EnrollActivity;
import com.draneza.joydraw.user.config.ServerUrls;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;
import com.draneza.joydraw.util.AppUtils;

public class Navigator {

	public static void openAddressManage(Activity activity) {
		openWhenLoggedIn(activity, AddressManageActivity.class);
	}

	public static void openEnroll(final Activity activity, final int actId) {
		// The anonymous callback captures activity and actId; only onSuccess acts, so a login
		// error or failure opens nothing.
		LoginGuard.requireLogin(activity, new ResponseCallback() {
			@Override
			public void onSuccess(ResponseBean responseBean) {
				Intent intent = new Intent();
				intent.setClass(activity, EnrollActivity.class);
				intent.putExtra("extras_actid", actId);
				activity.startActivity(intent);
			}

			@Override
			public void onError(Error errorBean) {
			}

			@Override
			public void onFailure(Throwable throwable) {
			}
		});
	}

	public static void openCouponDetailById(final Activity activity, final int couponId, final Boolean distinction) {
		// Builds a bare GiftRecord carrying only the id, which is the only field
		// CouponDetailCallback reads from it.
		GiftRecord gift = new GiftRecord();
		gift.setGiftId(couponId);
		openCouponDetail(activity, gift, distinction);
	}

	public static void openLottOrPoint(final Activity activity, final int actId, final String actName) {
		// OpenActivityCallback chooses LottActivity or PointActivity by whether actId is positive.
		LoginGuard.requireLogin(activity, new OpenActivityCallback(activity, actId, actName));
	}

	public static void openPickAddr(final Activity activity, final long exchangeId, final String exchangeName,
			final String exchangeLevel, final boolean isPoint) {
		Intent intent = new Intent();
		intent.setClass(activity, PickAddrActivity.class);
		intent.putExtra("exchangeId", exchangeId);
		intent.putExtra("exchangename", exchangeName);
		intent.putExtra("exchangelvl", exchangeLevel);
		intent.putExtra("ispoint", isPoint);
		// The picked result comes back to this activity's onActivityResult under request code
		// 4355.
		activity.startActivityForResult(intent, 4355);
	}

	public static void openCouponDetail(final Activity activity, final GiftRecord coupon, final Boolean distinction) {
		LoginGuard.requireLogin(activity, new CouponDetailCallback(coupon, activity, distinction));
	}

	public static void openAddressEdit(final Activity activity, final Address addr) {
		Intent intent = new Intent();
		if (addr != null) {
			// An existing address is handed over through a static setter rather than an extra, and
			// the five-address limit does not apply when editing.
			AddressEditActivity.setPendingAddress(addr);
		} else {
			// A new address is refused with a toast once five are stored; with no user the
			// limit is not checked.
			if (AppSession.getInstance().getUser() != null
					&& AppSession.getInstance().getUser().getAddressList().size() >= 5) {
				AppUtils.showToast(activity, "最多添加5个地址");
				return;
			}
		}
		intent.setClass(activity, AddressEditActivity.class);
		// The edit screen's result returns under request code 4096 for both new and edited
		// addresses.
		activity.startActivityForResult(intent, 4096);
	}

	public static void openExchangeList(final Activity activity, final Boolean isPoint) {
		Intent intent = new Intent();
		intent.setClass(activity, ExchangeListActivity.class);
		intent.putExtra("ispoint", isPoint);
		activity.startActivity(intent);
	}

	public static void openFaq(final Context context) {
        openActivity(context, FAQActivity.class);
	}

	public static void startOAuthLogin(final Context context, ResponseCallback resultCallback) {
		// Uses the client id and secret from ServerUrls; resultCallback is passed on to the
		// authorization helper, which decides when it runs.
		BocAuthHelper.authorize(context, ServerUrls.clientId, ServerUrls.clientSecret,
				resultCallback);
	}

	public static void openWhenLoggedIn(final Context context, final Class targetClass) {
		// StartActivityCallback opens targetClass through openActivity once a user is present.
		LoginGuard.requireLogin(context, new StartActivityCallback(context, targetClass));
	}

	public static void openSurvey(Activity activity) {
		openWhenLoggedIn(activity, SurveyActivity.class);
	}

	public static void openSettings(final Context context) {
		openActivity(context, SettingActivity.class);
	}

	public static void openActivity(final Context context, final Class targetClass) {
		Intent i = new Intent();
		i.setClass(context, targetClass);
		context.startActivity(i);
	}

	public static void openGiftExchangeList(Activity activity) {
		// The gift exchange list is the exchange list with the ispoint extra set to false.
		openExchangeList(activity, false);
	}

}
