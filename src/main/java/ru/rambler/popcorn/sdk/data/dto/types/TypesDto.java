package ru.rambler.popcorn.sdk.data.dto.types;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class TypesDto extends ErrorResponse {

  /**
   * This field has no initializer, so getTypes returns null when "types" is absent.
   */
  @SerializedName("types")
  private List<OptionDto> types;

  public List<OptionDto> getTypes() {
    return types;
  }
}
