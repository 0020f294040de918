package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.c.gift.GiftScoreNumRequest;
import com.draneza.joydraw.c.member.MemberGetRequest;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.ContentAbstractFragment;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.user.config.ServerUrls;
import com.draneza.joydraw.user.utils.api.RequestSender;
import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Account tab: welcome line, lottery/points and exchange counts of the session user, and the
 * entries to the account's screens. The counts are reloaded each time the tab is shown.
 */
public class TabFragAcct extends ContentAbstractFragment implements View.OnClickListener,
		DialogInterface.OnClickListener {

	TextView welcomeText;
	/** pointsText and lotteryText are the same line: "-" when logged out, the counts otherwise. */
	TextView pointsText;
	TextView lotteryText;
	TextView exchangeText;
	View contentLayout;
	int giftNum;
	int scoreNum;
	UserInfo userInfo;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tabs_acct;
	}

	@Override
	public void onLoadContent() {
		welcomeText = (TextView) rootView.findViewById(R.id.tv_acct_welcome);
		pointsText = (TextView) rootView.findViewById(R.id.tv_acct_points);
		lotteryText = pointsText;
		exchangeText = (TextView) rootView.findViewById(R.id.tv_acct_exchange);
		contentLayout = rootView.findViewById(R.id.layout_acct_content);
		int[] ids = { R.id.btn_acct_address, R.id.btn_acct_prize, R.id.btn_acct_coupon,
				R.id.btn_acct_trade, R.id.btn_acct_password, R.id.btn_acct_logout,
				R.id.btn_acct_login_bocc, R.id.btn_acct_login };
		for (int id : ids) {
			rootView.findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * Shows the session user and asks for the counts; without a user the texts read as logged out.
	 */
	void showUser() {
		userInfo = AppSession.getInstance().getUser();
		if (userInfo == null) {
			welcomeText.setText("请先登录");
			pointsText.setText("-");
			exchangeText.setText("-");
			contentLayout.setVisibility(View.INVISIBLE);
			return;
		}
		String name = userInfo.getRealName(); // the signed-in member's, from its login reply
		welcomeText.setText("欢迎您" + (name == null || name.isEmpty() ? "" : "，" + name));
		contentLayout.setVisibility(View.VISIBLE);
		RequestManager.getInstance().send(new GiftScoreNumRequest(userInfo.getMemberId()),
				new UserStatsHandler(this, getActivity()));
		RequestManager.getInstance().send(new MemberGetRequest(userInfo.getMemberId()),
				new ExchangeCountHandler(this, getActivity()));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden() && welcomeText != null) {
			showUser();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden && welcomeText != null) {
			showUser();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_acct_address:
			Navigator.openAddressManage(getActivity());
			break;
		case R.id.btn_acct_prize:
			Navigator.openGiftExchangeList(getActivity());
			break;
		case R.id.btn_acct_coupon:
			Navigator.openWhenLoggedIn(getActivity(), MyCouponActivity.class);
			break;
		case R.id.btn_acct_trade:
			Navigator.openWhenLoggedIn(getActivity(), SearchTradeActivity.class);
			break;
		case R.id.btn_acct_password:
			Navigator.openWhenLoggedIn(getActivity(), ChangePasswordActivity.class);
			break;
		case R.id.btn_acct_logout:
			AppUtils.showConfirmDialog(getActivity(), "确定要注销吗?", this);
			break;
		case R.id.btn_acct_login_bocc:
			Navigator.openActivity(getActivity(), LoginBoccActivity.class);
			break;
		case R.id.btn_acct_login:
			Navigator.openActivity(getActivity(), LoginActivity.class);
			break;
		}
	}

	/**
	 * Logout confirmed: the bank side is told (LogoutResponseHandler clears the bank session on its
	 * reply) before LogoutDialogClickListener clears the local state.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map body = new HashMap();
		body.put("user_id", MyApplication.bankUserId);
		RequestSender.post(getActivity(), ServerUrls.baseUrl + "/bank/oauth/logout", null, body,
				new LogoutResponseHandler(this, ResponseError.class));
		new LogoutDialogClickListener(this).onClick(dialog, which);
	}
}
