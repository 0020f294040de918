package com.draneza.joydraw.ui.tabs.lot;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

/**
 * OAuth callback: after login the owner loads the member's addresses; error and failure are ignored.
 */
class AddressOAuthListener implements ResponseCallback {

    final PickAddrActivity owner;

    AddressOAuthListener(PickAddrActivity context) {
        this.owner = context;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        owner.loadAddressList();
    }

    @Override
    public void onError(Error error) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
