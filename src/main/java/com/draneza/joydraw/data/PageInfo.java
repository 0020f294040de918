/*
 * Pagination fields read from a page object, holding a back-reference to the TradePage that built
 * it.
 */
package com.draneza.joydraw.data;

import org.json.JSONObject;

public class PageInfo extends JsonEntity {
  private int prePage;
  private int nextPage;
  private boolean hasPre;
  private int totalCount;
  private boolean hasNext;
  private int pageNo;
  private int pageSize;
  private int first;
  private int totalPages;

  final TradePage owner;

  /**
   * owner is assigned after super(json) has already run parse, so parse cannot use it. A null json
   * from TradePage parses as an empty object.
   */
  public PageInfo(TradePage tradePage, JSONObject json) {
    super(json);
    this.owner = tradePage;
  }

  /**
   * optInt and optBoolean give 0 or false for values of the wrong type instead of throwing, so
   * this parse never fails.
   */
  @Override
  public void parse(JSONObject json) {
    if (json.has("prePage")) {
      prePage = json.optInt("prePage");
    }
    if (json.has("nextPage")) {
      nextPage = json.optInt("nextPage");
    }
    if (json.has("hasPre")) {
      hasPre = json.optBoolean("hasPre");
    }
    if (json.has("totalCount")) {
      totalCount = json.optInt("totalCount");
    }
    if (json.has("hasNext")) {
      hasNext = json.optBoolean("hasNext");
    }
    if (json.has("pageNo")) {
      pageNo = json.optInt("pageNo");
    }
    if (json.has("pageSize")) {
      pageSize = json.optInt("pageSize");
    }
    if (json.has("first")) {
      first = json.optInt("first");
    }
    if (json.has("totalPages")) {
      totalPages = json.optInt("totalPages");
    }
  }
}
