package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.NetworkDispatcher;

import stub.ApiServer;

/**
 * Starts the server stand-in in-process on a free port with the tests' own data and points
 * VttmApp.web_url at it; the rest is what a test does with the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so concurrent runs do not collide.
        server = ApiServer.start(0, "src/test/resources/test-data.json");
        // A vttm.web_url system property sends the tests to that address instead. The local server
        // still starts.
        VttmApp.web_url = System.getProperty("vttm.web_url", server.url());
    }

    /** Stops the stand-in and lets requests still in flight fail here, not in the next test. */
    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        // Ten rounds of looper idling and real sleep give Volley's threads time to post their
        // failures before the next test begins.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until Volley has answered and `done` holds. */
    static void pumpUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Each wait gets at most 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Once the deadline passes, the test fails with the name of what it was waiting for.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives Volley's network threads wall-clock time, which idling the
            // looper alone does not give.
            Thread.sleep(10);
        }
        // One more idle, so callbacks posted by the final response also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Starts a list screen and waits until its list has loaded. */
    static <T extends Activity> T loaded(Class<T> screen, Intent intent) throws InterruptedException {
        T list = start(screen, intent);
        // rows is -1 until an adapter is set, so this waits for the adapter, not for rows. An
        // empty list counts as loaded, and a failed load times out.
        pumpUntil("the list", () -> rows(list, R.id.recycle) >= 0);
        return list;
    }

    static <T extends Activity> T loaded(Class<T> screen) throws InterruptedException {
        return loaded(screen, new Intent());
    }

    static void search(Activity list, String text) {
        type(list, R.id.search, text);
    }

    static void waitForToast(String text) throws InterruptedException {
        pumpUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in as the PIN screen does: stores the profile and enters its PIN for a token. */
    void signIn(String profileId, String pin) throws InterruptedException {
        // Token is removed first, so the wait below ends only on a new token. pin_status "1"
        // matches a member who already has a PIN.
        VttmApp.logineditor.remove("Token").putString("profile_id", profileId).putString("pin_status", "1").commit();
        VerifyPinActivity verify = start(VerifyPinActivity.class);
        type(verify, R.id.et_enter_pin, pin);
        verify.findViewById(R.id.btn_verify).performClick();
        pumpUntil("a token", () -> !VttmApp.loginsharedpreferences.getString("Token", "").isEmpty());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // -1 tells "no adapter yet" apart from an empty list, which gives 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Row `position` of a loaded list, scrolled into view. */
    static View row(Activity screen, int listId, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // RecyclerView binds only rows in view, so the list is scrolled first and then waited on
        // until the row is bound.
        list.scrollToPosition(position);
        pumpUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Volley's network threads alive now: a queue made and never stopped adds to them for good. */
    static long volleyThreads() {
        // Counts live NetworkDispatcher threads across the whole JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** The pages of the photo dialog that is showing (VttmApp.showDialogBox, showProfileDialogBox). */
    static int photoPages() {
        // A dialog with a viewpage pager and an adapter must be showing, or this throws.
        return ((ViewPager) latestDialog().findViewById(R.id.viewpage)).getAdapter().getCount();
    }
}
