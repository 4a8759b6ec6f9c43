package ru.rambler.kinoteatr_auth.remote;

import c.e.b.h;
import io.a.u;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.model.restorepassword.request.RestorePasswordParams;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordRequest;
import ru.rambler.kinoteatr_auth.model.restorepassword.request.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.model.restorepassword.sendletter.SendLetterToRestorePasswordParams;
import ru.rambler.kinoteatr_auth.restorepassword.SendLetterToRestorePasswordRequest;
import ru.rambler.kinoteatr_auth.model.restorepassword.sendletter.SendLetterToRestorePasswordResponse;

/**
 * Password recovery calls go straight to the API. Unlike the login paths, no session is published
 * here.
 */
public final class RestorePasswordRepositoryImpl implements RestorePasswordRepository {

    private final KinoteatrAuthApiService apiService;

    @Override
    public u<RestorePasswordResponse> restorePassword(String newPassword, String restorePasswordCode, String mail) {
        h.b(newPassword, "newPassword");
        h.b(restorePasswordCode, "restorePasswordCode");
        h.b(mail, "mail");
        return this.apiService.restorePassword(new RestorePasswordRequest(new RestorePasswordParams(newPassword, restorePasswordCode, mail)));
    }

    @Override
    public u<SendLetterToRestorePasswordResponse> sendRestoreLetter(String mail) {
        h.b(mail, "mail");
        return this.apiService.sendLetterToRestorePassword(new SendLetterToRestorePasswordRequest(new SendLetterToRestorePasswordParams(mail)));
    }

    public RestorePasswordRepositoryImpl(KinoteatrAuthApiService apiService) {
        h.b(apiService, "apiService");
        this.apiService = apiService;
    }
}
