package com.draneza.joydraw.ui;

import android.content.Context;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

public class LoginGuard {
    /**
     * With no user, login is started and the callback is left to it; with a user,
     * onSuccess(null) runs at once. A null context starts no login, so the callback never fires.
     */
    public static void requireLogin(final Context context, final ResponseCallback callback){
        if (AppSession.getInstance().getUser() == null) {
            if (context != null) {
                Navigator.startOAuthLogin(context, callback);
            }
        } else {
            callback.onSuccess(null);
        }
    }
}
