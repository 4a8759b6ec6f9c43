package ru.rambler.buyticket.di;

import ru.rambler.buyticket.data.SessionNotificationJobIntentService;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;

/**
 * Контейнер для внешних зависимостей
 */
public interface AppComponent {

    /**
     * Fills the injectable fields of a service created by the platform, which cannot be built by
     * the graph itself.
     */
    void injectService(SessionNotificationJobIntentService service);

    /*
     * Сервис отслеживания статуса сессии
     */
    SessionNotificationInteractor getSessionManager();
}
