package ru.rambler.kinoteatr_auth.presentation.common;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.kinoteatr_auth.R;

import java.util.regex.Pattern;

public final class InputValidator {
    public static final InputValidator INSTANCE = new InputValidator();

    // Requires at least one lowercase letter, one uppercase letter and one digit
    private static final Pattern passwordPattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$");

    private InputValidator() {

    }

    /**
     * A null or blank-looking address is judged only by isBlank; no format check is made here, so
     * any other non-empty string passes.
     */
    public final Pair<Boolean, Integer> validateEmail(String email) {
        return StringsKt.isBlank((CharSequence) email) ? failure(R.string.incorrect_email) : success();
    }

    /**
     * Checks run in order and only the first failure is reported: emptiness, then a minimum of 6
     * characters, then the letter and digit mix. "abc" fails on length, "abcdef" on content,
     * "Abcde1" passes.
     */
    public final Pair<Boolean, Integer> validatePassword(String password) {
        int stringRes;

        if (StringsKt.isBlank((CharSequence) password)) {
            stringRes = R.string.incorrect_password_empty;
            return failure(stringRes);
        } else if (password.length() < 6) {
            stringRes = R.string.incorrect_password_length;
            return failure(stringRes);
        } else if (!passwordPattern.matcher(password).matches()) {
            stringRes = R.string.incorrect_password_content;
            return failure(stringRes);
        } else {
            return success();
        }
    }

    /**
     * Null-safe equality, so two nulls count as a match and give success.
     */
    public final Pair<Boolean, Integer> validatePasswordMatch(String password, String repeatPassword) {
        return !Intrinsics.areEqual((Object) password, (Object) repeatPassword) ?
                failure(R.string.incorrect_password_coincidence) :
                success();
    }

    // A valid input carries a placeholder message resource
    private Pair<Boolean, Integer> success() {
        // The message resource of a success is never meant to be shown; callers should branch on
        // the Boolean first.
        return new Pair<>(true, android.R.string.untitled);
    }

    private Pair<Boolean, Integer> failure(int message) {
        return new Pair<>(false, message);
    }
}
