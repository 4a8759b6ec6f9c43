/*
 * Bottom-sheet dialog that shows one goods item with its options, a quantity stepper and a price,
 * then hands the choice to checkout. The presenter is built from the goods and count that
 * newInstance stores in the arguments. Views are bound in onViewCreated before the listeners and
 * the options adapter are attached. The presenter drives the screen through the SelectedGoodsView
 * methods, and clicks and option changes flow back to it through the small listener classes and
 * the adapter callback. On confirm, the offer and fee go to the host's router, the target category
 * fragment is told, and the dialog is dismissed.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryFragment;
import ru.rambler.buyticket.presentation.screens.goods.mvp.MvpDelegateFragment;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.OptionChangeListener;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.OptionsAdapter;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GoodsItem;
import ru.rambler.kassa.util.NumberFormatter;

public class SelectedGoodsBottomSheetDialogFragment extends MvpDelegateFragment implements SelectedGoodsView {

    /**
     * These argument keys are shared: newInstance writes them and providePresenter reads them
     * back.
     */
    private static final String KEY_GOODS = "KEY_GOODS";
    private static final String KEY_SELECTED_COUNT = "KEY_SELECTED_COUNT";

    @BindView(R.id.selected_goods_close_image_view)
    ImageView goodsCloseImageView;

    @BindView(R.id.selected_goods_title_text_view)
    TextView goodsTitleTextView;

    @BindView(R.id.selected_goods_desc_text_view)
    TextView goodsDescTextView;

    @BindView(R.id.selected_goods_options_recycler_view)
    RecyclerView optionsRecyclerView;

    @BindView(R.id.count_text_view)
    TextView countTextView;

    @BindView(R.id.price_text_view)
    TextView priceTextView;

    @BindView(R.id.inc_goods_image_view)
    ImageView incGoodsImageView;

    @BindView(R.id.dec_goods_image_view)
    ImageView decGoodsImageView;

    @BindView(R.id.add_goods_button)
    Button addGoodsButton;

    /**
     * The MVP library sets this field through the presenter binder; the click listeners read it
     * directly on every tap.
     */
    @InjectPresenter
    SelectedGoodsPresenter presenter;

    /**
     * Created in setupOptionsList; setOptions dereferences it, so it stays null until
     * onViewCreated has run.
     */
    private OptionsAdapter adapter;

    @ProvidePresenter
    SelectedGoodsPresenter providePresenter() {
        // Reads the arguments written by newInstance; if the count key is missing, getInt returns
        // 0.
        Goods goods = getArguments().getParcelable(KEY_GOODS);
        int selectedCount = getArguments().getInt(KEY_SELECTED_COUNT);
        return new SelectedGoodsPresenter(goods, selectedCount);
    }

    public static  SelectedGoodsBottomSheetDialogFragment newInstance(Goods goods, int selectedCount) {
        // The values go into the arguments Bundle rather than fields, so they survive the fragment
        // being recreated.
        Bundle args = new Bundle();
        args.putParcelable(KEY_GOODS, goods);
        args.putInt(KEY_SELECTED_COUNT, selectedCount);
        SelectedGoodsBottomSheetDialogFragment fragment = new SelectedGoodsBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is registered before the layout is returned, so it is in place when the
        // dialog first shows.
        getDialog().setOnShowListener(SelectedGoodsOnShowListener.getInstance());
        return inflater.inflate(R.layout.fragment_selected_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every setup method below uses the bound views.
        ButterKnife.bind(this, view);
        setupCloseButton();
        setupOptionsList();
        setupButtons();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void showGoodsInfo(String title, String desc) {
        setTitle(title);
        setDescription(desc);
    }

    @Override
    public void showGoods(List<GoodsItem> goodsItems) {
        setOptions(goodsItems);
    }

    @Override
    public void updateCountAndPrice(int count, double price, int maxCount) {
        countTextView.setText(String.format(getString(R.string.count_placeholder), count));
        priceTextView.setText(String.format(getString(R.string.price_with_ruble_sign), NumberFormatter.format(price)));

        // Minus is enabled only above 1 and plus only below maxCount; for example, count 1 with
        // maxCount 3 disables minus and enables plus, and count 3 disables plus.
        setButtonEnabled(decGoodsImageView, count > 1);
        setButtonEnabled(incGoodsImageView, count < maxCount);
    }

    @Override
    public void addGoodsAndClose(GoodsOffer goodsOffer, double selectedFee) {
        // Assumes the host activity implements NavigationView2; any other host throws
        // ClassCastException.
        NavigationView2 checkout = (NavigationView2) getActivity();
        // Both router calls, offer first and then fee, run before the target fragment is notified
        // and the dialog is dismissed.
        checkout.getRouter().addGoods(goodsOffer);
        checkout.getRouter().addAmount(selectedFee);

        notifyTargetFragment();
        dismiss();
    }

    private void notifyTargetFragment() {
        // A null target is skipped, so the dialog still works when no target fragment was set.
        GoodsCategoryFragment targetFragment = (GoodsCategoryFragment) getTargetFragment();
        if (targetFragment != null) {
            targetFragment.notifyParentFragment();
        }
    }

    private void setButtonEnabled(ImageView buttonImageView, boolean enabled) {
        buttonImageView.setEnabled(enabled);
        // The string resource must hold a color that Color.parseColor accepts, such as #RRGGBB, or
        // it throws; SRC_ATOP tints the icon's drawn pixels with that color.
        buttonImageView.setColorFilter(Color.parseColor(getString(enabled ? R.string.goods_change_count_enabled_color : R.string.goods_change_count_disabled_color)), PorterDuff.Mode.SRC_ATOP);
    }

    private void setupCloseButton() {
        goodsCloseImageView.setOnClickListener(CloseClickListener.create(this));
    }

    private void setupOptionsList() {
        // Option toggles in the list go straight to the presenter with the option id, the value id
        // and the min value.
        adapter = new OptionsAdapter(new OptionChangeListener() {
            @Override
            public void onOptionAdded(String optionId, String optionValueId, int min) {
                presenter.updateSelection(optionId, optionValueId, min);
            }

            @Override
            public void onOptionRemoved(String optionId, String optionValueId, int min) {
                presenter.removeSelection(optionId, optionValueId, min);
            }
        });

        optionsRecyclerView.setAdapter(adapter);
        // A LinearLayoutManager with default settings lays the options out as a vertical list.
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupButtons() {
        incGoodsImageView.setOnClickListener(IncClickListener.create(this));
        decGoodsImageView.setOnClickListener(DecClickListener.create(this));
        addGoodsButton.setOnClickListener(AddGoodsClickListener.create(this));
    }

    public void setTitle(String title) {
        goodsTitleTextView.setText(title);
    }

    private void setDescription(String desc) {
        // An empty or null description hides the view rather than leaving a blank line.
        if (!TextUtils.isEmpty(desc)) {
            goodsDescTextView.setText(desc);
        } else {
            goodsDescTextView.setVisibility(View.GONE);
        }
    }

    public void setOptions(List<GoodsItem> goodsItems) {
        // goodsItems must not be null, since isEmpty is called on it; an empty list hides the
        // options list instead of showing it empty.
        if (!goodsItems.isEmpty()) {
            adapter.setItems(goodsItems);
        } else {
            optionsRecyclerView.setVisibility(View.GONE);
        }
    }
}
