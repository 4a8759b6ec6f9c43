/*
 * Shows a promotional banner made of an image strip and a full-height web page behind it.
 * setBanner sizes the container to the available height and loads the contact's URL 100 ms later.
 * When the page finishes, the image is fetched if none is set yet, using the contact's title as
 * its address. After the next layout the banner slides the host's content_view down and the close
 * area is sized to match the image. Tapping the image reveals the web page; close first hides the
 * page, then slides and fades the whole banner out and marks it shown through the tracker.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.BannerController;
import ru.rambler.kassa.sdk.ui3.ImageUtils;

public class BannerView extends LinearLayout implements View.OnClickListener {
    /**
     * Set by setBanner and read later by the web client and the image loader, so setBanner must
     * run before those callbacks fire.
     */
    private Contact banner;
    private WebView webView;
    private FrameLayout bannerContainer;
    private ImageView bannerImage;
    /**
     * Searched for content_view on every slide, so it must be set before the banner is shown or
     * hidden.
     */
    private View parentView;
    /**
     * Taken from the SDK component's UI helper; markShown is called when the banner is dismissed.
     */
    BannerController tracker;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivBanner) {
            showWebView();
        } else if (viewId == R.id.ivClose) {
            if (webView.getVisibility() == VISIBLE) {
                hideWebView();
            } else {
                hideBanner();
            }
        }
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * The container is given the full available height so the web view has room to load; the
     * actual load is posted 100 ms later on the web view's queue, after the layout requests above.
     */
    public void setBanner(final Contact contact) {
        this.banner = contact;
        bannerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getAvailableHeight(getContext())));
        bannerContainer.requestLayout();
        webView.requestLayout();
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(contact.getUrl());
            }
        }, 100);
    }

    /**
     * The layout is inflated with no root, so its layout params come only from setBanner. Only
     * ivClose is wired here; image taps are enabled later in bindBanner, once an image has loaded.
     */
    private void initialize(Context context) {
        tracker = SdkComponentHolder.getComponent().getUiHelper();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerContainer = (FrameLayout) inflater.inflate(R.layout.layout_banner_item, null);
        bannerImage = (ImageView) bannerContainer.findViewById(R.id.ivBanner);
        bannerContainer.findViewById(R.id.ivClose).setOnClickListener(this);
        setupWebView();
    }

    /**
     * JavaScript is enabled because showWebView and hideWebView drive the page through its
     * startBanner and resetBanner scripts.
     */
    private void setupWebView() {
        webView = (WebView) bannerContainer.findViewById(R.id.wvBanner);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("ru.rambler.kassa://analytics/")) {
                        Uri uri = Uri.parse(url);
                        String lastSegment = uri.getLastPathSegment();
                        if ("showDetailDescription".equals(lastSegment)) {
                            return result;
                        }
                    }

                    if (!url.equals(banner.getUrl())) {
                        // The movies link also closes the page before the intent is sent.
                        if ("ru.rambler.kassa://movies".equals(url)) {
                            hideWebView();
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the intent start from a plain Context rather than an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppUtils.startIntentSafely(getContext(), intent);
                        return result;
                    }
                }
                result = super.shouldOverrideUrlLoading(view, url);
                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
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
                ensureImageLoaded();
            }
        });
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
        // The inflated container becomes this view's only child.
        addView(bannerContainer);
    }

    private void ensureImageLoaded() {
        Drawable d = bannerImage.getDrawable();
        if (d == null) {
            loadBannerImage();
        }
    }

    /**
     * The image is scaled to the screen width. After binding, the code waits for the next global
     * layout so getHeight returns the measured image height; the listener removes itself, so the
     * slide and the resize run once.
     */
    private void loadBannerImage() {
        Point size = AppUtils.getScreenSize(getContext());
        ImageUtils.loadImageScaledWithListener(banner.getTitle(), bannerImage, size.x, false, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                bannerImage.setImageBitmap(loadedImage);
                bindBanner(banner);
                bannerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        showBanner();
                        AppUtils.removeLayoutListener(bannerImage, this);
                        resizeCloseContainer();
                    }
                });
            }
        });
    }

    /**
     * The slide runs only if the parent holds content_view; otherwise the container simply becomes
     * visible. Example: an image 240 px high moves the content's top margin from 0 to 240 over 600
     * ms.
     */
    private void showBanner() {
        bannerContainer.setVisibility(View.VISIBLE);
        SlideAnimation slidingAnimation = createSlideAnimation(true, bannerImage.getHeight());
        if (slidingAnimation != null) {
            startAnimation(slidingAnimation);
        }
    }

    private void resizeCloseContainer() {
        // Assumes closeViewContainer sits in a FrameLayout, so the close overlay covers exactly
        // the image area.
        View closeContainer = bannerContainer.findViewById(R.id.closeViewContainer);
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                bannerImage.getHeight());
        closeContainer.setLayoutParams(lp);
    }

    /**
     * Slide and fade run together in one set with a shared interpolator. The fade lasts 1200 ms,
     * but createFadeAnimation also posts GONE after 600 ms, so the view vanishes halfway through.
     * markShown is called at once, not when the animation ends.
     */
    private void hideBanner() {
        SlideAnimation slidingAnimation = createSlideAnimation(false, bannerImage.getHeight());
        AlphaAnimation fadeAnimation = createFadeAnimation(true, 1200);
        AnimationSet animationSet = new AnimationSet(true);
        if (slidingAnimation != null) {
            animationSet.addAnimation(slidingAnimation);
        }
        animationSet.addAnimation(fadeAnimation);
        BannerView.this.startAnimation(animationSet);
        tracker.markShown();
    }

    /**
     * Showing maps to TO_BOTTOM, so the margin grows from 0 to imageHeight; hiding maps to TO_TOP,
     * which shrinks it back to 0. Returns null when the parent has no content_view.
     */
    private SlideAnimation createSlideAnimation(boolean show, int imageHeight) {
        View contentView = parentView.findViewById(R.id.content_view);
        if (contentView != null) {
            Direction direction = show ? Direction.TO_BOTTOM : Direction.TO_TOP;
            return new SlideAnimation(contentView, null, 0, imageHeight, direction, Dimension.MARGIN);
        }
        return null;
    }

    /**
     * The page drops in from one available-height above its place to 0 over 600 ms, then the
     * page's startBanner script is called.
     */
    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, -AppUtils.getAvailableHeight(getContext()), 0);
        animation.setDuration(600);
        webView.startAnimation(animation);
        webView.loadUrl("javascript:startBanner()");
    }

    /**
     * INVISIBLE keeps the web view's layout space, and resetBanner returns the page to its
     * starting state.
     */
    private void hideWebView() {
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl("javascript:resetBanner()");
    }

    /**
     * Always fades alpha from 1 to 0 whatever the flag is; the flag only decides whether this view
     * is set to GONE 600 ms later.
     */
    private AlphaAnimation createFadeAnimation(boolean fadeIn, final int duration) {
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(duration);
        if (fadeIn) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.GONE);
                }
            }, 600);
        }
        return fadeAnimation;
    }

    /**
     * Makes the whole view visible, enables image taps, and stores the banner URL as the image's
     * tag.
     */
    private void bindBanner(Contact banner) {
        setVisibility(View.VISIBLE);
        bannerImage.setOnClickListener(this);
        bannerImage.setTag(banner.getUrl());
    }

    /**
     * Selects which end of the range a SlideAnimation starts from.
     */
    private enum Direction {
        TO_TOP,
        TO_BOTTOM
    }

    /**
     * MARGIN writes the top margin and SIZE writes the height.
     */
    private enum Dimension {
        MARGIN,
        SIZE
    }

    /**
     * Changes nothing in the Transformation. Each frame it rewrites layout params and requests
     * layout, so the views around it reflow during the 600 ms run.
     */
    private class SlideAnimation extends Animation {
        private float endValue;
        private float startValue;
        private Direction direction;
        private View view;
        private View secondView;
        private Dimension dimension;

        public SlideAnimation(View view, View secondView, float startValue, float endValue, Direction direction, Dimension dimension) {
            this.endValue = endValue;
            this.startValue = startValue;
            this.view = view;
            this.secondView = secondView;
            this.direction = direction;
            this.dimension = dimension;
            setDuration(600);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (direction == Direction.TO_TOP) {
                applyReverse(interpolatedTime, t);

            } else {
                applyForward(interpolatedTime, t);
            }
        }

        private void applyForward(float interpolatedTime, Transformation t) {
            // Linear from start to end. Example: start 0, end 240, time 0.25 gives 60.
            float value = startValue + (endValue - startValue) * interpolatedTime;
            setViewValue(view, value);
            setViewValue(secondView, value);
        }

        private void applyReverse(float interpolatedTime, Transformation t) {
            // Runs from end back to start. Example: start 0, end 240, time 0.25 gives 180.
            float value = endValue - (endValue - startValue) * interpolatedTime;
            setViewValue(view, value);
            setViewValue(secondView, value);
        }

        /**
         * Null views are skipped, as with the null second view passed by createSlideAnimation.
         * MARGIN casts to FrameLayout params, so the view's parent must be a FrameLayout, and only
         * the top margin changes. Fractional values are truncated by the int cast.
         */
        private void setViewValue(View view, float value) {
            if (view != null) {
                if (dimension == Dimension.SIZE) {
                    view.getLayoutParams().height = (int) value;
                } else {
                    FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    newParams.setMargins(newParams.leftMargin, (int) value, newParams.rightMargin, newParams.bottomMargin);
                }
                view.requestLayout();
            }
        }
    }
}
