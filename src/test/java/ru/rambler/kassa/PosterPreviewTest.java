/*
 * A Robolectric flow from the now-showing list through a movie's page to the full-screen poster
 * preview, with each screen built from the intent the previous one started. pictured is the shared
 * check that an image has really loaded, since an ImageView can hold an empty or zero-size
 * drawable while loading.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBitmapFactory;

import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.featured.NowShowingFragment;
import ru.rambler.kassa.sdk.ui.ImagePreviewActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PosterPreviewTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Whether the image view shows a picture: a drawable of non-zero size. */
    static boolean pictured(ImageView view) {
        Drawable d = view.getDrawable();
        // A drawable with width or height 0 also counts as no picture, so a 0x0 placeholder
        // returns false.
        return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0;
    }

    // A now-showing film's title opens its page with title, length (the server's 120 minutes), trailer button,
    // poster and blurred backdrop; a tap on the poster opens it full screen, and a tap on the full image closes it.
    @Test
    public void posterOpensFullScreenAndClosesOnTap() throws Exception {
        // With invalid image data disallowed, the bitmap factory fails on bytes it cannot decode,
        // so pictured only passes for real images.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        SearchTest.detectCity(55.75, 37.62);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NowShowingFragment now = new NowShowingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, now).commitNow();
        ListView list = now.getListView();
        SignInScreensTest.waitFor(() -> list.getChildCount() > 0);
        PopcornTabsTest.tap(list.getChildAt(0), R.id.event_wrap);
        Intent detail = shadowOf(host).getNextStartedActivity();
        FragmentActivity movie = Robolectric.buildActivity(MovieActivity.class, detail).setup().get();
        // Idling the main looper runs the tasks the movie screen posted during setup before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The movie arrives as a serialized Event under the "data" extra; its title must show both
        // as the activity title and in the title view.
        String title = ((Event) detail.getSerializableExtra("data")).getTitle();
        assertEquals(title, movie.getTitle().toString());
        assertEquals(title, ((TextView) PopcornTabsTest.onScreen(movie.getWindow().getDecorView(), R.id.movie_title)).getText().toString());
        assertEquals("120 мин", ((TextView) PopcornTabsTest.onScreen(movie.getWindow().getDecorView(), R.id.movie_length)).getText().toString());
        PopcornTabsTest.tap(movie.getWindow().getDecorView(), R.id.trailer_button);
        // The trailer opens as a generic video intent, checked only by its MIME type.
        assertEquals("video/*", shadowOf(movie).getNextStartedActivity().getType());
        ImageView poster = movie.findViewById(R.id.poster);
        // The poster and the blurred backdrop load asynchronously; the wait ends once both hold
        // sized pictures.
        SignInScreensTest.waitFor(() -> pictured(poster) && pictured(movie.findViewById(R.id.blured_poster)));
        PopcornTabsTest.tap(poster);
        Intent started = shadowOf(movie).getNextStartedActivity();
        // The preview is built from the intent the poster tap started.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        SignInScreensTest.waitFor(() -> pictured(preview.findViewById(R.id.image_bg)));
        PopcornTabsTest.tap(preview.findViewById(R.id.image_bg));
        // isFinishing confirms that the tap on the full image finished the preview.
        assertTrue(preview.isFinishing());
    }
}
