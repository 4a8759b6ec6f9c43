/*
 * Holds one detail entry with account id, account type, creation time, password type and provider,
 * mapped to JSON by LoganSquare. Each string property is a public field behind a getter that
 * throws an uninitialized-property exception while the field is null. Each such field also has a
 * setter that rejects a null argument, so a string must be set before it is read. creationTime is
 * a nullable Long that starts at 0 and has no such checks.
 */
package ru.rambler.id.lib.data;

import kotlin.jvm.internal.Intrinsics;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public final class ChampionatDetailData {

    @JsonField(name = "account_id")
    public String accountId;

    public final String getAccountId() {
        String str = this.accountId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountChampionatId");
        }
        return str;
    }

    public final void setAccountId(String str) {
        // Throws when str is null before the field is changed, leaving the previous value in
        // place.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.accountId = str;
    }

    @JsonField(name = "account_type")
    public String accountType;

    public final String getAccountType() {
        String str = this.accountType;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountChampionatType");
        }
        return str;
    }

    public final void setAccountType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.accountType = str;
    }

    @JsonField(name = "creation_time")
    private Long creationTime = 0L;

    public final void setCreationTime(Long l) {
        this.creationTime = l;
    }

    public final Long getCreationTime() {
        return creationTime;
    }

    @JsonField(name = "password_type")
    public String passwordType;

    public final void setPasswordType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.passwordType = str;
    }

    public final String getPasswordType() {
        String str = this.passwordType;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordChampionatType");
        }
        return str;
    }


    @JsonField(name = "provider")
    public String provider;

    public final void setProvider(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.provider = str;
    }

    public final String getProvider() {
        String str = this.provider;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerChampionat");
        }
        return str;
    }
}
