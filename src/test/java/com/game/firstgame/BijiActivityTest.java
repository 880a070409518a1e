/*
 * Robolectric tests that configure BijiActivity through stored settings and check its toolbar,
 * cards, banners and interstitial handling. Each test calls start() with key, value pairs; start()
 * writes them to the preferences file, confirms that the manifest's launcher is BijiActivity and
 * brings it to the resumed state. tap() then clicks a card and reads back the DetailsActivity
 * intent it started. Ad SDK results are awaited with letAdsReport() and read from System.out,
 * which is captured before each test and restored after it. BijiActivity.interstitialAd and
 * HomeActivity's counter are static and outlive one activity, so tests realign the gate and expect
 * destroy to clear the field.
 */
package com.game.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.playgame.first.game.earnmoney.firstgameapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BijiActivityTest {
    /**
     * Order matters: the card at index i is expected to send searchid String.valueOf(i), so
     * CARDS[3] must send "3".
     */
    private static final int[] CARDS = {R.id.searchmovie, R.id.searchmovie1, R.id.searchmovie2,
            R.id.searchmovie3, R.id.searchmovie4, R.id.searchmovie5, R.id.searchmovie6, R.id.searchmovie7};

    /**
     * Gathers everything printed during a test; the ad SDKs' failure messages are matched against
     * it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private ActivityController<BijiActivity> controller;

    @Before
    public void captureOutput() {
        stdout = System.out;
        // Autoflush is on, so each println is already in the buffer when assertions read it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOutput() {
        // Puts the real stream back so later tests and the runner print to the console again.
        System.setOut(stdout);
    }

    /** Stores the given key, value pairs as the app's settings, then starts the launcher activity. */
    private BijiActivity start(String... settings) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences("firstgameapp", Context.MODE_PRIVATE).edit();
        // Arguments alternate key, value: start("banner", "unity") stores banner = "unity"; an odd
        // count throws at settings[i + 1].
        for (int i = 0; i < settings.length; i += 2) {
            editor.putString(settings[i], settings[i + 1]);
        }
        // commit writes synchronously, so the settings are in place before setup() runs onCreate.
        editor.commit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Fails early if the manifest ever names another launcher activity.
        assertEquals(BijiActivity.class.getName(),
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        // setup() drives create, start, resume and visible; the controller is kept so a test can
        // destroy the latest screen.
        controller = Robolectric.buildActivity(BijiActivity.class, launch).setup();
        return controller.get();
    }

    /** Runs the main looper's clock for a few seconds, so that the ad SDKs report their loads. */
    private void letAdsReport() throws InterruptedException {
        // Fifty 100 ms steps move the looper clock five seconds; the real 20 ms sleeps give work
        // on other threads time to run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static ViewGroup container(BijiActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the card and returns the searchid of the DetailsActivity that the tap started. */
    private static String tap(BijiActivity activity, int card) {
        activity.findViewById(card).performClick();
        // If the click started nothing this returns null, and the next line fails with a
        // NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("searchid");
    }

    @Test
    public void startsWithToolbarCardsAndNoAdsWhenNothingIsStored() {
        BijiActivity activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBar bar = activity.getSupportActionBar();
        assertNotNull(bar);
        // Both the title and the home-as-up flags must be cleared.
        assertEquals(0, bar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP));
        assertTrue(toolbar.isShown());
        for (int card : CARDS) {
            assertTrue(activity.findViewById(card).isShown());
        }
        assertTrue(container(activity, R.id.banner_container).isShown());
        // The container is shown but empty: with no "banner" setting no ad view is added.
        assertEquals(0, container(activity, R.id.banner_container).getChildCount());
        assertEquals(0, container(activity, R.id.banner_containernew).getChildCount());
        assertNull(BijiActivity.interstitialAd);
    }

    @Test
    public void eachCardOpensDetailsWithItsSearchidWhenAnotherNetworkIsStored() {
        // "unity" matches neither network these tests cover, so no banner appears and every tap is
        // expected to open details directly.
        BijiActivity activity = start("banner", "unity", "interstitial", "unity");
        assertEquals(0, container(activity, R.id.banner_container).getChildCount());

        for (int i = 0; i < CARDS.length; i++) {
            String searchid = tap(activity, CARDS[i]);
            assertEquals(String.valueOf(i), searchid);

            Intent intent = new Intent(activity, DetailsActivity.class).putExtra("searchid", searchid);
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            // For i = 3 the extra "3" must render as "Card 3".
            assertEquals("Card " + i, ((TextView) details.findViewById(R.id.details)).getText().toString());
        }
    }

    @Test
    public void admobBannersTakeTheirUnitsAndSizes() {
        // Tests pass "AdMob" here and "admob", "FB", "fb" elsewhere, so network values are
        // expected to match regardless of case.
        BijiActivity activity = start("banner", "AdMob", "app_id_ad_unit_id", "ca-app-pub-0~1",
                "bannermainr", "unit-r", "bannermainrs", "unit-rs");

        AdView adaptive = (AdView) container(activity, R.id.banner_container).getChildAt(0);
        AdView rectangle = (AdView) container(activity, R.id.banner_containernew).getChildAt(0);
        assertEquals("unit-r", adaptive.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The adaptive width is the screen width in dp, truncated: 1080 px at density 2.625 gives
        // 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), adaptive.getAdSize().getWidth());
        assertEquals("unit-rs", rectangle.getAdUnitId());
        assertEquals(AdSize.MEDIUM_RECTANGLE, rectangle.getAdSize());
    }

    @Test
    public void audienceNetworkBannersAreAddedAndPrintTheirFailures() throws Exception {
        BijiActivity activity = start("banner", "FB", "bannermainr", "placement-r", "bannermainrs", "placement-rs");

        // With no Audience Network dex the SDK's views keep no placement id to read back.
        assertTrue(container(activity, R.id.banner_container).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(container(activity, R.id.banner_containernew).getChildAt(0) instanceof com.facebook.ads.AdView);
        letAdsReport();
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts every match, even
        // at the end; 2 means one failure per banner.
        assertEquals(2, printed.toString().split("Dev_bannermain_Ad failed to load: Can't load", -1).length - 1);
    }

    @Test
    public void admobInterstitialIsMadeAndEveryTapOpensDetailsWhileNoneHasLoaded() throws Exception {
        BijiActivity activity = start("interstitial", "admob", "interstitialmainr", "unit-i");

        // The field is private and static, hence reflection and get(null).
        Field field = BijiActivity.class.getDeclaredField("mInterstitialAdr");
        field.setAccessible(true);
        assertEquals("unit-i", ((com.google.android.gms.ads.InterstitialAd) field.get(null)).getAdUnitId());

        // Consumes calls until one opens, so the next call starts a fresh cycle whatever earlier
        // tests did.
        while (!HomeActivity.checkfbAd()) {
            // brings the gate to the call after an open one
        }
        // The gate is closed on the first two taps and open on the third; no ad has loaded.
        for (int i = 0; i < 3; i++) {
            // Each tap asks the gate once; even the third, which passes it, opens details at once
            // because no ad loaded.
            assertEquals("3", tap(activity, R.id.searchmovie3));
        }
        // The three taps asked the gate three times, so it opens again on the third call from here.
        assertFalse(HomeActivity.checkfbAd());
        assertFalse(HomeActivity.checkfbAd());
        assertTrue(HomeActivity.checkfbAd());
    }

    @Test
    public void audienceNetworkInterstitialIsMadeAndLoadedAndATapOpensDetails() throws Exception {
        BijiActivity activity = start("interstitial", "fb", "interstitialmainr", "placement-i");

        // Choosing "fb" makes the static interstitial during creation.
        assertNotNull(BijiActivity.interstitialAd);
        letAdsReport();
        // With no SDK backend the load fails; the tap after the failure still opens details.
        assertTrue(printed.toString().contains("Dev_interstrialInterstitial ad failed to load: "));
        assertEquals("5", tap(activity, R.id.searchmovie5));
    }

    @Test
    public void destroyingTheScreenClearsTheAudienceNetworkInterstitial() {
        BijiActivity first = start("banner", "fb", "interstitial", "fb");
        // A second screen is built; controller now points to it, so the destroy below tears down
        // only that one.
        start();
        assertNotNull(BijiActivity.interstitialAd);

        controller.pause().stop().destroy();
        // The field is static, so destroying either screen clears it for both.
        assertNull(BijiActivity.interstitialAd);
        // The screen still open finds no interstitial and opens the details at once.
        assertEquals("2", tap(first, R.id.searchmovie2));
    }
}
