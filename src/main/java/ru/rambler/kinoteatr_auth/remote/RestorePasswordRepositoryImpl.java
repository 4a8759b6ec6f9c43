/*
 * Wraps two password recovery API calls. Each packs its arguments into request objects and returns
 * the API's Single unchanged, with no session handling.
 */
package ru.rambler.kinoteatr_auth.remote;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordParams;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordRequest;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.restorepassword.SendLetterToRestorePasswordRequest;

public final class RestorePasswordRepositoryImpl implements RestorePasswordRepository {

    private final KinoteatrAuthApiService apiService;

    @Override
    public Single<RestorePasswordResponse> restorePassword(String newPassword, String restorePasswordCode, String mail) {
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        Intrinsics.checkParameterIsNotNull(restorePasswordCode, "restorePasswordCode");
        Intrinsics.checkParameterIsNotNull(mail, "mail");
        return this.apiService.restorePassword(new RestorePasswordRequest(new RestorePasswordParams(newPassword, restorePasswordCode, mail)));
    }

    @Override
    public Single<ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResponse> sendRestoreLetter(String mail) {
        Intrinsics.checkParameterIsNotNull(mail, "mail");
        return this.apiService.sendLetterToRestorePassword(new SendLetterToRestorePasswordRequest(new ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordParams(mail)));
    }

    public RestorePasswordRepositoryImpl(KinoteatrAuthApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }
}
