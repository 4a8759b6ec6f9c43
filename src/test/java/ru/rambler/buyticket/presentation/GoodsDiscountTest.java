/*
 * Robolectric tests cover the goods step between the seats and the checkout, and the
 * ticket-category step: single goods, combos built by hand or ready made, screens and dialogs
 * recreated by a configuration change, a child ticket, and a concert's goods offer. pickGoods is
 * the shared entry point, also used by CheckoutTest: it books two seats, accepts the goods offer
 * and taps "+" on the chosen rows. item, tap and text scroll to a view, idle the main looper and
 * then read or press it, and recreated rebuilds the activity and returns the new instance. Totals
 * are checked twice: as the digits of the cart's label, and as the order's price held by the
 * router, which also counts a 30 ₽ fee per seat.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.discount.TicketCategoryFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboDescriptionFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarComboFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarMainFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog.ChooseConcessionDialogFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs.CollectComboDialog;
import ru.rambler.buyticket.presentation.screens.goods.selection.ShoppingCartFragment;
import ru.rambler.buyticket.presentation.screens.goods.selection.TicketListAdapter;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerFragment;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

/** Goods picked after the seats go onto the order; a ticket category per seat sets its price. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class GoodsDiscountTest {
    /**
     * One stub server serves every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Undoes the computation-scheduler hook that the hand-built combo test installs, so its
     * shifted clock never reaches the next test.
     */
    @After
    public void resetClock() {
        RxJavaHooks.reset();
    }

    /** Books two seats of a movie show (350 ₽ a seat, 30 ₽ fee), takes the goods offer and taps "+" on the given goods. */
    static SnackBarMainFragment pickGoods(OrderActivity order, int... goods) {
        // The seats come first, because the goods offer sheet appears only after the booking and
        // is found by its tag.
        SeatOrderTest.pickTwoAndBuy(order);
        DialogFragment sheet = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("DiscountBottomSheetDialog");
        // onScreen makes sure the offer's picture is shown before its drawable is checked.
        assertNotNull(((ImageView) PopcornTabsTest.onScreen(sheet.getDialog().findViewById(R.id.discountImgSheet))).getDrawable());   // the offer's picture
        // Accepting the offer opens the goods list that the loop below works on.
        tap(sheet.getDialog().findViewById(R.id.discountBtnWant));
        SnackBarMainFragment snacks = (SnackBarMainFragment) BuyFlowTest.await(order, SnackBarMainFragment.class);
        RecyclerView list = snacks.getView().findViewById(R.id.recyclerViewSnackbarConcessions);
        // Each index gets exactly one "+": pickGoods(order, 0, 1) adds one popcorn and one cola,
        // and passing no index adds nothing.
        for (int i : goods) tap(item(list, i).findViewById(R.id.snackbarConcessionInc));
        return snacks;
    }

    /** The list's item at a position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        // Scrolling and then idling lets the RecyclerView lay out and bind the holder; without the
        // idle, findViewHolderForAdapterPosition could return null for a position that was off
        // screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view once the screen shows it (scrolled to), as a finger does. */
    static void tap(View view) {
        // Delegates so that every tap in this class goes through the same on-screen check as
        // PopcornTabsTest.
        PopcornTabsTest.tap(view);
    }

    /**
     * Returns the text of the view with that id in the fragment's view, which must be a TextView.
     */
    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    // "+" on popcorn and cola, "-" on cola, cola again by its count sheet: both are in the cart (its pages list them and the tickets);
    // cola's last one taken out there takes its row, then on the order the server sums the popcorn.
    @Test
    public void pickedGoodsAreInTheCartAndOnTheOrder() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 7);
        // Popcorn (row 0) and cola (row 1) each get one "+", so the basket badge reads 2.
        SnackBarMainFragment snacks = pickGoods(order, 0, 1);
        assertEquals("2", text(snacks, R.id.snackBarToolbarBasketTextView));
        // "−" on cola's row brings the badge down to 1.
        tap(item(snacks.getView().findViewById(R.id.recyclerViewSnackbarConcessions), 1).findViewById(R.id.snackbarConcessionDec));
        assertEquals("1", text(snacks, R.id.snackBarToolbarBasketTextView));
        // Tapping the row itself, not its buttons, opens the count sheet, which is found by its
        // TAG.
        tap(item(snacks.getView().findViewById(R.id.recyclerViewSnackbarConcessions), 1));                  // cola's count sheet
        View sheet = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag(ChooseConcessionDialogFragment.TAG)).getDialog().getWindow().getDecorView();
        assertTrue(PopcornTabsTest.onScreen(sheet, R.id.concessionImg).getHeight() < sheet.getHeight() / 2);   // the picture leaves room for the rest
        assertEquals("150 ₽", ((TextView) PopcornTabsTest.onScreen(sheet, R.id.concessionPriceValue)).getText().toString());
        // "+" in the sheet sets cola back to 1, and choose returns it to the basket, so the badge
        // reads 2 again.
        PopcornTabsTest.tap(sheet, R.id.concessionImgInc);
        assertEquals("1", ((TextView) PopcornTabsTest.onScreen(sheet, R.id.concessionTvCounter)).getText().toString());
        PopcornTabsTest.tap(sheet, R.id.concessionBtnContainerChoose);
        assertEquals("2", text(snacks, R.id.snackBarToolbarBasketTextView));
        tap(snacks.getView().findViewById(R.id.snackBarToolbarBasketContainer));
        Fragment cart = BuyFlowTest.await(order, ShoppingCartFragment.class);
        assertEquals("2", text(cart, R.id.tvCountGoods));
        assertEquals("2", text(cart, R.id.tvCountTickets));
        // replaceAll strips spaces and the currency sign, so only the digits of the label are
        // compared.
        assertEquals("1100", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));      // 2 x 350 + 250 + 150
        ViewPager pages = cart.getView().findViewById(R.id.viewPagerShopping);            // its pages list the popcorn and the two tickets
        RecyclerView goodsPage = (RecyclerView) pages.getChildAt(0), ticketsPage = (RecyclerView) pages.getChildAt(1);
        // The test does not rely on which pager child holds which page: the two are swapped when
        // the first one holds the tickets adapter.
        if (goodsPage.getAdapter() instanceof TicketListAdapter) { RecyclerView t = goodsPage; goodsPage = ticketsPage; ticketsPage = t; }
        assertEquals("Попкорн большой", ((TextView) item(goodsPage, 0).findViewById(R.id.tvSnackTitle)).getText().toString());
        ImageButton plus = item(goodsPage, 0).findViewById(R.id.concessionImgInc);          // the cart's "+" and "−" on the popcorn, with their images
        assertNotNull(plus.getDrawable());
        // A second popcorn: 1100 + 250 = 1350, and three goods in the count.
        tap(plus);
        assertEquals("3", text(cart, R.id.tvCountGoods));
        assertEquals("1350", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));
        // "−" brings popcorn back to one and the total back to 1100.
        tap(item(goodsPage, 0).findViewById(R.id.concessionImgDec));
        assertEquals("1", ((TextView) item(goodsPage, 0).findViewById(R.id.tvFoodCount)).getText().toString());
        assertEquals("1100", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));
        assertEquals("Кола 0,5", ((TextView) item(goodsPage, 1).findViewById(R.id.tvSnackTitle)).getText().toString());
        tap(item(goodsPage, 1).findViewById(R.id.concessionImgDec));                    // cola's last one: asked, taken out with its row
        // button1 is the dialog's positive button; confirming it removes cola together with its
        // row.
        PopcornTabsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
        // One goods row is left, and the total is 1100 − 150 = 950.
        assertEquals(1, goodsPage.getChildCount());
        assertEquals("1", text(cart, R.id.tvCountGoods));
        assertEquals("950", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));
        // The second ticket row shows the full seat price, since no category has been applied.
        assertEquals("350 ₽", ((TextView) item(ticketsPage, 1).findViewById(R.id.tvTicketPrice)).getText().toString());
        tap(cart.getView().findViewById(R.id.btnContinueProcess));
        assertEquals(DiscountFragment.class, BuyFlowTest.await(order, DiscountFragment.class).getClass());
        // The order's price is the server's sum: 700 for the seats, a 60 fee and 250 for the
        // popcorn, giving 1010; the removed cola is not in it, and only one concession is listed.
        assertEquals(2 * 350 + 2 * 30 + 250, order.getRouter().getEvent().getMinPrice(), 0.001);
        assertEquals(1, order.getRouter().getEvent().getConcessions().size());
    }

    // A combo built by hand (two juices for its two drinks) goes into the cart and onto the order, at the server's price.
    @Test
    public void comboBuiltByHandGoesOntoTheOrder() {
        long[] later = {0};                          // the clock the buttons' debouncer reads, moved on by the test as time between taps
        // The hook wraps the real computation scheduler and shifts only now() by later[0], so
        // workers still run as usual while the debouncer sees time pass; resetClock removes the
        // hook.
        RxJavaHooks.setOnComputationScheduler(real -> new Scheduler() {
            @Override public Worker createWorker() { return real.createWorker(); }
            @Override public long now() { return real.now() + later[0]; }
        });
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 12);
        RecyclerView goods = pickGoods(order).getView().findViewById(R.id.recyclerViewSnackbarConcessions);
        // Row 2 is the combo, listed with a starting price of 450.
        assertEquals("от 450 ₽", ((TextView) item(goods, 2).findViewById(R.id.snackbarConcessionsTextViewPrice)).getText().toString());
        tap(item(goods, 2));
        // Tapping the combo row asks how to collect it, and that dialog is looked up by its TAG.
        CollectComboDialog ask = (CollectComboDialog) order.getSupportFragmentManager().findFragmentByTag(CollectComboDialog.TAG);
        TextView byHand = ask.getRootView().findViewById(R.id.collectComboBtnHand);
        assertEquals("Собрать самому", byHand.getText().toString());
        tap(byHand);
        Fragment builder = BuyFlowTest.await(order, SnackBarComboFragment.class);
        PopcornTabsTest.tap(builder.getView(), R.id.rightIconContainer);                    // the combo's description: its picture, name and price over the builder, closed by its cross
        View about = BuyFlowTest.await(order, ComboDescriptionFragment.class).getView();
        assertTrue(PopcornTabsTest.onScreen(about, R.id.snackbarComboDescriptionImageView).getHeight() < about.getHeight() / 2);
        assertEquals("Комбо на двоих", ((TextView) PopcornTabsTest.onScreen(about, R.id.snackbarComboDescriptionName)).getText().toString());
        assertEquals("от 450 ₽", ((TextView) PopcornTabsTest.onScreen(about, R.id.snackbarComboDescriptionPrice)).getText().toString());
        assertNotNull(((ImageView) PopcornTabsTest.tap(about, R.id.snackbarComboDescriptionImageViewClose)).getDrawable());
        // Closing the description returns to the same builder instance rather than a new one.
        assertEquals(builder, BuyFlowTest.await(order, SnackBarComboFragment.class));
        RecyclerView drinks = builder.getView().findViewById(R.id.recyclerViewComboOptions);
        assertEquals("Кола", ((TextView) item(drinks, 0).findViewById(R.id.snackbarComboOptionsTvName)).getText().toString());   // each option row names its option
        assertEquals("Сок", ((TextView) item(drinks, 1).findViewById(R.id.snackbarComboOptionsTvName)).getText().toString());
        assertEquals("Выбор: Кола", ((TextView) PopcornTabsTest.onScreen(builder.getView(), R.id.snackbarComboOptionsTvSelectTitle)).getText().toString());   // the default option by name
        assertNotNull(((ImageButton) item(drinks, 0).findViewById(R.id.snackbarComboOptionsImgInc)).getDrawable());   // "+" shows its image
        // The first "+" on juice; the second one below counts only because the clock has moved on.
        tap(item(drinks, 1).findViewById(R.id.snackbarComboOptionsImgInc));
        later[0] += 500;                                                                   // half a second on: the "+" takes the next tap
        tap(item(drinks, 1).findViewById(R.id.snackbarComboOptionsImgInc));
        // Two juices fill both drink slots, and the builder still shows 450 for the combo.
        assertEquals("2", ((TextView) item(drinks, 1).findViewById(R.id.snackbarComboOptionsTvCount)).getText().toString());
        assertEquals("450 ₽", text(builder, R.id.snackBarComboTvPrice));
        tap(builder.getView().findViewById(R.id.snackBarComboButtonConfirm));
        Fragment combo = BuyFlowTest.await(order, ComboFinalFragment.class);
        assertEquals("1", text(combo, R.id.tvComboCount));
        assertEquals("450 ₽", text(combo, R.id.comboMainPrice));
        RecyclerView summary = combo.getView().findViewById(R.id.comboItemsRecycler);      // the summary: the drink under its group, with its count
        // The summary has one row, because both juices share it and their count goes into its
        // subtitle.
        assertEquals(1, summary.getAdapter().getItemCount());
        View juice = item(summary, 0);
        assertEquals("Сок, 2 шт.", ((TextView) juice.findViewById(R.id.tvItemSubTitle)).getText().toString());
        assertEquals("Напитки", ((TextView) juice.findViewById(R.id.tvItemTitle)).getText().toString());
        // The group title's bottom edge must not fall below the option line's top edge, so the
        // group is laid out above its option.
        assertTrue(juice.findViewById(R.id.tvItemTitle).getBottom() <= juice.findViewById(R.id.tvItemSubTitle).getTop());   // the group above its option
        tap(combo.getView().findViewById(R.id.btnAddToBasket));
        Fragment snacks = BuyFlowTest.await(order, SnackBarMainFragment.class);
        // The whole combo counts as a single item in the basket badge.
        assertEquals("1", text(snacks, R.id.snackBarToolbarBasketTextView));
        tap(snacks.getView().findViewById(R.id.snackBarToolbarBasketContainer));
        Fragment cart = BuyFlowTest.await(order, ShoppingCartFragment.class);
        assertEquals("1150", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));      // 2 x 350 + 450
        tap(cart.getView().findViewById(R.id.btnContinueProcess));
        BuyFlowTest.await(order, DiscountFragment.class);
        // The server's sum is 700 + 60 + 450 = 1210, with the combo as the order's single
        // concession.
        assertEquals(2 * 350 + 2 * 30 + 450, order.getRouter().getEvent().getMinPrice(), 0.001);
        assertEquals(1, order.getRouter().getEvent().getConcessions().size());
    }

    // The ready-made combo (its default drinks, one each) costs the same on its screen, in the cart and on the order.
    @Test
    public void readyMadeComboCostsTheSameEverywhere() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 9);
        // Row 2 is the combo again, and collectComboBtnAuto on the next line takes the ready-made
        // choice.
        tap(item(pickGoods(order).getView().findViewById(R.id.recyclerViewSnackbarConcessions), 2));
        tap(((CollectComboDialog) order.getSupportFragmentManager().findFragmentByTag(CollectComboDialog.TAG)).getRootView().findViewById(R.id.collectComboBtnAuto));
        Fragment combo = BuyFlowTest.await(order, ComboFinalFragment.class);
        assertEquals("450 ₽", text(combo, R.id.comboMainPrice));
        RecyclerView summary = combo.getView().findViewById(R.id.comboItemsRecycler);    // both chosen drinks shown, Кола and Сок
        // The subtitles of the bound rows are joined with ";", so their order and content are
        // checked in one comparison.
        String shown = "";
        for (int i = 0; i < summary.getChildCount(); i++) shown += ((TextView) PopcornTabsTest.onScreen(summary.getChildAt(i).findViewById(R.id.tvItemSubTitle))).getText() + ";";
        assertEquals("Кола;Сок;", shown);
        tap(combo.getView().findViewById(R.id.btnAddToBasket));
        tap(BuyFlowTest.await(order, SnackBarMainFragment.class).getView().findViewById(R.id.snackBarToolbarBasketContainer));
        Fragment cart = BuyFlowTest.await(order, ShoppingCartFragment.class);
        assertEquals("1150", text(cart, R.id.totalPriceTextView).replaceAll("\\D", ""));      // 2 x 350 + 450
        tap(cart.getView().findViewById(R.id.btnContinueProcess));
        BuyFlowTest.await(order, DiscountFragment.class);
        // The same 1210 as for the hand-built combo: 700 + 60 + 450.
        assertEquals(2 * 350 + 2 * 30 + 450, order.getRouter().getEvent().getMinPrice(), 0.001);
    }

    // The ready-made combo's screen, recreated by a configuration change (window resized) with its presenter kept,
    // still costs the combo's price, and so does the cart.
    @Test
    public void readyMadeComboKeepsItsPriceWhenTheScreenIsRecreated() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 10);
        tap(item(pickGoods(order).getView().findViewById(R.id.recyclerViewSnackbarConcessions), 2));
        tap(((CollectComboDialog) order.getSupportFragmentManager().findFragmentByTag(CollectComboDialog.TAG)).getRootView().findViewById(R.id.collectComboBtnAuto));
        BuyFlowTest.await(order, ComboFinalFragment.class);
        // order is reassigned because the old reference still points at the destroyed activity.
        order = recreated(order);
        // The fragment is looked up again on the new activity, and the kept presenter must restore
        // the 450 price.
        Fragment combo = BuyFlowTest.await(order, ComboFinalFragment.class);
        assertEquals("450 ₽", text(combo, R.id.comboMainPrice));
        tap(combo.getView().findViewById(R.id.btnAddToBasket));
        tap(BuyFlowTest.await(order, SnackBarMainFragment.class).getView().findViewById(R.id.snackBarToolbarBasketContainer));
        assertEquals("1150", text(BuyFlowTest.await(order, ShoppingCartFragment.class), R.id.totalPriceTextView).replaceAll("\\D", ""));   // 2 x 350 + 450
    }

    // The goods' dialogs, recreated with the screen by a configuration change, close on their buttons without a crash.
    @Test
    public void recreatedGoodsDialogsCloseOnTheirButtons() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 11);
        tap(item(pickGoods(order).getView().findViewById(R.id.recyclerViewSnackbarConcessions), 1));            // cola's count sheet
        // The activity is recreated with the sheet open, and the sheet is then found again by its
        // tag in the new activity's manager.
        order = recreated(order);
        DialogFragment sheet = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(ChooseConcessionDialogFragment.TAG);
        PopcornTabsTest.tap(sheet.getDialog().getWindow().getDecorView(), R.id.concessionBtnContainerChoose);
        // isAdded is false, so the choose button dismissed the recreated sheet.
        assertFalse(sheet.isAdded());
        tap(item(BuyFlowTest.await(order, SnackBarMainFragment.class).getView().findViewById(R.id.recyclerViewSnackbarConcessions), 2));   // the combo's question
        // The activity is recreated again with the combo question open, and the question is looked
        // up anew.
        order = recreated(order);
        CollectComboDialog ask = (CollectComboDialog) order.getSupportFragmentManager().findFragmentByTag(CollectComboDialog.TAG);
        tap(ask.getRootView().findViewById(R.id.collectComboBtnHand));
        // The "by hand" button dismissed the recreated question without a crash.
        assertFalse(ask.isAdded());
    }

    /** The checkout after a configuration change recreates it (its screens and presenters are kept). */
    static OrderActivity recreated(OrderActivity order) {
        // recreate destroys and rebuilds the activity through Robolectric's controller, and idling
        // the looper lets that finish.
        order.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The new instance is read by reflection from the shadow's private controller field,
        // because the old reference still names the destroyed activity.
        return (OrderActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(order), "controller")).get();
    }

    // One of the two seats becomes a child ticket: the total follows its price and the seat carries its type.
    @Test
    public void childTicketCategoryLowersThePrice() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 8);
        // One popcorn (250) is taken, then the goods screen's pay button goes straight on to the
        // ticket types.
        tap(pickGoods(order, 0).getView().findViewById(R.id.payButton));
        Fragment discount = BuyFlowTest.await(order, DiscountFragment.class);
        // The first seat's category row opens the category dialog, which is found by its tag name.
        tap(item(discount.getView().findViewById(R.id.categoryRecyclerView), 0).findViewById(R.id.discountView));
        DialogFragment categories = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(TicketCategoryFragment.Companion.getTagName());
        // The dialog's second entry is the child category.
        tap(item(categories.getDialog().findViewById(R.id.discountView), 1));
        assertEquals("655", text(discount, R.id.final_price_text_view).replaceAll("\\D", ""));   // 350 + 245 (child) + 2 x 30
        List<String> types = new ArrayList<>();                                     // what the order request sends per seat
        // Each seat's comment holds the category code that the order request sends for that seat.
        for (Passenger seat : order.getRouter().getSeatList()) types.add(seat.getComment());
        // Exactly two seats are expected, and one of them must carry "std-child".
        assertEquals(true, types.contains("std-child") && types.size() == 2);
        tap(discount.getView().findViewById(R.id.pay_button));                  // the order is posted again with these types
        View page = BuyFlowTest.await(order, OrderFragment.class).getView();
        // 655 + 250 = 905: the seats with their fees, plus the popcorn.
        assertEquals(655 + 250, order.getRouter().getEvent().getMinPrice(), 0.001);   // the checkout's order, goods included
        ((TextView) page.findViewById(R.id.edit_text_email)).setText("child@mail.example");
        // With a valid e-mail, the pay button starts PaymentActivity with request code 424.
        BuyFlowTest.tapOnScreen(page, R.id.button_pay);
        CheckoutTest.started(order, PaymentActivity.class, 424);
    }

    // At a concert (stadium flow): after the row and the place, the goods offer's "want" opens the goods screen.
    @Test
    public void concertGoodsOfferOpensTheGoodsScreen() {
        OrderActivity order = BuyFlowTest.open(70208);                             // the jazz evening in two days; its hall sells goods
        RecyclerView sectors = BuyFlowTest.await(order, StadiumFragment.class).getView().findViewById(R.id.lvLevelList);
        // Sectors arrive from the server, so the test waits for a filled adapter before tapping
        // the first one.
        SeatPickersTest.until(() -> sectors.getAdapter() != null && sectors.getAdapter().getItemCount() > 0);
        tap(item(sectors, 0));
        // The second row, then the first place in it.
        SeatPickersTest.tapItem(SeatPickersTest.list(order, RowPickerFragment.class, R.id.content), 1);
        SeatPickersTest.tapItem(SeatPickersTest.list(order, PlacePickerFragment.class, R.id.list_view), 0);
        BuyFlowTest.tapOnScreen(order.getWindow().getDecorView(), R.id.button_pay);
        // Once the order has been awaited, idling the looper lets the goods offer sheet show
        // before it is looked up by tag.
        SeatPickersTest.awaitOrder(order);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("DiscountBottomSheetDialog");
        tap(sheet.getDialog().findViewById(R.id.discountBtnWant));
        assertEquals(GoodsFragment.class, BuyFlowTest.await(order, GoodsFragment.class).getClass());
    }
}
