package ru.rambler.kassa.sdk.ui2;

import android.os.Bundle;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.SeatMap;
import ru.rambler.kassa.sdk.domain.vo.Section2;

/** The sport events list: its sport type and tournaments select the schedule to load. */
public interface PlacesView extends DataView<SeatMap> {
    int getCount2();

    /**
     * The tournaments that, together with the sport type, select the schedule to load.
     */
    List<Section2> getPlaces();

    Bundle getExtras();
}
