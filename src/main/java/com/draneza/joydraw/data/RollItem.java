/*
 * Holds one entry of the scrolling winners list: member name, mobile number, gift name and
 * exchange time, each copied as text by parse. Absent keys become empty strings because optString
 * is used.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滚动中奖信息
 */
public class RollItem extends JsonEntity {
  private String memberName;
  private String mobileNo;
  private String giftName;
  private String exchangeTime;

  public RollItem(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    memberName = json.optString("memberName");
    mobileNo = json.optString("mobileNo");
    giftName = json.optString("giftName");
    exchangeTime = json.optString("exchangeTime");
  }

  public String getMemberName() {
    return memberName;
  }

  public String getMobileNo() {
    return mobileNo;
  }

  public String getGiftName() {
    return giftName;
  }

  public String getExchangeTime() {
    return exchangeTime;
  }
}
