/*
 * Shows live battery readings. When the view is created, it finds its widgets and registers a
 * receiver for battery change broadcasts. Each broadcast updates the level text, the wave
 * progress, the charging-source images and a list of temperature, voltage, health and technology
 * rows. The receiver is registered against the host activity in onCreateView and unregistered in
 * onDestroyView, so those two calls must stay paired with the view's lifetime. Because the battery
 * change broadcast is sticky, the screen is filled as soon as registration happens.
 */
package com.tool.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.john.waveview.WaveView;
import com.tool.batterychecker.R;
import com.tool.custom.InfoAdapter;
import com.tool.ultils.Info;

import java.util.ArrayList;

public class FragInfo extends Fragment {

    private TextView tvTitle, tvBatLevel;
    private ListView lvInformation;
    private ImageView imgStatus1, imgStatus2, imgStatus3, imgStatus4;
    private ArrayList<Info> arrInfo;
    private InfoAdapter infoAdapter;
    private WaveView mWaveView;

    public static Fragment newInstance() {
        return new FragInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_info, container, false);

        findViews(v);

        // Runs after findViews because the first delivered broadcast writes straight into those
        // views.
        registerBatteryLevelReceiver();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView and runs before the views are torn down, so no
        // broadcast reaches widgets that are going away.
        getActivity().unregisterReceiver(battery_receiver);
        super.onDestroyView();
    }

    private void findViews(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvBatLevel = (TextView) v.findViewById(R.id.tvBatLevel);
        lvInformation = (ListView) v.findViewById(R.id.lvInformation);
        mWaveView= (WaveView) v.findViewById(R.id.mWaveView);

        imgStatus1 = (ImageView) v.findViewById(R.id.imgStatus1);
        imgStatus2 = (ImageView) v.findViewById(R.id.imgStatus2);
        imgStatus3 = (ImageView) v.findViewById(R.id.imgStatus3);
        imgStatus4 = (ImageView) v.findViewById(R.id.imgStatus4);

        // Shows a half-filled wave until the first broadcast supplies the real level.
        mWaveView.setProgress(50);
    }

    private BroadcastReceiver battery_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Extras read from the battery change intent; the -1 defaults for level and scale mark
            // them as missing for the percentage check below.
            boolean present = intent.getBooleanExtra("present", false);
            String strTechnology = intent.getExtras().getString("technology");
            int plugged = intent.getIntExtra("plugged", -1);
            int scale = intent.getIntExtra("scale", -1);
            int health = intent.getIntExtra("health", 0);
            int status = intent.getIntExtra("status", 0);
            int rawlevel = intent.getIntExtra("level", -1);
            int voltage = intent.getIntExtra("voltage", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            int level = 0;
            Bundle bundle = intent.getExtras();
            if (present) {
                // Converts the raw level to a percentage with integer division; for example, level
                // 3 on scale 4 gives 300 / 4 = 75. A missing level or a zero scale leaves it at 0.
                if (rawlevel >= 0 && scale > 0) {
                    level = (rawlevel * 100) / scale;
                }

                tvBatLevel.setText(level + "");
                mWaveView.setProgress(level);
                setPlugTypeImages(plugged);

                // A new list and adapter are built on every broadcast, replacing the previous ones
                // in the ListView.
                arrInfo = new ArrayList<>();
                // Temperature arrives in tenths of a degree and is truncated, so 315 becomes 31°C.
                // Voltage arrives in millivolts, so 4200 becomes 4.2 v.
                arrInfo.add(new Info(R.drawable.ic_temp, "Temperature", (temperature / 10) + "°C"));
                arrInfo.add(new Info(R.drawable.ic_vol, "Voltage", (voltage / 1000f) + " v"));
                arrInfo.add(new Info(R.drawable.ic_heath, "Health", getHealthString(health) + ""));
                arrInfo.add(new Info(R.drawable.ic_tech, "Technology", strTechnology + ""));
                infoAdapter = new InfoAdapter(getActivity(), arrInfo);
                lvInformation.setAdapter(infoAdapter);
            }
        }
    };


    /**
     * Maps the plugged extra to a label; wireless and any other value stay Unknown.
     */
    private String getPlugTypeString(int plugged) {
        String plugType = "Unknown";

        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                plugType = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                plugType = "USB";
                break;
        }
        return plugType;
    }

    /**
     * First sets the unplugged state, with the first image lit. On AC it lights the second image,
     * and on USB the third, dimming the others in each case. Any other plugged value keeps the
     * unplugged state.
     */
    private void setPlugTypeImages(int plugged) {
        imgStatus1.setImageResource(R.drawable.charging_1_on);
        imgStatus2.setImageResource(R.drawable.charging_2);
        imgStatus3.setImageResource(R.drawable.charging_3);

        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                imgStatus1.setImageResource(R.drawable.charging_1);
                imgStatus2.setImageResource(R.drawable.charging_2_on);
                imgStatus3.setImageResource(R.drawable.charging_3);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                imgStatus1.setImageResource(R.drawable.charging_1);
                imgStatus2.setImageResource(R.drawable.charging_2);
                imgStatus3.setImageResource(R.drawable.charging_3_on);
                break;
        }
    }

    /**
     * Health values not listed here, such as cold, fall back to Unknown.
     */
    private String getHealthString(int health) {
        String healthString = "Unknown";

        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = "Failure";
                break;
        }
        return healthString;
    }

    /**
     * Maps the status extra to a label; a missing status (default 0) or an unlisted one yields
     * Unknown.
     */
    private String getStatusString(int status) {
        String statusString = "Unknown";

        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = "Not Charging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = "Full";
                break;
        }
        return statusString;
    }

    private void registerBatteryLevelReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(battery_receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
