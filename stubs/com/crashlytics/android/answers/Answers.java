// Stand-in for Answers (com.crashlytics.android.answers), which no registry serves: a kit that sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
