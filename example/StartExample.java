// The start example (README): starts the backend stand-in, launches the manifest's launcher activity
// under Robolectric, lets the splash run to its route and prints the screen it reaches with its texts.
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric lets Android classes, the manifest and the main looper run in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Stopped in the finally block, so port 8686 is released even when routing fails or an
        // exception escapes.
        StubBackend backend = StubBackend.start(8686, new File("stubs/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8686");
        try {
            // Limiting the launcher intent to this app's package makes resolveActivity return the
            // launcher declared in its own manifest.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
            Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name)).setup().get();
            Intent next = null;
            // Each pass sleeps 50 ms of real time so background work can progress, then runs
            // main-looper tasks due within 100 ms. The loop makes at most 200 passes, about 10 s
            // of sleeping.
            for (int i = 0; i < 200 && next == null; i++) { // the switch request, then the splash timer
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("The splash screen did not route (no answer from the backend).");
                return;
            }
            // Passing the captured Intent keeps its extras for the routed screen. The one-second
            // idle then lets posted main-thread work fill the views before printing.
            Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("Splash routed to " + screen.getClass().getSimpleName() + ", showing:");
            print(screen.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    /**
     * Depth-first walk that prints each shown TextView with text, indented two spaces. Buttons and
     * edit fields are TextView subclasses, so they print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
