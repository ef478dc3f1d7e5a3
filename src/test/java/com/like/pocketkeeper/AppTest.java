package com.like.pocketkeeper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.Channel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.backend.StubBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: the backend stand-in (also the files host, as the JVM's proxy), and small waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = StubBackend.start(8686, new File("stubs/data"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "8686");
        }
        backend.setMaskFlag(0);
        GlobalConfig.setSwitch(null);
    }

    /** Runs the main looper until the condition holds (requests run on rx's io threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    protected static void advance(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity the given one started last, as a component class name (null if none). */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    protected static void clickDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the backend as the SMS login does, and keeps the user as the app does. */
    protected static User login(String phone) {
        AppApi api = Api.create(AppApi.class, RuntimeEnvironment.getApplication());
        long ms = System.currentTimeMillis();
        api.sendBySign(phone, ms, Channel.getName(), EncryptUtils.encryptMD5ToString(phone + ms + Channel.getName() + "YOUR_SIGN_SECRET").toLowerCase())
                .toBlocking().first();
        User user = api.registerAndLogin(phone, backend.lastCode(phone), "0", "t", "1", "").toBlocking().first().data;
        GlobalConfig.setLogin(true);
        GlobalConfig.setUser(user);
        return user;
    }
}
