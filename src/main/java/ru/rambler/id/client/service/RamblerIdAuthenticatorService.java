package ru.rambler.id.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ru.rambler.id.api.AuthenticatorBinder;

/**
 * Service through which the Android accounts system reaches the {@link AuthenticatorBinder}.
 *
 * @see AuthenticatorBinder
 */
public class RamblerIdAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind builds a fresh AuthenticatorBinder tied to this service and hands back its
        // binder; no instance is kept between binds.
        return new AuthenticatorBinder(this).getIBinder();
    }
}
