/*
 * Stand-in for the ad and analytics SDK's load listener, which is not served here.
 */
package com.iview.gidbee.helper;

public interface CleanLoadListener {
    void OnErrorListener();

    void OnFinishedListener();

    void OnFinishedExcuteListener();

    void OnResume();
}
