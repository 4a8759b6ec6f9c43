package ru.rambler.kinoteatr_auth.base;

import android.arch.lifecycle.m;
import android.arch.lifecycle.s;

import c.e.b.h;

import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

/**
 * Base for auth view models. It collects Rx subscriptions so that they all end together with the
 * view model.
 */
public class BaseViewModel extends s {
    private final io.a.b.a_2 compositeDisposable = new io.a.b.a_2();

    /**
     * Registers a subscription so it is disposed when the view model is cleared.
     */
    protected final void addDisposable(io.a.b.b_2 $receiver) {
        h.b($receiver, "$receiver");
        this.compositeDisposable.a($receiver);
    }

    // Disposes all collected subscriptions when the view model is cleared
    @Override
    protected void a() {
        this.compositeDisposable.b();
        super.a();
    }

    /**
     * An error always takes precedence over a result. If both are null, a null error is posted so
     * that observers still see the request finish.
     */
    protected final void handleResult(RpcError rpcError, m<RpcError> errorState, RpcMessageResult rpcMessageResult, m<?> successState) {
        h.b(errorState, "errorState");
        h.b(successState, "successState");
        if (rpcError != null) {
            errorState.b(rpcError);
        } else if (rpcMessageResult != null) {
            ((m) successState).b(rpcMessageResult);
        } else {
            errorState.b((RpcError) null);
        }

    }

    protected final void postError(m<RpcError> errorState) {
        h.b(errorState, "errorState");
        // A generic failure with no code and no message, for errors that carry no RPC details.
        errorState.b(new RpcError((String) null, (String) null));
    }
}
