/*
 * Holds one activity entry, such as a home recommendation, a latest activity or a draw activity,
 * parsed from JSON. parse copies each key with opt accessors, so absent keys give 0 or empty text.
 * Some server keys differ from the field names: startDate, startTime, endTime and subtitle2/4/5
 * fill the act-prefixed fields. Only a JSON constructor exists, so every instance is built from a
 * server object.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动（首页推荐、最新活动、抽奖活动信息）
 */
public class HotItem extends JsonEntity {
  private int actId;
  private String actName;
  private String description;
  private String actDesc;
  private String imagePath;
  private int count;
  private int actStatus;
  private String actStartDate;
  private String actStartTime;
  private String actEndTime;
  private String actSubtitle2;
  private String actSubtitle4;
  private String actSubtitle5;

  public HotItem(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    actId = json.optInt("actId");
    actName = json.optString("actName");
    description = json.optString("description");
    actDesc = json.optString("actDesc");
    imagePath = json.optString("imagePath");
    count = json.optInt("count");
    actStatus = json.optInt("actStatus");
    // Dates and times stay as the plain strings the server sent; nothing here parses or checks
    // them.
    actStartDate = json.optString("startDate");
    actStartTime = json.optString("startTime");
    actEndTime = json.optString("endTime");
    actSubtitle2 = json.optString("subtitle2");
    actSubtitle4 = json.optString("subtitle4");
    actSubtitle5 = json.optString("subtitle5");
  }

  public int getActId() {
    return actId;
  }

  public String getName() {
    return actName;
  }

  public String getDescription() {
    return description;
  }

  /** 分享缩略图路径（LottActivity 分享时取用） */
  public String getDesc() {
    return actDesc;
  }

  public String getImagePath() {
    return imagePath;
  }

  public int getCount() {
    return count;
  }

  /**
   * Returns actStatus as sent; no meaning is attached to particular numbers here.
   */
  public int getStatus() {
    return actStatus;
  }

  public String getStartDate() {
    return actStartDate;
  }

  public String getStartTime() {
    return actStartTime;
  }

  public String getEndTime() {
    return actEndTime;
  }

  public String getSubtitle2() {
    return actSubtitle2;
  }

  public String getSubtitle4() {
    return actSubtitle4;
  }

  public String getSubtitle5() {
    return actSubtitle5;
  }
}
