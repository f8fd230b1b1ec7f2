/*
 * Stand-in for the ad SDK's banner, which is not served here: no ad is ever served.
 */
package com.iview.gidbee.ads;

import android.app.Activity;

import com.iview.gidbee.GidStart;

public class SmartBanner {

    public SmartBanner(Activity activity) {
    }

    public void loadAds() {
        GidStart.bannerAdsListener.OnFailedListener("no ad served");
    }
}
