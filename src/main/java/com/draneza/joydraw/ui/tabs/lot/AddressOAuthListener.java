package com.draneza.joydraw.ui.tabs.lot;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

/**
 * OAuth callback that ignores success, error and failure. The owner reference is never read.
 */
class AddressOAuthListener implements ResponseCallback {

    final PickAddrActivity owner;

    AddressOAuthListener(PickAddrActivity context) {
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
