/*
 * Holds text and an enabled flag for three fields: primary, secondary and tertiary, each kept in a
 * private TextField. Instances come only from the builder. After building, text can still change
 * through setters, but the enabled flags have no public setter.
 */
package ru.rambler.buyticket.style;

public class TextFields {

  private TextField primaryField;
  private TextField secondaryField;
  private TextField tertiaryField;

  private TextFields()
  {
    primaryField = new TextField();
    secondaryField = new TextField();
    tertiaryField = new TextField();
  }

  public String getPrimaryText() {
    return primaryField.text;
  }

  public void setPrimaryText(String text) {
    this.primaryField.text = text;
  }

  public boolean isPrimaryEnabled() {
    return primaryField.enabled;
  }

  public String getSecondaryText() {
    return secondaryField.text;
  }

  public void setSecondaryText(String text) {
    this.secondaryField.text = text;
  }

  public boolean isSecondaryEnabled() {
    return secondaryField.enabled;
  }

  public String getTertiaryText() {
    return tertiaryField.text;
  }

  public void setTertiaryText(String text) {
    this.tertiaryField.text = text;
  }

  public boolean isTertiaryEnabled() {
    return tertiaryField.enabled;
  }

  public static TextFieldsBuilder builder() {
    return new TextFieldsBuilder();
  }

  public static class TextFieldsBuilder {
    private TextFields fields;

    /**
     * The builder creates its one TextFields up front and writes straight into its private fields,
     * which the shared outer class allows.
     */
    private TextFieldsBuilder(){
      fields = new TextFields();
    }

    public TextFieldsBuilder withPrimaryText(String text) {
      fields.primaryField.text = text;
      return this;
    }

    public TextFieldsBuilder withPrimaryEnabled(boolean enabled) {
      fields.primaryField.enabled = enabled;
      return this;
    }

    public TextFieldsBuilder withSecondaryText(String text)
    {
      fields.secondaryField.text = text;
      return this;
    }

    public TextFieldsBuilder withSecondaryEnabled(boolean enabled) {
      fields.secondaryField.enabled = enabled;
      return this;
    }

    public TextFieldsBuilder withTertiaryText(String text)
    {
      fields.tertiaryField.text = text;
      return this;
    }

    public TextFieldsBuilder withTertiaryEnabled(boolean enabled) {
      fields.tertiaryField.enabled = enabled;
      return this;
    }

    /**
     * Returns that same object, so builder calls made after build also change the built instance.
     */
    public TextFields build() {
      return fields;
    }
  }

  private static class TextField {
    private String text;
    private boolean enabled;

    private TextField()
    {
      // Text starts as an empty string, not null. enabled defaults to false, so a field stays
      // disabled unless the builder enables it.
      text = "";
    }
  }
}
