/*
 * RecyclerView whose fling always passes zero velocity to the base class, so a fling starts no
 * momentum scroll and the carousel moves only while dragged.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CarouselRecyclerView extends RecyclerView {

  public CarouselRecyclerView(Context context) {
    super(context);
  }

  public CarouselRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean fling(int velocityX, int velocityY) {
    return super.fling(0, 0);
  }
}
