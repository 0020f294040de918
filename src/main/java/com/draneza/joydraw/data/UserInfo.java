/*
 * Holds the logged-in member parsed from JSON, including their delivery addresses. Each parse call
 * rebuilds the address list from addressList and wraps every element in an Address. getAddresses
 * and getAddressList return that same list.
 */
package com.draneza.joydraw.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录会员
 */
public class UserInfo extends JsonEntity {
  private int memberId;
  private int activityId;
  private String realName;
  private List<Address> addresses;

  public UserInfo(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    memberId = json.optInt("memberId");
    activityId = json.optInt("activityId");
    realName = json.optString("realName");
    // A fresh list on each parse means a missing addressList leaves an empty list, not the
    // previous addresses.
    addresses = new ArrayList<Address>();
    JSONArray list = json.optJSONArray("addressList");
    // The null check in the loop condition covers an absent addressList. getJSONObject throws
    // JSONException if an element is not an object.
    for (int i = 0; list != null && i < list.length(); i++) {
      addresses.add(new Address(list.getJSONObject(i)));
    }
  }

  public int getMemberId() {
    return memberId;
  }

  public int getUserId() {
    return memberId;
  }

  public int getActivityId() {
    return activityId;
  }

  public String getRealName() {
    return realName;
  }

  public List<Address> getAddresses() {
    return addresses;
  }

  public List<Address> getAddressList() {
    return addresses;
  }
}
