/*
 * Binds a ProfileFragment's view fields to the views inside a given root view and wires four of
 * those views to fragment click handlers, and unbind reverses all of it. The constructor looks up
 * each view by resource id and writes it into the matching fragment field. It fails if an id is
 * missing or the view has the wrong type. It keeps the four clickable views so unbind can detach
 * their listeners. Build one after the fragment's layout exists and call unbind once when that
 * layout goes away.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is also how a second unbind call is
   * detected.
   */
  private ProfileFragment target;

  /**
   * This field and the next three are kept only so unbind can remove the click listeners from
   * those views.
   */
  private View bonusesView;

  private View currentCityView;

  private View addFriendView;

  private View supportView;

  /**
   * source is the root view to search; target is final so the anonymous click listeners below can
   * call back into it.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the four views that need both a typed field and a click
    // listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view is not of the given class, so a layout that drops or retypes
    // a view fails here rather than later.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.useraAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_avatar_image_view, "field 'useraAvatarImageView'", ImageView.class);
    target.profileHeaderTextView = Utils.findRequiredViewAsType(source, R.id.profile_header_text_view, "field 'profileHeaderTextView'", TextView.class);
    target.profileAuthDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.profile_auth_description_text_view, "field 'profileAuthDescriptionTextView'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView returns the untyped
    // view for the listener, and castView then checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.bonuses_number_text_view, "field 'bonusesNumberTextView' and method 'onBonusesClicked'");
    target.bonusesNumberTextView = Utils.castView(view, R.id.bonuses_number_text_view, "field 'bonusesNumberTextView'", TextView.class);
    bonusesView = view;
    // DebouncingOnClickListener ignores a rapid second tap while the first is still being handled,
    // so a double tap calls onBonusesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBonusesClicked();
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'emailTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneTextView'", TextView.class);
    target.geoLayout = Utils.findRequiredViewAsType(source, R.id.geo_layout, "field 'geoLayout'", RelativeLayout.class);
    target.geoImageView = Utils.findRequiredViewAsType(source, R.id.geo_icon, "field 'geoImageView'", ImageView.class);
    target.geoSwitch = Utils.findRequiredViewAsType(source, R.id.geo_switch, "field 'geoSwitch'", SwitchCompat.class);
    // Same pattern as the bonuses view, typed here as a LinearLayout and routed to
    // onCurrentCityClicked.
    view = Utils.findRequiredView(source, R.id.current_city_layout, "field 'currentCityLayout' and method 'onCurrentCityClicked'");
    target.currentCityLayout = Utils.castView(view, R.id.current_city_layout, "field 'currentCityLayout'", LinearLayout.class);
    currentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentCityClicked();
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.currentCityValueText = Utils.findRequiredViewAsType(source, R.id.current_city_value_text, "field 'currentCityValueText'", TextView.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'cardRecyclerView'", RecyclerView.class);
    target.bonusValueTextView = Utils.findRequiredViewAsType(source, R.id.invite_bonus_value_text_view, "field 'bonusValueTextView'", TextView.class);
    // No cast here: viewAddFriend receives the untyped View, so any view class at this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.add_friend_layout, "field 'viewAddFriend' and method 'onInviteFriendClicked'");
    target.viewAddFriend = view;
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteFriendClicked();
      }
    });
    target.geoTextView = Utils.findRequiredViewAsType(source, R.id.geo_text, "field 'geoTextView'", TextView.class);
    target.currentCityImageView = Utils.findRequiredViewAsType(source, R.id.current_city_icon, "field 'currentCityImageView'", ImageView.class);
    // Last of the four clickable views; its debounced listener calls onSupportViewClicked.
    view = Utils.findRequiredView(source, R.id.support_text_view, "field 'supportTextView' and method 'onSupportViewClicked'");
    target.supportTextView = Utils.castView(view, R.id.support_text_view, "field 'supportTextView'", TextView.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportViewClicked();
      }
    });
    target.inviteTextView = Utils.findRequiredViewAsType(source, R.id.invite_friend_text_view, "field 'inviteTextView'", TextView.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
    target.logoutTextView = Utils.findRequiredViewAsType(source, R.id.logout_text_view, "field 'logoutTextView'", TextView.class);
    target.webViewAccountConstraintLayout = Utils.findRequiredViewAsType(source, R.id.web_view_account_constraint_layout, "field 'webViewAccountConstraintLayout'", ConstraintLayout.class);
    target.webViewAccountWebView = Utils.findRequiredViewAsType(source, R.id.web_view_account_web_view, "field 'webViewAccountWebView'", WebView.class);
    target.webViewAccountSizeControlsFrameLayout = Utils.findRequiredViewAsType(source, R.id.web_view_account_size_controls_frame_layout, "field 'webViewAccountSizeControlsFrameLayout'", FrameLayout.class);
    target.webViewAccountChangeSizeArrowImageView = Utils.findRequiredViewAsType(source, R.id.web_view_account_change_size_arrow_image_view, "field 'webViewAccountChangeSizeArrowImageView'", ImageView.class);
    // The check is instanceof KassaProgressBar, so the layout must declare that class or a
    // subclass at this id.
    target.webViewAccountProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_account_progress_bar, "field 'webViewAccountProgressBar'", KassaProgressBar.class);
    target.webViewAccountRefreshButton = Utils.findRequiredViewAsType(source, R.id.web_view_account_refresh_button, "field 'webViewAccountRefreshButton'", Button.class);
    target.webViewAccountNetworkErrorTextView = Utils.findRequiredViewAsType(source, R.id.web_view_account_network_error_text_view, "field 'webViewAccountNetworkErrorTextView'", TextView.class);
    // This guideline is the view whose guidePercent WebViewSizeAnimationListener rewrites on each
    // animation frame.
    target.horizontalGuideline = Utils.findRequiredViewAsType(source, R.id.horizontal_guide_line, "field 'horizontalGuideline'", Guideline.class);
  }

  /**
   * Releases every reference the constructor created, so the fragment and its views can be
   * collected after the view is destroyed.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws instead of quietly doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so if a later step throws, the binding still counts as
    // unbound.
    this.target = null;

    // Each field set in the constructor is nulled, the four clickable ones included, so later
    // reads from the fragment see null rather than a detached view.
    target.appBarLayout = null;
    target.useraAvatarImageView = null;
    target.profileHeaderTextView = null;
    target.profileAuthDescriptionTextView = null;
    target.bonusesNumberTextView = null;
    target.emailTextView = null;
    target.phoneTextView = null;
    target.geoLayout = null;
    target.geoImageView = null;
    target.geoSwitch = null;
    target.currentCityLayout = null;
    target.cityText = null;
    target.currentCityValueText = null;
    target.cardRecyclerView = null;
    target.bonusValueTextView = null;
    target.viewAddFriend = null;
    target.geoTextView = null;
    target.currentCityImageView = null;
    target.supportTextView = null;
    target.inviteTextView = null;
    target.headerContainer = null;
    target.logoImageView = null;
    target.logoutTextView = null;
    target.webViewAccountConstraintLayout = null;
    target.webViewAccountWebView = null;
    target.webViewAccountSizeControlsFrameLayout = null;
    target.webViewAccountChangeSizeArrowImageView = null;
    target.webViewAccountProgressBar = null;
    target.webViewAccountRefreshButton = null;
    target.webViewAccountNetworkErrorTextView = null;
    target.horizontalGuideline = null;

    // Listeners are detached before the view references are dropped; otherwise the views would
    // keep the anonymous listeners, which capture the fragment.
    bonusesView.setOnClickListener(null);
    bonusesView = null;
    currentCityView.setOnClickListener(null);
    currentCityView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    supportView.setOnClickListener(null);
    supportView = null;
  }
}
