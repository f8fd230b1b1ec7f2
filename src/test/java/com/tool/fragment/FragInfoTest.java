/*
 * Checks that the battery tab shows what ACTION_BATTERY_CHANGED broadcasts carry, both in
 * MainActivity and in the InfoActivity that the tab starts, and that the receiver goes away when
 * the tab is left. Each broadcast is sticky and the looper is idled after it. Registered receivers
 * have therefore run before the assertions read the level text, the WaveView progress, the lit
 * charging icon and the first four rows of lvInformation.
 */
package com.tool.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.john.waveview.WaveView;
import com.tool.batterychecker.InfoActivity;
import com.tool.batterychecker.MainActivity;
import com.tool.batterychecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FragInfoTest {

    /**
     * Used only to ask which receivers listen for the battery action; it carries no extras.
     */
    private static final Intent CHANGED = new Intent(Intent.ACTION_BATTERY_CHANGED);

    /**
     * Fixed extras give fixed list values: temperature 325 in tenths of a degree shows as 32°C,
     * and voltage 4100 in millivolts shows as 4.1 v.
     */
    private void broadcast(boolean present, int level, int scale, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", present).putExtra("level", level).putExtra("scale", scale)
                .putExtra("plugged", plugged).putExtra("temperature", 325).putExtra("voltage", 4100)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD).putExtra("technology", "Li-ion");
        // A sticky broadcast is kept by the system, so a receiver registered later still gets the
        // last value.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    private void assertShows(Activity activity, String level, int litIcon, int litIconView) throws Exception {
        assertEquals(level, ((TextView) activity.findViewById(R.id.tvBatLevel)).getText().toString());
        // WaveView has no getter for progress, so it is read by reflection and must equal the
        // shown level.
        Field progress = WaveView.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(Integer.parseInt(level), progress.getInt(activity.findViewById(R.id.mWaveView)));
        ImageView icon = (ImageView) activity.findViewById(litIconView);
        // getCreatedFromResId gives the drawable resource an ImageView was loaded from, so the lit
        // icon is checked by resource id.
        assertEquals(litIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ListView list = (ListView) activity.findViewById(R.id.lvInformation);
        // The first four rows are temperature, voltage, health and technology, in that order.
        String[] values = {"32°C", "4.1 v", "Good", "Li-ion"};
        for (int i = 0; i < values.length; i++) {
            TextView value = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.itemValues);
            assertEquals(values[i], value.getText().toString());
        }
    }

    @Test
    public void batteryTabShowsBroadcastsInMainScreenAndInfoActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rdo2).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric records started activities but does not launch them, so InfoActivity is
        // built separately below.
        assertEquals(InfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

        broadcast(true, 37, 100, BatteryManager.BATTERY_PLUGGED_USB);
        assertShows(main, "37", R.drawable.charging_3_on, R.id.imgStatus3);
        assertShows(info, "37", R.drawable.charging_3_on, R.id.imgStatus3);

        broadcast(true, 20, 50, BatteryManager.BATTERY_PLUGGED_AC);
        // The level is shown as a percentage of scale: 20 of 50 shows as 40, while 37 of 100 stays
        // 37. AC lights the second icon, where USB lit the third.
        assertShows(main, "40", R.drawable.charging_2_on, R.id.imgStatus2);
        assertShows(info, "40", R.drawable.charging_2_on, R.id.imgStatus2);
    }

    @Test
    public void absentBatteryOtherPlugAndLeavingTheTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rdo2).performClick();
        shadowOf(getMainLooper()).idle();
        broadcast(true, 37, 100, BatteryManager.BATTERY_PLUGGED_USB);

        // No battery reported: nothing changes.
        broadcast(false, 90, 100, BatteryManager.BATTERY_PLUGGED_AC);
        // A broadcast with present false leaves the level, wave and icons as the last present
        // broadcast set them.
        assertShows(main, "37", R.drawable.charging_3_on, R.id.imgStatus3);

        // Any other source lights only the first icon.
        broadcast(true, 37, 100, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        assertShows(main, "37", R.drawable.charging_1_on, R.id.imgStatus1);
        ImageView usb = (ImageView) main.findViewById(R.id.imgStatus3);
        // The USB icon returns to its unlit drawable, so a change of source also clears the
        // previous icon.
        assertEquals(R.drawable.charging_3, shadowOf(usb.getDrawable()).getCreatedFromResId());

        // Leaving the tab unregisters the receiver.
        main.findViewById(R.id.rdo3).performClick();
        shadowOf(getMainLooper()).idle();
        // With the receiver unregistered, nothing listens for the battery action any more.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(CHANGED).isEmpty());
    }
}
