/*
 * Static view helpers for SDK screens. They toggle visibility by id or by id path, switch a screen
 * between its content, empty, loading and error states, bind text, video links and click handlers,
 * crossfade images, enlarge touch targets, spin a refresh menu action, mask card and phone
 * numbers, and tint drawables. The state switching goes through applyStates, which expects ids for
 * the content, empty, loading, text_error and button_retry views inside the root; any missing view
 * is skipped rather than causing a failure.
 */
package ru.rambler.kassa.sdk.ui3;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import java.lang.reflect.Field;

import ru.rambler.kassa.sdk.R;

public class UiUtils {

    private static final String TAG = UiUtils.class.getName();

    /**
     * Calls setVisibility only when the value differs, so repeated state updates don't re-trigger
     * a layout pass for unchanged views.
     */
    public static void setVisible(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * A null root is logged with a fresh Throwable so the log carries the caller's stack trace; a
     * missing child is silently ignored.
     */
    public static void setVisibleById(View rootView, int id, boolean visible) {
        if (rootView == null) {
            Log.e(TAG, "root view is null", new Throwable());
            return;
        }
        View view = rootView.findViewById(id);
        if (view != null) {
            setVisible(view, visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each id is looked up inside the view found for the previous id; for example, (true, root, A,
     * B) finds A under root, then B under A, and shows B. If any step misses, or no ids are given,
     * the loop falls through to the error log.
     */
    public static void setVisibilityByPath(boolean visible, View root, int... args) {
        View lastView = root;
        for (int i = 0; i < args.length; i++) {
            View childView = lastView.findViewById(args[i]);
            lastView = childView;
            if (childView == null) {
                break;
            }
            if (i == args.length - 1) {
                childView.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            }
        }
        Log.e(TAG, "View not found");
    }

    public static void setRetryListener(View view, View.OnClickListener listener) {
        setClickListenerById(view, R.id.button_retry, listener);
    }

    public static void setClickListenerById(View rootView, int id, View.OnClickListener listener) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Uses R.id.content_view as the content view; call showStateById for screens with a different
     * content id.
     */
    public static void showState(View rootView, LoadState state, String message) {
        showStateById(rootView, R.id.content_view, state, message);
    }

    /**
     * The five flags map one-to-one onto the content, empty, loading, error-text and retry views,
     * so each state shows exactly the views whose flags are true.
     */
    private static void applyStates(View rootView, int contentID, boolean hasData, boolean noData, boolean loading, boolean error, boolean repeatable) {
        setVisibleById(rootView, contentID, hasData);
        setVisibleById(rootView, R.id.empty, noData);
        setVisibleById(rootView, R.id.loading, loading);
        setVisibleById(rootView, R.id.text_error, error);
        setVisibleById(rootView, R.id.button_retry, repeatable);
    }

    /**
     * Error states first write the message into text_error, and the repeatable variants also show
     * the retry button. The other states leave the old error text in place, only hidden.
     */
    public static void showStateById(View rootView, int contentID, LoadState state, String message) {
        switch(state) {
            case hasData:
                applyStates(rootView, contentID, true, false, false, false, false);
                break;
            case noData:
                applyStates(rootView, contentID, false, true, false, false, false);
                break;
            case loading:
                applyStates(rootView, contentID, false, false, true, false, false);
                break;
            case apiError:
            case error:
                setTextById(rootView, R.id.text_error, message);
                applyStates(rootView, contentID, false, false, false, true, false);
                break;
            case apiErrorRepeatable:
            case errorRepeatable:
                setTextById(rootView, R.id.text_error, message);
                applyStates(rootView, contentID, false, false, false, true, true);
                break;
        }
    }

    public static void setTextById(View rootView, int id, String message) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView)view).setText(message);
        }
    }

