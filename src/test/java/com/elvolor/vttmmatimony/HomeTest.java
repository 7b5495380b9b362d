/*
 * Drives the home screen of a signed-in member and the screens it leads to. It checks the member
 * details and recent-profile rows the screen loads, the colours chosen by category, where each
 * tile and dashboard button goes, and that changed work details come back on the next load. Every
 * test signs a member in before it opens a screen. home() is the shared way in: it returns the
 * started screen only after pumpUntil has seen the request-count text filled, and a test calls it
 * again whenever it needs a fresh load.
 */
package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home screen, its tiles, the dashboard and updating the work details. */
public class HomeTest extends AppTest {

    /**
     * The request-count text is the condition handed to pumpUntil, so callers read the screen only
     * after that part of its data has arrived; tests that need the profile reloaded simply call
     * this again.
     */
    static NewHomeActivity home() throws InterruptedException {
        NewHomeActivity home = start(NewHomeActivity.class);
        pumpUntil("the request count", () -> !text(home, R.id.tv_mobile_no_count).isEmpty());
        return home;
    }

    /**
     * Resolves a colour resource to its ARGB int with no theme (null), so it can be compared with
     * the tint, status bar and toolbar colours read back from the screen.
     */
    static int color(Activity screen, int colorId) {
        return screen.getResources().getColor(colorId, null);
    }

    @Test
    public void homeShowsTheMemberRecentProfilesAndCount() throws Exception {
        signIn("VT1002", "4321");
        // Threads counted by volleyThreads before the screen loads are compared with the count
        // after, so loading the home screen must leave no extra request threads behind.
        long threads = volleyThreads();
        NewHomeActivity home = home();
        assertEquals(threads, volleyThreads());
        assertEquals("Profile Id : VT1002", text(home, R.id.h_profile_id));
        assertEquals("Name : Bala", text(home, R.id.h_name));
        assertEquals("Gender : Male", text(home, R.id.h_gender));
        assertEquals("Mobile Number : 9000000002", text(home, R.id.h_mobile));
        assertEquals("Mobile No Count : 0/1", text(home, R.id.tv_mobile_no_count));
        assertEquals(3, rows(home, R.id.rv_recent_profiles));
        assertEquals("Profile Id : VT2003", text(row(home, R.id.rv_recent_profiles, 0), R.id.tv_profile_id));

        // Clicking the first recent row opens the photo view with two pages and stores that
        // profile's photo address under R_Photos, with the space in the file name written as %20.
        row(home, R.id.rv_recent_profiles, 0).performClick();
        assertEquals(2, photoPages());
        assertEquals("http://photos.example/admin/bridegroomphotos/photo%20VT2003.jpg",
                VttmApp.loginsharedpreferences.getString("R_Photos", ""));
    }

    @Test
    public void homeLeftBeforeItsAnswersArriveStillEndsTheChain() throws Exception {
        signIn("VT1002", "4321");
        TextView count;
        synchronized (server) { // the stand-in answers under this lock: no answer comes until it is let go
            // setup() creates, starts and resumes the screen while no answer can arrive, and it is
            // then paused, stopped and destroyed before any request is answered.
            ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class).setup();
            count = home.get().findViewById(R.id.tv_mobile_no_count);
            home.pause().stop().destroy();
        }
        // The count view comes from the destroyed screen; once the lock is let go the answers must
        // still reach it, which shows the chain of calls runs to its end after the screen is gone.
        pumpUntil("the request count", () -> !count.getText().toString().isEmpty());
    }

    @Test
    public void homeColoursFollowTheCategory() throws Exception {
        // Each row holds the member id, the code signIn takes with it, and the expected colour
        // resource id as text, so that all three fit one String[][]; there is one member for each
        // category colour.
        String[][] members = {
                {"VT1002", "4321", String.valueOf(R.color.doctor)},
                {"VT2001", "1234", String.valueOf(R.color.star)},
                {"VT2002", "1234", String.valueOf(R.color.bg_color)},
                {"VT2003", "1234", String.valueOf(R.color.divorce)},
        };
        for (String[] member : members) {
            signIn(member[0], member[1]);
            NewHomeActivity home = home();
            int colorId = Integer.parseInt(member[2]);
            // The member id is the assertion message, so a failure names the member whose category
            // gave the wrong colour.
            assertEquals(member[0], colorId, VttmApp.colorCode);
            // PorterDuffColorFilter equality compares colour and mode, so this checks that the
            // menu background was tinted SRC_ATOP in the category colour.
            assertEquals(new PorterDuffColorFilter(color(home, colorId), PorterDuff.Mode.SRC_ATOP),
                    home.findViewById(R.id.ll_menu).getBackground().getColorFilter());
            assertEquals(color(home, colorId), home.getWindow().getStatusBarColor());
            // toolbar is a static field of NewHomeActivity, so here it holds the toolbar of the
            // home screen started in this pass of the loop.
            assertEquals(color(home, colorId), ((ColorDrawable) NewHomeActivity.toolbar.getBackground()).getColor());
        }
    }

    @Test
    public void tilesAndDashboardOpenTheirScreens() throws Exception {
        signIn("VT1002", "4321");
        // Each row pairs a clickable view id with the activity it must start; a new home screen is
        // started for every row because each click also finishes the screen it was made on.
        Object[][] tiles = {
                {R.id.lay_dashboard, InterestProfileActivity.class},
                {R.id.lay_rec_profile, UpdateDetailsActivity.class},
                {R.id.lay_all_profiles, AllProfleActivity.class},
                {R.id.lay_req_profiles, RequestedProfileActivity.class},
                {R.id.btn_dashboard, DashboardActivity.class},
        };
        for (Object[] tile : tiles) {
            NewHomeActivity home = home();
            home.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted(home).getComponent().getClassName());
            assertTrue(home.isFinishing());
        }

        // The dashboard's buttons are only checked for the screen they start, with a new dashboard
        // for each; unlike the tiles, the dashboard is not required to finish.
        Object[][] buttons = {
                {R.id.btn_recent, RecentActivity.class},
                {R.id.btn_voice, VoiceActivity.class},
                {R.id.btn_success_story, SucessStoryActivity.class},
        };
        for (Object[] button : buttons) {
            DashboardActivity dashboard = start(DashboardActivity.class);
            dashboard.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), nextStarted(dashboard).getComponent().getClassName());
        }
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Back on the dashboard starts the home screen instead of only closing the dashboard.
        dashboard.onBackPressed();
        assertEquals(NewHomeActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void updateDetailsChangesTheProfile() throws Exception {
        signIn("VT1002", "4321");
        // Home is loaded before the update screen and again after the update, so the second load
        // refreshes VttmApp's profile fields from what was sent.
        home();
        UpdateDetailsActivity update = start(UpdateDetailsActivity.class);
        assertEquals("Co Bala", text(update, R.id.et_company));
        type(update, R.id.et_company, " City Hospital ");
        type(update, R.id.et_company_loc, "Madurai");
        type(update, R.id.et_salary, "90000");
        update.findViewById(R.id.btn_update).performClick();
        pumpUntil("home", () -> update.isFinishing());
        assertEquals(NewHomeActivity.class.getName(), nextStarted(update).getComponent().getClassName());

        home();
        // The company was typed with a space on each side and comes back trimmed.
        assertEquals("City Hospital", VttmApp.profileCompany);
        assertEquals("Madurai", VttmApp.profileWorkingPlace);
        assertEquals("90000", VttmApp.profileSalary);
    }
}
