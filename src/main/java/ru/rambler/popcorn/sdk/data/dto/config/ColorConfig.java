/*
 * Pairs two colour configurations: a KassaConfigDto under "kassa_config" and a ThemeStyleDto under
 * "ticket_sdk_config". An instance is either read by Gson or assembled through the constructor,
 * for example from the outputs of KassaConfigBuilder and TicketsSdkConfigBuilder.
 */
package ru.rambler.popcorn.sdk.data.dto.config;

import com.google.gson.annotations.SerializedName;

/**
 * Класс для модели цветовой схемы
 */
public class ColorConfig {

  @SerializedName("kassa_config")
  private KassaConfigDto kassaConfig;
  
  @SerializedName("ticket_sdk_config")
  private ThemeStyleDto ticketsSdkConfig;

  /**
   * Stores both references as given, and null is accepted for either.
   */
  public ColorConfig(KassaConfigDto kassaConfig, ThemeStyleDto ticketsSdkConfig) {
    this.kassaConfig = kassaConfig;
    this.ticketsSdkConfig = ticketsSdkConfig;
  }

  public KassaConfigDto getKassaConfig() {
    return kassaConfig;
  }

  public ThemeStyleDto getTicketsSdkConfig() {
    return ticketsSdkConfig;
  }

  @Override
  public String toString() {
    // The labels read kassaConfigDto and ticketsSdkConfigDto, which differ from the actual field
    // names.
    return "ColorConfig{" +
        "kassaConfigDto=" + kassaConfig +
        ", ticketsSdkConfigDto=" + ticketsSdkConfig +
        '}';
  }
}
