/*
 * Completes a login for LoginActivity once the parent ObjectResponseHandler accepts the reply. It
 * stores the user and session token in AppSession and saves the entered name, password and
 * remember-password state through LoginPreferences. It then returns RESULT_OK and finishes. On
 * rejection nothing is saved and the activity stays open.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.content.Context;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.util.LoginPreferences;

import org.json.JSONException;

class LoginResultHandler extends ObjectResponseHandler {
    final LoginActivity loginActivity;

    LoginResultHandler(LoginActivity loginActivity, Context receiverContext){
        super(receiverContext);
        this.loginActivity = loginActivity;
    }
    /**
     * 处理返回的字符串，可能会抛出JSONException.
     *
     * @param response 返回的字符串
     * @return 父类的处理结果
     */
    @Override
    public boolean handleResponse(String response) throws JSONException {
        boolean ret = super.handleResponse(response);
        if(ret) {
            // 将用户信息保存到全局变量中
            AppSession.getInstance().setUser(new UserInfo(data));
            AppSession.getInstance().setSessionToken(data.optString("openApiSessionKey"));
            // 保存登录凭证
            LoginPreferences.saveLogin(loginActivity.nameInput.getText().toString(), loginActivity.pwdInput.getText().toString(), loginActivity.rememberPwdCheck.isChecked());

            // The result is set before finish so that the launching activity receives RESULT_OK.
            loginActivity.setResult(Activity.RESULT_OK);
            loginActivity.finish();
        }
        return ret;
    }
}
