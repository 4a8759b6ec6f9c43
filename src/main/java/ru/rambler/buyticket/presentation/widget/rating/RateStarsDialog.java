/*
 * Shows a star-rating prompt on a waiting schedule kept in PreferenceStorage and routes the rating
 * either to a store page or to a submit listener. The constructor injects preferences and holds
 * the context weakly. build creates the AlertDialog and rating bar, showIfNeeded decides whether
 * to show it and wires the positive button to submit, and submit acts on the chosen rating. The
 * package-level listeners read and write the shared fields alwaysShow, minRating, changeListener
 * and preferences.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.utils.DeepLinks;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;

/**
 * Rating prompt; build() must run before showIfNeeded() or submit(), since both use the built
 * dialog and bar.
 */
public class RateStarsDialog {

  static final String TAG = RateStarsDialog.class.getSimpleName();
  /**
   * Set during the constructor; it holds the show flag, the last stored time and the period
   * coefficient.
   */
  @Inject PreferenceStorage preferences;

  RatingChangeListener changeListener;
  private RatingSubmitListener submitListener;

  private RatingBar ratingBar;

  /**
   * Held weakly, so build and openStore do nothing once the context has been collected.
   */
  private WeakReference<Context> contextRef;

  private AlertDialog dialog;

  /**
   * When true, reaching minRating opens the store straight from the rating bar, and submit leaves
   * the dialog open for such ratings.
   */
  boolean alwaysShow = false;
  int minRating = 4;

  public RateStarsDialog(Context context) {
    MainComponentHolder.getMainComponent().injectRateStarsDialog(this);
    contextRef = new WeakReference<>(context);
  }

  public void build() {
    Context context = contextRef.get();

    // If the context is gone, dialog and ratingBar stay null.
    if (context != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.BrendDialogTheme));

      View contentView = LayoutInflater.from(context).inflate(R.layout.rate_star_view, null);
      ratingBar = (RatingBar) contentView.findViewById(R.id.ratingBar);
      ratingBar.setOnRatingBarChangeListener(RatingBarChangeListener.create(this));

      LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
      // Below API 21 the color goes through a filter on layer index 2 of the progress drawable;
      // newer versions use a progress tint list.
      if (Build.VERSION.SDK_INT < 21) {
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_1), PorterDuff.Mode.SRC_ATOP);
      } else {
        ratingBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_1)));
      }

      // The positive button gets a no-op here because showIfNeeded replaces its click handler
      // after show, which stops that button from closing the dialog until submit dismisses it.
      dialog = builder
              .setTitle(context.getResources().getString(R.string.rate_stars_dialog_title))
              .setView(contentView)
              .setNeutralButton(R.string.rate_stars_dialog_negative_button, NegativeClickListener.create(RateStarsDialog.this))
              .setPositiveButton(R.string.rate_stars_button_ok, NoOpClickListener.getInstance())
              .setOnCancelListener(CancelListener.create(this))
              .create();
    }
  }

  public void showIfNeeded() {
    // Once a high rating has been sent to the store this flag is false and nothing below runs.
    if (preferences.getBoolean("RATE_STARS_NEED_TO_SHOW_DIALOG", true)) {
      long nowTime = System.currentTimeMillis();
      long timeOfLastShow = preferences.getLong("RATE_STARS_DIALOG_LAST_SHOW_TIME", 0);
      long showingPeriodCoefficient = preferences.getLong("RATE_STARS_DIALOG_SHOWING_PERIOD_COEFFICIENT", 1);

      // Shows only after an earlier check stored a time; with coefficient 1, a time stored on day
      // 0 lets the dialog appear on a check more than 24 hours later.
      if (timeOfLastShow > 0 && (nowTime - timeOfLastShow) > DateUtils.DAY_IN_MILLIS * showingPeriodCoefficient) {
        preferences.putBoolean("IS_RATE_STARS_SHOWING", true);
        dialog.show();
        // The button exists only once the dialog is shown, so its handler is replaced after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(SubmitClickListener.create(this));
      }

      // Recorded on the first check and whenever the dialog is shown, so the waiting period runs from then.
      if (timeOfLastShow <= 0 || (nowTime - timeOfLastShow) > DateUtils.DAY_IN_MILLIS * showingPeriodCoefficient) {
        preferences.putLong("RATE_STARS_DIALOG_LAST_SHOW_TIME", nowTime);
      }
    }
  }

  final void submit() {
    // Fractional stars are truncated, so 3.5 counts as 3.
    int rating = (int) ratingBar.getRating();

    // With minRating 4, a rating of 2 goes to submitListener and closes the dialog; 0 or no
    // listener leaves it open.
    if (rating < minRating) {
      if (rating != 0 && submitListener != null) {
        submitListener.onRatingSubmitted(rating);

        Analytics.trackAction("\u041e\u0446\u0435\u043d\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f", AnalyticsAction.RATE_VALUE_SUCCESS
                , String.valueOf(rating));
        dialog.dismiss();
      }
    } else {
      // With alwaysShow true the rating bar already opened the store, so submit only notifies
      // changeListener.
      if (!alwaysShow) {
        openStore();

        // Stops all future prompts.
        preferences.putBoolean("RATE_STARS_NEED_TO_SHOW_DIALOG", false);

        Analytics.trackAction("\u041e\u0446\u0435\u043d\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f", AnalyticsAction.RATE_VALUE_SUCCESS
                , String.valueOf(rating));

        dialog.dismiss();
      }
    }

    // Runs on every submit, whether or not the dialog closed.
    if (changeListener != null) {
      changeListener.onRatingChanged(rating);
    }
  }

  final void openStore() {
    Context context = contextRef.get();
    if (context != null) {
      final String appPackageName = context.getPackageName();

      // Starts the market intent only if some activity can handle it, since startActivity throws
      // when none can.
      if (DisplayUtils.canHandleIntent(context, new Intent(DeepLinks.buildMarketIntent(appPackageName)))) {
        context.startActivity(new Intent(DeepLinks.buildMarketIntent(appPackageName)));
      }
    }
  }

  /**
   * These setters return this for chaining; the fields are read when events arrive, so values set
   * after build still apply.
   */
  public RateStarsDialog setAlwaysShow(boolean alwaysShow) {
    this.alwaysShow = alwaysShow;
    return this;
  }

  public RateStarsDialog setMinRating(int minRating) {
    this.minRating = minRating;
    return this;
  }

  public RateStarsDialog setListener(RatingSubmitListener listener) {
    this.submitListener = listener;
    return this;
  }
}
