package ru.rambler.kassa.sdk.geo.citypicker;

import android.content.Context;
import android.content.Intent;

import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;

/** The city list with search; the picked city becomes the current one. */
public class CitiesActivity extends CityPickerActivity {

    /**
     * The extra "extra_location_result_code" is always 1 here.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CitiesActivity.class).putExtra("extra_location_result_code", 1);
    }

    /**
     * The same intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }
}
