/*
 * Holds one win record from the prize-claim list. Only a no-arg constructor exists, so ListType's
 * newItem creates it empty and ListViewCallback then calls parse. Getter names differ from the
 * keys: getPrizeId returns exchangeId, getDetail returns giftLevel, getWinTime returns
 * exchangeTime and getStatus returns exchangeStatus.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中奖记录（领奖列表项）
 */
public class PrizeItem extends JsonEntity {
  private long exchangeId;
  private int type;
  private String giftName;
  private String giftLevel;
  private int exchangeStatus;
  private String exchangeTime;
  private String prizeType;
  private int prizeCategory;
  private String expressNo;
  private int deliveryType;

  public PrizeItem() {}

  @Override
  public void parse(JSONObject json) throws JSONException {
    // exchangeId is read with optLong, unlike the int ids in the other entities, so values beyond
    // int range are kept.
    exchangeId = json.optLong("exchangeId");
    type = json.optInt("type");
    giftName = json.optString("giftName");
    giftLevel = json.optString("giftLevel");
    exchangeStatus = json.optInt("exchangeStatus");
    exchangeTime = json.optString("exchangeTime");
    prizeType = json.optString("prizeType");
    prizeCategory = json.optInt("prizeCategory");
    expressNo = json.optString("expressNo");
    deliveryType = json.optInt("deliveryType");
  }

  public long getPrizeId() {
    return exchangeId;
  }

  public int getType() {
    return type;
  }

  public String getName() {
    return giftName;
  }

  public String getDetail() {
    return giftLevel;
  }

  public int getStatus() {
    return exchangeStatus;
  }

  public String getWinTime() {
    return exchangeTime;
  }

  public String getPrizeType() {
    return prizeType;
  }

  public int getPrizeCategory() {
    return prizeCategory;
  }

  public String getExpressNo() {
    return expressNo;
  }

  public int getDeliveryType() {
    return deliveryType;
  }
}
