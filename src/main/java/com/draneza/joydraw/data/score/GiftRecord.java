/*
 * Only the implicit no-arg constructor exists, so fields are filled only when a caller invokes
 * parse directly. setGiftId can later overwrite the parsed giftId.
 */
package com.draneza.joydraw.data.score;

import com.draneza.joydraw.data.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

//兑换得分交易历史记录
public class GiftRecord extends JsonEntity {
  private String createTime;
  private String giftDesc;
  private int giftType;
  private String giftUserType;
  private String giftImage;
  private String giftName;
  private int giftId;
  private String publishStatus;
  private int exchangeId;

  public final String getGiftDesc() {
    return giftDesc;
  }

  public final void setGiftId(int pGiftId) {
    giftId = pGiftId;
  }

  /**
   * giftType, giftId and exchangeId use optInt and become 0 for non-numeric values. The six string
   * keys use getString, and an exception from one of them reaches the caller with earlier fields
   * already set.
   */
  @Override
  public void parse(JSONObject json) throws JSONException {
    if (json.has("createTime"))
      createTime = json.getString("createTime");
    if (json.has("giftDesc"))
      giftDesc = json.getString("giftDesc");
    if (json.has("giftType"))
      giftType = json.optInt("giftType");
    if (json.has("giftUserType"))
      giftUserType = json.getString("giftUserType");
    if (json.has("giftImage"))
      giftImage = json.getString("giftImage");
    if (json.has("giftName"))
      giftName = json.getString("giftName");
    if (json.has("giftId"))
      giftId = json.optInt("giftId");
    if (json.has("publishStatus"))
      publishStatus = json.getString("publishStatus");
    if (json.has("exchangeId"))
      exchangeId = json.optInt("exchangeId");
  }

  public final String getGiftImage() {
    return giftImage;
  }

  public final String getGiftName() {
    return giftName;
  }

  public final int getGiftId() {
    return giftId;
  }
}
