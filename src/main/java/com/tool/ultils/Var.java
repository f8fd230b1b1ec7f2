/*
 * Shared constants and helpers: the path of the app's file under external storage, a formatted
 * date a given number of days from today, and a length scaled to the screen height.
 */
package com.tool.ultils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Var {

    /** The app's file, below the external storage directory; its folder holds the stored values. */
    public static final String file = "/BatteryChecker/battery.dat";

    public static String getFormattedDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // days may be negative. Adding to DAY_OF_MONTH rolls over into the next or previous month
        // and year as needed.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
    }

    /** A length of size thousandths of the screen height, in pixels. */
    public static int setSize(int size, int screenHeight) {
        // Multiplying before dividing keeps small sizes: 40 thousandths of a 1920-pixel height
        // gives 40*1920/1000 = 76, with the fraction dropped.
        return size * screenHeight / 1000;
    }
}
