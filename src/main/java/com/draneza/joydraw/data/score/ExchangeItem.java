/*
 * Only the implicit no-arg constructor exists, and it never parses, so callers must call parse
 * themselves to fill the fields. Integer keys go through optInt, which gives 0 for a non-numeric
 * value, while string keys use getString.
 */
package com.draneza.joydraw.data.score;

import com.draneza.joydraw.data.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

//推广得分兑换列表项记录
public class ExchangeItem extends JsonEntity {
  private String giftName;
  private int giftId;
  private String giftContent;
  private int exchangeStatus;
  private String availableTime;
  private int exchangeId;
  private String giftImage;

  public final String getGiftName() {
    return giftName;
  }

  /**
   * Only a getString call can throw here. Since no JsonModel constructor wraps this call, the
   * exception reaches the caller, and fields read before it stay set.
   */
  @Override
  public void parse(JSONObject json) throws JSONException {
    if (json.has("giftName"))
      giftName = json.getString("giftName");
    if (json.has("giftId"))
      giftId = json.optInt("giftId");
    if (json.has("giftContent"))
      giftContent = json.getString("giftContent");
    if (json.has("exchangeStatus"))
      exchangeStatus = json.optInt("exchangeStatus");
    if (json.has("availableTime"))
      availableTime = json.getString("availableTime");
    if (json.has("exchangeId"))
      exchangeId = json.optInt("exchangeId");
    if (json.has("giftImage"))
      giftImage = json.getString("giftImage");
  }

  public final int getGiftId() {
    return giftId;
  }

  public final String getGiftContent() {
    return giftContent;
  }

  public final int getExchangeStatus() {
    return exchangeStatus;
  }

  public final String getAvailableTime() {
    return availableTime;
  }

  public final int getExchangeId() {
    return exchangeId;
  }
}
