/*
 * Builds overlay views (order number, QR code, activation info and messages, login prompt, swipe
 * tutorials) on a caller's FrameLayout, and tracks in default shared preferences which tutorials
 * and orders have been shown. initPreferences must run before any method that uses the static
 * preferences field, including the listener classes that call markFlagShown. Each overlay is
 * inflated without a parent, wired to a close handler on its icClose view, and added to the
 * layout, and the listener classes later hide and remove it. Closing or activating a tutorial
 * persists its flag, which makes the matching shouldShow check false.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class TutorialOverlays {
    /**
     * The two tutorial flags are set through markFlagShown when a tutorial is closed or activated.
     * FLAG_PROFILE_INFO is written by ProfileInfoDismissListener.
     */
    private static final String FLAG_ACTIVATION_TUTORIAL = "VVVT_TUTORIAL_ACTIVATION";
    private static final String FLAG_CONTROL_TUTORIAL = "VVVT_TUTORIAL_SHOW";
    public static final String FLAG_PROFILE_INFO = "RID_PROFILE_INFO_SHOWN";
    /**
     * Per-order keys are this prefix plus the order number, so order "123" uses
     * "kassa_vvvt_order_:123".
     */
    private static final String KEY_PREFIX_ORDER_NUMBER_SHOWN = "kassa_vvvt_order_:";

    /**
     * Package-private so the listener classes can write to it. It stays null until initPreferences
     * runs, so any earlier access throws NullPointerException.
     */
    static SharedPreferences preferences;

    /**
     * Initializes the preferences used by the overlays.
     */
    public static void initPreferences(Context context) {
        // Stores the application context rather than the passed one, so this static reference does
        // not point at a shorter-lived context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Check if the provided order was marked as shown.
     */
    public static boolean isOrderShown(String orderNumber) {
        // Missing keys default to false, so an order that was never marked reads as not shown.
        return preferences.getBoolean(KEY_PREFIX_ORDER_NUMBER_SHOWN + orderNumber, false);
    }

    /**
     * Mark the provided order as shown.
     */
    public static void markOrderShown(String orderNumber) {
        preferences.edit().putBoolean(KEY_PREFIX_ORDER_NUMBER_SHOWN + orderNumber, true).apply();
    }

    /**
     * Should activation tutorial be shown?
     *
     * @param parentView parent view from which to check.
     * @return true, if no swipe tutorial is present and it was not yet shown once, false otherwise.
     */
    public static boolean shouldShowActivationTutorial(View parentView) {
        return !hasSwipeTutorial(parentView) && !preferences.getBoolean(FLAG_ACTIVATION_TUTORIAL, false);
    }

    /**
     * Same rule as the activation check, but read against the control tutorial's own flag.
     */
    public static boolean shouldShowControlTutorial(View parentView) {
        return !hasSwipeTutorial(parentView) && !preferences.getBoolean(FLAG_CONTROL_TUTORIAL, false);
    }

    private static boolean hasSwipeTutorial(View parentView) {
        // A view with the black_swipe_tutorial id anywhere under parentView suppresses both
        // tutorials.
        return parentView.findViewById(R.id.black_swipe_tutorial) != null;
    }

    static void markFlagShown(String flag) {
        // apply updates the in-memory value at once, so later getBoolean calls return true even
        // before the disk write finishes.
        preferences.edit().putBoolean(flag, true).apply();
    }

    public static void showOrderNumber(Context context, FrameLayout layout, String orderNumber) {
        // Uses the fading, closable overlay path. The inflated layout must contain an orderNumber
        // TextView, because the lookup result is used without a check.
        View view = inflateAnimatedView(context, layout, R.layout.layout_order_number);
        ((TextView) view.findViewById(R.id.orderNumber)).setText(orderNumber);
    }

    public static void showQrCode(Context context, FrameLayout layout, String orderNumber) {
        View view = inflateAnimatedView(context, layout, R.layout.layout_qr_code);
        ImageView qrCodeView = (ImageView) view.findViewById(R.id.qrView);
        // Rendering happens synchronously on the calling thread, and the size comes from the
        // screen rather than from qrView.
        new QrCodeRenderer().drawQrCode(qrCodeView, orderNumber, context);
    }

    /**
     * Show first-time activation tutorial.
     */
    public static void showActivationTutorial(Context context, FrameLayout layout, VirtualTicketSwipeView.ActivationListener activationListener) {
        inflateTutorial(context, layout, activationListener, VirtualTicketSwipeView.State.ACTIVATION_AVAILABLE, FLAG_ACTIVATION_TUTORIAL);
    }

    /**
     * Show activation info.
     */
    public static void showActivationInfo(Context context, FrameLayout layout, Ticket ticketData) {
        View view = inflateAnimatedView(context, layout, R.layout.layout_vvvt_tutorial_info);

        TextView textView = (TextView) view.findViewById(R.id.tvActivationInfo);
        // The minute count both selects the plural form and fills the format argument. For
        // example, 15 picks the plural form for 15 and substitutes 15 into the text.
        int minutes = ticketData.getActivationBeforeMinutes();
        String str = context.getResources()
                .getQuantityString(R.plurals.plurals_ticket_activation_info, minutes, minutes);
        textView.setText(str);
    }

    /**
     * Show the "ticket activated" message.
     */
    public static void showActivatedMessage(Context context, FrameLayout layout) {
        // Reuses the activation-info layout and replaces its text with the fixed activated
        // message.
        View view = inflateAnimatedView(context, layout, R.layout.layout_vvvt_tutorial_info);
        ((TextView) view.findViewById(R.id.tvActivationInfo)).setText(R.string.ticket_vvv_activated);
    }

    /**
     * Inflate "wrong device" message.
     */
    public static void showWrongDeviceMessage(Context context, FrameLayout layout) {
        // The returned view is not needed because the layout has no dynamic content.
        inflateAnimatedView(context, layout, R.layout.layout_vvvt_wrong_device);
    }

    public static void showLoginInfo(Context context, FrameLayout layout, Fragment fragment) {
        // Uses the dismissible path, so closing runs ProfileInfoDismissListener after removal and
        // records the profile-info flag. This overlay does not fade in.
        View view = inflateDismissibleView(context, layout, R.layout.layout_login_info,
                ProfileInfoDismissListener.getInstance());
        // The login button also removes the overlay, but it does not set the profile-info flag
        // before it starts authentication.
        view.findViewById(R.id.button_login)
                .setOnClickListener(LoginButtonListener.create(layout, view, fragment));
    }

    private static View inflateDismissibleView(Context context, FrameLayout layout, int layoutId,
                                               View.OnClickListener listener) {
        // Inflated with a null parent, so the XML root's layout params are not applied.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutId, null);
        // The layout must contain icClose, because its listener is set without a null check.
        View icon = view.findViewById(R.id.icClose);
        UiUtils.TintUtils.tintImageById(view, R.id.icClose, context);
        icon.setOnClickListener(OverlayDismissListener.create(layout, view, listener));
        // Each call adds a new view, so repeated calls stack overlays in the layout.
        layout.addView(view);
        return view;
    }

    private static View inflateAnimatedView(Context context, FrameLayout layout, int layoutId) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutId, null);
        // Clickable so taps on the overlay are consumed and do not reach the views beneath it.
        view.setClickable(true);

        View icon = view.findViewById(R.id.icClose);
        UiUtils.TintUtils.tintImageById(view, R.id.icClose, context);
        // OverlayCloseListener removes the view but records no preference.
        icon.setOnClickListener(OverlayCloseListener.create(layout, view));

        layout.addView(view);
        fadeIn(view);

        return view;
    }

    private static void fadeIn(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Alpha goes from fully transparent to opaque over 1000 ms.
        alphaAnimation.setDuration(1000);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Show control tutorial.
     */
    public static void showControlTutorial(final Context context, FrameLayout layout, VirtualTicketSwipeView.ActivationListener activationListener) {
        // Reuses the tutorial layout with the control flag and the control swipe state. It then
        // clears the header text and replaces the info text with the code-control message.
        View view = inflateTutorial(context, layout, activationListener, VirtualTicketSwipeView.State.CONTROL_AVAILABLE, FLAG_CONTROL_TUTORIAL);
        TextView textView1 = (TextView) view.findViewById(R.id.tvTutorialHeader);
        textView1.setText(null);
        TextView textView = (TextView) view.findViewById(R.id.tvTutorialInfo);
        textView.setText(context.getString(R.string.ticket_vvv_tutorial_code_info));
    }

    /**
     * Unlike the other overlays, tutorials get no fade-in, and both their close handler and their
     * activation handler persist preferenceName as shown.
     */
    private static View inflateTutorial(final Context context, final FrameLayout layout,
                                        final VirtualTicketSwipeView.ActivationListener activationListener,
                                        final VirtualTicketSwipeView.State swipeButtonState, String preferenceName) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tutorialView = inflater.inflate(R.layout.layout_vvvt_tutorial, null);
        tutorialView.requestFocus();
        tutorialView.setClickable(true);

        VirtualTicketSwipeView swipeView = (VirtualTicketSwipeView) tutorialView.findViewById(R.id.tutorial_swipe_view);
        swipeView.setState(swipeButtonState);
        // With no activation listener the swipe view gets no listener, and only the close icon can
        // mark the tutorial as shown.
        if (activationListener != null) {
            swipeView.setActivationListener(ActivationDismissListener.create(layout, preferenceName, tutorialView, activationListener));
        }

        View close = tutorialView.findViewById(R.id.icClose);
        close.setOnClickListener(TutorialCloseListener.create(layout, preferenceName, tutorialView));

        layout.addView(tutorialView);
        return tutorialView;
    }
}
