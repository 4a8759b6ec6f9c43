/*
 * Adapter for goods catalog categories that shows each category's name and image and highlights
 * the selected one. The constructor asks the main dependency component to set the public
 * imageLoader field. Row taps are passed as positions to the CategoryClickListener.
 * updateSelection marks one position as selected and redraws all rows, so each CategoryViewHolder
 * reapplies the selected or default styling.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.presentation.widget.text.TypefacesKt;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class CategoryAdapter extends BaseItemListAdapter<GoodsCatalog> {
    public PicassoHelper imageLoader;
    private final CategoryClickListener categoryListener;

    public CategoryAdapter(List<GoodsCatalog> items, CategoryClickListener categoryListener) {
        super(items);

        this.categoryListener = categoryListener;
        // Injection runs in the constructor, so imageLoader is set before any row can be bound;
        // bind uses it without a null check.
        MainComponentHolder.getMainComponent().injectCategoryAdapter(this);
    }

    public final CategoryClickListener getCategoryListener() {
        return categoryListener;
    }

    public final PicassoHelper getImageLoader() {
        return imageLoader;
    }

    @Override
    public BaseItemListAdapter<GoodsCatalog>.ItemViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_snackbar_category,
                parent, false);

        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseItemListAdapter<GoodsCatalog>.ItemViewHolder holder,
                               int position) {
        // All row work lives in CategoryViewHolder.bind.
        holder.bind(position);
    }

    /**
     * Selects the item whose index equals position and clears every other item. A position outside
     * the list leaves all items unselected. Example: with three items and position 1, only the
     * middle one ends up selected.
     */
    public final void updateSelection(int position) {
        int index = 0;
        for (Object item : getItems()) {
            // The index only counts up from zero, so this guard trips only if the count wraps past
            // Integer.MAX_VALUE.
            if (index < 0) throw new ArithmeticException("Index overflow has happened.");
            ((GoodsCatalog) item).setSelected(index == position);
            index++;
        }
        // A full refresh is used because any row's styling may have changed.
        notifyDataSetChanged();
    }

    private final class CategoryViewHolder
            extends BaseItemListAdapter<GoodsCatalog>.ItemViewHolder {
        private final View view;

        public CategoryViewHolder(View view) {
            super(view);

            this.view = view;
        }

        @Override
        public void bind(final int position) {
            ((KassaTextView) view.findViewById(R.id.snackbarCategoryTextView))
                    .setText(getItems().get(position).getName());

            // The value passed to the loader as the image URL is the item's title.
            String imageUrl = getItems().get(position).getTitle();
            PicassoHelper imageLoader = CategoryAdapter.this.getImageLoader();
            ImageView imageView = (ImageView) view.findViewById(R.id.snackbarCategoryImageView);
            imageLoader.loadImage(imageUrl, imageView,
                    R.drawable.category_placeholder);

            // Both branches set the border, text colour and font style, because a recycled holder
            // still carries the styling of the row it showed before.
            if (getItems().get(position).isSelected()) {
                ((FrameLayout) view.findViewById(R.id.snackbarCategoryImagesContainer)).setBackgroundResource(
                        R.drawable.category_border);

                ((KassaTextView) view.findViewById(R.id.snackbarCategoryTextView))
                        .setTextColor(ContextCompat.getColor(view.getContext(), R.color.kassa_brend_color));

                TypefacesKt.setFontStyle(((KassaTextView) view.findViewById(R.id.snackbarCategoryTextView))
                        , Typeface.BOLD);
            } else {
                ((FrameLayout) view.findViewById(R.id.snackbarCategoryImagesContainer)).setBackgroundResource(
                        R.drawable.category_default_border);

                ((KassaTextView) view.findViewById(R.id.snackbarCategoryTextView))
                        .setTextColor(ContextCompat.getColor(view.getContext(), R.color.snack_bar_category_unselect));

                TypefacesKt.setFontStyle(((KassaTextView) view.findViewById(R.id.snackbarCategoryTextView))
                        , Typeface.NORMAL);
            }

            ((LinearLayout) view.findViewById(R.id.snackbarCategoryContainer)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Reports the position captured when this row was bound.
                            getCategoryListener().onCategorySelected(position);
                        }
                    });
        }
    }

    /**
     * Receives the index of the tapped category within the adapter's items.
     */
    public interface CategoryClickListener {
        void onCategorySelected(int position);
    }
}
