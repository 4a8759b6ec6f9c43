/*
 * Relays list events (session clicks, refresh requests, filter changes) to a single listener; with
 * no listener set, each notification is dropped.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.list;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.data.model.Session;

public class CardsController {
    private CardsListener listener;

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setListener(CardsListener listener) {
        this.listener = listener;
    }

    public void notifyItemClicked(Session session) {
        if (listener != null) {
            listener.onItemSelected(session);
        }
    }

    public void notifyRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void notifyFilterChanged(ModelInfo info) {
        if (listener != null) {
            listener.onFilterChanged(info);
        }
    }

    public interface CardsListener {
        void onItemSelected(Session session);
        void onFilterChanged(ModelInfo info);
        void onRefresh();
    }
}
