package ru.rambler.popcorn.sdk.data.dto.types;

import com.google.gson.annotations.SerializedName;

/**
 * One creation type of the types list: its type, name and the labels of its two options.
 */
public class OptionDto {

  /**
   * Gson fills these fields by reflection. A key missing from the response leaves its field null,
   * and no getter replaces it with a default.
   */
  @SerializedName("type")
  private String type;

  @SerializedName("name")
  private String name;

  @SerializedName("first_value")
  private String firstValue;

  @SerializedName("second_value")
  private String secondValue;

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getFirstValue() {
    return firstValue;
  }

  public String getSecondValue() {
    return secondValue;
  }
}
