/*
 * Score record filled only when a caller runs parse directly, because only the implicit no-arg
 * constructor exists. parse stores each present key through its public setter, so changing a
 * setter also changes parsing.
 */
package com.draneza.joydraw.data.score;

import com.draneza.joydraw.data.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

//推广得分交易历史记录
public class ScoreRecord extends JsonEntity {
  private String scoreTime;
  private int operateSign;
  private int scoreNum;
  private String usefulTime;
  private int scoreUsed;
  private int useful;
  private String userCardNo;
  private int memberId;
  private int scoreId;
  private int scoreType;

  public final String getScoreTime() {
    return scoreTime;
  }

  /**
   * operateSign is stored as given; no range is enforced here or in parse.
   */
  public final void setOperateSign(int pOperatesign) {
    operateSign = pOperatesign;
  }

  public final void setScoreTime(String pScoretime) {
    scoreTime = pScoretime;
  }

  public final int getScoreNum() {
    return scoreNum;
  }

  public final void setScoreNum(int pScorenum) {
    scoreNum = pScorenum;
  }

  public final void setUsefulTime(String pUsefultime) {
    usefulTime = pUsefultime;
  }

  public final String getUsefulTime() {
    return usefulTime;
  }

  public final void setScoreUsed(int pScoreused) {
    scoreUsed = pScoreused;
  }

  public final void setUserCardNo(String pUsercardno) {
    userCardNo = pUsercardno;
  }

  public final int getScoreUsed() {
    return scoreUsed;
  }

  /**
   * Numeric keys use optInt, so a non-numeric scoreNum becomes 0 rather than failing. userCardNo
   * uses optString and does not throw either. Only scoreTime and usefulTime go through getString,
   * and their exceptions reach the caller. For example, if usefulTime throws, scoreTime,
   * operateSign and scoreNum are already set and the later fields are not.
   */
  @Override
  public void parse(JSONObject json) throws JSONException {
    if (json.has("scoreTime"))
      setScoreTime(json.getString("scoreTime"));
    if (json.has("operateSign"))
      setOperateSign(json.optInt("operateSign"));
    if (json.has("scoreNum"))
      setScoreNum(json.optInt("scoreNum"));
    if (json.has("usefulTime"))
      setUsefulTime(json.getString("usefulTime"));
    if (json.has("scoreUsed"))
      setScoreUsed(json.optInt("scoreUsed"));
    if (json.has("useful"))
      setUseful(json.optInt("useful"));
    if (json.has("userCardNo"))
      setUserCardNo(json.optString("userCardNo"));
    if (json.has("memberId"))
      setMemberId(json.optInt("memberId"));
    if (json.has("scoreId"))
      setScoreId(json.optInt("scoreId"));
    if (json.has("scoreType"))
      setScoreType(json.optInt("scoreType"));
  }

  public final void setUseful(int pUseful) {
    useful = pUseful;
  }

  public final void setMemberId(int pMemberid) {
    memberId = pMemberid;
  }

  public final void setScoreId(int pScoreid) {
    scoreId = pScoreid;
  }

  public final void setScoreType(int pScoretype) {
    scoreType = pScoretype;
  }
}
