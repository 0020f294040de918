/*
 * OAuth callback held for PointActivity. Success, error and failure all return without touching
 * the activity, unlike AddressOAuthListener, which reloads addresses on success.
 */
package com.draneza.joydraw.ui.tabs.lot;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

/**
 * OAuth callback that ignores all results.
 */
class OAuthNoopListener implements ResponseCallback {

    final PointActivity owner;

    OAuthNoopListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
    }

    @Override
    public void onError(Error error) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
