// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: hands the task's outcome to the activity's onActivityResult, as the library does.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /** A result comes back as RESULT_OK with the result in the intent, a failure as RESULT_ERROR. */
    public static <TResult extends AutoResolvableResult> void resolveTask(Task<TResult> task,
            final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> completed) {
                Intent data = new Intent();
                if (completed.isSuccessful()) {
                    completed.getResult().putIntoIntent(data);
                    deliver(activity, requestCode, Activity.RESULT_OK, data);
                } else {
                    // Unlike the library, the error intent carries no Status, and a resolvable
                    // failure opens no UI.
                    deliver(activity, requestCode, RESULT_ERROR, data);
                }
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
