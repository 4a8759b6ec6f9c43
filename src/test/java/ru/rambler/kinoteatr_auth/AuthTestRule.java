package ru.rambler.kinoteatr_auth;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule;
import ru.rambler.kinoteatr_auth.di.CiceroneModule;
import ru.rambler.kinoteatr_auth.di.DaggerAuthComponent;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.terrakok.cicerone.Cicerone;

/**
 * Builds the auth component as the app's start does, with one session store, and runs the
 * requests and their answers on the test thread.
 */
public final class AuthTestRule extends ExternalResource {
    /**
     * One store is shared by the component and the tests, so a test reads the session that the
     * screens wrote.
     */
    public final DefaultAuthSessionStore store = new DefaultAuthSessionStore();
    /** The clock of the resend countdown. */
    public final TestScheduler clock = new TestScheduler();

    @Override
    protected void before() {
        // The io and main schedulers run inline, so a click's request and its answer finish before
        // the click returns. Computation goes to the clock, so the countdown moves only on
        // advanceTimeBy.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The component is set afresh before each test with a new Cicerone, so navigation does not
        // carry over from the test before.
        KinoteatrAuthComponentHolder.INSTANCE.setComponent(DaggerAuthComponent.builder()
                .setApplication((Application) RuntimeEnvironment.getApplication())
                .setRepositoryModule(new AuthSessionIdRepositoryModule(store))
                .setCiceroneModule(new CiceroneModule(Cicerone.create()))
                .build());
    }

    @Override
    protected void after() {
        // Puts the default schedulers back for tests that do not use this rule.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The message line under an input field, or "" while it is hidden. */
    public static String stateOf(AuthEditText field) {
        // This relies on the message being the field's second child.
        TextView state = (TextView) field.getChildAt(1);
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : "";
    }
}
