/*
 * Holds one delivery address parsed from the server's JSON, with a getter per field. parse maps
 * server keys to fields (addressId, contact, zipcode and so on). Only opt accessors are used, so
 * missing keys give 0, empty strings or false instead of throwing.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址
 */
public class Address extends JsonEntity {
  private int id;
  private String name;
  private String phone;
  private String zip;
  private String address;
  private boolean isDefault;

  public Address() {}

  public Address(JSONObject json) {
    super(json);
  }

  @Override
  public void parse(JSONObject json) throws JSONException {
    id = json.optInt("addressId");
    name = json.optString("contact");
    phone = json.optString("phone");
    zip = json.optString("zipcode");
    address = json.optString("address");
    // Only a defaultSign of exactly 1 marks the default address; 0, absent or any other number
    // gives false.
    isDefault = json.optInt("defaultSign") == 1;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public String getZip() {
    return zip;
  }

  public String getAddress() {
    return address;
  }

  /**
   * getDetail returns the same address text as getAddress.
   */
  public String getDetail() {
    return address;
  }

  public boolean isDefault() {
    return isDefault;
  }
}
