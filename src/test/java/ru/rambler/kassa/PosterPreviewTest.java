package ru.rambler.kassa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui.ImagePreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class PosterPreviewTest {
    // K7: a tap on a poster opens it full screen; a tap on the full image closes it.
    @Test
    public void posterOpensFullScreenAndClosesOnTap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.start(host, "https://mapi.kassa.rambler.ru/static/banner.png");
        Intent started = shadowOf(host).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        preview.findViewById(R.id.image_bg).performClick();
        assertTrue(preview.isFinishing());
    }
}
