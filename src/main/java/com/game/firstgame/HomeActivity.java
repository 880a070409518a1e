/*
 * Keeps one process-wide call counter that lets through every third request to show a loaded
 * interstitial.
 */
package com.game.firstgame;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the gate that BijiActivity asks on every card tap before it shows a loaded interstitial.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Read before it is incremented, so calls test 1, 2, 3, …; with a frequency of 3 the third
     * call passes first.
     */
    private static int sInterstitialCounter = 1;

    /** True on every ADMOB_INTERSTITIAL_FREQUENCY-th call (the 3rd, 6th, ...), false otherwise. */
    public static boolean checkfbAd() {
        return sInterstitialCounter++ % BijiActivity.ADMOB_INTERSTITIAL_FREQUENCY == 0;
    }
}
