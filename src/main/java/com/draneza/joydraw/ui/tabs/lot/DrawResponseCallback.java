/*
 * Handles the draw reply for PointActivity and posts message 2 to the spin handler first, whatever
 * the reply holds. With no errorCode it stores the prize, exchange id, points and target sector
 * read from "resultObj". With an errorCode, while the activity is still alive, it stops the spin,
 * restores the back button, hides the arrow and shows the error text. Both branches report the
 * reply as handled.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;
import android.view.View;

import com.draneza.joydraw.data.LotteryPrize;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DrawResponseCallback extends ObjectResponseHandler {

    final DrawRequestClickListener owner;

    /**
     * The key names are held in fields because each one is read twice, first a has check and then
     * a get.
     */
    private final String prizeInfoKey;
    private final String exchangeIdKey;
    private final String leftScoreKey;

    DrawResponseCallback(DrawRequestClickListener context, Context ctx) {
        super(ctx);
        this.owner = context;
        this.prizeInfoKey = "prizeInfo";
        this.exchangeIdKey = "exchangeId";
        this.leftScoreKey = "leftScore";
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // Message 2 is sent before parsing, so the spin handler receives it even if the JSON
        // parsing below throws.
        owner.owner.spinHandler.sendEmptyMessage(2);
        JSONObject resp = new JSONObject(response);
        // resultObj is null when missing; only the success branch reads it.
        JSONObject resultObj = resp.optJSONObject("resultObj");

        // isNull is true both for a missing key and for an explicit JSON null, so either one
        // selects the success branch.
        if (resp.isNull("errorCode")) {
            if (resultObj.has(prizeInfoKey) && !resultObj.isNull(prizeInfoKey)) {
                owner.owner.currentPrize = new LotteryPrize(resultObj.optJSONObject(prizeInfoKey));
            }
            if (resultObj.has(exchangeIdKey)) {
                // When the key is absent, exchangeId keeps its previous value.
                owner.owner.exchangeId = resultObj.optInt(exchangeIdKey);
            }
            if (resultObj.has(leftScoreKey)) {
                // getInt throws JSONException on a non-numeric value, unlike the optInt reads
                // around it.
                owner.owner.setPoints(resultObj.getInt(leftScoreKey));
            }
            owner.owner.targetSector = resultObj.optInt("prizePlace");

            // A prizePlace of 0, or a missing one, maps to sector 13.
            if (owner.owner.targetSector == 0) {
                owner.owner.targetSector = 13;
            }

        } else if (!owner.owner.isFinishing()) {
            // A refused draw ends the spin and gives the title bar's back button back.
            owner.owner.spinning = false;
            owner.owner.titleBar.enableLeftClick();
            owner.owner.arrowImage.setVisibility(View.INVISIBLE);
            AppUtils.showToast(owner.owner, resp.optString("errorMsg"));
        }
        // Also returns true when the activity is finishing and nothing was shown.
        return true;
    }
}
