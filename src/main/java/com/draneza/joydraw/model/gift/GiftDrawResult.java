/*
 * Parses the response to a gift draw: whether it succeeded, the gift place, the gift won and the
 * exchange id. The nested ActGift is built with a reference back to this result.
 */
package com.draneza.joydraw.model.gift;

import com.draneza.joydraw.data.JsonEntity;

import org.json.JSONObject;

public class GiftDrawResult extends JsonEntity {
	
	boolean success;
	Integer giftPlace;
	ActGift actGift;
	long exchangeId;
	
	public GiftDrawResult(JSONObject json) {
		super(json);
	}
	public GiftDrawResult() {
		super();
	}

	@Override
	public void parse(JSONObject json) {
		if (json.has("giftSuccess")) {
			success = json.optBoolean("giftSuccess");
		}
		if (json.has("giftPlace")) {
			giftPlace = json.optInt("giftPlace");
		}
		if (json.has("actGift")) {
			actGift = new ActGift(this, json.optJSONObject("actGift"));
		}
		if (json.has("exchangeId")) {
			exchangeId = json.optLong("exchangeId");
		}
	}

	/**
	 * @return the success
	 */
	public final boolean isSuccess() {
		return success;
	}

	/**
	 * @return the actGift
	 */
	public final ActGift getActGift() {
		return actGift;
	}

	/**
	 * @return the exchangeId
	 */
	public final long getExchangeId() {
		return exchangeId;
	}
	
}
