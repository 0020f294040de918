/*
 * Turns the invite-lookup reply into choices for RegisterActivity's spinner. When the parent
 * ObjectResponseHandler accepts the response, each key of its data object is treated as a mobile
 * number and paired with that entry's realName. The pairs feed a SpinnerAdapter and the spinner is
 * shown. A rejected response shows a dialog and hides the spinner.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;
import android.view.View;

import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.ui.adapter.SpinnerAdapter;
import com.draneza.joydraw.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

class InviteListHandler extends ObjectResponseHandler {
    final RegisterActivity registerActivity;

    InviteListHandler(RegisterActivity activity, Context context){
        super(context);
        this.registerActivity = activity;
    }

    @Override
    public boolean handleResponse(String response) throws JSONException {
        boolean ret = super.handleResponse(response);
        if(ret){
            Iterator<String> iterator =  data.keys();
            List<String> invitelist = new ArrayList<String>();
            while(iterator.hasNext()) {
                String mobile = iterator.next();
                String realName = data.optJSONObject(mobile).optString("realName");
                // Each entry has the form "mobile;realName". For example, key A with realName B
                // gives "A;B". optString returns an empty string when realName is absent, so the
                // entry ends with the semicolon.
                invitelist.add(mobile + ";"+ realName);
            }
            registerActivity.spinner.setAdapter(new SpinnerAdapter(registerActivity,invitelist));
            registerActivity.spinner.setVisibility(View.VISIBLE);

        } else {
            AppUtils.showConfirmDialog(registerActivity,"对不起，查不到相关的邀请人信息,请检查手机号是否正确", null);
            registerActivity.spinner.setVisibility(View.GONE);
        }
        return ret;
    }
}
