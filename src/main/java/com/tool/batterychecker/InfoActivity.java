/*
 * Hosts FragInfo in frContain and adds it only on a fresh start, because after recreation the
 * fragment manager restores the existing fragment and adding again would stack a second copy.
 */
package com.tool.batterychecker;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tool.fragment.FragInfo;

/**
 * Shows the battery information on a screen of its own by hosting FragInfo.
 */
public class InfoActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frContain, FragInfo.newInstance()).commit();
        }
    }
}
