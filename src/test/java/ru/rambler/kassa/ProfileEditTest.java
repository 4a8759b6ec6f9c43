/*
 * Robolectric tests for the signed-in profile and its edit screen. signIn drives the sign-in
 * screens and, when given a seat, creates and pays an order with the card saved, so a stored card
 * exists; openEdit hosts ContainerFragment, waits until the card list matches the expected card
 * presence and the edit icon is visible, then opens EditProfileActivity from the intent that icon
 * starts. Each test checks what the edit screen returns to the profile and the state left in the
 * application component; the guest test sees the e-mail form instead.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.AuthActivity;
import ru.rambler.kassa.sdk.auth.EditProfileActivity;
import ru.rambler.kassa.sdk.auth.fragment.LoginFragment;
import ru.rambler.kassa.sdk.auth.profile.ProfileFragment2;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.featured.ContainerFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Signs in as profile@rambler.ru on the sign-in screens; with a seat, pays an order for it (session 70006) saving the card, as
     *  the buy flow does. */
    private static ApplicationComponent signIn(String seat) throws Exception {
        // The component's HTTP client and domain serve the order calls, and it is returned for the
        // test's later checks of cards and preferences.
        ApplicationComponent component = SdkComponentHolder.getComponent();
        AuthActivity auth = SignInScreensTest.passwordStep("profile@rambler.ru");
        SignInScreensTest.submit(SignInScreensTest.shown(auth), "secret1");
        // Sign-in must finish before any order is made, so the order belongs to the signed-in
        // user.
        SignInScreensTest.waitFor(auth::isFinishing);
        // Without a seat nothing is bought, so the profile has no stored card.
        if (seat == null) return component;
        OkHttpClient http = component.getHttpClient();
        String api = component.getBookingRepository().getStage().getDomain();
        MediaType json = MediaType.parse("application/json");
        String key = new JSONObject(http.newCall(new Request.Builder().url(api + "v11/order").post(RequestBody.create(json,
                "{\"session_id\":\"70006\",\"places\":[{\"place_id\":\"" + seat + "\"}]}")).build()).execute().body().string())
                .getJSONObject("order").getString("order_key");
        // should_save set to true asks the server to keep the paying card, which the profile then
        // lists.
        http.newCall(new Request.Builder().url(api + "v11/order/" + key + "/payment").post(RequestBody.create(json,
                "{\"email\":\"profile@rambler.ru\",\"should_save\":true}")).build()).execute().close();
        // Completes the payment on the done page, the domain's /api/ swapped for /pay/, as in
        // MyTicketsTest.
        http.newCall(new Request.Builder().url(api.replace("/api/", "/pay/") + key + "/done").build()).execute().close();
        return component;
    }

    /** The profile tab as the signed-in user sees it, with the user's name and e-mail, and the edit screen its edit icon opens,
     *  with them too. */
    private static EditProfileActivity openEdit(boolean withCard) throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The container shows the profile when signed in and the sign-in form for a guest, as
        // guestGetsTheMailForm checks.
        host.showFragment(new ContainerFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // Card presence must equal withCard, so the wait goes on while the list lacks a card it
        // should have or still holds one it should not; the edit icon must also be visible before
        // it is clicked.
        SignInScreensTest.waitFor(() -> host.findViewById(R.id.paymentCards) != null
                && ((ViewGroup) host.findViewById(R.id.paymentCards)).getChildCount() > 0
                && (host.findViewById(R.id.paymentCards).findViewById(R.id.tvCreditCard) != null) == withCard
                && shadowOf(host).getOptionsMenu().findItem(R.id.editIcon).isVisible());
        View profile = host.getWindow().getDecorView();
        assertEquals("profile", ((TextView) PopcornTabsTest.onScreen(profile, R.id.tvUserName)).getText().toString());
        assertEquals("profile@rambler.ru", ((TextView) PopcornTabsTest.onScreen(profile, R.id.tvEmail)).getText().toString());
        assertEquals("Изменить", shadowOf(host).getOptionsMenu().findItem(R.id.editIcon).getTitle().toString());
        // Clicking the edit icon starts EditProfileActivity for a result, taken from the
        // for-result queue.
        shadowOf(host).clickMenuItem(R.id.editIcon);
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        View form = screen.getWindow().getDecorView();
        // The form fills from the user's data asynchronously, so the username field must be laid
        // out and already hold the name.
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(form, R.id.etUsername) != null
                && "profile".equals(((TextView) form.findViewById(R.id.etUsername)).getText().toString()));
        assertEquals("profile@rambler.ru", ((TextView) PopcornTabsTest.onScreen(form, R.id.tvEmail)).getText().toString());
        return screen;
    }

    // The signed-in user's profile shows the stored card; the edit screen (titled as the profile) marks it for removal and syncs, and the
    // server no longer has it.
    @Test
    public void editRemovesTheMarkedCard() throws Exception {
        ApplicationComponent component = signIn("main-1-1");
        EditProfileActivity edit = openEdit(true);
        assertEquals("Профиль", edit.getTitle().toString());
        // The card's delete icon appears once the edit screen has loaded the card list.
        SignInScreensTest.waitFor(() -> edit.findViewById(R.id.icDelete) != null);
        // The tap only marks the card; nothing is sent until the accept item is clicked.
        PopcornTabsTest.tap(edit.getWindow().getDecorView(), R.id.icDelete);
        assertEquals("ОК", shadowOf(edit).getOptionsMenu().findItem(R.id.acceptIcon).getTitle().toString());
        shadowOf(edit).clickMenuItem(R.id.acceptIcon);
        SignInScreensTest.waitFor(edit::isFinishing);
        // RESULT_SYNCED is what the edit screen returns to the profile after syncing the changes.
        assertEquals(ProfileFragment2.RESULT_SYNCED, shadowOf(edit).getResultCode());
        // Collects what getStoredCards emits; the second emitted collection must be empty once the
        // card was removed.
        assertTrue(component.getAdService().getStoredCards().toList().toBlocking().single().get(1).isEmpty());
    }

    // The avatar comes from a gallery pick (the intent it starts, the picture it returns); logout ends the session and tells the profile.
    @Test
    public void galleryPickThenLogout() throws Exception {
        ApplicationComponent component = signIn(null);
        EditProfileActivity edit = openEdit(false);
        // The photo icon opens a dialog to choose the source; chooseGallery selects the gallery.
        PopcornTabsTest.tap(edit.getWindow().getDecorView(), R.id.ivPhotoIcon);
        PopcornTabsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.chooseGallery);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The pick is a GET_CONTENT request for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The gallery hands back its picture's row (no camera photo was taken), and the avatar shows that picture.
        File picture = File.createTempFile("avatar", ".png");
        picture.deleteOnExit();
        // A real 7x5 PNG on disk, so the avatar's width can prove that this very picture was
        // decoded.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
        Uri row = Uri.parse("content://gallery/picture/7");
        // The content resolver answers a query on row with this cursor: the DATA column sits at
        // index 0 and every string read returns the file's path, so the screen resolves the picked
        // URI to the PNG.
        shadowOf(edit.getContentResolver()).setCursor(row, new BaseCursor() {
            @Override public int getColumnIndex(String column) { return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return picture.getPath(); }
            @Override public void close() { }
        });
        // Delivers the gallery's answer with the row as its data, as a real picker would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(row));
        // A width of 7 matches the PNG written above, so the avatar shows the picked image.
        assertEquals(7, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.ivAvatar)).getDrawable()).getBitmap().getWidth());
        PopcornTabsTest.tap(edit.getWindow().getDecorView(), R.id.tvLogout);
        // The positive button of the alert confirms the logout.
        PopcornTabsTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the logout work posted to the main thread before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileFragment2.RESULT_LOGOUT, shadowOf(edit).getResultCode());
        // The preferences no longer record a signed-in user, so the session has really ended.
        assertFalse(component.getPreferences().isLoggedIn());
    }

    // For a guest: the profile shows the e-mail form that sign-in starts with.
    @Test
    public void guestGetsTheMailForm() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.showFragment(new ContainerFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // No one has signed in during this test, so the container shows LoginFragment, the form
        // sign-in starts with.
        assertTrue(SignInScreensTest.shown(host) instanceof LoginFragment);
        PopcornTabsTest.onScreen(host.getWindow().getDecorView(), R.id.etAuthEmail);
    }
}
