/*
 * Hides the soft keyboard for the view that has focus in a fragment's activity. It does nothing
 * when the fragment, its activity, the focused view or the input method service is absent.
 */
package ru.rambler.kinoteatr_auth.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FragmentUtils {
   public static void hideKeyboard(Fragment fragment) {
      if (fragment != null) {
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
               FragmentActivity currentActivity = fragment.getActivity();
               Object systemService;
               if (currentActivity != null) {
                  // This is the input method service name; the instanceof check below also turns a
                  // null result into no action.
                  systemService = currentActivity.getSystemService("input_method");
               } else {
                  systemService = null;
               }

               InputMethodManager manager = systemService instanceof InputMethodManager
                       ? (InputMethodManager) systemService : null;
               if (manager != null) {
                  // Flag 2 is HIDE_NOT_ALWAYS. The token comes from the currently focused view, so
                  // the keyboard is hidden for that view's window.
                  manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
               }
            }
         }
      }
   }
}
