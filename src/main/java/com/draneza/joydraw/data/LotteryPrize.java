/*
 * Prize entry filled from optional JSON keys, each read only when present and stored through its
 * public setter. The no-arg constructor gives dialImage, giftLevel and giftInfo non-null defaults;
 * the JSON constructor does not, so keys missing from the JSON leave those fields null.
 */
package com.draneza.joydraw.data;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryPrize extends JsonEntity {
  private int prizeUsed;
  private String dialImage;
  private int prizePlace;
  private int prizeOdds;
  private int prizeOrder;
  private int manualSend;
  private GiftInfo giftInfo;
  private int prizeNum;
  private int giftId;
  private String giftLevel;
  private int exchangeNum;
  private int prizeId;

  /**
   * Defaults for an entry built without JSON; this path never calls parse.
   */
  public LotteryPrize() {
    dialImage = "";
    giftLevel = "";
    giftInfo = new GiftInfo();
  }

  /**
   * Fields are assigned by parse during super(json), before any code in this constructor could
   * run.
   */
  public LotteryPrize(JSONObject json) {
    super(json);
  }

  public final String getDialImage() {
    return dialImage;
  }

  public final void setPrizeUsed(int pPrizeused) {
    prizeUsed = pPrizeused;
  }

  public final void setGiftInfo(GiftInfo pGiftinfo) {
    giftInfo = pGiftinfo;
  }

  public final void setDialImage(String pDialimage) {
    dialImage = pDialimage;
  }

  /**
   * getInt throws for a value it cannot turn into an int, and JsonModel catches that, so keys
   * after the failing one are skipped while earlier ones keep their values. For example, a
   * non-numeric prizeOdds leaves prizePlace set but prizeOrder through prizeId unset.
   */
  @Override
  public void parse(JSONObject json) throws JSONException {
    if (json.has("prizeUsed"))
      setPrizeUsed(json.getInt("prizeUsed"));
    if (json.has("dialImage"))
      setDialImage(json.getString("dialImage"));
    if (json.has("prizePlace"))
      setPrizePlace(json.getInt("prizePlace"));
    if (json.has("prizeOdds"))
      setPrizeOdds(json.getInt("prizeOdds"));
    if (json.has("prizeOrder"))
      setPrizeOrder(json.getInt("prizeOrder"));
    if (json.has("manualSend"))
      setManualSend(json.getInt("manualSend"));
    // optJSONObject returns null when the value is not an object, and that null is passed as is to
    // the GiftInfo constructor.
    if (json.has("giftInfo"))
      setGiftInfo(new GiftInfo(json.optJSONObject("giftInfo")));
    if (json.has("prizeNum"))
      setPrizeNum(json.getInt("prizeNum"));
    if (json.has("giftId"))
      setGiftId(json.getInt("giftId"));
    if (json.has("giftLevel"))
      setGiftLevel(json.getString("giftLevel"));
    if (json.has("exchangeNum"))
      setExchangeNum(json.getInt("exchangeNum"));
    if (json.has("prizeId"))
      setPrizeId(json.getInt("prizeId"));
  }

  public final int getPrizePlace() {
    return prizePlace;
  }

  public final void setPrizePlace(int pPrizeplace) {
    prizePlace = pPrizeplace;
  }

  public final void setGiftLevel(String pGiftlevel) {
    giftLevel = pGiftlevel;
  }

  public final GiftInfo getGiftInfo() {
    return giftInfo;
  }

  public final void setPrizeOdds(int pPrizeodds) {
    prizeOdds = pPrizeodds;
  }

  public final String getGiftLevel() {
    return giftLevel;
  }

  public final void setPrizeOrder(int pPrizeorder) {
    prizeOrder = pPrizeorder;
  }

  public final void setManualSend(int pManualsend) {
    manualSend = pManualsend;
  }

  public final void setPrizeNum(int pPrizenum) {
    prizeNum = pPrizenum;
  }

  public final void setGiftId(int pGiftid) {
    giftId = pGiftid;
  }

  public final void setExchangeNum(int pExchangenum) {
    exchangeNum = pExchangenum;
  }

  public final void setPrizeId(int pPrizeid) {
    prizeId = pPrizeid;
  }
}
