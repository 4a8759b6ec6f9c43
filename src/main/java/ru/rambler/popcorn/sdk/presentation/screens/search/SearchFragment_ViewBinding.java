/*
 * Connects SearchFragment to its layout. Each field is looked up by id, the query field gets one
 * TextWatcher that forwards to both text callbacks, and the clear button gets a click handler. The
 * query and clear views are kept so unbind can detach those listeners and drop every reference to
 * the fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.rambler.popcorn.sdk.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View queryView;
  private TextWatcher queryWatcher;
  private View clearView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchResultsRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'searchResultsRecyclerView'", RecyclerView.class);
    // The message names the field and both methods that depend on this view, so a missing id
    // points at all of them.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_query, "field 'searchViewEditText', method 'afterQueryChanged', and method 'onQueryChanged'");
    target.searchViewEditText = butterknife.internal.Utils.castView(view, R.id.edit_query, "field 'searchViewEditText'", EditText.class);
    queryView = view;
    queryWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The raw CharSequence is cast to Editable, as onQueryChanged declares.
        target.onQueryChanged(butterknife.internal.Utils.castParam(p0, "onTextChanged", 0, "onQueryChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Fires after every edit, so each change reaches the presenter's submitQuery.
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterQueryChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(queryWatcher);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_clear, "field 'buttonClear' and method 'onClearButtonClicked'");
    target.buttonClear = butterknife.internal.Utils.castView(view, R.id.button_clear, "field 'buttonClear'", ImageButton.class);
    clearView = view;
    // The debouncing base ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClicked();
      }
    });
    target.textViewError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_results_text_view, "field 'textViewError'", TextView.class);
    target.progressView = butterknife.internal.Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
  }

  @Override public void unbind() {
    SearchFragment target = this.target;
    // Unbinding twice throws, since the target is dropped here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsRecyclerView = null;
    target.searchViewEditText = null;
    target.buttonClear = null;
    target.textViewError = null;
    target.progressView = null;

    ((TextView) queryView).removeTextChangedListener(queryWatcher);
    queryWatcher = null;
    queryView = null;
    // Removing the listeners keeps the views from holding the fragment through the anonymous
    // classes after unbind.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
