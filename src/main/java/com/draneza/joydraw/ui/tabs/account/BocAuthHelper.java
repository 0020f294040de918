/*
 * Starts the DRANEZAPayApi sign-in and then logs the app member in with the identity fields that
 * sign-in produced. authorize saves the caller's Context and ResponseCallback in static fields,
 * sets the endpoint and hands a BocAuthListener to the SDK's authorize call. That listener,
 * UserInfoCallback and MemberLoginCallback then read these statics rather than receiving them as
 * arguments. loginMember is the last step, reached from UserInfoCallback once MyApplication holds
 * the id number, name and mobile number.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.AlertDialog;
import android.content.Context;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.member.ZyLoginRequest;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;
import com.dratania.ofa.b.TextResponseHandler;

public class BocAuthHelper {
    /**
     * State shared with the listeners in this package; each authorize call overwrites the Context
     * and the callback.
     */
    static Context appContext;
    static ResponseCallback oauthCallback;
    /**
     * Held so MemberLoginCallback shows at most one bind-card dialog at a time and
     * UnbindDialogListener can dismiss it.
     */
    static AlertDialog dialog;
    /**
     * Both parts of the endpoint can be overridden through the system properties joydraw.bank.url
     * and joydraw.bank.port; otherwise the defaults apply.
     */
    public static String baseUrl = System.getProperty("joydraw.bank.url", "https://openapi.boc.cn");
    public static int port = Integer.getInteger("joydraw.bank.port", 443);
    static TextResponseHandler userInfoCallback = new UserInfoCallback();

    public static void authorize(Context context, String clientId, String clientSecret,
            ResponseCallback oauthcallback) {
        appContext = context;
        oauthCallback = oauthcallback;
        DRANEZAPayApi dranezaPayApi = DRANEZAPayApi.getInstance(context, clientId, clientSecret);
        // port值（443 ）为https协议，若port=80,也可不改变port值，直接调用该方法；
        dranezaPayApi.initURLIPPort(context, baseUrl, port, true,
                "http://open.boc.cn/wap/register.php?themeid=1&devicetype=1&clientid=YOUR_CLIENT_ID");
        dranezaPayApi.authorize(context, new BocAuthListener(context));
    }

    /**
     * 以银行端用户信息登录会员
     */
    static void loginMember() {
        try {
            ZyLoginRequest request = new ZyLoginRequest(MyApplication.idNo, MyApplication.customerName,
                    MyApplication.mobileNo);
            MemberLoginCallback callback = new MemberLoginCallback(null);
            RequestManager.getInstance().send(request, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
