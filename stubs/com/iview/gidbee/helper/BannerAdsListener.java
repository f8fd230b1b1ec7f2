/*
 * Stand-in for the ad SDK's banner listener, which is not served here.
 */
package com.iview.gidbee.helper;

public interface BannerAdsListener {
    void OnOpendListener();

    void OnLoadedListener();

    void OnFailedListener(String error);

    void OnDismissListener();
}
