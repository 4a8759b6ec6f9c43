package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

/**
 * The answer to a payment request: its pay URL, kept as text, and whether the web view must show it.
 */
public class Discount implements Serializable {

  private String label;
  private boolean webViewRequired;
  private String payUrl;

  public boolean isWebViewRequired() {
    return webViewRequired;
  }

  public String getPayUrl() {
    return payUrl;
  }

  /**
   * build() returns the one instance the Builder holds, so setters called afterwards still change
   * it.
   */
  public static class Builder {
    private Discount item = new Discount();

    public Builder setLabel(String label) {
      item.label = label;
      return this;
    }

    public Builder setWebViewRequired(boolean webViewRequired) {
      item.webViewRequired = webViewRequired;
      return this;
    }

    public Builder setPayUrl(String payUrl) {
      item.payUrl = payUrl;
      return this;
    }

    public Discount build() {
      return item;
    }
  }
}
