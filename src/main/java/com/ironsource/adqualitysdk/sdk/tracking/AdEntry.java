/*
 * Holds one tracked ad record: the raw JSON text, a timestamp, and a Meta pair of numeric code and
 * message that the constructor builds. Callers read the parts back through getters, and toJson
 * parses the stored text again on each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEntry
{
  private String json;
  private long timestamp;
  private AdEntry.Meta meta;

  public AdEntry(String json, int code, String message, long timestamp)
  {
    this.json = json;
    this.timestamp = timestamp;
    this.meta = new AdEntry.Meta(code, message);
  }

  public final AdEntry.Meta getMeta()
  {
    return this.meta;
  }

  public final String getJson()
  {
    return this.json;
  }

  public final long getTimestamp()
  {
    return this.timestamp;
  }

  public final JSONObject toJson()
    throws JSONException
  {
    // Null or empty text gives an empty JSONObject without parsing, while malformed non-empty text
    // throws JSONException to the caller.
    if (!TextUtils.isEmpty(this.json))
    {
      return new JSONObject(this.json);
    }
    return new JSONObject();
  }

  public static final class Meta
  {
    private int code;
    private String message;

    public Meta(int code, String message)
    {
      this.code = code;
      this.message = message;
    }

    public final String getMessage()
    {
      return this.message;
    }

    public final int getCode()
    {
      return this.code;
    }
  }
}
