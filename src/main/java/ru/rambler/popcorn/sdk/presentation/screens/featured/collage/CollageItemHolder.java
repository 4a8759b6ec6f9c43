/*
 * Row holder for one collage item; it runs Butter Knife binding on its item view when it is
 * constructed.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CollageItemHolder extends RecyclerView.ViewHolder {

    public CollageItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Object data) {
    }

}
