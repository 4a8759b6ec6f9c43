/*
 * Keeps a view model's Rx subscriptions in one composite and disposes them when the view model is
 * cleared. It also turns a call's error-or-result pair into a value on one of two LiveData states.
 * Subclasses register each subscription through addDisposable and report outcomes through
 * handleResult or postError.
 */
package ru.rambler.kinoteatr_auth.base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public class BaseViewModel extends ViewModel {
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * If onCleared has already disposed the composite, RxJava disposes the added subscription at
     * once instead of keeping it.
     */
    protected final void addDisposable(io.reactivex.disposables.Disposable $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        this.compositeDisposable.add($receiver);
    }

    // Disposes all collected subscriptions when the view model is cleared
    @Override
    protected void onCleared() {
        this.compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * The error takes precedence: with both set, only errorState changes, and with neither set,
     * errorState receives null. LiveData.setValue must run on the main thread.
     */
    protected final void handleResult(RpcError rpcError, MutableLiveData<RpcError> errorState, RpcMessageResult rpcMessageResult, MutableLiveData<?> successState) {
        Intrinsics.checkParameterIsNotNull(errorState, "errorState");
        Intrinsics.checkParameterIsNotNull(successState, "successState");
        if (rpcError != null) {
            errorState.setValue(rpcError);
        } else if (rpcMessageResult != null) {
            ((MutableLiveData) successState).setValue(rpcMessageResult);
        } else {
            errorState.setValue((RpcError) null);
        }

    }

    /**
     * Uses setValue rather than postValue, so it must also be called on the main thread.
     */
    protected final void postError(MutableLiveData<RpcError> errorState) {
        Intrinsics.checkParameterIsNotNull(errorState, "errorState");
        errorState.setValue(new RpcError((String) null, (String) null));
    }
}
