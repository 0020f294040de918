/*
 * Reports on the fallback request that OAuthLoginListener sends when the OAuth login says the user
 * does not exist. If errorMsg equals the server's "user does not exist" text, the original OAuth
 * error message is shown. Any other reply, including success, shows a notice asking web-registered
 * users to register again.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;
import android.util.Log;

import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserNotFoundHandler extends ObjectResponseHandler{
    final OAuthLoginListener parent;
    private final String errorMessage;

    UserNotFoundHandler(OAuthLoginListener parent, Context context, String errorMessage){
        super(context);
        this.parent = parent;
        this.errorMessage = errorMessage;
    }


    @Override
    public boolean handleResponse(String response) throws JSONException {

        // The reply is parsed directly instead of through super.handleResponse, and malformed JSON
        // throws JSONException.
        JSONObject result = new JSONObject(response);

        if(result.opt("errorMsg") != null && result.opt("errorMsg").equals("该用户不存在，请输入正确的用户信息")) {
            // 用户不存在
            AppUtils.showToast(parent.activity, errorMessage);
        } else {
            AppUtils.showToast(parent.activity, "因系统改造升级，烦请已在网页端注册的老用户使用原用户名及密码重新注册后登录，感谢支持！");
            Log.d("登录", "qfc error");
        }

        // The method returns true whichever branch ran.
        return true;
    }
}
