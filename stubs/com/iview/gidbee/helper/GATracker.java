/*
 * Stand-in for the SDK's analytics tracker, which is not served here: it records nothing.
 */
package com.iview.gidbee.helper;

import android.app.Activity;

public class GATracker {

    public static void trackAppView(Activity activity) {
    }
}
