/*
 * Fills and clears the view fields of VirtualTicketSwipeView. The constructor looks up each id in
 * the source view and stores the result in the matching field, and unbind sets them all back to
 * null. ButterKnife.bind finds this class by the target class name plus the _ViewBinding suffix.
 * That is why those fields are package-private rather than private.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VirtualTicketSwipeView_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the view; it is null after unbind.
     */
    private VirtualTicketSwipeView target;

    public VirtualTicketSwipeView_ViewBinding(VirtualTicketSwipeView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises IllegalStateException, naming the quoted
        // field.
        target.tvSecretKey = Utils.findRequiredViewAsType(source, R.id.vvv_secret_key, "field 'tvSecretKey'", TextView.class);
        target.tvSecretKeyTitle = Utils.findRequiredViewAsType(source, R.id.vvv_secret_key_title, "field 'tvSecretKeyTitle'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        // Fields typed as plain View need no cast, so only the lookup itself can fail.
        target.pbActivation = Utils.findRequiredView(source, R.id.pbVVVActivation, "field 'pbActivation'");
        target.pageTwo = Utils.findRequiredView(source, R.id.page_two, "field 'pageTwo'");
        target.pageOne = Utils.findRequiredView(source, R.id.page_one, "field 'pageOne'");
        target.root = Utils.findRequiredView(source, R.id.swipe_root, "field 'root'");
        target.tvSwipeInfo = Utils.findRequiredViewAsType(source, R.id.tvVVVSwipeInfo, "field 'tvSwipeInfo'", TextView.class);
        target.layoutInfo = Utils.findRequiredView(source, R.id.vvvSwipeInfoLayout, "field 'layoutInfo'");
        target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivSwipeIndicator, "field 'ivIndicator'", ImageView.class);
        target.tvInfoFooterGray = Utils.findRequiredViewAsType(source, R.id.tvInfoFooterGray, "field 'tvInfoFooterGray'", TextView.class);
        target.tvInfoHeaderOrange = Utils.findRequiredViewAsType(source, R.id.tvInfoHeaderOrange, "field 'tvInfoHeaderOrange'", TextView.class);
    }

    @Override
    public void unbind() {
        VirtualTicketSwipeView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any later use of the bound fields inside the view throws
        // NullPointerException.
        target.tvSecretKey = null;
        target.tvSecretKeyTitle = null;
        target.pager = null;
        target.pbActivation = null;
        target.pageTwo = null;
        target.pageOne = null;
        target.root = null;
        target.tvSwipeInfo = null;
        target.layoutInfo = null;
        target.ivIndicator = null;
        target.tvInfoFooterGray = null;
        target.tvInfoHeaderOrange = null;
    }
}
