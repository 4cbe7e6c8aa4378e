/*
 * Turns a feed response body, a JSON object whose values are strings, into a map from each
 * top-level key to an AdItem created with type "2" and parsed from that key's value.
 */
package com.fennovo.ad.net;

import com.fennovo.ad.AdItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SharkFeedRespParse {

    public static Map<String, AdItem> parse(String body) {
        Map<String, AdItem> itemMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.getString(key);
                itemMap.put(key, new AdItem("2").parse(value));
            }
        } catch (JSONException e) {
            // A JSON error stops the loop but keeps the entries already added, so the caller gets
            // a partial map, or an empty one if the body is not a JSON object.
            e.printStackTrace();
        }
        return itemMap;
    }

}
