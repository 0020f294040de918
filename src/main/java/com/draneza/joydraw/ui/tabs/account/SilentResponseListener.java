/*
 * Callback that RegisterSuccessDialogListener passes to Navigator.startOAuthLogin. It ignores all
 * three outcomes (success, error and failure), so the OAuth login started after registration gives
 * no feedback through this object.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class SilentResponseListener implements ResponseCallback{
        final RegisterSuccessDialogListener parent;

        SilentResponseListener(RegisterSuccessDialogListener parent){
            this.parent = parent;
        }

        @Override
        public void onSuccess(ResponseBean data) {
        }

        @Override
        public void onError(Error error) {
        }

        @Override
        public void onFailure(Throwable t) {
        }
    }
