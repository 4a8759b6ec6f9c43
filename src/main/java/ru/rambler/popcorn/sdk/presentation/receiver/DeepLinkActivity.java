/*
 * Entry activity for incoming links. After injection it checks that a city is selected; if none
 * is, it reports the city list and relaunches the app. A link with a numeric sessionid query opens
 * checkout for that order. Other links are routed by their DeepLinks type to the events tab, a
 * ReceiverFragment that loads a movie, or the auth screens for password restore and mail
 * confirmation. Results with request codes 888 and 165 are handled the same way, returning the
 * user to the main screen.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.utils.DeepLinks;
import ru.rambler.kassa.base.BaseActivity;
import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.errors.EmptyCityListVariantC;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;

public class DeepLinkActivity extends BaseActivity {

    CityRepository cityRepository;
    OrderNavigator orderNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver);
        // Injection must precede routeByState, which reads cityRepository and orderNavigator.
        ComponentHolder.getComponent().inject(this);
        routeByState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For either request code, OK starts main with the returned extras and cancel starts main
        // plain; any other result code starts nothing, yet the activity still finishes.
        if (requestCode == 888){
            if (resultCode == Activity.RESULT_OK){
                MainActivity.startWithArgs(this, data.getExtras());
            }
            else if (resultCode == Activity.RESULT_CANCELED)
                MainActivity.start(this);
            finish();
        }
        else if (requestCode == 165){
            if (resultCode == Activity.RESULT_OK){
                MainActivity.startWithArgs(this, data.getExtras());
            }
            else if (resultCode == Activity.RESULT_CANCELED)
                MainActivity.start(this);
            finish();
        }
    }

    private void routeByState() {
        if (cityRepository.getSelectedCity() == null) {
            ErrorReporter.report(new EmptyCityListVariantC(cityRepository.getAllCities()));
            restartApp();
        } else {
            // -1 marks no usable session id, so a link whose sessionid is -1 is treated as having
            // none.
            long orderId = parseSessionId();
            if (orderId != -1) {
                openOrder(orderId);
            } else {
                setTitle(getString(R.string.app_name));
                handleIntent(getIntent());
            }
        }
    }

    private long parseSessionId() {
        final Intent intent = getIntent();
        // Only VIEW intents are read; e.g. "?sessionid=12345" gives 12345, while a missing, empty
        // or non-numeric value gives -1 and a non-numeric one is logged.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final String sessionId = intent.getData().getQueryParameter("sessionid");

            if (!TextUtils.isEmpty(sessionId)) {
                try {
                    return Long.parseLong(sessionId);
                } catch (NumberFormatException e) {
                    Logger.logError(e);
                }
            }
        }
        return -1;
    }

    private void openOrder(long id) {
        orderNavigator.openCheckout(new CheckoutState(id), this);
        finish();
    }

    private void restartApp() {
        // Launch intent of this app's own package with CLEAR_TOP, so if that activity is already
        // in the task, the activities above it are closed.
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        finish();
    }

    private void handleIntent(final Intent intent) {
        final Uri linkData = intent.getData();

        final String type = DeepLinks.getDeepLinkType(intent);
        if (type.equals("movies")) {
            setTitle(R.string.nav_item_movies);
            MainActivity.startWithEventsTab(this);
            finish();
        } else if (type.equals("movie")) {
            // Dated paths pass the id and the dd.MM.yyyy date; other movie links pass only the
            // last path segment.
            if (isMoviePath(linkData)) {
                replaceFragment(ReceiverFragment.newInstance(type, lastPathSegment(linkData), extractMovieDate(linkData)));
            } else {
                // newInstance parses the id with Long.parseLong, so a non-numeric last segment
                // falls back to the main screen.
                try {
                    replaceFragment(ReceiverFragment.newInstance(type, linkData.getLastPathSegment()));
                } catch (NumberFormatException e) {
                    Logger.logError(e);
                    MainActivity.start(this);
                    finish();
                }
            }
        } else if (type.equals("RestorePasswordUrl")) {
            // Auth links start the auth screen without finishing this activity.
            AuthActivity.startForPasswordRestore(this, linkData.getQueryParameter("mail"), linkData.getQueryParameter("restorepasswordcode"));
        } else if (type.equals("MailConfirmation")){
            AuthActivity.startForRegistration(this, linkData.getQueryParameter("RegistrationSessionId"), linkData.getQueryParameter("ConfirmMailCode"));
        } else {
            MainActivity.start(this);
            finish();
        }
    }

    // Path ending in /dd.MM.yyyy/<id> (after /movie on a web link)
    private boolean isMoviePath(Uri uri) {
        return uri.getPath().matches(".*\\/([\\d]{2}\\.[\\d]{2}\\.[\\d]{4})\\/[\\d]+");
    }

    private String lastPathSegment(Uri uri) {
        return uri.getLastPathSegment();
    }

    /**
     * Returns the dd.MM.yyyy group, e.g. "/movie/25.12.2020/42" gives "25.12.2020". Callers check
     * isMoviePath first, so the throw covers only non-matching paths.
     */
    private String extractMovieDate(Uri uri) {
        Matcher matcher = Pattern.compile(".*\\/([\\d]{2}\\.[\\d]{2}\\.[\\d]{4})\\/[\\d]+").matcher(uri.getPath());
        if (matcher.matches()) {
            return matcher.group(1);
        }
        throw new IllegalArgumentException("Movie id not found.");
    }
}
