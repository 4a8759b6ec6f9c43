/*
 * Horizontal row of session time buttons followed by a more button, filled with as many sessions
 * as fit the offered width. setSessions stores the list and requests a layout. The session views
 * themselves are created, bound and trimmed during onMeasure, and each view's SessionHolder is
 * kept in its tag for reuse on later passes. A picked session goes to the current
 * SessionSelectCallback, which setOnSelectListener replaces.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.TintUtils;

public class SessionsView extends LinearLayout {
  /**
   * Stays the last child: session views are inserted before it, and layoutSessions relies on
   * meeting it to know that the existing session views have run out.
   */
  @BindView(R.id.button_more) ImageButton buttonMore;

  private final SessionAdapter adapter = new SessionAdapter();
  private SessionSelectCallback listener;

  public SessionsView(Context context) {
    super(context);
    listener = SessionPickListener.getInstance();
    setupViews();
  }

  public SessionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    listener = SessionSelectListener.getInstance();
    setupViews();
  }

  // The default listener: a session picked before setOnSelectListener opens nothing.
  static void onSessionSelected(Session session) {
  }

  public void setOnSelectListener(SessionSelectCallback listener) {
    this.listener = listener;
  }

  private void setupViews() {
    setOrientation(HORIZONTAL);
    inflateLayout();
    // INVISIBLE rather than GONE, so the button's measured width is still taken out of the space
    // for sessions.
    buttonMore.setVisibility(INVISIBLE);
  }

  private void inflateLayout() {
    inflate(getContext(), R.layout.button_more_sessions, this);
    ButterKnife.bind(this);
  }

  public void setSessions(List<Session> sessions) {
    adapter.setSessions(sessions);
    // Session views are built in onMeasure, so a new layout pass is needed to show the new list.
    requestLayout();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The button is measured first because its width and margins bound the space left for
    // sessions.
    measureChildWithMargins(buttonMore, widthMeasureSpec, 0, heightMeasureSpec, 0);
    layoutSessions(widthMeasureSpec, heightMeasureSpec);
    // Runs after session views are added or removed, so the row's own size covers the final set of
    // children.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private void layoutSessions(int widthMeasureSpec, int heightMeasureSpec) {
    LayoutParams layoutParams = (LayoutParams) buttonMore.getLayoutParams();
    // With a 360-pixel width, a 48-pixel button and 8-pixel margins on each side, 296 pixels
    // remain for sessions.
    final int widthLimit = MeasureSpec.getSize(widthMeasureSpec) - buttonMore.getMeasuredWidth()
      - layoutParams.leftMargin - layoutParams.rightMargin;
    int measuredWidth = 0;
    int lastIndex = -1;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      View view = getChildAt(i);
      SessionHolder sessionHolder;
      // Running out of children, or meeting the more button, means this session has no view yet. A
      // new one is inflated, measured against the width already used and inserted just before the
      // button.
      if (view == null || view == buttonMore) {
        sessionHolder = adapter.createViewHolder(this, 0);
        view = sessionHolder.itemView;
        view.setTag(sessionHolder);
        measureChildWithMargins(view, widthMeasureSpec, measuredWidth, heightMeasureSpec, 0);
        addView(view, getChildCount() - 1);
      } else {
        sessionHolder = (SessionHolder) view.getTag();
        // Reused views are not measured again here; their width comes from the previous pass.
        view.setVisibility(VISIBLE);
      }
      LayoutParams lp = (LayoutParams) view.getLayoutParams();
      int width = view.getMeasuredWidth() + lp.leftMargin;
      width += lp.rightMargin;
      int right = measuredWidth + width;
      // Stops at the first session that would overflow. With 80-pixel views and 296 pixels, three
      // fit (240) and the fourth would reach 320, leaving lastIndex at 2. Only views that fit are
      // bound.
      if (right > widthLimit) {
        break;
      } else {
        measuredWidth += width;
        adapter.bindViewHolder(sessionHolder, i);
        lastIndex = i;
      }
    }
    // Session views past lastIndex are removed, which leaves the "more" button at the end. With no
    // sessions, lastIndex stays -1, so every session view is removed.
    int childCount = getChildCount() - 1;
    while (childCount > lastIndex + 1) {
      childCount--;
      removeViewAt(childCount);
    }
  }


  /**
   * Holds a copy of the session list and creates and binds SessionHolders for layoutSessions; it
   * is not attached to any RecyclerView.
   */
  private class SessionAdapter {
    private final List<Session> sessions = new ArrayList<>();

    public SessionHolder createViewHolder(ViewGroup parent, int viewType) {
      return new SessionHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_session, parent, false));
    }

    public void bindViewHolder(SessionHolder holder, int position) {
      holder.bind(sessions.get(position));
    }

    public int getItemCount() {
      return sessions.size();
    }

    public void setSessions(List<Session> sessions2) {
      sessions.clear();
      sessions.addAll(sessions2);
    }
  }

  public class SessionHolder extends RecyclerView.ViewHolder implements ResultHolder.ResultCallback {
    @BindView(R.id.button_time) Button buttonTime;
    ResultHolder presenter;
    Session session;

    public SessionHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Fills the presenter field, which bind uses.
      ComponentHolder.getComponent().inject(this);
      view.setOnClickListener(CloseTicketMenuClickListener.create(this));
    }

    void select() {
      // Reports the session from the latest bind to whichever listener the enclosing view holds at
      // click time.
      listener.onSessionSelected(session);
    }

    public void bind(Session session) {
      this.session = session;
      buttonTime.setText(session.getTicketCode());
      buttonTime.setEnabled(session.isAvailable());
      // Passes this holder as the ResultCallback; onResult then tints the time button with the
      // theme's button colour.
      presenter.dispatch(this);
    }

    @Override public void onResult(ThemeColors colors, ThemeStyle style) {
      TintUtils.setButtonBackgroundColor(buttonTime, colors.getButtonColor());
    }
  }

  public interface SessionSelectCallback {
    void onSessionSelected(Session session);
  }
}
