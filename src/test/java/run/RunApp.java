/*
 * Exercises the real launch path of the app in a single test and leaves screenshots on disk. It
 * fails only if a declared provider cannot be acquired or if the splash never starts a next screen
 * within its polling window. The screen size comes from the qualifiers, and each saved image is as
 * large as the decor view.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.selnedex.horrorfacemaker.ContentActivity;
import com.selnedex.horrorfacemaker.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not part of the test run: starts the app in Robolectric as the
 * launcher does (its application, the providers that the manifest declares, as Android creates
 * them at process start, then SplashActivity from a MAIN/LAUNCHER intent), with the network up
 * and the permissions granted, lets the ads settle, and saves a PNG of each screen shown
 * (splash, then home) under target/screens/, printing their paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void start() throws Exception {
        // Android creates each declared provider at process start; Robolectric only on first use.
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS lists the providers in the manifest. Acquiring a client forces Robolectric
        // to create each one now, and try-with-resources releases it. A null client means the
        // authority is not registered.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority)) {
                if (client == null) {
                    throw new AssertionError("no provider for " + provider.authority);
                }
            }
        }
        // Grants both the newer media and camera permissions and the older storage ones, so the
        // splash proceeds at any SDK level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // setup runs the activity through create, start, resume and visible, so its decor view is
        // laid out before it is drawn.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        save(splash, "splash");

        // The splash polls once a second on a timer thread until the ads have settled.
        Intent next = null;
        // Up to 100 rounds of 100 ms real sleep followed by a looper run, which caps the wait at
        // about 10 s.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash did not open the home screen");
        }
        // Building the home screen from the splash's own intent keeps any data or extras it set.
        ContentActivity home = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(home, "home");
    }

    private static void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xhdpi, 2 px per dp, so the screen is 720x1280 px. An
        // unlaid-out view would report 0, and createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory and made absolute so the printed path can
        // be opened directly.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }
}
