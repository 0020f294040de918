/*
 * Parses the activity-info reply for LottActivity. Once the base handler accepts the response, it
 * copies the activity status and a HotItem built from "actInfo" into the activity, fills the info
 * views, builds one GiftInfo per entry of "gifts" for the pager, and shows "leftNum". A rejected
 * reply leaves the activity untouched.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.data.HotItem;
import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityInfoCallback extends ObjectResponseHandler {

    final LottActivity owner;

    ActivityInfoCallback(LottActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // The base handler fills "data"; it is read only after this returns true.
        boolean handled = super.onResponse(response);
        if (handled) {
            // The reply must carry "actInfo", because optJSONObject returns null when the key is
            // absent and the next line reads from it.
            JSONObject actInfo = data.optJSONObject("actInfo");
            owner.actStatus = actInfo.optInt("actStatus");

            owner.activityInfo = new HotItem(data.optJSONObject("actInfo"));
            owner.fillActivityInfo();

            JSONArray giftArray = data.optJSONArray("gifts");
            // The array is sized to the number of gift entries. Entry i's nested "giftInfo" object
            // goes into slot i, so the pager gets the gifts in server order.
            GiftInfo[] gifts = new GiftInfo[giftArray.length()];
            for (int i = 0; i < giftArray.length(); i++) {
                gifts[i] = new GiftInfo(giftArray.getJSONObject(i).optJSONObject("giftInfo"));
            }
            owner.setupPager(gifts);

            // optInt yields 0 when "leftNum" is missing.
            owner.showRemaining(data.optInt("leftNum"));
        }
        return handled;
    }
}
