/*
 * Immutable value describing one onboarding entry: a title, a description and an image resource
 * id. equals and hashCode both use all three fields, so equal items produce equal hashes and
 * behave correctly as map keys or set members. toString lists the fields in the same order.
 */
package ru.rambler.popcorn.sdk.data.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingItem {
    private final String title;
    private final String description;
    private final int imageResId;

    /**
     * Title and description go through Intrinsics.checkParameterIsNotNull with their parameter names before assignment, so a null
     * is rejected at construction; image is taken as given.
     */
    public OnboardingItem(String title, String description, int image) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");

        this.title = title;
        this.description = description;
        this.imageResId = image;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final int getImageResId() {
        return imageResId;
    }

    @Override
    public boolean equals(Object o) {
        // Returns true at once for the same reference. Otherwise it requires another
        // OnboardingItem whose title and description pass Intrinsics.areEqual, and then an
        // identical imageResId.
        if (this != o) {
            if (o instanceof OnboardingItem) {
                OnboardingItem other = (OnboardingItem)o;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description)) {
                    boolean sameImage = this.imageResId == other.imageResId;

                    if (sameImage) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int titleHash = this.title != null ? this.title.hashCode() : 0;
        String desc = this.description;
        int image = this.imageResId;
        // Combines the fields with multiplier 31, and int overflow simply wraps. Example: title
        // hash 1, description hash 2 and image 3 give (1*31 + 2)*31 + 3 = 1026. Null fields would
        // count as 0, although the constructor rejects null title and description.
        return (titleHash * 31 + (desc != null ? desc.hashCode() : 0)) * 31 + image;
    }

    @Override
    public String toString() {
        return "OnboardingItem(title=" + this.title + ", description=" + this.description + ", imageResId=" + this.imageResId + ")";
    }
}
