/*
 * Base RecyclerView holder for items of type T; each subclass fills its views from a single item
 * in bind.
 */
package ru.rambler.kassa.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
