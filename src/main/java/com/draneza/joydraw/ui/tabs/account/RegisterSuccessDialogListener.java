/*
 * Handles the confirm button of the registration-success dialog. It starts the OAuth login from
 * RegisterActivity with a listener that ignores the outcome, then finishes the activity.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;

import com.draneza.joydraw.ui.Navigator;

class RegisterSuccessDialogListener implements DialogInterface.OnClickListener{
        final RegisterSuccessHandler parent;

        RegisterSuccessDialogListener(RegisterSuccessHandler parent){
            this.parent = parent;
        }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        Navigator.startOAuthLogin(parent.registerActivity, new SilentResponseListener(this));
        // parent.activity and parent.registerActivity are the same object, both set in
        // RegisterSuccessHandler's constructor.
        parent.activity.finish();
    }
}
