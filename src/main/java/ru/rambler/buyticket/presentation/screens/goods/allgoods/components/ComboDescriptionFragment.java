/*
 * Shows the details of one combo goods item (name, formatted price, description and image) and
 * closes itself by popping the back stack when the close icon is tapped. Instances come from the
 * static factory, which stores the item in the arguments under "goods_key"; onViewCreated reads
 * the item back and fills the views. If the arguments or the item are missing, the views stay
 * unfilled and no close handler is attached. The image loader is injected in the constructor, so
 * it is set before onViewCreated.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.utils.DebounceOperator;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.PicassoHelper;
import ru.rambler.kassa.util.NumberFormatter;

public final class ComboDescriptionFragment extends BaseGoodsFragment {

    /**
     * The factory's constructor is private, so this field is the only way to reach newInstance and
     * getTag.
     */
    public static final ComboDescriptionFactory factory = new ComboDescriptionFactory();
    private static final String TAG = ComboDescriptionFragment.class.getSimpleName();
    public PicassoHelper imageLoader;

    public ComboDescriptionFragment() {
        // Runs on every instantiation, including the no-argument construction Android uses when it
        // recreates a fragment, so imageLoader is set either way.
        MainComponentHolder.getMainComponent().injectComboDescriptionFragment(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_snack_bar_combo_description;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable("goods_key");
            // The instanceof test turns a missing or differently typed parcelable into null, which
            // skips all view setup.
            Goods item = parcelable instanceof Goods ? (Goods) parcelable : null;
            if (item != null) {
                ((KassaTextView) view.findViewById(R.id.snackbarComboDescriptionName))
                        .setText(item.getName());

                // The resource string gets the total price already formatted by NumberFormatter.
                String price = view.getContext().getString(R.string.price_with_ruble_sign_from_min,
                        NumberFormatter.format(item.getTotalPrice()));
                ((KassaTextView) view.findViewById(R.id.snackbarComboDescriptionPrice))
                        .setText(String.format(price));

                ((KassaTextView) view.findViewById(R.id.snackbarComboDescriptionPrice))
                        .setBackground(ContextCompat.getDrawable(view.getContext(),
                                R.drawable.combo_price_background));

                ((KassaTextView) view.findViewById(R.id.snackbarComboDescriptionDesc))
                        .setText(item.getDescription());

                // Close clicks pass through DebounceOperator, and the subscription is kept in the
                // base fragment's getDisposables collection.
                getDisposables().add(com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) view.findViewById(R.id.snackbarComboDescriptionImageViewClose)))
                        .compose(new DebounceOperator())
                        .subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void unit) {
                                FragmentActivity activity = getActivity();
                                // The null checks cover a click that arrives after the fragment
                                // has been detached from its activity.
                                if (activity != null) {
                                    FragmentManager supportFragmentManager =
                                            activity.getSupportFragmentManager();
                                    if (supportFragmentManager != null) {
                                        supportFragmentManager.popBackStack();
                                    }
                                }
                            }
                        }));

                // Uses the field set by constructor injection; if it were unset, the loadImage
                // call below would throw.
                PicassoHelper imageLoader = ComboDescriptionFragment.this.imageLoader;
                String image = item.getImageUrl();
                ImageView snackbarComboDescriptionImageView =
                        (ImageView) view.findViewById(R.id.snackbarComboDescriptionImageView);
                imageLoader.loadImage(image, snackbarComboDescriptionImageView,
                        R.drawable.category_placeholder);
            }
        }
    }

    public static final class ComboDescriptionFactory {

        private ComboDescriptionFactory() {
        }

        public final String getTag() {
            return ComboDescriptionFragment.TAG;
        }

        /**
         * Stores the item with putParcelable under the same "goods_key" that onViewCreated reads.
         */
        public final ComboDescriptionFragment newInstance(Goods item) {
            ComboDescriptionFragment fragment = new ComboDescriptionFragment();

            Bundle args = new Bundle();
            args.putParcelable("goods_key", item);

            fragment.setArguments(args);

            return fragment;
        }
    }
}
