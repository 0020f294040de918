/*
 * Trade record whose six string fields are each copied from the JSON key of the same name when
 * present. Absent keys leave the field null.
 */
package com.draneza.joydraw.data;


import org.json.JSONException;
import org.json.JSONObject;

public class TradeRecord extends JsonEntity {
  private String tradeUserNo;
  private String tradeAmount;
  private String tradeTime;
  private String tradeNo;
  private String tradeCardNo;
  private String tradeAddress;

  /**
   * Leaves every field null, since parse is not called.
   */
  public TradeRecord() {}

  public TradeRecord(JSONObject json) {
    super(json);
  }

  public final String getTradeAmount() {
    return tradeAmount;
  }

  /**
   * Keys are read in declaration order. A getString that throws stops parsing there, so later
   * fields stay null while earlier ones keep their values.
   */
  @Override
  public void parse(JSONObject json) throws JSONException {
    if (json.has("tradeUserNo"))
      tradeUserNo = json.getString("tradeUserNo");
    if (json.has("tradeAmount"))
      tradeAmount = json.getString("tradeAmount");
    if (json.has("tradeTime"))
      tradeTime = json.getString("tradeTime");
    if (json.has("tradeNo"))
      tradeNo = json.getString("tradeNo");
    if (json.has("tradeCardNo"))
      tradeCardNo = json.getString("tradeCardNo");
    if (json.has("tradeAddress"))
      tradeAddress = json.getString("tradeAddress");
  }

  public final String getTradeTime() {
    return tradeTime;
  }

  public final String getTradeCardNo() {
    return tradeCardNo;
  }

  public final String getTradeAddress() {
    return tradeAddress;
  }
}
