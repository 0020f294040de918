/*
 * Parses the member-login reply sent by BocAuthHelper.loginMember. On success it stores the user
 * and session key in AppSession and tells the saved oauthCallback. On failure it either offers a
 * bind-card dialog, when the error mentions a missing card number, or shows the error text as a
 * toast. Every parsed reply is reported as handled.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MemberLoginCallback extends ObjectResponseHandler {

    MemberLoginCallback(Context context) {
        super(context);
    }

    @Override
    public boolean handleResponse(String s) throws JSONException {
        final JSONObject object = new JSONObject(s);
        if (object.optBoolean("resultSign")) {
            // Kept in the inherited resultObject field as well as used to build the UserInfo and
            // read the session key.
            resultObject = (JSONObject) object.opt("resultObj");
            AppSession.getInstance().setUser(new UserInfo(resultObject));
            AppSession.getInstance().setSessionToken(resultObject.optString("openApiSessionKey"));
            if (BocAuthHelper.oauthCallback != null) {
                // onSuccess receives null; the logged-in user is available from AppSession
                // instead.
                BocAuthHelper.oauthCallback.onSuccess(null);
            }
        } else {
            String errorMsg = object.optString("errorMsg");
            // Matched by substring on the server's error text.
            if (errorMsg.contains("userCardNo is required")) {
                try {
                    // Skips a new dialog while one is still showing, so repeated failures do not
                    // stack dialogs.
                    if (null == BocAuthHelper.dialog || !BocAuthHelper.dialog.isShowing())
                        BocAuthHelper.dialog = AppUtils.showTwoButtonDialog(BocAuthHelper.appContext,
                                "非常抱歉，请您绑定银行卡后再试", new BindCardDialogListener(this), new UnbindDialogListener(this));
                } catch (Exception e) {
                    // If showing the dialog throws, the same text falls back to a toast on the
                    // application context.
                    AppUtils.showToast(MyApplication.getInstance(), "非常抱歉，请您绑定银行卡后再试");
                }
            } else if (!errorMsg.isEmpty())
                AppUtils.showToast(MyApplication.getInstance(), errorMsg);
        }
        return true; // 已处理错误，不需要通知活动了
    }
}
