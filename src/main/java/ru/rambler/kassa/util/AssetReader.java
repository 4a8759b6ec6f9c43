package ru.rambler.kassa.util;

import android.content.Context;

/** The page the hall scheme is drawn in. */
public class AssetReader {
    public static String loadHallSchemeTemplate(Context context) {
        // Null when the asset is missing or cannot be read.
        return AssetUtils.readAsset(context, "hall_scheme.html");
    }
}
