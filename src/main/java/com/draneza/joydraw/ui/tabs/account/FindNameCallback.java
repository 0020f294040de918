/*
 * Response handler for FindNameActivity that keeps the base callback's verdict and, on success,
 * shows the reply's message as a toast.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class FindNameCallback extends BaseResponseCallback {

    final FindNameActivity activity;

    FindNameCallback(FindNameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean handleResponse(String s) throws JSONException {
        boolean result = super.handleResponse(s);
        String text = ResponseParser.getMessage(s);
        // An empty message shows nothing; the result from BaseResponseCallback is returned
        // unchanged either way.
        if (result && !text.isEmpty())
            AppUtils.showToast(activity, text);
        return result;
    }
}
