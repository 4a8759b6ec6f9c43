/*
 * Blends two ARGB colors for a given progress value using an Android ArgbEvaluator that the
 * builder supplies.
 */
package ru.rambler.buyticket.style;

import android.animation.ArgbEvaluator;

public class ColorInterpolator {

  private ArgbEvaluator evaluator;
  private int startColor;
  private int endColor;


  private ColorInterpolator()
  {

  }

  /**
   * A progress of 0 gives startColor and 1 gives endColor; values in between blend per channel. If
   * no evaluator was set, this throws NullPointerException.
   */
  public int interpolate(float progress)
  {
    return (int) evaluator.evaluate(progress, startColor, endColor);
  }

  public static ColorInterpolatorBuilder builder() {
    return new ColorInterpolatorBuilder();
  }

  public static class ColorInterpolatorBuilder {

    private ColorInterpolator target;

    private ColorInterpolatorBuilder()
    {
      target = new ColorInterpolator();
    }

    public ColorInterpolatorBuilder setEvaluator(ArgbEvaluator evaluator)
    {
      target.evaluator = evaluator;
      return this;
    }

    public ColorInterpolatorBuilder setStartColor(int startColor)
    {
      target.startColor = startColor;
      return this;
    }

    public ColorInterpolatorBuilder setEndColor(int endColor)
    {
      target.endColor = endColor;
      return this;
    }


    /**
     * Returns the same instance the setters wrote into, so setter calls made after build still
     * change it.
     */
    public ColorInterpolator build()
    {
      return target;
    }

  }

}
