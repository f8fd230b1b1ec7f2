/*
 * Random numbers by rejection sampling: each method draws from nextInt and draws again until the
 * value clears a lower bound. The list builders collect distinct indices below k.
 */
package com.tool.ultils;

import java.util.ArrayList;
import java.util.Random;

public class CheckCell {
    public static int randomCell(){
        Random rd = new Random();
        int m;
        do {
            // nextInt(280) gives 0 to 279, and values up to 250 are drawn again, so the result is
            // 251 to 279.
            m = rd.nextInt(280);
        } while (m <= 250);
        return m;
    }

    public static int randomIndexLow(){
        Random rd = new Random();
        int m;
        do {
            m = rd.nextInt(8);
        } while (m <= 4);
        return m;
    }

    public static ArrayList<Integer> randomLow(int k){
        Random rd = new Random();
        ArrayList<Integer> arr = new ArrayList<>();
        int n  = randomIndexLow();
        // Loops until it holds 5 to 7 distinct values in 0 to k-1, so k must be at least n for the
        // loop to end.
        do {
            int m = rd.nextInt(k);
            if (!arr.contains(m)) {
                arr.add(m);
            }
        } while (arr.size() < n);
        return arr;
    }

    public static int randomIndexInactive(){
        Random rd = new Random();
        int m;
        do {
            m = rd.nextInt(5);
        } while (m <= 2);
        return m;
    }

    public static ArrayList<Integer> randomInactive(int k,ArrayList<Integer> mLow){
        Random rd = new Random();
        ArrayList<Integer> arr = new ArrayList<>();
        int n  = randomIndexInactive();
        do {
            int m = rd.nextInt(k);
            // Skips indices already in mLow, so the two lists never overlap. The free indices
            // below k must still number at least n, which is 3 or 4.
            if (!mLow.contains(m) && !arr.contains(m)) {
                arr.add(m);
            }
        } while (arr.size() < n);
        return arr;
    }

}
