/*
 * Finds a browser package that can serve Custom Tabs and remembers it in a static field.
 * getCustomTabsPackage() resolves a plain web view intent and keeps the handlers that also expose
 * the Custom Tabs service. It prefers the only such handler, then the user's default browser when
 * no specialised app claims the intent, then a Chrome channel in a fixed order.
 * isCustomTabsAvailable() is true whenever a package is found.
 */
package ru.rambler.buyticket.utils.validation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsHelper {
    private static final String TAG = CustomTabsHelper.class.getSimpleName();

    /**
     * Shared by all callers for the process lifetime; once set, later calls return it without
     * querying the package manager.
     */
    private static String cachedPackage;

    public static boolean isCustomTabsAvailable(Context context) {
        return getCustomTabsPackage(context) != null;
    }

    public static String getCustomTabsPackage(Context context) {
        if (cachedPackage != null) {
            return cachedPackage;
        }

        PackageManager pem = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.portal.example/"));
        ResolveInfo defaultProvider = pem.resolveActivity(intent, 0);
        String defaultPackage = null;
        if (defaultProvider != null) {
            defaultPackage = defaultProvider.activityInfo.packageName;
        }
        List<ResolveInfo> resolves = pem.queryIntentActivities(intent, 0);
        List<String> packages = new ArrayList<>();
        for (ResolveInfo resolve : resolves) {
            Intent customTabsIntent = new Intent();
            customTabsIntent.setAction("android.support.customtabs.action.CustomTabsService");
            customTabsIntent.setPackage(resolve.activityInfo.packageName);
            // Only browsers that also resolve the Custom Tabs service action are kept.
            if (pem.resolveService(customTabsIntent, 0) != null) {
                packages.add(resolve.activityInfo.packageName);
            }
        }
        if (packages.isEmpty()) {
            // Storing null means the next call repeats the full lookup.
            cachedPackage = null;
            return cachedPackage;
        } else if (packages.size() == 1) {
            cachedPackage = packages.get(0);
            return cachedPackage;
        } else if (!TextUtils.isEmpty(defaultPackage) && !hasSpecializedHandlers(context, intent) && packages.contains(defaultPackage)) {
            cachedPackage = defaultPackage;
            return cachedPackage;
        } else if (packages.contains("com.android.chrome")) {
            cachedPackage = "com.android.chrome";
            return cachedPackage;
        } else if (packages.contains("com.chrome.beta")) {
            cachedPackage = "com.chrome.beta";
            return cachedPackage;
        } else if (packages.contains("com.chrome.dev")) {
            cachedPackage = "com.chrome.dev";
            return cachedPackage;
        } else if (packages.contains("com.google.android.apps.chrome")) {
            cachedPackage = "com.google.android.apps.chrome";
            return cachedPackage;
        }
        // Reached when several providers exist but none is the qualifying default or a listed
        // Chrome package; the cache stays null.
        return cachedPackage;
    }

    /**
     * True when some handler's filter declares at least one data authority and one data path.
     * GET_RESOLVED_FILTER is what fills resolveInfo.filter.
     */
    private static boolean hasSpecializedHandlers(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

            if (handlers == null || handlers.size() == 0) {
                return false;
            }

            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) continue;
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue;
                if (resolveInfo.activityInfo == null) continue;
                return true;
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the package manager is logged and treated as no specialised
            // handlers.
            Log.e(TAG, "Runtime exception while getting specialized handlers");
            e.printStackTrace();
        }
        return false;
    }
}
