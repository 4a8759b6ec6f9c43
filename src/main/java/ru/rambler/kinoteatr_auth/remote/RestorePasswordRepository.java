package ru.rambler.kinoteatr_auth.remote;

import io.a.u;
import ru.rambler.kinoteatr_auth.model.restorepassword.request.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.model.restorepassword.sendletter.SendLetterToRestorePasswordResponse;

/**
 * The two steps of password recovery: first a letter is sent to the mail address, then the new
 * password is set using the code from that letter.
 */
public interface RestorePasswordRepository {
    u<SendLetterToRestorePasswordResponse> sendRestoreLetter(String mail);

    u<RestorePasswordResponse> restorePassword(String password, String code, String mail);
}
