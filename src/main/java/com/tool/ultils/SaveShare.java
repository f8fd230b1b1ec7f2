/*
 * Reads and writes a few values in the private shared preferences file named battery: a cell
 * integer, a fixed flag, a rated flag and a check time. Each getter pairs with the adder that uses
 * the same key. Each write calls commit, which saves synchronously before returning, and its
 * boolean result is ignored.
 */
package com.tool.ultils;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveShare {

    public static int getCell(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet.
        return pref.getInt("cell", 0);
    }

    public static void addCell(Context context, int cell) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("cell", cell);
        editor.commit();
    }
    public static boolean getFix(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Reads false until addFix has stored a value; getRateApp below works the same way with
        // its own key.
        return pref.getBoolean("fixed", false);
    }

    public static void addFix(Context context,boolean fixed) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("fixed",fixed);
        editor.commit();
    }

    public static void addRateApp(Context context,boolean rated) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("rateapp",rated);
        editor.commit();
    }

    public static boolean getRateApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        return pref.getBoolean("rateapp", false);
    }

    public static void addTimeCheck(Context context,long time) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("time_check",time);
        editor.commit();
    }

    public static long getTimeCheck(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved; the unit is whatever the caller passed to
        // addTimeCheck.
        return pref.getLong("time_check", 0);
    }

}
