/*
 * Abstract RecyclerView adapter contract: subclasses replace the list through setItems, insert a
 * batch or remove one entry at a position, and return the entry at an index.
 */
package ru.rambler.kassa.sdk.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import ru.rambler.kassa.sdk.domain.Item;

abstract public class ItemAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

  public abstract void setItems(List<T> newItems);

  public abstract void insertItems(int position, List<Item> newItems);

  public abstract void removeItem(int position);

  public abstract Item getItem(int position);
}
