/*
 * Receives the outcome of an OAuth login started from LoginBoccActivity. On success it queries
 * user info for the returned user id, and the activity's userInfoListener takes that reply. An
 * error carrying the "login user does not exist" text triggers a LoginAndActionRequest with the
 * entered name and DES-encrypted password, which UserNotFoundHandler reports on. Other errors are
 * shown as a toast. Errors and failures dismiss the progress dialog, while success leaves it for
 * the following steps.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.os.Message;
import android.util.Log;

import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.member.LoginAndActionRequest;
import com.draneza.joydraw.user.model.UserAccount;
import com.draneza.joydraw.user.utils.api.RequestSender;
import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.user.utils.core.oauth.LoginCallback;
import com.draneza.joydraw.user.utils.core.oauth.bean.OAuthResponseInfo;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.DesCrypto;

class OAuthLoginListener implements LoginCallback {

    final LoginBoccActivity activity;

    OAuthLoginListener(LoginBoccActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponseError(ResponseError error) {
        Log.d("登录", "zy error");
        String errorInfo = error.getRtnmsg();
        // This is an exact match on the server's message text; any other wording goes to the toast
        // branch.
        if (errorInfo.equals("登录用户不存在")) {

            try {
                // If encryption or sending throws, the exception is caught and logged. In that
                // case no request goes out and no toast is shown, though the dialog is still
                // dismissed below.
                LoginAndActionRequest request = new LoginAndActionRequest(activity.nameInput.getText().toString(), DesCrypto.encryptToHexString(activity.pwdInput.getText().toString()));
                UserNotFoundHandler callback = new UserNotFoundHandler(this, activity.context, errorInfo);
                RequestManager.getInstance().send(request, callback);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(activity, errorInfo);
        }
        // The dialog is dismissed as soon as send returns, not when UserNotFoundHandler receives
        // its reply.
        activity.progressDialog.dismiss();
        Message.obtain().what = 2;
    }

    @Override
    public void onSuccess(OAuthResponseInfo data) {
        Log.d("登录", "success");

        UserAccount account = new UserAccount();
        account.setUserId(data.getUser_id());
        RequestSender.queryUserInfo(activity, account, activity.userInfoListener);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("登录", "exception:" + t.getMessage());
        activity.progressDialog.dismiss();
    }
}
