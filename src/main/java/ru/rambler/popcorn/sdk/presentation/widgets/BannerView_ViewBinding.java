/*
 * Connects a BannerView to its inflated layout. The constructor looks up each required view,
 * stores it in the target's fields, and attaches debounced click listeners that call onClickBanner
 * for the image and onClickClose for the close icon. unbind clears all of this once; a second call
 * throws IllegalStateException.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  /**
   * Kept only so that unbind can detach the click listener it added.
   */
  private View ivBannerClickView;

  private View closeButtonView;

  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error that is thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onClickBanner'");
    target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    ivBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner();
      }
    });
    target.wvBanner = Utils.findRequiredViewAsType(source, R.id.wvBanner, "field 'wvBanner'", WebView.class);
    target.contentBanner = Utils.findRequiredViewAsType(source, R.id.content_banner, "field 'contentBanner'", FrameLayout.class);
    target.closeViewContainer = Utils.findRequiredViewAsType(source, R.id.closeViewContainer, "field 'closeViewContainer'", FrameLayout.class);
    // The close icon is not stored on the target; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.wvBanner = null;
    target.contentBanner = null;
    target.closeViewContainer = null;

    ivBannerClickView.setOnClickListener(null);
    ivBannerClickView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
