package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;

import org.json.JSONException;

/**
 * Parses the points balance from the response and passes it to the activity.
 */
class ScoreResponseCallback extends BaseResponseCallback {

    final PointActivity owner;

    ScoreResponseCallback(PointActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // Any parse or cast failure is swallowed so the base handler still runs. A null balance
        // leaves the shown points unchanged.
        try {
            Integer balance = (Integer) ResponseParser.parse(response);
            if (balance != null) {
                owner.setPoints(balance);
            }
        } catch (Exception e) {
            // parse failures are ignored
        }
        return super.onResponse(response);
    }
}
