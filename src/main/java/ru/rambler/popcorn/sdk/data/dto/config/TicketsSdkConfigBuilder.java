/*
 * A fluent builder that collects 22 positional string options and passes them in order to the
 * ThemeStyleDto constructor. ThemeStyleDto is the type ColorConfig stores under
 * "ticket_sdk_config". Each setter stores one value and returns the same builder for chaining,
 * e.g. new TicketsSdkConfigBuilder().setOption02(a).build(). Options left unset reach the
 * constructor as null. Setters may be called in any order, and a repeated call overwrites the
 * earlier value. Repeated build calls each create a new ThemeStyleDto from the current values.
 */
package ru.rambler.popcorn.sdk.data.dto.config;

public class TicketsSdkConfigBuilder {

  /**
   * Each optionNN field maps to constructor argument NN, from option01 as the first to option22 as
   * the last. Because every argument is a String, a mismatch in build would compile and silently
   * swap values.
   */
  private String option01;
  private String option02;
  private String option03;
  private String option04;
  private String option05;
  private String option06;
  private String option07;
  private String option08;
  private String option09;
  private String option10;
  private String option11;
  private String option12;
  private String option13;
  private String option14;
  private String option15;
  private String option16;
  private String option17;
  private String option18;
  private String option19;
  private String option20;
  private String option21;
  private String option22;

  /**
   * No setter checks its input, so null or empty strings are kept as passed.
   */
  public TicketsSdkConfigBuilder setOption01(String option) {
    this.option01 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption02(String option) {
    this.option02 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption03(String option) {
    this.option03 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption04(String option) {
    this.option04 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption05(String option) {
    this.option05 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption06(String option) {
    this.option06 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption07(String option) {
    this.option07 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption08(String option) {
    this.option08 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption09(String option) {
    this.option09 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption10(String option) {
    this.option10 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption11(String option) {
    this.option11 = option;
    return this;
  }

  public TicketsSdkConfigBuilder setOption12(String option) {
    this.option12 = option;
    return this;
  }

  /**
   * From option13 onward the parameter carries the field name, but the behaviour matches the
   * earlier setters.
   */
  public TicketsSdkConfigBuilder setOption13(String option13) {
    this.option13 = option13;
    return this;
  }

  public TicketsSdkConfigBuilder setOption14(String option14) {
    this.option14 = option14;
    return this;
  }

  public TicketsSdkConfigBuilder setOption15(String option15) {
    this.option15 = option15;
    return this;
  }

  public TicketsSdkConfigBuilder setOption16(String option16) {
    this.option16 = option16;
    return this;
  }

  public TicketsSdkConfigBuilder setOption17(String option17) {
    this.option17 = option17;
    return this;
  }

  public TicketsSdkConfigBuilder setOption18(String option18) {
    this.option18 = option18;
    return this;
  }

  public TicketsSdkConfigBuilder setOption19(String option19) {
    this.option19 = option19;
    return this;
  }

  public TicketsSdkConfigBuilder setOption20(String option20) {
    this.option20 = option20;
    return this;
  }

  public TicketsSdkConfigBuilder setOption21(String option21) {
    this.option21 = option21;
    return this;
  }

  public TicketsSdkConfigBuilder setOption22(String option22) {
    this.option22 = option22;
    return this;
  }

  /**
   * Passes the current values without clearing them, so the builder stays usable after build. A
   * later setter changes only the DTOs built after it. With no setters called, all 22 arguments
   * are null.
   */
  public ThemeStyleDto build() {
    return new ThemeStyleDto(
        option01,
        option02,
        option03,
        option04,
        option05,
        option06,
        option07,
        option08,
        option09,
        option10,
        option11,
        option12,
        option13,
        option14,
        option15,
        option16,
        option17,
        option18,
        option19,
        option20,
        option21,
        option22
    );
  }

}
