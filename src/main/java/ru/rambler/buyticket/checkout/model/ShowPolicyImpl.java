/*
 * Classifies shows by age restriction and records adult show ids in an IdSet, so each adult show
 * is reported as not yet shown only once.
 */
package ru.rambler.buyticket.checkout.model;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.storage.IdSet;

public final class ShowPolicyImpl implements ShowPolicy {

    private final IdSet shownHistory;

    public static final Companion Companion = new Companion(null);

    public ShowPolicyImpl(IdSet repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.shownHistory = repository;
    }

    @Override
    public ShowState getShowState(int showId, String ageRestriction) {
        Intrinsics.checkParameterIsNotNull(ageRestriction, "ageRestriction");
        if (!shownHistory.contains(showId) && isAdult(ageRestriction)) {
            shownHistory.add(showId);
            return ShowState.DID_NOT_SHOWN;
        }
        return (shownHistory.contains(showId) && isAdult(ageRestriction)) ? ShowState.SHOWN : ShowState.NO_NEED_SHOW;
    }

    /**
     * Removes every plus sign and parses the rest, so "18+" gives 18 and counts as adult. Text
     * that does not parse logs a stack trace and becomes -1, which counts as not adult.
     */
    private final boolean isAdult(String ageRestriction) {
        int intAgeRestriction;
        try {
            intAgeRestriction = Integer.parseInt(kotlin.text.StringsKt.replace(ageRestriction, "+", "", false));
        } catch (Exception e) {
            e.printStackTrace();
            intAgeRestriction = -1;
        }

        return intAgeRestriction >= 18;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
