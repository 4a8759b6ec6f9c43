/*
 * Shows a banner built from a ContactInfo. Its value is a page URL loaded into a WebView, and its
 * code is an image URL. setBanner sizes the content frame to the space below this view and posts a
 * delayed page load. When the page finishes, the image is loaded if none is set yet, its vibrant
 * color is kept, and after the next layout pass the banner fades and slides in. Tapping the image
 * slides the WebView down at full height and starts a script in the page. The close button either
 * resets the page or animates the whole view away, and registered listeners hear about each show
 * and hide.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;
import ru.rambler.popcorn.sdk.helpers.ActivityLauncher;
import android.animation.AnimatorListenerAdapter;

public class BannerView extends LinearLayout {

    /**
     * Stays null until a loaded image yields a vibrant swatch; a later image without one leaves
     * the previous color in place.
     */
    private Integer bannerColor;
    /**
     * Entries are never removed, and null entries are skipped when notifying.
     */
    private List<BannerVisibilityListener> visibilityListeners;
    /**
     * Set only by setBanner; page loading, image loading and link handling all read it, so they
     * rely on setBanner having run first.
     */
    ContactInfo banner;
    @BindView(R.id.ivBanner) protected ImageView ivBanner;
    @BindView(R.id.wvBanner) protected WebView wvBanner;
    @BindView(R.id.content_banner) protected FrameLayout contentBanner;
    @BindView(R.id.closeViewContainer) protected FrameLayout closeViewContainer;
    /**
     * The one instance that setBanner posts, kept so that onDetachedFromWindow can remove the same
     * reference from the queue.
     */
    private Runnable reloadTask;

    public BannerView(Context context) {
        super(context);
        reloadTask = this::loadBannerPage;
        setUp(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reloadTask = this::loadBannerPage;
        setUp(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reloadTask = this::loadBannerPage;
        setUp(context);
    }

    // Loads the banner page; the image is fetched once the page has finished loading
    private void loadBannerPage() {
        if (wvBanner != null) {
            wvBanner.loadUrl(banner.getValue());
        }
    }

    private void setUp(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this view, so the returned view is this
        // view itself and binding searches inside it.
        View view = inflater.inflate(R.layout.layout_banner_item, this, true);
        // Through BannerView_ViewBinding this fills the four view fields and wires the image and
        // close clicks, so it must run before wvBanner is touched below.
        ButterKnife.bind(this, view);

        visibilityListeners = new ArrayList<>();

        // The client decides which links leave the banner and starts the image load once a page
        // finishes.
        wvBanner.setWebViewClient(new BannerWebViewClient());

        WebSettings settings = wvBanner.getSettings();
        // JavaScript is required for the javascript: URLs that expandBanner and resetBanner2 load.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a page load that is still pending from setBanner, so it does not run after the
        // view leaves the window.
        wvBanner.removeCallbacks(reloadTask);
    }

    /**
     * The ids live in BannerView_ViewBinding, which calls this when the banner image is clicked.
     */
    @OnClick
    protected void onClickBanner() {
        expandBanner();
    }

    /**
     * Called by the binding when the close icon is clicked.
     */
    @OnClick
    protected void onClickClose() {
        // With the expanded page showing, close only collapses it back to the image; a second
        // close then hides the whole banner.
        if (wvBanner.getVisibility() == VISIBLE) {
            resetBanner2();
        } else {
            hideBanner();
        }
    }

    /**
     * Precondition: the parent must already be measured, because the frame height is taken from
     * the parent's measured height.
     */
    public void setBanner(ContactInfo banner) {
        this.banner = banner;
        int fullBannerHeight = getFullBannerHeight();
        contentBanner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, fullBannerHeight));
        contentBanner.requestLayout();
        wvBanner.requestLayout();
        // The page load runs 100 ms later on the web view's queue, not inline; detaching before
        // then cancels it.
        wvBanner.postDelayed(reloadTask, 100);
    }

    public void addVisibilityListener(BannerVisibilityListener visibilityListener) {
        visibilityListeners.add(visibilityListener);
    }

    public Integer getBannerColor() {
        return bannerColor;
    }

    public void destroyWebView() {
        wvBanner.destroy();
    }

    /**
     * Example: a parent measured at 1920 px with this view's top at 400 px gives 1520 px; before
     * the parent is measured this is 0 or negative.
     */
    private int getFullBannerHeight() {
        final View parentView = (View) getParent();
        return parentView.getMeasuredHeight() - getTop();
    }

    private void loadBannerImage() {
        // Loads only while the image view is empty, so later page loads in the same WebView do not
        // refetch or re-show the image.
        if (ivBanner.getDrawable() == null) {
            final Point point = ActivityLauncher.getScreenSize(getContext());
            // The image is scaled to the screen width reported for this context.
            ImageUtils.loadImageScaledWithListener(banner.getCode(), ivBanner, point.x, false, new BannerImageLoadListener());
        }
    }

    private void showBanner() {

        // The close container is sized to the image height, so its area covers just the image
        // strip.
        closeViewContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ivBanner.getHeight()));

        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(contentBanner, View.ALPHA, 0f, 1f);
        // Example: a 300 px tall image makes the frame move from -300 px to 0 while alpha goes
        // from 0 to 1 over 600 ms.
        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(contentBanner, View.TRANSLATION_Y, -ivBanner.getHeight(), 0f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600L);
        animatorSet.setInterpolator(new AccelerateInterpolator(0.1f));
        animatorSet.playTogether(animAlpha, animTranslationY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility changes only at the start, when alpha is already at 0, so the frame
                // never appears fully opaque before the fade.
                contentBanner.setVisibility(VISIBLE);
            }
        });
        animatorSet.start();

        // Listeners are told as the animation starts, not when it ends.
        for (BannerVisibilityListener visibilityListener : visibilityListeners) {
            if (visibilityListener != null) {
                visibilityListener.onBannerShown();
            }
        }
    }

    private void hideBanner() {

        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(contentBanner, View.ALPHA, 1f, 0f);
        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(contentBanner, View.TRANSLATION_Y, 0f, -ivBanner.getHeight());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600L);
        // A factor of 3.0, against 0.1 on show, keeps the hide slow at first and very fast at the
        // end.
        animatorSet.setInterpolator(new AccelerateInterpolator(3.0f));
        animatorSet.playTogether(animAlpha, animTranslationY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the outer view becomes GONE, and the frame is left VISIBLE. Its alpha and
                // offset stay at the hidden values until showBanner animates them from its own
                // start values.
                contentBanner.setVisibility(VISIBLE);
                setVisibility(GONE);
            }
        });
        animatorSet.start();

        // Hidden listeners also fire at the start of the animation.
        for (BannerVisibilityListener visibilityListener : visibilityListeners) {
            if (visibilityListener != null) {
                visibilityListener.onBannerHidden();
            }
        }
    }

    private void expandBanner() {
        // Recomputed on each tap, so the height reflects the current layout rather than the one
        // from setBanner.
        final int height = getFullBannerHeight();
        contentBanner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        contentBanner.requestLayout();
        wvBanner.requestLayout();

        // Example: a height of 1520 px slides the WebView down from -1520 px to 0.
        final ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(wvBanner, View.TRANSLATION_Y, -height, 0);
        animTranslationY.setDuration(600L);
        animTranslationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                wvBanner.setVisibility(VISIBLE);
            }
        });
        animTranslationY.start();
        // The page's startBanner function runs right away, while the slide is still in progress.
        wvBanner.loadUrl("javascript:startBanner()");
    }

    private void resetBanner2() {
        // INVISIBLE keeps the layout space. Because the WebView is no longer VISIBLE, the next
        // close tap hides the banner.
        wvBanner.setVisibility(INVISIBLE);
        wvBanner.loadUrl("javascript:resetBanner()");
    }

    public interface BannerVisibilityListener {
        void onBannerShown();
        void onBannerHidden();
    }

    private class BannerImageLoadListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            ivBanner.setImageBitmap(loadedImage);
            // The tag is the page URL, not the image URL that was loaded.
            ivBanner.setTag(banner.getValue());
            // getVibrantSwatch can return null, and then bannerColor is not changed.
            Palette.Swatch swatch = Palette.from(loadedImage).generate().getVibrantSwatch();
            if (swatch != null) {
                bannerColor = swatch.getRgb();
            }
            // The show waits for a layout pass so that ivBanner.getHeight() reflects the new
            // bitmap before showBanner uses it. The listener then removes itself, so each image
            // load shows the banner once.
            ivBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showBanner();
                    ActivityLauncher.removeOnGlobalLayoutListener(ivBanner, this);
                }
            });
        }
    }

    private class BannerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The base implementation forwards the request's URL to the String overload below,
            // where the link rules live.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating; an empty or null URL returns false
            // and loads normally.
            boolean isOverride = false;
            if (!TextUtils.isEmpty(url)) {

                // Analytics links whose last segment is showDetailDescription are swallowed, with
                // no navigation and no intent.
                if (url.startsWith("example.tickets://analytics/")
                        && "showDetailDescription".equals(Uri.parse(url).getLastPathSegment())) {
                    isOverride = true;
                } else if (!url.equals(banner.getValue())) {
                    // Any link other than the banner page itself is opened outside the banner
                    isOverride = true;
                    // The movies link first resets the banner page, then it is still handed to the
                    // intent below.
                    if ("example.tickets://movies".equals(url)) {
                        resetBanner2();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The context may not be an activity, so the new-task flag lets the view
                    // intent start from any context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityLauncher.startActivity(getContext(), intent);
                }
            }
            return isOverride;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors are only ignored in debug builds
            if (ApiConfig.isDebug()) {
                handler.proceed();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This is the point where image loading starts, so the banner appears only after its
            // page has loaded.
            loadBannerImage();
        }
    }
}
