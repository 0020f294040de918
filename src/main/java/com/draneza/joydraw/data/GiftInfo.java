/*
 * Holds one prize definition parsed from JSON. Several getters return the same field under
 * different names, such as getCode and getGiftId, or getRemainCount and getLeftNum. parse uses opt
 * accessors, so absent keys leave numbers at 0 and strings empty. Instances are ordered by giftId.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖品信息
 */
public class GiftInfo extends JsonEntity implements Comparable<GiftInfo> {
  private int giftId;
  private int giftType;
  private String giftName;
  private String giftDesc;
  private String giftImage;
  private String giftLevel;
  private int leftNum;
  private int totalNum;
  private int status;

  public GiftInfo() {}

  public GiftInfo(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    giftId = json.optInt("giftId");
    giftType = json.optInt("giftType");
    giftName = json.optString("giftName");
    giftDesc = json.optString("giftDesc");
    giftImage = json.optString("giftImage");
    giftLevel = json.optString("giftLevel");
    leftNum = json.optInt("leftNum");
    totalNum = json.optInt("totalNum");
    status = json.optInt("status");
  }

  public int getGiftId() {
    return giftId;
  }

  public int getCode() {
    return giftId;
  }

  public int getGiftType() {
    return giftType;
  }

  public String getName() {
    return giftName;
  }

  public String getGiftName() {
    return giftName;
  }

  public String getGiftDesc() {
    return giftDesc;
  }

  public String getImageUrl() {
    return giftImage;
  }

  public String getGiftLevel() {
    return giftLevel;
  }

  public int getLeftNum() {
    return leftNum;
  }

  public int getRemainCount() {
    return leftNum;
  }

  public int getTotalNum() {
    return totalNum;
  }

  public int getTotalCount() {
    return totalNum;
  }

  public int getStatus() {
    return status;
  }

  public int compareTo(GiftInfo other) {
    // Orders ascending by giftId through subtraction: ids 3 and 7 give -4, so the gift with id 3
    // sorts first.
    return giftId - other.giftId;
  }
}
