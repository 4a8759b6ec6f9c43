/*
 * View holder for a collage section. It binds a title and a nested RecyclerView, and lays that
 * list out horizontally with its own CollageFeaturedAdapter. A LinearSnapHelper makes each fling
 * or drag settle with one item centered.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.collage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.kassa.base.BaseViewHolder;

public class CollageFeaturedHolder extends BaseViewHolder {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.text_title)
    TextView textTitle;

    private CollageFeaturedAdapter adapter = new CollageFeaturedAdapter();

    public CollageFeaturedHolder(View root) {
        super(root);
        // Binding must come before the setup below, which dereferences recycler.
        ButterKnife.bind(this, root);

        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);

        recycler.setAdapter(adapter);

        // Attaching to a RecyclerView that already has another OnFlingListener throws
        // IllegalStateException.
        new android.support.v7.widget.LinearSnapHelper().attachToRecyclerView(recycler);
    }

    @Override
    public void bind(Object data) {

    }
}