    /**
     * Null or empty messages are set unchanged; others are uppercased with the default locale
     * before display.
     */
    public static void setUpperTextById(View rootView, int id, String message) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            if(!TextUtils.isEmpty(message)) {
                message = message.toUpperCase();
            }
            ((TextView)view).setText(message);
        }
    }

    /**
     * An empty message hides both the text and its holder, but a non-empty one never makes them
     * visible again, so a reused layout stays hidden. The text is set in both cases.
     */
    public static void hideIfEmpty(View rootView, int holderId, int textId, String message) {
        if (TextUtils.isEmpty(message)) {
            View textView = rootView.findViewById(textId);
            textView.setVisibility(View.GONE);
            View holder = rootView.findViewById(holderId);
            holder.setVisibility(View.GONE);
        }
        setTextById(rootView, textId, message);
    }

    public static void setTextOrHide(TextView textView, String message) {
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    public static void bindVideoLink(final Activity activity, View holder, final String url, String text) {
        if (TextUtils.isEmpty(url)) {
            holder.setVisibility(View.GONE);
        } else {
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    AppUtils.startIntentSafely(activity, intent);
                }
            });
        }
    }

    public static void setVideoLink(final Activity activity, View holder, final String url) {
        bindVideoLink(activity, holder, url, null);
    }

    /**
     * Below API 16 only setBackgroundDrawable exists; from API 16 on, setBackground is used
     * instead.
     */
    public static void setBackgroundCompat(View v, Drawable drawable) {
        if (v != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(drawable);
            } else {
                v.setBackground(drawable);
            }
        }
    }

    /**
     * A null view is skipped, but the context is still read first, so the context must be
     * non-null.
     */
    public static void crossfadeImage(ImageView view, Bitmap bitmap, Context context) {
        Resources resources = context.getResources();
        if (view != null) {
            crossfadeImageWithResources(view, bitmap, resources);
        }
    }

    public static void crossfadeImageWithResources(ImageView view, Bitmap bitmap, Resources resources) {
        Drawable currentLoadedDrawable = view.getDrawable();
        // With no current image, the transition starts from a transparent layer and fades the
        // bitmap in over 500 ms.
        if (currentLoadedDrawable == null) {
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(resources, bitmap) });
            view.setImageDrawable(transition);
            transition.startTransition(500);
        } else if (currentLoadedDrawable instanceof TransitionDrawable) {
            // currently loaded image is already a transition drawable, just set the new bitmap
            view.setImageBitmap(bitmap);
        } else {
            // Fades from whatever drawable is showing to the new bitmap over the same 500 ms.
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
                    currentLoadedDrawable, new BitmapDrawable(resources, bitmap) });
            view.setImageDrawable(transition);
            transition.startTransition(500);
        }
    }

    /**
     * Returns false, scheduling nothing, when the parent is not a View, such as a view at the root
     * of its hierarchy.
     */
    public static boolean expandTouchArea(Handler handler, View view, int dimensionRes) {
        ViewParent parent = view.getParent();
        if(parent instanceof  View) {
            expandTouchAreaFor(handler, (View) parent, view, dimensionRes);
            return true;
        }
        return false;
    }

    /**
     * The work is posted rather than run at once, so that getHitRect reads the view's bounds after
     * layout. The delegate replaces any touch delegate the parent already has.
     */
    public static void expandTouchAreaFor(Handler handler, final View parent, final View view, int dimensionRes) {
        Resources resources = view.getResources();
        if(resources == null) {
            Log.w("UIUtis", "expandTouchArea: resources is null");
            return;
        }
        // getDimension returns pixels as a float and the cast truncates, e.g. 12.6 becomes 12.
        final int touchExpand = (int) resources.getDimension(dimensionRes);
        if (resources == null) {
            Log.w("UIUtis", "expandTouchArea: touchExpand is zero");
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Rect delegateArea = new Rect();
                view.getHitRect(delegateArea);
                // Each side grows by touchExpand; for example, a hit rect of (10,10,110,50) with 8
                // px becomes (2,2,118,58).
                delegateArea.top -= touchExpand;
                delegateArea.left -= touchExpand;
                delegateArea.right += touchExpand;
                delegateArea.bottom += touchExpand;
                TouchDelegate expandedArea = new TouchDelegate(delegateArea, view);
                parent.setTouchDelegate(expandedArea);
            }
        };
        // Posts to the given handler when one is supplied, otherwise to the parent's own message
        // queue.
        if (handler != null) {
            handler.post(task);
        } else {
            parent.post(task);
        }
    }

    /**
     * Replaces the menu item's action view with a spinning one. The animator is kept in the view's
     * tag under its own resource id so that hideRefreshAction can find and cancel it.
     */
    public static void showRefreshAction(Context context, MenuItem item) {
        View refreshView = LayoutInflater.from(context).inflate(R.layout.action_view_refresh, null);
        Animator refresh = AnimatorInflater.loadAnimator(context, R.animator.rotate_infinite);
        if (refresh != null) {
            refresh.setTarget(refreshView);
            refresh.start();
            refreshView.setTag(R.animator.rotate_infinite, refresh);
        }
        item.setActionView(refreshView);
    }

    /**
     * Returns true only when the item exists and has an action view; a null menu, a missing item
     * or an item with no action view give false.
     */
    public static boolean hideRefreshAction(Menu menu, int id) {
        MenuItem view = menu == null ? null : menu.findItem(id);
        if (view != null) {
            View refreshView = view.getActionView();
            if (refreshView != null) {
                Object refresh = refreshView.getTag(R.animator.rotate_infinite);
                if (refresh instanceof Animator) {
                    ((Animator) refresh).cancel();
                }
                refreshView.clearAnimation();
                view.setActionView(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the text after the last lowercase x. For example, "4111xxxxxxxx1234" gives "••••
     * 1234", a string with no x is returned whole after the bullets, "xxx" splits to an empty
     * array and is returned unchanged, and null or empty input is returned as is.
     */
    public static String maskCardNumber(String cardNumber) {
        if(!TextUtils.isEmpty(cardNumber)) {
            String[] split = cardNumber.split("x");
            return split.length > 0 ? "•••• " + split[split.length - 1] : cardNumber;
        } else {
            return cardNumber;
        }
    }

    /**
     * Adds two more bullet groups in front of maskCardNumber's result, so "79xx1234" becomes "••••
     * •••• •••• 1234".
     */
    public static String maskPhone(String number) {
        return "•••• •••• " + maskCardNumber(number);
    }

    /**
     * Wraps the drawable so DrawableCompat can tint it on all API levels, then sets its bounds to
     * its intrinsic size so it can be drawn where nothing else sizes it.
     */
    public static Drawable tintedIcon(int drawableId, int colorId, Context context) {
        Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(context, drawableId));
        android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, android.support.v4.content.ContextCompat.getColor(context, colorId));
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        return drawable;
    }

    public static void styleSearchView(SearchView searchView) {
        Context context = searchView.getContext();
        // Resolves the framework's search text view id by name at runtime, because that id is not
        // public.
        int searchTextId = context.getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchPlate = (TextView) searchView.findViewById(searchTextId);
        searchPlate.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.kassa_search_view_text_color));
        EditText searchText = (EditText) searchView.findViewById(searchTextId);

        searchText.setHintTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.kassa_search_view_text_color));
        // Set cursor drawable
        try {
            // Sets the cursor through reflection on a private TextView field; any failure is
            // printed and ignored, leaving the default cursor.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchText, R.drawable.toolbar_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same tinting helpers as above, fixed to the brand colour from R.color.kassa_brend_color,
     * except tintImageColor, which takes an explicit color.
     */
    public static class TintUtils {

        public static Drawable getTintedDrawable(int resource, Context context) {
            Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(context, resource));
            int brandColor = getBrandColor(context);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, brandColor);
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            return drawable;
        }

        public static void tintImage(View view, Context context) {
            // Views that are not ImageViews are left untouched, as in the id-based variants below.
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getBrandColor(context));
            }
        }

        public static void tintImageById(View rootView, int id, Context context) {
            View view = rootView.findViewById(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getBrandColor(context));
            }
        }

        public static void tintImageColor(View rootView, int id, int color) {
            View view = rootView.findViewById(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color);
            }
        }

        private static int getBrandColor(Context context) {
            return android.support.v4.content.ContextCompat.getColor(context, R.color.kassa_brend_color);
        }

    }

}
