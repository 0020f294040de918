/*
 * Login callback that, when login succeeds, starts the stored target activity class from the
 * stored context through Navigator.openActivity; onError and onFailure do nothing.
 */
package com.draneza.joydraw.ui;

import android.content.Context;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class StartActivityCallback implements ResponseCallback {
    private final Context context;
    private final Class targetClass;

    StartActivityCallback(final Context context, final Class targetClass) {
        this.context=context;
        this.targetClass=targetClass;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        Navigator.openActivity(context, targetClass);
    }

    @Override
    public void onError(Error errorBean) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
