/*
 * Handles the dialog button that declines card binding by signing the user out: it clears the
 * session user and the identity fields in MyApplication, removes the stored authorization through
 * DRANEZAPayApi and closes the dialog.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.user.config.ServerUrls;

class UnbindDialogListener implements DialogInterface.OnClickListener {
    final MemberLoginCallback owner;

    UnbindDialogListener(MemberLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSession.getInstance().setUser(null);
        // Empties the identity fields filled by UserInfoCallback and the user id set by
        // BocAuthListener.
        MyApplication.idNo = "";
        MyApplication.bankUserId = "";
        MyApplication.idType = "";
        MyApplication.customerName = "";
        MyApplication.mobileNo = "";
        // Uses the saved Context and the client credentials from ServerUrls, not the arguments
        // that were passed to authorize.
        DRANEZAPayApi dranezaPayApi = DRANEZAPayApi.getInstance(BocAuthHelper.appContext, ServerUrls.clientId,
                ServerUrls.clientSecret);
        dranezaPayApi.delOAuthorize(BocAuthHelper.appContext);
        // Dismisses through BocAuthHelper.dialog, the dialog stored by MemberLoginCallback.
        BocAuthHelper.dialog.dismiss();
    }

}
