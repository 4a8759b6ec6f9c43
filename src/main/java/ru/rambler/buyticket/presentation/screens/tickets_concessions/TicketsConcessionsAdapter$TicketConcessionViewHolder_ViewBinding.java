/*
 * Finds the view holder's thumbnail, title and badge views in the item layout and assigns them to
 * its fields. unbind nulls them again, so the holder must not touch them after that.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.rambler.buyticket.R;

public class TicketsConcessionsAdapter$TicketConcessionViewHolder_ViewBinding implements Unbinder {
  private TicketsConcessionsAdapter.TicketConcessionViewHolder target;

  public TicketsConcessionsAdapter$TicketConcessionViewHolder_ViewBinding(
      TicketsConcessionsAdapter.TicketConcessionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout lacking any of these ids fails when the holder is created.
    target.thumbnailCircleImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_circle_image_view, "field 'thumbnailCircleImageView'", CircleImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_image_view, "field 'badgeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketsConcessionsAdapter.TicketConcessionViewHolder target = this.target;
    // Unbinding works once per binding; a second call throws because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailCircleImageView = null;
    target.titleTextView = null;
    target.badgeImageView = null;
  }
}
