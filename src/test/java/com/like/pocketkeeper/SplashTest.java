/*
 * Robolectric tests of where SplashActivity routes: to MainActivity when the backend's mask flag
 * is 1 and the user is logged in, to Main1Activity when logged in otherwise, and to GoLogin with
 * type 1 when logged out. route starts the splash and advances the clock 500 at a time until
 * something is started, then requires the splash to be finishing.
 */
package com.like.pocketkeeper;

import android.provider.Settings;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.content.Context;

import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.views.activity.main.MainActivity;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.activity.main1.Main1Activity;
import com.like.pocketkeeper.views.activity.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /**
     * Each round of await advances the clock by 500, so the splash's delays elapse without a fixed
     * wait.
     */
    private Intent route() throws Exception {
        final SplashActivity splash = start(SplashActivity.class);
        final Intent[] next = new Intent[1];
        await(() -> {
            advance(500);
            next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        });
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void maskOnOpensTheCreditSide() throws Exception {
        backend.setMaskFlag(1);
        login("13900000001");
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void loggedInOpensTheDiarySide() throws Exception {
        login("13900000002");
        assertEquals(Main1Activity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void loggedOutOpensLoginWithTypeOne() throws Exception {
        Intent next = route();
        assertEquals(GoLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void stoppedSplashDropsTheReplyAndFetchesAgainOnRestart() throws Exception {
        // The splash is stopped before the reply arrives. The real sleep gives the request thread
        // time to answer, yet GlobalConfig's switch stays null, and routing still happens after
        // the restart.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create().start();
        c.stop();
        Thread.sleep(500);
        advance(5000);
        assertNull(GlobalConfig.getSwitch());
        c.restart().start().resume();
        await(() -> {
            advance(500);
            return shadowOf(c.get()).getNextStartedActivity() != null;
        });
    }

    @Test
    public void noNetworkShowsTheDialogThatOpensWirelessSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows a dialog whose positive button opens wireless
        // settings, and even 5000 of clock time later no route is started.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        advance(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
