/*
 * A WebView that remembers whether its content has been scrolled down from the top.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TicketWebView extends WebView {

    private boolean scrolled;

    public TicketWebView(Context context) {
        super(context);
    }

    public TicketWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This is updated on every scroll change, so it goes back to false when the view returns
        // to vertical offset 0.
        scrolled = (t != 0);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean isScrolled() {
        return scrolled;
    }
}
