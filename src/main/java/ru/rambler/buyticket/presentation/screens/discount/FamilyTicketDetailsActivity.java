/*
 * Shows a fixed family-ticket details layout under a toolbar whose back icon is tinted and closes
 * the screen.
 */
package ru.rambler.buyticket.presentation.screens.discount;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
import ru.rambler.kassa.base.BaseActivity;

public final class FamilyTicketDetailsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_ticket_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the up flag is set, so the flag acts on this
        // toolbar.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        // The toolbar needs a navigation icon here; if it has none this throws
        // NullPointerException before tinting.
        if (navigationIcon == null) {
            Intrinsics.throwNpe();
        }
        // SRC_ATOP tints only the icon's opaque pixels with the back button color.
        navigationIcon.setColorFilter(getResources().getColor(R.color.discount_ticket_toolbar_back_button_color), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the discount screen that started this activity.
                FamilyTicketDetailsActivity.this.finish();
            }
        });
    }
}
