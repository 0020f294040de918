/*
 * Handles the server reply to the share request sent from WbEntryActivity, keeping that activity
 * but leaving all parsing to ObjectResponseHandler.
 */
package com.draneza.joydraw.wbapi;

import android.content.Context;

import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class WbShareListener extends ObjectResponseHandler{

    final WbEntryActivity activity;

    WbShareListener(WbEntryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

	@Override
    public boolean handleResponse(String rbody) throws JSONException {
        // 解析并分析返回报文
        if (!super.handleResponse(rbody)) {
            return false;
        }
        return true;
    }
}
