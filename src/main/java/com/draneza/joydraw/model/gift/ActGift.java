/*
 * Holds one gift entry of a draw result, read from a JSON object and linked back to the
 * GiftDrawResult that built it. parse copies each key that is present into the field of the same
 * name. A missing key leaves its field at the default, zero or null.
 */
package com.draneza.joydraw.model.gift;

import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.data.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ActGift extends JsonEntity {
	private int actId;
	private int giftOrder;
	private long giftOdds;
	private String modMember;
	private int exchangeNum;
	private int giftNumControl;
	private String modTime;
	private String addMember;
	private int giftUse;
	private String modIp;
	private int giftPlace;
	
	private GiftInfo giftInfo;

	private int giftStatus;
	private long actGiftId;
	private int giftId;
	private long giftNum;
	private String addIp;
	private String addTime;
	
	/**
	 * Back reference to the owning result. GiftDrawResult.parse passes itself here when it reads
	 * its actGift key.
	 */
	final GiftDrawResult drawResult;
	
	/**
	 * @return the giftInfo
	 */
	public final GiftInfo getGiftInfo() {
		return giftInfo;
	}

	/**
	 * drawResult is assigned only after super(json) returns, so any code the superclass runs with
	 * the JSON still sees it as null.
	 */
	public ActGift(GiftDrawResult drawResult, JSONObject json) {
		super(json);
		this.drawResult = drawResult;
	}

	@Override
	public void parse(JSONObject json) throws JSONException {
		// Each getInt or getString throws JSONException when a key is present but its value can't
		// be converted, and that ends the rest of parse.
		if (json.has("actId")) {
			actId = json.getInt("actId");
		}
		if (json.has("giftOrder")) {
			giftOrder = json.getInt("giftOrder");
		}
		if (json.has("giftOdds")) {
			// Read with getInt although the field is a long, as are actGiftId and giftNum, so the
			// stored value stays within int range.
			giftOdds = json.getInt("giftOdds");
		}
		if (json.has("modMember")) {
			modMember = json.getString("modMember");
		}
		if (json.has("exchangeNum")) {
			exchangeNum = json.getInt("exchangeNum");
		}
		if (json.has("giftNumControl")) {
			giftNumControl = json.getInt("giftNumControl");
		}
		if (json.has("modTime")) {
			modTime = json.getString("modTime");
		}
		if (json.has("addMember")) {
			addMember = json.getString("addMember");
		}
		if (json.has("giftUse")) {
			giftUse = json.getInt("giftUse");
		}
		if (json.has("modIp")) {
			modIp = json.getString("modIp");
		}
		if (json.has("giftPlace")) {
			giftPlace = json.getInt("giftPlace");
		}
		if (json.has("giftInfo")) {
			// getGiftInfo returns null until a giftInfo key has been parsed. When the key is
			// present, a new GiftInfo is built from the nested object.
			giftInfo = new GiftInfo(json.optJSONObject("giftInfo"));
		}
		if (json.has("giftStatus")) {
			giftStatus = json.getInt("giftStatus");
		}
		if (json.has("actGiftId")) {
			actGiftId = json.getInt("actGiftId");
		}
		if (json.has("giftId")) {
			giftId = json.getInt("giftId");
		}
		if (json.has("giftNum")) {
			giftNum = json.getInt("giftNum");
		}
		if (json.has("addIp")) {
			addIp = json.getString("addIp");
		}
		if (json.has("addTime")) {
			addTime = json.getString("addTime");
		}
	}
	
	
}
