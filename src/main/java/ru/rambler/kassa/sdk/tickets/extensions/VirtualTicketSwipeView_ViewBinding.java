package ru.rambler.kassa.sdk.tickets.extensions;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.AppResources;

public class VirtualTicketSwipeView_ViewBinding implements Unbinder {
    private VirtualTicketSwipeView target;

    public VirtualTicketSwipeView_ViewBinding(VirtualTicketSwipeView target, View source) {
        this.target = target;

        target.tvSecretKey = Utils.findRequiredViewAsType(source, AppResources.Id.vvv_secret_key, "field 'tvSecretKey'", TextView.class);
        target.tvSecretKeyTitle = Utils.findRequiredViewAsType(source, AppResources.Id.vvv_secret_key_title, "field 'tvSecretKeyTitle'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, AppResources.Id.pager, "field 'pager'", ViewPager.class);
        target.pbActivation = Utils.findRequiredView(source, AppResources.Id.pbVVVActivation, "field 'pbActivation'");
        target.pageTwo = Utils.findRequiredView(source, AppResources.Id.page_two, "field 'pageTwo'");
        target.pageOne = Utils.findRequiredView(source, AppResources.Id.page_one, "field 'pageOne'");
        target.root = Utils.findRequiredView(source, AppResources.Id.swipe_root, "field 'root'");
        target.tvSwipeInfo = Utils.findRequiredViewAsType(source, AppResources.Id.tvVVVSwipeInfo, "field 'tvSwipeInfo'", TextView.class);
        target.layoutInfo = Utils.findRequiredView(source, AppResources.Id.vvvSwipeInfoLayout, "field 'layoutInfo'");
        target.ivIndicator = Utils.findRequiredViewAsType(source, AppResources.Id.ivSwipeIndicator, "field 'ivIndicator'", ImageView.class);
        target.tvInfoFooterGray = Utils.findRequiredViewAsType(source, AppResources.Id.tvInfoFooterGray, "field 'tvInfoFooterGray'", TextView.class);
        target.tvInfoHeaderOrange = Utils.findRequiredViewAsType(source, AppResources.Id.tvInfoHeaderOrange, "field 'tvInfoHeaderOrange'", TextView.class);
    }

    @Override
    public void unbind() {
        VirtualTicketSwipeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
