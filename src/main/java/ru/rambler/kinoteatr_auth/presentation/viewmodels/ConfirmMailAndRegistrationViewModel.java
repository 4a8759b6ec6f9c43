package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.m;

import io.reactivex.disposables.Disposable;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailResult;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public final class ConfirmMailAndRegistrationViewModel extends BaseViewModel {

    private final RegistrationRepository2 useCase;
    private final m<RpcError> state;
    private final m<ConfirmMailResult> registrationState;


    public ConfirmMailAndRegistrationViewModel(RegistrationRepository2 useCase) {
        this.useCase = useCase;
        this.state = new m<>();
        this.registrationState = new m<>();
    }

    public final m<RpcError> getState() {
        return state;
    }

    public final m<ConfirmMailResult> getRegistrationState() {
        return registrationState;
    }

    /**
     * A request is made only while neither an error nor a result has been posted; once either is
     * set, repeated calls do nothing.
     */
    public final void confirmMail(String registrationSessionId, String confirmMailCode) {
        if (LiveDataUtils.isNullValue(state) && LiveDataUtils.isNullValue(registrationState)) {
            Disposable disposable =  RxSchedulerUtils.applyIoMainSchedulers(
                    useCase.confirmMailAndRegistration(registrationSessionId, confirmMailCode))
                    .a(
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

    private void postConfirmResult(RpcError error, m<RpcError> errorState,
            ConfirmMailResult result, m<ConfirmMailResult> resultState) {
        // A response carrying an error never posts its result, even when one is present.
        if (error != null) {
            errorState.b(error);
        } else {
            resultState.b(result);
        }
    }

    /**
     * Transport failures are reported as an RpcError of two nulls, which also blocks further
     * confirmMail calls since state is no longer null.
     */
    private void emitEmptyState(m<RpcError> errorState) {
        errorState.b(new RpcError(null, null));
    }

}
