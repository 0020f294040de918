/*
 * Request parameters serialized as a JSON object body. A Map passed to the constructor is merged
 * into the inherited params, while any other object is kept and, when the entity is built, its
 * public instance fields replace those params entirely. Entries with null values are dropped.
 */
package com.dratania.ofa.http;

import com.dratania.ofa.net.RequestParams;
import com.dratania.ofa.net.ResponseHandler;

import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Request parameters that are sent as a JSON body.
 */
public class JsonBody extends RequestParams {

    private Object body;

    public JsonBody() {
        this(null);
    }

    public JsonBody(Object body) {
        super();
        if (body != null) {
            if (body instanceof Map) {
                this.params.putAll((Map) body);
            }
            else {
                this.body = body;
            }
        }
    }

    private HttpEntity buildEntity() {
        StringEntity se = null;
        try {
            JSONObject json = new JSONObject();
            Map params = this.params;
            if (body != null) {
                params = ObjectFieldMap.toMap(body);
            }
            if (params != null) {
                Set<Map.Entry> entries = params.entrySet();
                for (Map.Entry entry : entries) {
                    if (entry.getValue() != null) {
                        // The key cast throws for a non-String key, which lands in the catch
                        // below.
                        json.put((String) entry.getKey(), entry.getValue());
                    }
                }
            }
            // A body with no usable entries, such as an object whose public fields are all null,
            // yields a null entity rather than "{}".
            if (json.length() > 0) {
                se = new StringEntity(json.toString(), "UTF-8");
                se.setContentType("application/json");
            }
        }
        catch (Exception e) {
            // Any failure during building gives a null entity instead of propagating.
            se = null;
        }
        return se;
    }

    @Override
	public HttpEntity getEntity(ResponseHandler listener) {
        // Built afresh on each call, so later put calls appear unless a non-Map body overrides
        // them.
        return buildEntity();
    }

    @Override
	public void put(String name, String value) {
        this.params.put(name, value);
    }
}
