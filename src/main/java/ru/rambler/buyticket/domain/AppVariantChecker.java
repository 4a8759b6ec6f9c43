/*
 * Tells builds apart by package name: isPublicBuild returns true for any package other than the
 * two store package names listed here.
 */
package ru.rambler.buyticket.domain;

import android.content.Context;
import android.text.TextUtils;

public class AppVariantChecker {

    private static final String APP_STORE_PACKAGE = "ru.rambler.kinoteatr";
    private static final String APP_STORE_DEV_PACKAGE = "ru.rambler.kinoteatr.dev";

    public static boolean isPublicBuild(Context context) {
        String packageName = context.getPackageName();
        return !TextUtils.equals(packageName, APP_STORE_PACKAGE) && !TextUtils.equals(packageName, APP_STORE_DEV_PACKAGE);
    }

}
