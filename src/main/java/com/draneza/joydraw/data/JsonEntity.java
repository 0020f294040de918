/*
 * Extends JsonModel with source, the constructor's JSON object, assigned only after parse has
 * already run.
 */
package com.draneza.joydraw.data;

import com.draneza.joydraw.ui.custom.list.JsonParsable;

import org.json.JSONObject;

public abstract class JsonEntity extends JsonModel implements JsonParsable {

  JSONObject source;
  
  public JsonEntity() {
    super();
  }

  public JsonEntity(JSONObject json) {
    super(json);
    source = json;
  }
}
