// Stand-in for TapTargetView (com.getkeepsafe.taptargetview, support-library era, 1.12 and older), which no registry serves: showFor shows nothing and returns a view that is not attached.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TapTargetView extends View {
    private TapTargetView(Context context) {
        super(context);
    }

    public static TapTargetView showFor(Activity activity, TapTarget target) {
        return new TapTargetView(activity);
    }
}
