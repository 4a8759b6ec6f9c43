/*
 * Holds the set of detail entries under "all" and one default entry under "default", filled by its
 * LoganSquare mapper through the setters. The championats getter throws an uninitialized-property
 * exception while the set is null, and its setter rejects null through a parameter check. A set
 * must therefore be stored before it is read.
 */
package ru.rambler.id.lib.data;

import kotlin.jvm.internal.Intrinsics;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Set;

@JsonObject
public final class ChampionatData {

    @JsonField(name = "all")
    public Set<ChampionatDetailData> championats;

    public final Set<ChampionatDetailData> getChampionats() {
        Set<ChampionatDetailData> championats = this.championats;
        if (championats == null) {
            Intrinsics.throwUninitializedPropertyAccessException("championatData");
        }
        return championats;
    }

    public final void setChampionats(Set<ChampionatDetailData> championats) {
        Intrinsics.checkParameterIsNotNull(championats, "<set-?>");
        this.championats = championats;
    }

    @JsonObject
    public static final class DefaultChampionatData {

        @JsonField(name = "account_id")
        private String accountId = "";

        @JsonField(name = "provider")
        private String provider = "";

        public final String getAccountId() {
            return accountId;
        }

        public final void setAccountId(String str) {
            this.accountId = str;
        }

        public final String getProvider() {
            return provider;
        }

        public final void setProvider(String str) {
            this.provider = str;
        }
    }

    @JsonField(name = "default")
    private DefaultChampionatData defaultChampionat;

    public final void setDefaultChampionat(DefaultChampionatData defaultChampionat) {
        this.defaultChampionat = defaultChampionat;
    }

    public final DefaultChampionatData getDefaultChampionat() {
        return defaultChampionat;
    }
}
