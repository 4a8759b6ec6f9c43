/*
 * Shows a ticket as an HTML page inside a full-screen bottom-sheet dialog and passes the page's
 * events to TicketFullPresenter. The presenter gets the ticket from the arguments in onCreate.
 * onActivityCreated then sets up the sheet, the layout and the web view, in that order, because
 * later view methods use the sheet callback created first. Page loads, errors and link clicks
 * arrive through the web view client, and script calls arrive through the JavaScript interface;
 * both forward to the presenter, which answers through the TicketView methods here. Closing goes
 * through a confirmation dialog whose yes calls presenter.loadTicket.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.widget.TicketWebView;
import ru.rambler.kassa.base.MvpBottomSheetFragment;

public class HtmlTicketFragment extends MvpBottomSheetFragment<TicketFullPresenter> implements ConvertConfirmDialogFragment.ConvertConfirmListener, TicketView {

    @BindView(R.id.error_view)
    View viewErrorContainer;
    @BindView(R.id.ticket_webview)
    TicketWebView ticketWebView;
    @BindView(R.id.view_refresh_pending)
    View viewRefreshPending;
    @BindView(R.id.button_refresh)
    View buttonRefresh;
    @BindView(R.id.progress_view)
    View viewProgress;
    @BindView(R.id.loading_frame_layout)
    FrameLayout loadingFrameLayout;
    @BindView(R.id.error_text_view)
    TextView errorTextView;

    /**
     * Created in setupBottomSheet only when the container's behavior is a BottomSheetBehavior; the
     * methods that use it assume this has happened.
     */
    private TicketSheetCallback bottomSheetCallback;

    /**
     * Set once the presenter reports a conversion and never cleared. After that, showTicket does
     * nothing.
     */
    private boolean ticketConverted;

    /**
     * The running rotation of the refresh indicator. It is kept so it can be cancelled before a
     * new one starts, when content is hidden and when the view is destroyed.
     */
    private Animator refreshAnimator;

    public static HtmlTicketFragment newInstance(EventInfo ticket) {
        HtmlTicketFragment fragment = new HtmlTicketFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putSerializable("bundle_ticket_id", ticket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TicketFullPresenter createPresenter() {
        // The presenter comes from the app's main component instead of being constructed here.
        return MainComponentHolder.getMainComponent().getFullTicketsViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including after recreation, because arguments are kept. The
        // argument must hold an EventInfo.
        getPresenter().setTicket((EventInfo) getArguments().getSerializable("bundle_ticket_id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_html_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here fills the @BindView fields and click handlers; the returned unbinder goes
        // into the inherited field.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and the sheet container around the view are available by this callback.
        // setupBottomSheet comes first because it creates the callback that later view commands
        // use.
        Dialog dialog = getDialog();
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        setupBottomSheet(getView(), dialog);
        setFullScreenLayout(getView());
        setupWebView();
    }

    @OnClick(R.id.button_refresh)
    void onRefreshButtonClicked() {
        getPresenter().loadTicketPage();
    }

    @OnClick(R.id.view_ticket_close)
    void onTicketCloseButtonPressed() {
        getPresenter().closeTicket();
    }

    @Override
    public void onTicketConverted(boolean converted) {
        // The argument only decides whether a result is reported. The local flag is set either
        // way, so a later showTicket cannot show the page again.
        ticketConverted = true;
        // Clearing the callback's flag stops onSlide from forcing the sheet open again while it
        // hides.
        bottomSheetCallback.setTicketConverted(false);
        // 5: hidden sheet state
        bottomSheetCallback.sheetBehavior.setState(5);
        // With a target fragment, success is returned as RESULT_OK with the target's request code
        // and no data. Without one, a long toast tells the user instead.
        if (converted) {
            if (hasTarget()) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            } else {
                Toast.makeText(getActivity(), R.string.live_ticket_has_been_converted, Toast.LENGTH_LONG).show();
            }
        }
    }

    private boolean hasTarget() {
        return getTargetFragment() != null;
    }

    /**
     * Forces the sheet fully open; the sheet callback also calls this when a shown ticket is slid.
     */
    @Override
    public void expandSheet() {
        // 3: expanded sheet state
        bottomSheetCallback.sheetBehavior.setState(3);
    }

    @Override
    public void showRefreshPending() {
        // Swaps the refresh button for the pending indicator, then starts the infinite rotation.
        // Any earlier rotation is cancelled first so two animators never drive the same view.
        buttonRefresh.setVisibility(View.GONE);
        viewRefreshPending.setVisibility(View.VISIBLE);
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
        }
        Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_infinite);
        animator.setTarget(viewRefreshPending);
        animator.start();
        refreshAnimator = animator;
    }

    @Override
    public void loadTicketUrl(String url) {
        ticketWebView.loadUrl(url);
    }

    /**
     * hideContent runs first, so only the progress view stays visible.
     */
    @Override
    public void showProgress() {
        hideContent();
        viewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLiveTicketError() {
        errorTextView.setText(R.string.live_ticket_error);
        showErrorState();
    }

    @Override
    public void showNoConnectionError() {
        errorTextView.setText(R.string.error_no_connection);
        showErrorState();
    }

    /**
     * Shared by both error screens. It clears the callback flag so slides stop forcing expansion,
     * hides everything, and leaves only the error text and a refresh button.
     */
    private void showErrorState() {
        bottomSheetCallback.setTicketConverted(false);
        hideContent();
        viewRefreshPending.setVisibility(View.GONE);
        viewErrorContainer.setVisibility(View.VISIBLE);
        buttonRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTicket() {
        // After a conversion the page is not shown again, even if a load finishes afterwards.
        if (!ticketConverted) {
            // Setting the callback flag makes any upward slide snap the sheet to expanded while
            // the ticket is visible.
            bottomSheetCallback.setTicketConverted(true);
            hideContent();
            ticketWebView.setVisibility(View.VISIBLE);
            // Fades the page in from transparent to opaque over 300 ms; fill-after keeps it opaque
            // once the animation ends.
            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            ticketWebView.startAnimation(alphaAnimation);
        }
    }

    /**
     * Hides the error, page and progress views and stops the refresh rotation. The refresh button
     * and the loading overlay are left as they are.
     */
    @Override
    public void hideContent() {
        viewErrorContainer.setVisibility(View.GONE);
        ticketWebView.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        viewRefreshPending.clearAnimation();
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
    }

    /**
     * The web view's resume and pause follow the fragment's, so the page's extra processing is
     * paused along with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        ticketWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ticketWebView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        ticketWebView.clearAnimation();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed and the refresh animator cancelled before super.onDestroyView
        // runs.
        ticketWebView.destroy();
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void openInBrowser(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW. If no app does, startActivity throws
        // ActivityNotFoundException before the dialog is dismissed.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        getDialog().dismiss();
    }

    @Override
    public void closeTicket() {
        // Posted to the UI thread so callers on any thread can use it, since showing a dialog
        // fragment needs the main thread.
        getActivity().runOnUiThread(() -> {
            DialogFragment confirmDialog = ConvertConfirmDialogFragment.newInstance();
            // Making this fragment the target is what lets the dialog's yes reach
            // onConvertConfirmed here.
            confirmDialog.setTargetFragment(this, 5);
            confirmDialog.show(getFragmentManager(), ConvertConfirmDialogFragment.TAG);
        });
    }

    @Override
    public void showLoading(boolean show) {
        // The loading overlay is not touched by hideContent, so it keeps whatever state was set
        // last.
        loadingFrameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoConnectionToast() {
        Toast.makeText(getActivity(), R.string.error_no_connection, Toast.LENGTH_SHORT).show();
    }

    private void setFullScreenLayout(View view) {
        // Takes the default display size, for example 1080 by 1920 pixels, and gives it to both
        // the root view and the web view so the sheet covers the whole screen.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        ViewGroup.LayoutParams lp = view.getLayoutParams();

        lp.width = size.x;
        lp.height = size.y;

        view.setLayoutParams(lp);
        // Both views get the same LayoutParams instance, so a later change to one also changes the
        // other.
        ticketWebView.setLayoutParams(lp);

        // The sheet container's background is made transparent, so only this layout's own drawing
        // shows.
        ViewCompat.setBackground((View) view.getParent(), new ColorDrawable(Color.TRANSPARENT));
    }

    private void setupBottomSheet(View view, Dialog dialog) {
        // The view's parent is the sheet container inside a CoordinatorLayout; its layout params
        // carry the behavior.
        CoordinatorLayout.LayoutParams parent = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = parent.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetCallback = new TicketSheetCallback(sheetBehavior);
            sheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            // When the dialog is shown, the presenter is asked to expand the sheet.
            dialog.setOnShowListener(dialogInterface -> getPresenter().expandSheet());
        }
    }

    private void setupWebView() {
        ticketWebView.setWebViewClient(new TicketWebViewClient());
        // Scripts are enabled and can call TicketJavascriptInterface under the name
        // JavaScriptInterface; DOM storage is on for the page's own data.
        ticketWebView.getSettings().setJavaScriptEnabled(true);
        ticketWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        ticketWebView.addJavascriptInterface(new TicketJavascriptInterface(), "JavaScriptInterface");
        ticketWebView.getSettings().setDomStorageEnabled(true);
        // No cache is used for loads, and clearCache(true) also removes cached files on disk, so
        // each load goes to the network.
        ticketWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ticketWebView.clearCache(true);

        ticketWebView.setBackgroundColor(Color.TRANSPARENT);

        // Hardware layers are used from API 19 up and software layers below it.
        if (Build.VERSION.SDK_INT >= 19) {
            ticketWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            ticketWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * A yes in the confirmation dialog reloads the ticket through the presenter.
     */
    @Override
    public void onConvertConfirmed() {
        getPresenter().loadTicket();
    }

    /**
     * Stops the sheet from being dragged closed and dismisses the fragment when the sheet hides.
     * Its flag is true from showTicket until an error or a conversion clears it.
     */
    private class TicketSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        private boolean ticketConverted;
        private BottomSheetBehavior sheetBehavior;

        public TicketSheetCallback(BottomSheetBehavior behavior) {
            sheetBehavior = behavior;
        }

        // Sheet states: 1 dragging, 3 expanded, 5 hidden
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // A drag start is turned straight back into expanded, so the user cannot drag the
            // sheet down. Hiding, as onTicketConverted does, dismisses the fragment if it is still
            // added.
            if (newState == 1) {
                sheetBehavior.setState(3);
            } else if (newState == 5 && isAdded()) {
                dismiss();
            } else if (ticketConverted) {
                if (ticketWebView != null && ticketWebView.isScrolled() && newState == 1) {
                    sheetBehavior.setState(3);
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // While the ticket is shown, any positive slide offset snaps the sheet to expanded.
            if (slideOffset > 0 && ticketConverted) {
                expandSheet();
            }
        }

        private void setTicketConverted(boolean ticketConverted) {
            this.ticketConverted = ticketConverted;
        }
    }

    /**
     * Exposed to page scripts. The WebView calls these methods on its own background thread, not
     * the UI thread.
     */
    private class TicketJavascriptInterface {
        @JavascriptInterface
        public void onTicketPickedOff() {
            getPresenter().activateTicket();
        }

        @JavascriptInterface
        public void onTicketWantToClose() {
            getPresenter().closeTicket();
        }

        @JavascriptInterface
        public boolean isTicketPickedOff() {
            // Lets the page ask whether the presenter considers the ticket valid.
            return getPresenter().isTicketValid();
        }

        @JavascriptInterface
        public void onBackPressed() {
            // Back handling must run on the UI thread, so the activity's onBackPressed is posted
            // there.
            Activity activity = getActivity();
            activity.runOnUiThread(activity::onBackPressed);
        }

        @JavascriptInterface
        public void showError(String message) {
            // Only logs the page's message at debug level, prefixed with "Time: ".
            Log.d(HtmlTicketFragment.class.getName(), "Time: " + message);
        }

        @JavascriptInterface
        public void onLiveTicketConvertClicked() {
            getPresenter().showNetworkError();
        }

        @JavascriptInterface
        public boolean isLiveTicketConvertEnabled() {
            // Tells the page that conversion is enabled in every case.
            return true;
        }
    }

    /**
     * Sends page loads, load errors and navigation to the presenter.
     */
    private class TicketWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error overloads, the request-based one and the older code-based one, lead to
            // the same error screen. The request-based one also fires for failed subresources.
            getPresenter().showLiveTicketError();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            getPresenter().showLiveTicketError();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished load asks the presenter to show the ticket; showTicket ignores this
            // after a conversion.
            getPresenter().showTicket();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading the URL itself, so the presenter
            // decides what happens.
            return getPresenter().handleUrl(url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload passes the request's URL string to the same handleUrl.
            return getPresenter().handleUrl(request.getUrl().toString());
        }
    }
}
