/*
 * Hosts one information card for an event, a venue or a map item, built from the serialized
 * "entity" extra, and stacks further cards as child fragments report selections through
 * EntityCallback. The first card is added without a back-stack entry, while each later card
 * replaces the current one and is pushed, so Back and Up pop cards until none remain and then
 * leave the activity. Results from activities started here go to the MainPresenter, which ends
 * this screen through ResultAction or ErrorAction.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.joda.time.DateTime;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.sdk.ui3.SdkException;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.base.OrientationActivity;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.EntityCallback;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.EventItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.PlaceItem;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter;

/**
 * Контейнер для отображения карточек с информацией о событии или площадке.
 * При навигации по карточкам происходит добавления фрагментов в стек.
 */
public class CardActivity extends OrientationActivity implements EntityCallback {
    /**
     * Read from the "parent_screen" extra and 0 when absent; only the value 1 triggers the
     * analytics event in createFragment.
     */
    private int parentScreen = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        enableHomeButton();
        // The entity key is required, so a missing key fails fast with SdkException before any
        // fragment is built.
        if (!getIntent().getExtras().containsKey("entity")) {
            throw new SdkException("Place or event required");
        }

        parentScreen = getIntent().getIntExtra("parent_screen", 0);
        final ModelInfo entity = (ModelInfo) getIntent().getSerializableExtra("entity");
        // A key that is present but holds null is reported separately as a deserialization error.
        if (entity == null) {
            throw new SdkException("Place/event deserialization error");
        }
        //Если контейнер создается заново, то добавить дефолтный фрагмент
        if (savedInstanceState == null) {
            // Only the start overload that takes a date sets this extra; otherwise it is null and
            // createFragment picks the undated event card.
            final DateTime date = (DateTime) getIntent().getSerializableExtra("date");
            final Fragment fragment = createFragment(entity, date);
            // Added without addToBackStack, so the back-stack count stays 0 while only this root
            // card is shown, and closeScreen relies on that count; on recreation the fragment
            // manager restores this card itself.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, fragment.getClass().getName()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both actions close over this activity; handleActivityResult decides which of them runs.
        rx.functions.Action1<EventInfo> onResult = ResultAction.create(this);
        rx.functions.Action1<Throwable> onError = ErrorAction.create(this);
        ((MainPresenter) getPresenter()).handleActivityResult(requestCode, resultCode, data, onResult, onError);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void navigateUp() {
        closeScreen();
    }

    @Override
    public void onEntitySelected(ModelInfo entity) {
        final Fragment fragment = createFragment(entity, null);
        final String tag = fragment.getClass().getName();
        // The tag is the fragment class name, so consecutive cards of the same kind share a tag;
        // popping restores the replaced card.
        getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.container, fragment, tag).commit();
    }

    private void closeScreen() {
        // Example: root card, then a selected venue gives a count of 1; the first Back pops to the
        // root (count 0), and the second calls the base navigateUp.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.navigateUp();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Picks the fragment by the entity's runtime type, throwing SdkException for any other type;
     * the date is used only for Event2.
     */
    private Fragment createFragment(ModelInfo entity, DateTime date) {
        final Fragment result;
        if (entity instanceof Event2) {
            // parentScreen is fixed at creation, so cards opened later through onEntitySelected
            // are tracked the same way.
            if (parentScreen == 1) {
                Analytics.trackEvent("maps_click_1");
            }
            result = date != null ? EventCardFragment.createFragmentWithDate((Event2) entity, date) : EventCardFragment.createFragment((Event2) entity);
        } else if (entity instanceof Venue) {
            result = PlaceCardFragment.newInstance((Venue) entity);
        } else if (entity instanceof EventItem) {
            result = EventMapInfoFragment.newInstance((EventItem) entity);
        } else if (entity instanceof PlaceItem) {
            result = PlaceInfoFragment.newInstance((PlaceItem) entity);
        } else {
            throw new SdkException("Unknown entity type");
        }
        return result;
    }

    /**
     * All three overloads use request code 888; only this one sets parent_screen, and only the
     * DateTime overload sets a date.
     */
    public static void start(Activity activity, ModelInfo entity, int id) {
        final Intent dialogIntent = new Intent(activity, CardActivity.class);
        dialogIntent.putExtra("entity", entity);
        dialogIntent.putExtra("parent_screen", id);
        activity.startActivityForResult(dialogIntent, 888);
    }

    public static void start(Activity activity, ModelInfo entity) {
        final Intent dialogIntent = new Intent(activity, CardActivity.class);
        dialogIntent.putExtra("entity", entity);
        activity.startActivityForResult(dialogIntent, 888);
    }

    public static void start(Activity activity, ModelInfo entity, DateTime date) {
        final Intent dialogIntent = new Intent(activity, CardActivity.class);
        dialogIntent.putExtra("entity", entity);
        dialogIntent.putExtra("date", date);
        activity.startActivityForResult(dialogIntent, 888);
    }
}
