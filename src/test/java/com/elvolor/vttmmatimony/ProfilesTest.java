/*
 * Checks the profile list screens against the server. It covers all profiles with search, the
 * photo view and requests; the filter screen's age and star extras and the list they give; the
 * recent list's order and request limit; requested profiles with phone numbers; and who showed
 * interest. It also checks logout from each list screen, and binds two adapters directly to show
 * that a reused row shows the match line again. Several tests send requests whose results a later
 * screen reads, so the order of clicks within a test matters.
 */
package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.elvolor.vttmmatimony.Adapter.ProfileAdapter;
import com.elvolor.vttmmatimony.Adapter.RecentAdapter;
import com.elvolor.vttmmatimony.utile.ProfileData;
import com.elvolor.vttmmatimony.utile.RecentData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The lists of profiles: all, filtered, recent, requested (phone numbers) and interested. */
public class ProfilesTest extends AppTest {

    @Test
    public void allProfilesListSearchOpenAndRequest() throws Exception {
        signIn("VT2001", "1234");
        // Threads are counted before loading and again after two requests, so the list, search and
        // request calls must leave no extra request threads running.
        long threads = volleyThreads();
        AllProfleActivity all = loaded(AllProfleActivity.class);
        assertEquals("Totals Profiles : 2", text(all, R.id.txt_total));
        assertEquals("Profile Id : VT1001", text(row(all, R.id.recycle, 0), R.id.txt_profile_id));
        assertEquals("\u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bcd: 7,  Uthamam",
                text(row(all, R.id.recycle, 0), R.id.tv_match_no));
        // Search text "1002" keeps only the profile whose id contains it, and empty text restores
        // both rows.
        search(all, "1002");
        assertEquals(1, rows(all, R.id.recycle));
        search(all, "");
        assertEquals(2, rows(all, R.id.recycle));

        row(all, R.id.recycle, 1).performClick();
        assertEquals(2, photoPages());
        // The same profile is requested twice, first from the photo dialog and then from its row,
        // so the second request gets the already-requested toast.
        latestDialog().findViewById(R.id.btn_req).performClick();
        waitForToast("Request sent successfully");
        row(all, R.id.recycle, 1).findViewById(R.id.req_btn).performClick();
        waitForToast("Profile already requested");
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void matchLineShowsAgainOnAReusedRow() {
        Activity screen = start(DashboardActivity.class);
        ArrayList<ProfileData> profiles = new ArrayList<>(Arrays.asList(
                new ProfileData("VT1001", "p.jpg", "f.jpg", null, null, "", "", "", ""),
                new ProfileData("VT1002", "p.jpg", "f.jpg", "7", " Uthamam", "", "", "", "")));
        ProfileAdapter all = new ProfileAdapter(profiles, screen);
        ProfileAdapter.ViewHolder profileRow = all.onCreateViewHolder(new FrameLayout(screen), 0);
        // Binding the profile with no match hides the match line; binding the other profile into
        // the same holder must show it again, so the adapter has to set VISIBLE as well as GONE.
        all.onBindViewHolder(profileRow, 0);
        assertEquals(View.GONE, profileRow.tvMatchNumber.getVisibility());
        all.onBindViewHolder(profileRow, 1);
        assertEquals(View.VISIBLE, profileRow.tvMatchNumber.getVisibility());

        ArrayList<RecentData> recent = new ArrayList<>(Arrays.asList(
                new RecentData("VT1001", "p.jpg", "f.jpg", null, null),
                new RecentData("VT1002", "p.jpg", "f.jpg", "7", " Uthamam")));
        RecentAdapter recentAdapter = new RecentAdapter(recent, screen);
        RecentAdapter.ViewHolder recentRow = recentAdapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // The recent adapter gets the same check: after a no-match bind, the reused holder must
        // show the match line for the next profile.
        recentAdapter.onBindViewHolder(recentRow, 0);
        recentAdapter.onBindViewHolder(recentRow, 1);
        assertEquals(View.VISIBLE, recentRow.tvMatchNumber.getVisibility());
    }

    @Test
    public void filterSearchesByAgeAndStar() throws Exception {
        signIn("VT1002", "4321");
        AllProfleActivity all = loaded(AllProfleActivity.class);
        // Threads are counted after the list has loaded, so only the filter's round trip is
        // compared.
        long threads = volleyThreads();
        all.findViewById(R.id.iv_filter).performClick();
        Intent next = nextStarted(all);
        assertEquals(ProfileFilterActivity.class.getName(), next.getComponent().getClassName());

        ProfileFilterActivity filter = start(ProfileFilterActivity.class, next);
        assertEquals("Filter", text(filter, R.id.txt_title));
        Spinner star = filter.findViewById(R.id.sp_star);
        pumpUntil("the stars", () -> star.getAdapter() != null);
        assertEquals(2, star.getAdapter().getCount());
        ((Spinner) filter.findViewById(R.id.sp_from_age)).setSelection(2);
        ((Spinner) filter.findViewById(R.id.sp_to_age)).setSelection(10);
        star.setSelection(0);
        // Position 2 of the from-age spinner gives "20" and position 10 of the to-age spinner
        // gives "28", as the extras below show; star position 0 of the two loaded entries goes out
        // as selected_star.
        filter.findViewById(R.id.btn_update).performClick();
        next = nextStarted(filter);
        assertEquals("20", next.getStringExtra("from_age"));
        assertEquals("28", next.getStringExtra("to_age"));
        assertEquals("Mesham", next.getStringExtra("selected_star"));

        AllProfleActivity found = loaded(AllProfleActivity.class, next);
        assertEquals("Totals Profiles : 2", text(found, R.id.txt_total));
        assertEquals("Profile Id : VT2001", text(row(found, R.id.recycle, 0), R.id.txt_profile_id));
        assertEquals("Profile Id : VT2003", text(row(found, R.id.recycle, 1), R.id.txt_profile_id));
        assertEquals(threads, volleyThreads());

        filter = start(ProfileFilterActivity.class);
        // Clear starts the list with no extras at all, and the unfiltered list then shows three
        // rows.
        filter.findViewById(R.id.btn_clear).performClick();
        assertNull(nextStarted(filter).getExtras());
        assertEquals(3, rows(loaded(AllProfleActivity.class), R.id.recycle));
    }

    @Test
    public void recentProfilesNewestFirstWithinTheRequestLimit() throws Exception {
        signIn("VT1002", "4321");
        RecentActivity recent = loaded(RecentActivity.class);
        assertEquals("Recent Profiles", text(recent, R.id.txt_title));
        assertEquals("Totals Profiles : 3", text(recent, R.id.txt_total));
        String[] newestFirst = {"VT2003", "VT2002", "VT2001"};
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals("Profile Id : " + newestFirst[i], text(row(recent, R.id.recycle, i), R.id.txt_profile_id));
        }
        search(recent, "VT2002");
        assertEquals(1, rows(recent, R.id.recycle));
        search(recent, "");
        assertEquals(3, rows(recent, R.id.recycle));

        // The first request succeeds and the second is refused with the limit message, matching
        // this member's home count of 0/1, which allows one request.
        row(recent, R.id.recycle, 0).findViewById(R.id.req_btn).performClick();
        waitForToast("Request sent successfully");
        row(recent, R.id.recycle, 1).findViewById(R.id.req_btn).performClick();
        waitForToast("Request limit reached");

        // Row 2, the oldest in newest-first order, opens the photo view and stores its photo
        // address.
        row(recent, R.id.recycle, 2).performClick();
        assertEquals(2, photoPages());
        assertEquals("http://photos.example/admin/bridegroomphotos/photo%20VT2001.jpg",
                VttmApp.loginsharedpreferences.getString("R_Photos", ""));
    }

