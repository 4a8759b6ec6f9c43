/*
 * Confirms a registration e-mail code and reports the outcome through two LiveData holders. state
 * receives an RpcError for a server error or a thrown failure, and registrationState receives the
 * ConfirmMailResult otherwise. The request is sent only while both holders are empty, so once
 * either holds a value, later confirmMail calls do nothing.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailResult;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public final class ConfirmMailAndRegistrationViewModel extends BaseViewModel {

    private final RegistrationRepository2 useCase;
    private final MutableLiveData<RpcError> state;
    private final MutableLiveData<ConfirmMailResult> registrationState;


    public ConfirmMailAndRegistrationViewModel(RegistrationRepository2 useCase) {
        this.useCase = useCase;
        this.state = new MutableLiveData<>();
        this.registrationState = new MutableLiveData<>();
    }

    public final MutableLiveData<RpcError> getState() {
        return state;
    }

    public final MutableLiveData<ConfirmMailResult> getRegistrationState() {
        return registrationState;
    }

    public final void confirmMail(String registrationSessionId, String confirmMailCode) {
        // Both holders must report a null value through LiveDataUtils.isNullValue. This stops a
        // repeated call from sending the code again after a reply, though a call made while the
        // first request is still pending passes the check.
        if (LiveDataUtils.isNullValue(state) && LiveDataUtils.isNullValue(registrationState)) {
            Disposable disposable =  RxSchedulerUtils.applyIoMainSchedulers(
                    useCase.confirmRegistration(registrationSessionId, confirmMailCode))
                    .subscribe(
                            confirmMailResponse ->
                                postConfirmResult(
                                        confirmMailResponse.getError(),
                                        getState(),
                                        confirmMailResponse.getResult(),
                                        getRegistrationState()
                                ),
                            throwable -> emitEmptyState(getState())
                    );

            addDisposable(disposable);

        }
    }

    /**
     * The error takes precedence. When it is null the result is posted even if it is null too; in
     * that case registrationState stays null and the guard in confirmMail still allows another
     * attempt.
     */
    private void postConfirmResult(RpcError error, MutableLiveData<RpcError> errorState,
            ConfirmMailResult result, MutableLiveData<ConfirmMailResult> resultState) {
        if (error != null) {
            errorState.setValue(error);
        } else {
            resultState.setValue(result);
        }
    }

    private void emitEmptyState(MutableLiveData<RpcError> errorState) {
        // A thrown failure is reported as an RpcError built from two null arguments. This also
        // fills state, so further confirmMail calls do nothing.
        errorState.setValue(new RpcError(null, null));
    }

}
