/*
 * Wires a SearchViewHolder to its item view. The constructor finds the two text views and the root
 * view by id, failing if any is missing, and routes root clicks to onItemClicked. unbind undoes
 * all of this and may be called only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  private View rootView;

  public SearchViewHolder_ViewBinding(final SearchViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'textViewSubTitle'", TextView.class);
    // The root is kept in a field so that unbind can remove its click listener later.
    rootView = Utils.findRequiredView(source, R.id.item_search_root, "method 'onItemClicked'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubTitle = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
