/*
 * Checks the interstitial gate's three-call cycle from wherever the shared static counter happens
 * to stand.
 */
package com.game.firstgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void checkfbAdOpensOnEveryThirdCall() {
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            calls.append(HomeActivity.checkfbAd() ? 'T' : 'F');
        }
        // The counter is static and other tests may have called it: find the first open call.
        int first = calls.indexOf("T");
        // With a three-call cycle a T falls in the first three calls, so first ≤ 2 and first + 7 ≤
        // 9 stays in range.
        assertEquals("FFTFFT", calls.substring(first + 1, first + 7));
    }
}
