/*
 * Handles a button of the bind-card dialog by opening WebviewActivity on a card-adding page whose
 * query carries the access token and user id that BocAuthListener stored in MyApplication.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.ui.WebviewActivity;

class BindCardDialogListener implements DialogInterface.OnClickListener {

    final MemberLoginCallback owner;

    BindCardDialogListener(MemberLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Starts from the Context stored by BocAuthHelper.authorize, so that call must have run
        // before this dialog can appear.
        Intent intent = new Intent(BocAuthHelper.appContext, WebviewActivity.class);

        Bundle bundle = new Bundle();
        // Both values come from BocAuthListener.onComplete, which sets them before the user-info
        // lookup and member login that lead to this dialog.
        String url = "https://open.boc.cn/wap/cardmange.php?act=viewAddCard&clientid=YOUR_CLIENT_ID&accesstoken="
                + MyApplication.bankAccessToken + "&userid=" + MyApplication.bankUserId
                + "&themeid=1&devicetype=1";
        // The address travels under the extra key registerUrl, which the receiving activity has to
        // read by that same key.
        bundle.putString("registerUrl", url);
        intent.putExtras(bundle);
        BocAuthHelper.appContext.startActivity(intent);
    }

}