    @Test
    public void requestedProfilesShowPhoneNumbers() throws Exception {
        signIn("VT1002", "4321");
        RecentActivity recent = loaded(RecentActivity.class);
        // Row 1 is VT2002 in newest-first order; requesting it makes VT2002 the only entry in the
        // requested list.
        row(recent, R.id.recycle, 1).findViewById(R.id.req_btn).performClick();
        waitForToast("Request sent successfully");

        RequestedProfileActivity requested = loaded(RequestedProfileActivity.class);
        assertEquals("Phone Number", text(requested, R.id.txt_title));
        assertEquals(1, rows(requested, R.id.recycle));
        assertEquals("Request Id : VT2002", text(row(requested, R.id.recycle, 0), R.id.r_txt_profile_id));
        assertEquals("Mobile Number : 9000000012", text(row(requested, R.id.recycle, 0), R.id.r_mobile_no));
        assertEquals("Alternate Number : 8000000012", text(row(requested, R.id.recycle, 0), R.id.r_alt_mobile_no));
        // "2001" matches no requested id, which leaves zero rows.
        search(requested, "2001");
        assertEquals(0, rows(requested, R.id.recycle));
        search(requested, "");
        assertEquals(1, rows(requested, R.id.recycle));

        // A requested row opens DetailsActivity through an intent instead of the photo dialog, and
        // its pager shows one page.
        row(requested, R.id.recycle, 0).performClick();
        Intent next = nextStarted(requested);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        DetailsActivity details = start(DetailsActivity.class, next);
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewpage)).getAdapter().getCount());
        assertEquals("http://photos.example/admin/bridegroomphotos/photo%20VT2002.jpg",
                VttmApp.loginsharedpreferences.getString("R_Photos", ""));
    }

    @Test
    public void interestProfilesShowWhoRequested() throws Exception {
        // VT2001 sends a request from its first recent row; after signing in as VT1002, that
        // request appears in VT1002's interest list.
        signIn("VT2001", "1234");
        RecentActivity recent = loaded(RecentActivity.class);
        row(recent, R.id.recycle, 0).findViewById(R.id.req_btn).performClick();
        waitForToast("Request sent successfully");

        signIn("VT1002", "4321");
        InterestProfileActivity interest = loaded(InterestProfileActivity.class);
        assertEquals("Interest Profiles", text(interest, R.id.txt_title));
        assertEquals(1, rows(interest, R.id.recycle));
        assertEquals("Interest Id : VT2001", text(row(interest, R.id.recycle, 0), R.id.r_txt_profile_id));
        search(interest, "vt1");
        assertEquals(0, rows(interest, R.id.recycle));
        search(interest, "");
        // The interest row opens the photo view with two pages and stores the requester's form
        // photo under R_Form.
        row(interest, R.id.recycle, 0).performClick();
        assertEquals(2, photoPages());
        assertEquals("http://photos.example/admin/formphotos/form%20VT2001.jpg",
                VttmApp.loginsharedpreferences.getString("R_Form", ""));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() throws Exception {
        // Each of these four list screens has its own logout button; a new sign-in comes before
        // each one because logout clears the saved login.
        Class<?>[] screens = {RecentActivity.class, RequestedProfileActivity.class, VoiceActivity.class,
                InterestProfileActivity.class};
        for (Class<?> screen : screens) {
            signIn("VT1002", "4321");
            Activity list = loaded(screen.asSubclass(Activity.class));
            list.findViewById(R.id.img_logout).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(list).getComponent().getClassName());
            assertEquals("", VttmApp.loginsharedpreferences.getString("Token", ""));
            assertEquals("", VttmApp.loginsharedpreferences.getString("profile_id", ""));
        }
    }
}
