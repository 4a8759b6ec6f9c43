/*
 * Screen shown while a movie link is resolved. It carries the event id, the link type and an
 * optional date in its arguments and exposes them to ReceiverPresenter through ReceiverView. On
 * the presenter's answer it opens the movie card or returns to the main screen. The presenter
 * comes from the DI component's getCommonRouter.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;

public class ReceiverFragment extends MvpFragment implements ReceiverView {
    private long eventId;
    private String eventType;
    private String eventDate;

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public ReceiverPresenter providePresenter() {
        return ComponentHolder.getComponent().getCommonRouter();
    }

    /**
     * Long.parseLong throws NumberFormatException for a non-numeric id, which DeepLinkActivity
     * catches. The type is stored as a Serializable and read back with getSerializable.
     */
    public static ReceiverFragment newInstance(String type, String id) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable("eventType", type);
        arguments.putLong("eventId", Long.parseLong(id));

        final ReceiverFragment fragment = new ReceiverFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds the date to the same arguments bundle that the two-argument factory created.
     */
    public static ReceiverFragment newInstance(String type, String id, String date) {
        final ReceiverFragment fragment = ReceiverFragment.newInstance(type, id);
        fragment.getArguments().putString("eventDate", date);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            eventId = arguments.getLong("eventId");
            // A missing type falls back to "unknown", which openMovieCard handles like any
            // non-movie type.
            eventType = arguments.containsKey("eventType")? (String) arguments.getSerializable("eventType") : "unknown";
            if (arguments.containsKey("eventDate")) {
                eventDate = arguments.getString("eventDate");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_receiver, container, false);
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    public boolean hasEventDate() {
        return eventDate != null;
    }

    @Override
    public String getEventDate() {
        return eventDate;
    }

    @Override
    public void openMovieCard(Event2 movie, DateTime selectedDate) {
        // Only the "movie" link type opens the card; any other type goes to main.
        if (eventType.equals("movie")) {
            CardActivity.start(getActivity(), movie, selectedDate);
        } else {
            openMain();
        }
    }

    @Override
    public void openMain() {
        // Finishing the host activity keeps the loading screen out of the back stack.
        MainActivity.start(getActivity());
        getActivity().finish();
    }
}
