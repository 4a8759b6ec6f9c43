/*
 * Hosts the sign-in flow in one container. A Cicerone navigator, attached only between
 * onResumeFragments and onPause, turns Forward commands into fragment replacements pushed on the
 * back stack and Back commands into pops or finishing. onCreate injects dependencies, builds both
 * view models through a factory backed by the DI component and wires the three choice buttons to
 * SignInViewModel. It keeps the choice visible only while the back stack is empty. On first
 * creation the launch extras can send it straight to the new-password or confirm-mail screen.
 * Google sign-in runs as an activity for result, and its server auth code goes to AuthViewModel.
 */
package ru.rambler.kinoteatr_auth.presentation;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViewModel;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Host of the sign-in screens. It starts on the choice of sign-in, or on the screen a restore-password
 * or confirm-mail link asks for, and shows each screen the navigator sends.
 */
public final class AuthActivity extends AppCompatActivity implements SocialNetworkListener {
    /**
     * Extra keys written by the start methods and read in onCreate; both sides must use the same
     * constants.
     */
    private static final String KEY_MAIL = "key_mail";
    private static final String KEY_RESTORE_PASSWORD_CODE = "key_restore_password_code";
    private static final String KEY_REGISTRATION_SESSION_ID = "key_registration_session_id";
    private static final String KEY_CONFIRM_MAIL_CODE = "key_confirm_mail_code";
    /**
     * Request code that matches the Google sign-in result in onActivityResult.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    /**
     * Set by component.inject in onCreate, and must be set before onResumeFragments attaches the
     * navigator.
     */
    NavigatorHolder navigatorHolder;
    private AuthViewModel authViewModel;

    private final Navigator navigator = new Navigator() {
        @Override
        public void applyCommands(Command[] commands) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (Command command : commands) {
                if (command instanceof Forward) {
                    Forward forward = (Forward) command;
                    // replace leaves only the new fragment in the container, and the screen key
                    // names the back-stack entry, so Back returns to the screen before it.
                    fragmentManager.beginTransaction()
                            .replace(R.id.authContainer, (Fragment) forward.getTransitionData())
                            .addToBackStack(forward.getScreenKey())
                            .commit();
                    // Runs the transaction at once, so a Back later in the same batch sees the
                    // entry just added.
                    fragmentManager.executePendingTransactions();
                } else if (command instanceof Back) {
                    // With no entry left, the first screen is showing, so Back closes the
                    // activity.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    } else {
                        finish();
                    }
                }
            }
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AuthActivity.class));
    }

    public static void startForPasswordRestore(Activity activity, String mail, String restorePasswordCode) {
        activity.startActivity(new Intent(activity, AuthActivity.class)
                .putExtra(KEY_MAIL, mail)
                .putExtra(KEY_RESTORE_PASSWORD_CODE, restorePasswordCode));
    }

    public static void startForRegistration(Activity activity, String registrationSessionId, String confirmMailCode) {
        activity.startActivity(new Intent(activity, AuthActivity.class)
                .putExtra(KEY_REGISTRATION_SESSION_ID, registrationSessionId)
                .putExtra(KEY_CONFIRM_MAIL_CODE, confirmMailCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final KinoteatrAuthComponent component = KinoteatrAuthComponentHolder.INSTANCE.getComponent();
        component.inject(this);
        setContentView(R.layout.activity_auth);

        // The factory hands out the component's instances. Any other view model class throws, so a
        // new view model needs its own branch here.
        ViewModelProvider provider = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == AuthViewModel.class) {
                    return (T) component.getAuthViewModel();
                }
                if (modelClass == SignInViewModel.class) {
                    return (T) component.getSignInViewModel();
                }
                throw new IllegalArgumentException("Unexpected argument: " + modelClass);
            }
        });
        authViewModel = provider.get(AuthViewModel.class);
        final SignInViewModel signInViewModel = provider.get(SignInViewModel.class);
        // The choice buttons only tell SignInViewModel; the screen change comes back through the
        // router and navigator.
        findViewById(R.id.authSignInEmail).setOnClickListener(v -> signInViewModel.openEmailSignIn());
        findViewById(R.id.authSignInPhone).setOnClickListener(v -> signInViewModel.openPhoneSignIn());
        findViewById(R.id.authSignUp).setOnClickListener(v -> signInViewModel.openSignUp());

        // The choice of sign-in shows only while no screen is open over it.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showChoiceIfNoScreen);
        // Called once directly because the listener only fires on later changes. After recreation,
        // the restored back stack decides the visibility.
        showChoiceIfNoScreen();

        // A successful Google sign-in closes the activity; otherwise a non-empty error message is
        // shown as a long toast.
        authViewModel.getState().observe(this, state -> {
            if (state == null) {
                return;
            }
            if (state.isSignInGoogle()) {
                finish();
            } else if (!TextUtils.isEmpty(state.getMessageError())) {
                Toast.makeText(this, state.getMessageError(), Toast.LENGTH_LONG).show();
            }
        });

        // Only on first creation: after recreation the back stack is restored, and navigating
        // again would add the screen a second time.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The restore code wins when both kinds of extras are present. A missing KEY_MAIL or
            // KEY_REGISTRATION_SESSION_ID comes through as null.
            if (intent.hasExtra(KEY_RESTORE_PASSWORD_CODE)) {
                authViewModel.navigateToSignIn(intent.getStringExtra(KEY_MAIL), intent.getStringExtra(KEY_RESTORE_PASSWORD_CODE));
            } else if (intent.hasExtra(KEY_CONFIRM_MAIL_CODE)) {
                authViewModel.navigateToConfirmMail(intent.getStringExtra(KEY_REGISTRATION_SESSION_ID), intent.getStringExtra(KEY_CONFIRM_MAIL_CODE));
            }
        }
    }

    private void showChoiceIfNoScreen() {
        boolean noScreen = getSupportFragmentManager().getBackStackEntryCount() == 0;
        findViewById(R.id.authSignInChoice).setVisibility(noScreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Attached only once fragments are resumed, so transactions are not committed before the
        // fragments are ready; commands sent earlier wait in the holder.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause, so no router command reaches the fragment manager while
        // the activity is paused.
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    /**
     * Social sign-ins started from the screens are handed to AuthViewModel.
     */
    @Override
    public void openFacebookLogin() {
        authViewModel.openFacebookLogin();
    }

    @Override
    public void openVkLogin() {
        authViewModel.openVkLogin();
    }

    /**
     * Google signs the user in on its own screen and returns a one-time code for the server.
     */
    @Override
    public void startGoogleSignIn() {
        // requestServerAuthCode uses the server client id from resources, so the returned code is
        // meant for that server; requestEmail adds the e-mail to the account.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.auth_google_server_client_id))
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. A missing
                // account or missing code is ignored with no message.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account != null && account.getServerAuthCode() != null) {
                    authViewModel.loginWithGoogle(account.getServerAuthCode());
                }
            } catch (ApiException e) {
                // Any failed Google sign-in shows the same generic message; the status code in the
                // exception is not shown.
                Toast.makeText(this, R.string.auth_google_sign_in_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
