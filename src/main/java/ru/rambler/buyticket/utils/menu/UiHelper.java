/*
 * Small static helpers for Android screens. They set activity titles, bind click listeners and
 * text to views found by id, and swap a menu item for a spinning loading view and back. They also
 * mask card numbers. showLoadingAction stores the running animator in the view's tag so that
 * removeActionView can later cancel it.
 */
package ru.rambler.buyticket.utils.menu;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;

public class UiHelper {

    private static final String TAG = UiHelper.class.getName();

    public static void setActivityTitleRes(final Activity activity, final int titleRes) {

        final String title = activity.getString(titleRes);
        setActivityTitle(activity, title);
    }

    /**
     * Only an OrderActivity receives the title; any other activity is left untouched.
     */
    public static void setActivityTitle(final Activity activity, final String title) {

        if (activity instanceof OrderActivity) {
            final OrderActivity baseActivity = (OrderActivity) activity;
            baseActivity.setTitle(title);
        }
    }

    /**
     * An id that does not exist under contentView is ignored rather than failing.
     */
    public static void setClickListener(final View contentView, final int id, final View.OnClickListener listener) {

        final View view = contentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Views that are not TextViews are silently skipped.
     */
    public static void setTextById(final View view, final int viewId, final String text) {

        final View target = view.findViewById(viewId);

        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }

    public static void setLinkText(final View view, final int viewId, final SpannableString text) {

        final View target = view.findViewById(viewId);

        // Setting LinkMovementMethod makes the spans in the text respond to taps instead of
        // showing as plain styled text.
        if (target instanceof TextView) {
            final TextView textView = (TextView) target;
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Visibility is only ever set to GONE here. Non-empty text leaves the view's current
     * visibility as it was, and the text is still written in both cases.
     */
    public static void setTextOrHide(final View view, final int viewId, final String text) {

        if (TextUtils.isEmpty(text)) {
            view.findViewById(viewId).setVisibility(View.GONE);
        }
        setTextById(view, viewId, text);
    }

    public static void showRefreshAction(final Context context, MenuItem item) {
        showLoadingAction(context, item, R.layout.action_view_refresh_black);
    }

    /**
     * The animator is kept in the view tag under the R.animator.rotate_infinite key, so
     * removeActionView can cancel it. If the animator fails to load, the static view is still
     * installed.
     */
    public static void showLoadingAction(final Context context, MenuItem item, int layoutId) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(layoutId, null);
        final Animator progressAnimator =
                AnimatorInflater.loadAnimator(context, R.animator.rotate_infinite);
        if (progressAnimator != null) {
            progressAnimator.setTarget(view);
            view.setTag(R.animator.rotate_infinite, progressAnimator);
            progressAnimator.start();
        }
        item.setActionView(view);
    }

    /**
     * Returns true only when the menu has the item and that item had an action view. That view is
     * removed after both its view animation and any tagged Animator are stopped. A null menu
     * returns false.
     */
    public static boolean removeActionView(final Menu menu, final int id) {

        final MenuItem item = menu == null ? null : menu.findItem(id);
        if (item != null) {
            final View view = item.getActionView();
            if (view != null) {
                view.clearAnimation();
                final Object progressAnimator = view.getTag(R.animator.rotate_infinite);
                if (progressAnimator instanceof Animator) {
                    ((Animator) progressAnimator).cancel();
                }
                item.setActionView(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the text after the last 'x'. For example, "1234xxxxxxxx5678" gives "•••• 5678". A
     * number with no 'x' is prefixed whole. Null, empty or all-'x' input comes back unchanged,
     * because split then yields an empty array.
     */
    public static String maskCardNumber(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            String[] split = cardNumber.split("x");
            if (split.length > 0) {
                cardNumber = "•••• " + split[split.length - 1];
            }
        }
        return cardNumber;
    }
}
