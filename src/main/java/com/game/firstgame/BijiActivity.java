/*
 * Shows a screen of eight cards that each open DetailsActivity with a "searchid" extra from "0" to
 * "7", and may place an interstitial ad before that screen opens. Stored PrefManager strings pick
 * the ad network for the banners ("banner") and the interstitial ("interstitial"): "admob" uses
 * Google Mobile Ads and "fb" uses Audience Network. onCreate sets up prf, the shared AdRequest,
 * the two banner slots and the interstitial before any click can read them. Each click handler
 * reads prf again and opens the details screen either at once or from the dismiss callback of a
 * shown ad. The interstitial objects and prf are static, so every instance of the activity shares
 * them, and onDestroy of one instance clears the Audience Network interstitial for all of them.
 */
package com.game.firstgame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.playgame.first.game.earnmoney.firstgameapp.R;

public class BijiActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the application context, not the activity, so this static field does not
     * keep a destroyed activity alive.
     */
    public static Context context;
    public static int backbackexit = 1;
    private Toolbar toolbar;

    /**
     * Audience Network banners, created by loadAdView and loadAdViewnew and destroyed and set to
     * null in onDestroy. They stay null when the "banner" preference is not "fb".
     */
    private AdView bannerAdView,bannerAdViewnew;
    private Boolean DialogOpened = false;

    private LinearLayout bannerAdContainer,bannerAdContainernew;

    /**
     * Google interstitial, created in onCreate only when "interstitial" is "admob". It is static,
     * so a later onCreate replaces the one an earlier instance set up.
     */
    private static com.google.android.gms.ads.InterstitialAd mInterstitialAdr;
    /**
     * Built once in onCreate when either preference is "admob". Every Google load in this class
     * reuses it: both banners and each interstitial request from requestNewInterstitial.
     */
    private AdRequest adRequest;
    /**
     * Static and replaced on each onCreate, so the click handlers of any live instance read the
     * most recently created PrefManager.
     */
    private static PrefManager prf;
    /**
     * Audience Network interstitial shared by all instances. Only loadinterstrialAdView creates
     * it, and any instance's onDestroy destroys it and sets it to null.
     */
    public static InterstitialAd interstitialAd;
    private static int sInterstitialCounter = 1;
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;

    private com.google.android.gms.ads.AdView mAdView;

    private com.google.android.gms.ads.AdView mAdViewnew;
    private Dialog dialog;
    public static int sWhatsappCounter = 1;
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";

    /**
     * The eight cards: searchmovie sends "searchid" "0", and searchmovie1 through searchmovie7
     * send "1" through "7".
     */
    private CardView searchmovie1,searchmovie2,searchmovie3,searchmovie4,searchmovie5,searchmovie6,searchmovie7,searchmovie;

    private TextView text_view_go_pro;


    /**
     * Setup runs in a fixed order: SDK init, preferences, ad containers, Google ads, card click
     * handlers, then Audience Network ads. The handlers and ad loaders all read prf and the
     * containers, so those must be set first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        // Audience Network is initialized on every create, whatever the preferences say, and
        // before the Audience Network ads are built at the end of onCreate.
        AudienceNetworkAds.initialize(this);


            // The toolbar becomes the action bar, so getSupportActionBar() below returns it. It
            // shows no title and no up arrow.
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            context = getApplicationContext();


            // Built from the application context stored just above, so the static preference
            // holder does not point at this activity.
            prf = new PrefManager(context);
            // The Google SDK is initialized with the stored app id only when that string is not
            // empty. With an empty id no initialize call is made here.
            if (!"".equals(prf.getString("app_id_ad_unit_id"))) {
                MobileAds.initialize(this, prf.getString("app_id_ad_unit_id"));
            }

            // Both containers are looked up before any ad code runs, because the Google path and
            // the Audience Network path both add their views into them.
            bannerAdContainer = findViewById(R.id.banner_container);
            bannerAdContainernew = findViewById(R.id.banner_containernew);

        // The request is built only if some Google ad will load. Every Google load below sits
        // behind an "admob" check on the same two keys, so none runs while adRequest is still
        // null.
        if(prf.getString("banner").equalsIgnoreCase("admob") || prf.getString("interstitial").equalsIgnoreCase("admob"))
        {
            adRequest = new AdRequest.Builder()
                    .build();
        }


            // Adaptive Google banner in the first container, using unit id "bannermainr". Its size
            // comes from getAdSize, which falls back to the screen width here because the
            // container has not been laid out yet during onCreate.
            if (prf.getString("banner").equalsIgnoreCase("admob"))
            {
                mAdView = new com.google.android.gms.ads.AdView(this);
                AdSize adSize = getAdSize();
                mAdView.setAdSize(adSize);
                mAdView.setAdUnitId(prf.getString("bannermainr"));
                bannerAdContainer.addView(mAdView);
                mAdView.loadAd(adRequest);
            }



        // Second Google banner with a fixed MEDIUM_RECTANGLE size (300x250 dp), using unit id
        // "bannermainrs" in the second container. It passes the same "banner" check as the first,
        // so the two are always both present or both absent.
        if (prf.getString("banner").equalsIgnoreCase("admob"))
        {

            mAdViewnew = new com.google.android.gms.ads.AdView(this);
            mAdViewnew.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdViewnew.setAdUnitId(prf.getString("bannermainrs"));
            bannerAdContainernew.addView(mAdViewnew);
            mAdViewnew.loadAd(adRequest);
        }

            // Creates the Google interstitial and loads it straight away (the call below the
            // listener), so a card click can find it loaded.
            if (prf.getString("interstitial").equalsIgnoreCase("admob"))
            {
                mInterstitialAdr = new com.google.android.gms.ads.InterstitialAd(this);

                mInterstitialAdr.setAdUnitId(prf.getString("interstitialmainr"));
                // This first listener reloads after each close. A card click that shows the ad
                // replaces it with a listener that also opens the details screen.
                mInterstitialAdr.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                    }
                });
                requestNewInterstitial();
            }


        // All eight cards must exist in activity_second, because each is given a click listener
        // below without a null check.
        searchmovie = findViewById(R.id.searchmovie);
        searchmovie1 = findViewById(R.id.searchmovie1);
        searchmovie2 = findViewById(R.id.searchmovie2);
        searchmovie3 = findViewById(R.id.searchmovie3);
        searchmovie4 = findViewById(R.id.searchmovie4);
        searchmovie5 = findViewById(R.id.searchmovie5);
        searchmovie6 = findViewById(R.id.searchmovie6);
        searchmovie7 = findViewById(R.id.searchmovie7);

        // The first card's handler. All eight handlers below follow this same flow and differ only
        // in the "searchid" value.
        searchmovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is final so the ad listeners created below can capture it and start
                // it later, after the ad is dismissed.
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "0");

                // The preference is read again on each click rather than cached, so the branch
                // follows the current stored value.
                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        // When HomeActivity.checkfbAd() returns false, no ad is shown and the
                        // details screen opens directly.
                        if (HomeActivity.checkfbAd()) {
                            // There is no waiting for a load: if the ad is not ready yet, the else
                            // branch opens the details screen at once.
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // Replaces the listener from onCreate. The details screen now
                                // opens in onAdClosed, only after the user closes the ad, and the
                                // next ad is requested first.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    // A failed reload does nothing here. This listener stays
                                    // installed, so a later close still reloads and opens the
                                    // captured intent.
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                // The ad is not loaded yet, so the details screen opens with no
                                // ad.
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // An exception in the Google branch is only printed, and this click then
                        // opens nothing.
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // The Audience Network ad is shown only when it exists (another instance's
                    // onDestroy or a failed onCreate leaves it null), has finished loading and has
                    // not been invalidated. Otherwise the details screen opens at once, with no
                    // wait for a load.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        // The same HomeActivity.checkfbAd() gate as the Google branch. When it
                        // returns false the screen opens with no ad.
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            // The listener from loadinterstrialAdView is replaced after show. From
                            // here on, dismissal reloads the ad and opens this click's intent, and
                            // the earlier error and impression logging no longer runs.
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Logs only for the shared instance, not for some other ad
                                    // passed to this callback.
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    // With any other "interstitial" value, including an empty one, the details
                    // screen opens directly.
                    startActivity(intent);
                }
            }
        });

        // Same flow as the first card's handler, sending "searchid" "1".
        searchmovie1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "1");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            // Show only if loaded. Otherwise open the details screen at once, as
                            // in the first handler.
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The navigation moves into onAdClosed, so the details screen
                                // opens after the ad is closed.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any exception in this branch is printed, and the click ends with no
                        // screen opened.
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Null, not yet loaded or invalidated means the screen opens directly, because
                    // onDestroy of any instance clears this shared ad.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            // Dismissal reloads the shared Audience Network ad, then opens this
                            // card's intent.
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "2".
        searchmovie2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "2");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            // Dismissal reloads the ad, then starts this card's intent.
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "3".
        searchmovie3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "3");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "4".
        searchmovie4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "4");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "5".
        searchmovie5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "5");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "6".
        searchmovie6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "6");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
            }
        });


        // Same flow as the first card's handler, sending "searchid" "7".
        searchmovie7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(BijiActivity.this, DetailsActivity.class);
                intent.putExtra("searchid", "7");

                if (prf.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (HomeActivity.checkfbAd()) {
                            if (mInterstitialAdr.isLoaded()) {
                                mInterstitialAdr.show();
                                // The ad's close callback reloads the ad and then opens the
                                // details screen.
                                mInterstitialAdr.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        startActivity(intent);
                                    }
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Guards against the shared ad being null or unusable before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (HomeActivity.checkfbAd()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAd.loadAd();
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == interstitialAd) {
                                        System.out.println("Dev_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            });

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } else {
                    // With neither "admob" nor "fb" set, the last card opens its screen directly.
                    startActivity(intent);
                }
            }
        });


            // Audience Network ads are set up last, after the click handlers. An exception thrown
            // while building them is printed instead of escaping onCreate.
            try {
                // Both banner slots depend on the same "banner" value, so the two Audience Network
                // banners load together.
                if (prf.getString("banner").equalsIgnoreCase("fb")) {
                    loadAdView();
                }


                if (prf.getString("banner").equalsIgnoreCase("fb")) {
                    loadAdViewnew();
                }

                // The interstitial starts loading here. Card clicks show it only after it reports
                // loaded, and they never wait for it.
                if (prf.getString("interstitial").equalsIgnoreCase("fb")) {
                    loadinterstrialAdView();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Works out the adaptive banner width in dp from the container width in pixels, or from the
     * full screen width when the container reports 0. For example, 1080 px at density 2.75 gives
     * 1080 / 2.75 = 392.7, which the cast cuts to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth() is in pixels and is 0 until the container has been laid out, which is the
        // case when this runs from onCreate.
        float adWidthPixels = bannerAdContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast cuts off the fraction rather than rounding, so the ad is never wider than the
        // space measured.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Releases the Audience Network views and the shared interstitial before the framework
     * teardown in super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        if (bannerAdViewnew != null) {
            bannerAdViewnew.destroy();
            bannerAdViewnew = null;
        }
        // Because interstitialAd is static, this clears it for every instance. That is why the
        // click handlers check it for null before showing it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }



    /**
     * Builds the first Audience Network banner, a 50-high strip with unit id "bannermainr", the
     * same key the Google banner reads. Any earlier banner is destroyed first, so repeated calls
     * keep only one live banner in the field.
     */
    private void loadAdView() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        bannerAdView = new AdView(this, prf.getString("bannermainr"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // The view goes into the container before loading, and the listener below makes the
        // container visible once an ad arrives.
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Logs the error only when it belongs to this banner. On error, the container's
                // visibility is left unchanged.
                if (ad == bannerAdView) {
                    System.out.println("Dev_bannermain_Ad failed to load: " + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is set before loadAd, so the load result is delivered to it.
        bannerAdView.loadAd();
    }



    /**
     * Same as loadAdView but for the second container and unit id "bannermainrs". In the Audience
     * Network path this slot gets a 50-high banner, while the Google path puts a medium rectangle
     * here.
     */
    private void loadAdViewnew() {
        if (bannerAdViewnew != null) {
            bannerAdViewnew.destroy();
            bannerAdViewnew = null;
        }
        bannerAdViewnew = new AdView(this, prf.getString("bannermainrs"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        bannerAdContainernew.addView(bannerAdViewnew);
        bannerAdViewnew.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (ad == bannerAdViewnew) {
                    System.out.println("Dev_bannermain_Ad failed to load: " + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Makes only the second container visible, after its own ad has loaded.
                bannerAdContainernew.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAdViewnew.loadAd();
    }


    /**
     * Replaces the shared Audience Network interstitial with a new one for "interstitialmainr" and
     * starts loading it. Any earlier instance is destroyed first.
     */
    private void loadinterstrialAdView() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new InterstitialAd(this, prf.getString("interstitialmainr"));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after each dismissal so a later click can find an ad ready. This runs
                // only until a card click installs its own listener.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are logged only for the current shared instance, not for an ad that has
                // since been replaced.
                if (ad == interstitialAd) {
                    System.out.println("Dev_interstrialInterstitial ad failed to load: " + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad == interstitialAd) {
                    System.out.println("Dev_interstrialAd loaded. Click show to present!");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                System.out.println("Dev_interstrial_onLoggingImpression");
            }
        };
        // The listener is attached before loadAd, so the onAdLoaded and onError callbacks from
        // this load reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }


    /**
     * Requests a fresh Google interstitial using the shared adRequest. It is called from onCreate
     * and from every close callback, all of which run only when "interstitial" is "admob", so
     * mInterstitialAdr and adRequest are both set by then.
     */
    private void requestNewInterstitial() {
        mInterstitialAdr.loadAd(adRequest);
    }

}
