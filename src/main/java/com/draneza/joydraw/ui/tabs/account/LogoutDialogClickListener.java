/*
 * Runs when the logout dialog is confirmed. First the shared session and the account tab are reset
 * to the signed-out view and the first tab is selected. Then the member fields kept on
 * MyApplication are emptied and the stored OAuth authorization is removed through the payment SDK.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;
import android.view.View;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.user.config.ServerUrls;

// 注销监听器
class LogoutDialogClickListener implements DialogInterface.OnClickListener {
	final TabFragAcct fragment;

	LogoutDialogClickListener(TabFragAcct fragment) {
		this.fragment = fragment;
	}

	private void logout() {
		MyApplication.idNo = "";
		MyApplication.bankUserId = "";
		MyApplication.idType = "";
		MyApplication.customerName = "";
		MyApplication.mobileNo = "";
		DRANEZAPayApi.getInstance(fragment.getActivity(), ServerUrls.clientId, ServerUrls.clientSecret)
				.delOAuthorize(fragment.getActivity());
	}

	public void clearLoginState() {
		// A null session user is what other screens read as signed out; AddressSaveClickListener,
		// for example, starts login when getUser returns null.
		AppSession.getInstance().setUser(null);
		fragment.userInfo = null;
		fragment.welcomeText.setText("请先登录");
		fragment.pointsText.setText("-");
		fragment.exchangeText.setText("-");
		fragment.contentLayout.setVisibility(View.INVISIBLE);
		AppSession.getInstance().getTabHost().setCurrentTab(0); // 注销退出到首页
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clearLoginState();
		logout();
	}
}
