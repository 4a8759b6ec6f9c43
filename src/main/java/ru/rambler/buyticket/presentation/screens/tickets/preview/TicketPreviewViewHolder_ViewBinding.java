/*
 * Looks up each view in an inflated ticket preview row by resource id and stores it in the
 * matching TicketPreviewViewHolder field, following ButterKnife's Unbinder pattern. The
 * constructor must run before any holder code reads those fields. Every lookup is required, so a
 * missing id or a wrong view type fails at construction, with the quoted field name in the error
 * message. unbind reverses the binding by nulling the same fields, and it can run only once per
 * binding.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class TicketPreviewViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private TicketPreviewViewHolder target;

  public TicketPreviewViewHolder_ViewBinding(TicketPreviewViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from view or the found view isn't of the
    // given class; the quoted string names the field in that error.
    target.transparentView = Utils.findRequiredViewAsType(view, R.id.notif_transparent_view, "field 'transparentView'", FrameLayout.class);
    // The flip container that the open, close and menu listeners toggle.
    target.easyFlipView = Utils.findRequiredViewAsType(view, R.id.easy_flip_view, "field 'easyFlipView'", EasyFlipView.class);
    target.movieTitleTextView = Utils.findRequiredViewAsType(view, R.id.movie_title_text_view, "field 'movieTitleTextView'", TextView.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(view, R.id.start_time_text_view, "field 'startTimeTextView'", TextView.class);
    target.liveTicketIconImageView = Utils.findRequiredViewAsType(view, R.id.live_ticket_icon_image_view, "field 'liveTicketIconImageView'", ImageView.class);
    target.ticketOpenMenuImageView = Utils.findRequiredViewAsType(view, R.id.ticket_open_menu_image_view, "field 'ticketOpenMenuImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.posterImageRoundedImageView = Utils.findRequiredViewAsType(view, R.id.poster_image_rounded_image_view, "field 'posterImageRoundedImageView'", RoundedImageView.class);
    // Menu card on the back side; OpenMenuClickListener makes it visible before flipping.
    target.ticketMenuCardView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_card_view, "field 'ticketMenuCardView'", CardView.class);
    target.ticketMenuRefreshImageView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_refresh_image_view, "field 'ticketMenuRefreshImageView'", ImageView.class);
    target.ticketMenuRefreshTextView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_refresh_text_view, "field 'ticketMenuRefreshTextView'", TextView.class);
    target.ticketMenuAddToCalendarImageView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_add_to_calendar_image_view, "field 'ticketMenuAddToCalendarImageView'", ImageView.class);
    target.ticketMenuAddToCalendarTextView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_add_to_calendar_text_view, "field 'ticketMenuAddToCalendarTextView'", TextView.class);
    target.ticketMenuRemoveImageView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_remove_image_view, "field 'ticketMenuRemoveImageView'", ImageView.class);
    target.ticketMenuRemoveTextView = Utils.findRequiredViewAsType(view, R.id.ticket_menu_remove_text_view, "field 'ticketMenuRemoveTextView'", TextView.class);
    target.ticketCloseMenuTextView = Utils.findRequiredViewAsType(view, R.id.ticket_close_menu_text_view, "field 'ticketCloseMenuTextView'", TextView.class);
    // Live description card, also on the back side; OpenMenuClickListener hides it so that only
    // the menu shows.
    target.liveTicketDescriptionCardView = Utils.findRequiredViewAsType(view, R.id.live_ticket_description_card_view, "field 'liveTicketDescriptionCardView'", CardView.class);
    target.convertLiveTicketTextView = Utils.findRequiredViewAsType(view, R.id.convert_live_ticket_text_view, "field 'convertLiveTicketTextView'", TextView.class);
    target.closeLiveTicketDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.close_live_ticket_description_text_view, "field 'closeLiveTicketDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are.
    TicketPreviewViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views. This list must
    // match the constructor's lookups, or a view stays referenced after unbind.
    target.transparentView = null;
    target.easyFlipView = null;
    target.movieTitleTextView = null;
    target.startTimeTextView = null;
    target.liveTicketIconImageView = null;
    target.ticketOpenMenuImageView = null;
    target.progressBar = null;
    target.posterImageRoundedImageView = null;
    target.ticketMenuCardView = null;
    target.ticketMenuRefreshImageView = null;
    target.ticketMenuRefreshTextView = null;
    target.ticketMenuAddToCalendarImageView = null;
    target.ticketMenuAddToCalendarTextView = null;
    target.ticketMenuRemoveImageView = null;
    target.ticketMenuRemoveTextView = null;
    target.ticketCloseMenuTextView = null;
    target.liveTicketDescriptionCardView = null;
    target.convertLiveTicketTextView = null;
    target.closeLiveTicketDescriptionTextView = null;
  }
}
