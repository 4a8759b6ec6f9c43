/*
 * A fluent builder that collects 23 positional string options and passes them in order to the
 * KassaConfigDto constructor. Each setter stores one value and returns the same builder, so calls
 * chain, e.g. new KassaConfigBuilder().setOption01(a).setOption05(b).build(). Options never set
 * stay null and reach the constructor as null. Setters may be called in any order and repeated;
 * the last value set for an option wins. build may be called many times, and each call creates a
 * new KassaConfigDto from the values held at that moment.
 */
package ru.rambler.popcorn.sdk.data.dto.config;

public class KassaConfigBuilder {

  /**
   * Each optionNN field feeds constructor argument NN, so option01 is the first argument and
   * option23 the last. Every argument is a String, so a wrong order in build would compile and
   * silently swap values.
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
  private String option23;

  /**
   * None of the setters validate input, so null or empty strings are stored exactly as passed.
   */
  public KassaConfigBuilder setOption01(String option) {
    this.option01 = option;
    return this;
  }

  public KassaConfigBuilder setOption02(String option) {
    this.option02 = option;
    return this;
  }

  public KassaConfigBuilder setOption03(String option) {
    this.option03 = option;
    return this;
  }

  public KassaConfigBuilder setOption04(String option) {
    this.option04 = option;
    return this;
  }

  public KassaConfigBuilder setOption05(String option) {
    this.option05 = option;
    return this;
  }

  public KassaConfigBuilder setOption06(String option) {
    this.option06 = option;
    return this;
  }

  public KassaConfigBuilder setOption07(String option) {
    this.option07 = option;
    return this;
  }

  public KassaConfigBuilder setOption08(String option) {
    this.option08 = option;
    return this;
  }

  public KassaConfigBuilder setOption09(String option) {
    this.option09 = option;
    return this;
  }

  public KassaConfigBuilder setOption10(String option) {
    this.option10 = option;
    return this;
  }

  public KassaConfigBuilder setOption11(String option) {
    this.option11 = option;
    return this;
  }

  public KassaConfigBuilder setOption12(String option) {
    this.option12 = option;
    return this;
  }

  /**
   * From option13 onward the parameter is named after its field, but these setters behave exactly
   * like the earlier ones.
   */
  public KassaConfigBuilder setOption13(String option13) {
    this.option13 = option13;
    return this;
  }

  public KassaConfigBuilder setOption14(String option14) {
    this.option14 = option14;
    return this;
  }

  public KassaConfigBuilder setOption15(String option15) {
    this.option15 = option15;
    return this;
  }

  public KassaConfigBuilder setOption16(String option16) {
    this.option16 = option16;
    return this;
  }

  public KassaConfigBuilder setOption17(String option17) {
    this.option17 = option17;
    return this;
  }

  public KassaConfigBuilder setOption18(String option18) {
    this.option18 = option18;
    return this;
  }

  public KassaConfigBuilder setOption19(String option19) {
    this.option19 = option19;
    return this;
  }

  public KassaConfigBuilder setOption20(String option20) {
    this.option20 = option20;
    return this;
  }

  public KassaConfigBuilder setOption21(String option21) {
    this.option21 = option21;
    return this;
  }

  public KassaConfigBuilder setOption22(String option22) {
    this.option22 = option22;
    return this;
  }

  public KassaConfigBuilder setOption23(String option23) {
    this.option23 = option23;
    return this;
  }

  /**
   * Reads the current fields without resetting them, so the builder can be reused, and later
   * setter calls affect only later builds. If no setter was called, all 23 arguments are null.
   */
  public KassaConfigDto build() {
    return new KassaConfigDto(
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
        option22,
        option23
    );
  }

}
