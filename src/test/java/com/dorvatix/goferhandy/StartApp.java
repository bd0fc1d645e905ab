/*
 * Runs the app from SplashActivity with a MAIN intent against the backend that AppRun provides,
 * prints the class of the screen it reaches and that screen's visible texts, and saves a
 * screenshot to target/screen.png; it asserts nothing.
 */
package com.dorvatix.goferhandy;

import android.app.Activity;
import android.content.Intent;

import com.dorvatix.goferhandy.common.views.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start command (README): the app from its launcher activity, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Called only for its side effect, so the backend is set up before the splash makes its
        // requests.
        AppRun.backend();
        Activity screen = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String text : AppRun.visibleTexts(screen)) System.out.println("  " + text);
        File png = new File("target/screen.png");
        AppRun.screenshot(screen, png);
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }
}
