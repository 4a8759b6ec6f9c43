/*
 * Feeds Dagger a chain of app-wide objects rooted in the Context passed to the constructor. That
 * Context builds a Room database, the Context and the database together build the TicketDao, and
 * the TicketDao builds the SessionNotificationInteractor.
 */
package ru.rambler.buyticket.di.providers;

import android.arch.persistence.room.Room;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import ru.rambler.buyticket.data.database.AppDatabase;
import ru.rambler.buyticket.data.scheduler.SessionNotificationScheduler;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.storage.TicketDao;

@Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context getContext() {
        return context;
    }

    @Provides
    AppDatabase provideDatabase(Context context) {
        // Passes the application context so the database does not hold whichever Context was
        // given. With no scope annotation here, each request runs the builder again over the same
        // "AppDatabase.db" file.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "AppDatabase.db").build();
    }

    @Provides
    TicketDao provideDataSource(Context context, AppDatabase appDatabase) {
        return new SessionNotificationScheduler(context, appDatabase);
    }

    @Provides
    SessionNotificationInteractor provideInteractor(TicketDao dao) {
        return new SessionNotificationInteractor(dao);
    }
}
