/*
 * Base for models filled from a JSONObject. The JSON constructor stores the object and calls the
 * subclass parse, treating null as empty and logging any JSONException. The no-arg constructor
 * never parses.
 */
package com.draneza.joydraw.data;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从json创建
 */

public abstract class JsonModel {

  private final String tag = JsonModel.class.getSimpleName();

  protected JSONObject json;

  public JsonModel() {}

  public JsonModel(JSONObject json) {
    this.json = json;
    
    try {
      if (json == null) {
        json = new JSONObject();
      }
      parse(json);
    } catch (JSONException e) {
      Log.e(tag, this.getClass().getSimpleName());
      e.printStackTrace();
    }
  }

  public abstract void parse(JSONObject json) throws JSONException;
}
