/*
 * A Gson response holding a type string and a value string as raw text. It has no @Expose
 * annotations, so it depends on Gson's default field handling.
 */
package ru.rambler.popcorn.sdk.data.dto.param;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class TypeValueDto extends ErrorResponse {

  @SerializedName("type")
  private String type;

  @SerializedName("value")
  private String value;

  public String getType() {
    return type;
  }

  public String getValue() {
    return value;
  }
}
