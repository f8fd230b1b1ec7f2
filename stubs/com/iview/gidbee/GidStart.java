/*
 * Stand-in for the ad and analytics SDK, which is not served here: it keeps the two listeners
 * that the app registers, for GidNew and SmartBanner to report to.
 */
package com.iview.gidbee;

import com.iview.gidbee.helper.BannerAdsListener;
import com.iview.gidbee.helper.CleanLoadListener;

public class GidStart {

    public static CleanLoadListener cleanLoadListener;
    public static BannerAdsListener bannerAdsListener;

    public static void setCleanLoadListener(CleanLoadListener listener) {
        cleanLoadListener = listener;
    }

    public static void setBannerAdsListener(BannerAdsListener listener) {
        bannerAdsListener = listener;
    }
}
