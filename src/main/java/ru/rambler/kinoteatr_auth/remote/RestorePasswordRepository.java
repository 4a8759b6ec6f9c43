/*
 * Password reset contract: send a restore letter to a mail, then submit a new password with a code
 * and a mail.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordResponse;

public interface RestorePasswordRepository {
    /**
     * Returns the RestorePasswordResponse from the restorepassword package, not the imported
     * request-package type that restorePassword returns.
     */
    Single<ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResponse> sendRestoreLetter(String mail);

    Single<RestorePasswordResponse> restorePassword(String password, String code, String mail);
}
