package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滚动中奖信息
 */
public class RollItem extends JsonEntity {
  private String userName;
  private String giftName;
  private String exchangeTime;

  public RollItem(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    userName = json.optString("userName");
    giftName = json.optString("giftName");
    exchangeTime = json.optString("exchangeTime");
  }

  public String getUserName() {
    return userName;
  }

  public String getGiftName() {
    return giftName;
  }

  public String getExchangeTime() {
    return exchangeTime;
  }
}
