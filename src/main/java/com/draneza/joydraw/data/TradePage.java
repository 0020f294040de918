/*
 * One page of trade results: the page object becomes a PageInfo owned by this instance, while
 * cards and tradeList stay raw arrays, returned as is by their getters.
 */
package com.draneza.joydraw.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradePage extends JsonEntity {
  private PageInfo page;
  private JSONArray cards;
  private JSONArray tradeList;

  public TradePage() {}

  public TradePage(JSONObject json) {
    super(json);
  }

  public final JSONArray getCards() {
    return cards;
  }

  @Override
  public void parse(JSONObject json) {
    if (json.has("page")) {
      page = new PageInfo(this, json.optJSONObject("page"));
    }
    // optJSONArray leaves cards null when the value is not an array.
    if (json.has("cards"))
      cards = json.optJSONArray("cards");
    if (json.has("tradeList"))
      tradeList = json.optJSONArray("tradeList");
  }

  public final JSONArray getTradeList() {
    return tradeList;
  }
}
