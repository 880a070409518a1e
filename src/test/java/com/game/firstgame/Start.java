/*
 * The launcher class is resolved at run time, so this runs whichever activity the manifest names.
 * Native graphics mode makes drawing the decor view produce real pixels for the screenshot.
 * Settings must be committed before the activity is built, and the looper must be idled before
 * drawing so that ad views have reported.
 */
package com.game.firstgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test: Robolectric does here what Android does on a phone. It stores each
 * -Dpref.KEY=VALUE into the app's SharedPreferences, starts the launcher activity named in the
 * manifest, lets the main looper's clock run a few seconds so that the ad callbacks arrive, and
 * writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences("firstgameapp", Context.MODE_PRIVATE).edit();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("pref.")) {
                // -Dpref.banner=AdMob stores banner = "AdMob"; every value is stored as a string,
                // matching PrefManager.getString.
                editor.putString(name.substring("pref.".length()), System.getProperty(name));
            }
        }
        // Synchronous, so onCreate sees the settings.
        editor.commit();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity returns null when no launcher is declared, which fails here.
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        // Gives the intent an explicit component naming the resolved class.
        launch.setClassName(app, name);
        // asSubclass throws ClassCastException if the manifest name is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                .setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        View view = activity.getWindow().getDecorView();
        // setup() has laid out the decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target is missing,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/start.png");
        // PNG is lossless, so the quality value 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; screenshot: " + file.getAbsolutePath());
    }
}
