/*
 * Classifies incoming deep-link intents and URIs by case-sensitive substring and exact-match
 * checks, extracts a trailing numeric id, and builds outgoing intents for the store page, email
 * and camera. Every public method is static. The two private link checks are instance methods
 * reached through INSTANCE, which the static initializer creates when the class loads, so INSTANCE
 * is set before any static method runs. rateApp launches the store for a result under the fixed
 * requestCode.
 */
package ru.rambler.buyticket.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

public final class DeepLinks {
    /**
     * Request code that rateApp passes to startActivityForResult, so the calling activity's
     * onActivityResult can recognise the store's return.
     */
    private static int requestCode;

    private DeepLinks() {
    }

    /**
     * Returns one of the fixed type strings, or "unknown" when nothing matches. The first matching
     * check wins, so the order of the checks is part of the result.
     */
    public static final String getDeepLinkType(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        Uri data = intent.getData();
        String type;
        if(data != null) {
            String uri = data.toString();
            if(uri != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                // "movies" must be tested before "movie" because every URI containing "movies"
                // also contains "movie": a URI ending in /movies/5 yields "movies", not "movie".
                if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"movies", false)) {
                    type = "movies";
                } else if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"movie", false)) {
                    type = "movie";
                } else if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"performance", false)) {
                    type = "performance";
                } else if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"place", false)) {
                    type = "place";
                } else if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"concert", false)) {
                    type = "concert";
                } else if(kotlin.text.StringsKt.contains((CharSequence)uri, (CharSequence)"qr/ticket", false)) {
                    type = "qr/ticket";
                } else if(INSTANCE.isRestorePasswordLink(uri)) {
                    type = "RestorePasswordUrl";
                } else {
                    boolean isMailConfirmation = INSTANCE.isMailConfirmationLink(uri);
                    if(isMailConfirmation) {
                        type = "MailConfirmation";
                    } else {
                        type = "unknown";
                    }
                }

                return type;
            }
        }

        // Reached when getData() is null.
        type = "unknown";
        return type;
    }

    /**
     * True only when the host followed by the path equals exactly "qr/ticket". Host qr with path
     * /ticket matches, while path /ticket/ does not. A missing or empty host or path gives false.
     */
    public static final boolean isQrTicketIntent(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        Uri hostData = intent.getData();
        CharSequence host = (CharSequence)(hostData != null?hostData.getHost():null);
        boolean isMissing;
        if(host != null && host.length() != 0) {
            isMissing = false;
        } else {
            isMissing = true;
        }

        if(!isMissing) {
            Uri pathData = intent.getData();
            CharSequence path = (CharSequence)(pathData != null?pathData.getPath():null);
            if(path == null || path.length() == 0) {
                isMissing = true;
            }

            if(!isMissing) {
                Uri currentData = intent.getData();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(currentData, "intent.data");
                String hostName = currentData.getHost();
                currentData = intent.getData();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(currentData, "intent.data");
                String hostAndPath = hostName + currentData.getPath();
                boolean isQrTicket = kotlin.jvm.internal.Intrinsics.areEqual("qr/ticket", (Object) hostAndPath);
                return isQrTicket;
            }
        }

        return false;
    }

    /**
     * True when the path contains sberbank_promo, sberbank_landing or sberbank_stories, checked in
     * that order with case counted; a URI with no path gives false.
     */
    public static final boolean isSberbankLink(Uri deepLink) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deepLink, "deepLink");
        boolean result;
        boolean isStories;
        if(deepLink.getPath() != null) {
            String path = deepLink.getPath();
            if(path == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }

            if(!kotlin.text.StringsKt.contains((CharSequence)path, (CharSequence)"sberbank_promo", false)) {
                path = deepLink.getPath();
                if(path == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }

                if(!kotlin.text.StringsKt.contains((CharSequence)path, (CharSequence)"sberbank_landing", false)) {
                    path = deepLink.getPath();
                    if(path == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }

                    isStories = kotlin.text.StringsKt.contains((CharSequence)path, (CharSequence)"sberbank_stories", false);
                    if(!isStories) {
                        result = false;
                        return result;
                    }
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Splits the whole URI text on "/" and parses the last piece as a Long, returning null when
     * that piece is not a plain number: .../movie/123 gives 123, while a trailing slash or a query
     * such as 123?x=1 gives null.
     */
    public static final Long getDeepLinkId(Uri deepLink) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deepLink, "deepLink");
        String link = deepLink.toString();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(link, "deepLink.toString()");
        List parts = kotlin.text.StringsKt.split((CharSequence)link, new String[]{"/"}, false, 0);
        return kotlin.text.StringsKt.toLongOrNull((String)kotlin.collections.CollectionsKt.last(parts));
    }

    public static final Intent buildMarketIntent(String appPackageName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appPackageName, "appPackageName");
        Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
        return new Intent("android.intent.action.VIEW", marketUri);
    }

    /**
     * Opens the store page for this app's own package. The intent is copied before launch, and
     * startActivityForResult throws ActivityNotFoundException when no installed app handles the
     * market scheme.
     */
    public static final void rateApp(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        String packageName = activity.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(packageName, "activity.packageName");
        Intent intent = buildMarketIntent(packageName);
        Intent marketIntent = new Intent(intent);
        activity.startActivityForResult(marketIntent, requestCode);
    }

    /**
     * The argument is appended to mailto: as is, so it must already be the address text and not a
     * resource id.
     */
    public static final Intent buildEmailIntent(String emailStringResource) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emailStringResource, "emailStringResource");
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:" + emailStringResource));
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * The file URI goes into the output extra, which tells the camera app where to write the
     * full-size photo.
     */
    public static final Intent buildCameraIntent(File outputPhoto) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outputPhoto, "outputPhoto");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", (Parcelable) Uri.fromFile(outputPhoto));
        return intent;
    }

    /**
     * Both "mail" and "restorepasswordcode" must appear, with case counted.
     */
    private final boolean isRestorePasswordLink(String link) {
        boolean matches;
        if(kotlin.text.StringsKt.contains((CharSequence)link, (CharSequence)"mail", false)) {
            if(kotlin.text.StringsKt.contains((CharSequence)link, (CharSequence)"restorepasswordcode", false)) {
                matches = true;
                return matches;
            }
        }

        matches = false;
        return matches;
    }

    /**
     * Both "RegistrationSessionId" and "ConfirmMailCode" must appear, with case counted.
     */
    private final boolean isMailConfirmationLink(String link) {
        boolean matches;
        if(kotlin.text.StringsKt.contains((CharSequence)link, (CharSequence)"RegistrationSessionId", false)) {
            if(kotlin.text.StringsKt.contains((CharSequence)link, (CharSequence)"ConfirmMailCode", false)) {
                matches = true;
                return matches;
            }
        }

        matches = false;
        return matches;
    }

    static {
        // Runs on class load, so INSTANCE is assigned before getDeepLinkType can call the private
        // checks through it.
        requestCode = 122;
        DeepLinks instance = new DeepLinks();
        INSTANCE = instance;
        requestCode = 122;
    }

    public static final DeepLinks INSTANCE;
}
