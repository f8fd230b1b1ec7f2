/*
 * Stand-in for the SDK's exit screen, which is not served here: it ends the app by finishing the
 * activity.
 */
package com.iview.gidbee.helper;

import android.app.Activity;

public class Notif {

    public static void showEndNotif(Activity activity) {
        activity.finish();
    }
}
