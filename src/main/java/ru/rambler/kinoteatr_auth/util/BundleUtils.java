/*
 * Reads a Bundle string, giving an empty string for a null bundle, a missing key or a null stored
 * value.
 */
package ru.rambler.kinoteatr_auth.util;

import android.os.Bundle;

public final class BundleUtils {
   public static String getStringOrEmpty(Bundle bundle, String key) {
      return bundle == null ? "" : bundle.getString(key, "");
   }
}
