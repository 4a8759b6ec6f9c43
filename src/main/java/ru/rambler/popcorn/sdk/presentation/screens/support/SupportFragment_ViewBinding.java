/*
 * Binds SupportFragment's logo image, contacts list and loading bar to views found by id in a
 * given root view, and sets them back to null on unbind. The constructor needs an inflated layout
 * that contains all three ids. unbind can succeed only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

public class SupportFragment_ViewBinding implements Unbinder {
    private SupportFragment target;

    public SupportFragment_ViewBinding(SupportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name is used in that error message.
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
        target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'contactsRecyclerView'", RecyclerView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", KassaProgressBar.class);
    }

    @Override
    public void unbind() {
        SupportFragment target = this.target;
        // A second unbind fails here, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.logoImageView = null;
        target.contactsRecyclerView = null;
        target.loadingProgressBar = null;
    }
}
