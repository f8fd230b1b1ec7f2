/*
 * Stand-in for the ad and analytics SDK, which is not served here: start loads nothing and
 * reports at once that loading finished.
 */
package com.iview.gidbee;

import android.app.Activity;

public class GidNew {

    public static void start(Activity activity) {
        GidStart.cleanLoadListener.OnFinishedListener();
    }
}
