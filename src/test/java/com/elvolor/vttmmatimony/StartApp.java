package com.elvolor.vttmmatimony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.ApiServer;

/**
 * The README's start command: plays the Android host's part under Robolectric. It starts the
 * server stand-in on a free port with stubs/data.json (unless -Dvttm.web_url names a server),
 * lets Robolectric create VttmApp, starts the launcher activity that AndroidManifest.xml names and
 * saves what it shows to target/start.png. Left out of the normal test run: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // When vttm.web_url is set, no local server is started or stopped here.
        String url = System.getProperty("vttm.web_url");
        ApiServer server = null;
        if (url == null) {
            // Port 0 lets the system pick a free port, and url() reports it.
            server = ApiServer.start(0, "stubs/data.json");
            url = server.url();
        }
        // Set before the launcher starts, so its first requests go to this address.
        VttmApp.web_url = url;

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted to the main looper, so the screen is drawn in the state it reaches
        // after start.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0. The decor view gets its size from the
        // layout pass in setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only under the NATIVE graphics mode chosen for this class.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // the stream cannot be opened.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " on " + url + ", screen saved to " + png.getAbsolutePath());
        // Only a server this method started is stopped.
        if (server != null) {
            server.stop();
        }
    }
}
