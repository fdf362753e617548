/*
 * Reads a JSON field as a string and converts it through JsonValues.JsonStringValues.parse.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class OptStringParser implements JsonUtils.ObjectValueReader {
  @Override
  public final Object read(JSONObject json, String key) {
    // optString gives an empty string for a missing key, so parse never receives null from here.
    return JsonValues.JsonStringValues.parse(json.optString(key));
  }


}
