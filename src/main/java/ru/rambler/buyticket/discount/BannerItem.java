/*
 * Closed banner type: the private constructor admits only nested subclasses, such as the singleton
 * placeholder.
 */
package ru.rambler.buyticket.discount;

public abstract class BannerItem {

  private BannerItem()
  {

  }

  public static final class PlaceholderBanner extends BannerItem {

    public static final PlaceholderBanner INSTANCE = new PlaceholderBanner();

    private PlaceholderBanner()
    {

    }

  }

}
