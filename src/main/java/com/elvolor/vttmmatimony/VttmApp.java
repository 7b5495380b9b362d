/*
 * Application class that Android creates before any activity, used to set up static state shared
 * by the whole process. That state is the application context, the "VTTM_Login" preferences with
 * one shared editor, and one Volley request queue that the screens use. It also holds the base URL
 * and the endpoint paths that screens append to it. Static helpers build dialogs: a message box, a
 * photo pager, and a profile pager whose request button posts a send-request call carrying the
 * saved token. The photo helpers read the file names stored under R_Photos and R_Form, so those
 * keys must be written before such a dialog opens.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elvolor.vttmmatimony.Adapter.ViewPagerAdapter;
import com.elvolor.vttmmatimony.Adapter.ViewPagerProfileAdapter;
import com.elvolor.vttmmatimony.utile.RecentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VttmApp extends Application {

    /**
     * This is a color resource id, not a color value; it has to be resolved through resources
     * before it can be drawn.
     */
    public static int colorCode = R.color.bg_color;
    /**
     * Each endpoint below is a relative path appended to this base; for example, web_url +
     * VERIFY_PIN gives the base followed by "enter-pin".
     */
    public static String web_url = "http://api.example/t_api/api/";

    public static String login_url = "login";
    public static String all_profiles_url = "all-profiles";
    public static String recent_profiles_url = "recent-profiles";
    public static String profile_url = "profile";
    public static String send_requested_url = "send-request";
    public static String requested_profile_url = "requested-profiles";
    public static String interest_profile_url = "interest-profile";
    public static String success_story = "success-story";
    public static String VERIFY_PIN = "enter-pin";
    public static String SET_PIN = "set-pin";
    public static String star_list = "star-list";
    public static String REQUEST_COUNT = "request-count";
    public static String all_profiles_search = "all-profiles-search";
    public static String user_verified_url = "user-verified";
    public static String voice_url ="getaudio";
    public static String doctor_profiles_url = "doctor-profiles";
    public static String update_profile_pic = "update-profile";
    public static String update_work_detail = "update-work-detail";

    /**
     * Being static, these values are shared by every screen and last as long as the process; each
     * one starts empty.
     */
    public static String profileID = "";
    public static String profileCategory = "";
    public static String profileCompany = "";
    public static String profileSalary = "";
    public static String profileWorkingPlace = "";

    /**
     * Set to the Application instance in onCreate, so it outlives any activity and can still show
     * toasts after a screen has closed.
     */
    public static Context context;

    public static SharedPreferences loginsharedpreferences;
    /**
     * A single editor is shared, so a commit from any screen also writes puts that another screen
     * left pending.
     */
    public static SharedPreferences.Editor logineditor;

    /** The app's one request queue, so its dispatcher threads are started once, not per request. */
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // MODE_PRIVATE limits the preference file to this app.
        loginsharedpreferences = VttmApp.this.getSharedPreferences("VTTM_Login", Context.MODE_PRIVATE);
        logineditor = loginsharedpreferences.edit();
        // All three statics are assigned here, and Android runs Application.onCreate before any
        // activity is created.
        requestQueue = Volley.newRequestQueue(this);
    }

    public static void alterDialogBox(final Activity activity, String msg){

        // Shows a dialog with msg and one button that dismisses it. The content view is passed as
        // parent only so the layout's size attributes apply; attachToRoot is false, leaving the
        // dialog to host the view.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_box, viewGroup, false);
        builder1.setView(dialogView);
        final AlertDialog alterDialogBox1 = builder1.create();
        alterDialogBox1.show();
        Button alterDialogbtn = dialogView.findViewById(R.id.btn_d_box);
        TextView txt = dialogView.findViewById(R.id.d_txt);
        // Setting the text after show still updates the dialog, because dialogView is the live
        // view inside it.
        txt.setText(msg);


        alterDialogbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alterDialogBox1.dismiss();
            }
        });
    }

    /**
     * Opens the details layout in a dialog and fills its pager through showPhotos; this variant
     * sets no listener on any button.
     */
    public static void showDialogBox(final Activity activity){

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.activity_details, viewGroup, false);
        builder1.setView(dialogView);
        final AlertDialog alterDialogBox1 = builder1.create();
        alterDialogBox1.show();

        ViewPager _photos = dialogView.findViewById(R.id.viewpage);
        showPhotos(_photos, activity);
    }

    /** Fills the pager with the photo stored in R_Photos and, when one is stored, the form in R_Form. */
    public static void showPhotos(ViewPager _photos, final Activity activity){

        String recent_file_form = VttmApp.loginsharedpreferences.getString("R_Form","");
        String recent_file_photos = VttmApp.loginsharedpreferences.getString("R_Photos","");

        List<RecentData> dataList = new ArrayList<RecentData>();
        // The photo page is always added, even when R_Photos is empty, so the pager has at least
        // one page. With R_Form empty it holds one item with id "1"; with a saved form it holds
        // two.
        dataList.add(new RecentData("1", "", recent_file_photos, null, null));
        if(!recent_file_form.isEmpty()) {
            dataList.add(new RecentData("2", "", recent_file_form, null, null));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(dataList , activity, null);
        _photos.setAdapter(adapter);
    }

    /**
     * Builds the same dialog as showDialogBox but with the profile adapter, which also gets the
     * company, location, salary and star values, and the form page gets id "3" rather than "2".
     * The request button posts profile_id to send-request and leaves the dialog open, so each tap
     * sends a new request.
     */
    public static void showProfileDialogBox(final Activity activity,final String company,final String companyLoc,final String salary,final String star,final String profile_id){

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.activity_details, viewGroup, false);
        builder1.setView(dialogView);
        final AlertDialog alterDialogBox1 = builder1.create();
        alterDialogBox1.show();

        ViewPager _photos = dialogView.findViewById(R.id.viewpage);

        Button btn_req = dialogView.findViewById(R.id.btn_req);
        btn_req.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDataPost(profile_id,activity);
            }
        });

        String recent_file_form = VttmApp.loginsharedpreferences.getString("R_Form","");
        String recent_file_photos = VttmApp.loginsharedpreferences.getString("R_Photos","");

        List<RecentData> dataList = new ArrayList<RecentData>();
        dataList.add(new RecentData("1", "", recent_file_photos, null, null));
        if(!recent_file_form.isEmpty()) {
            dataList.add(new RecentData("3", "", recent_file_form, null, null));
        }
        ViewPagerProfileAdapter adapter = new ViewPagerProfileAdapter(dataList , activity, null, company,companyLoc,salary,star);
        _photos.setAdapter(adapter);
    }

    /**
     * Posts {"RequestedId": profile_id} to send-request with the saved token and shows the
     * server's message as a toast. It is static so that dialog button handlers can call it;
     * activity is used only to own the progress dialog.
     */
    public static void loadDataPost(final String profile_id,final Activity activity) {
        // This is a local rather than a field, so each of several requests from repeated taps
        // closes its own spinner; the listeners capture it as effectively final.
        ProgressDialog progress;

        progress = new ProgressDialog(activity);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = requestQueue;
        JSONObject jobjt = new JSONObject();
        try {

            System.out.println("@@ RequestedId : " +profile_id);
            jobjt.put("RequestedId", profile_id );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Test1" + jobjt);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, web_url + send_requested_url, jobjt, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : " + response);
                progress.cancel();
                try {
                    String status = response.getString("status");
                    // message is shown whatever the status, so both success and refusal texts come
                    // from the server. If either key is missing, no toast is shown and only the
                    // exception is logged.
                    String msg = response.getString("message");

                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();

                if (error instanceof NoConnectionError) {
                    Toast.makeText(context, "No Network Connection.", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();

                }
            }
        }) {

            //start Volley Header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                // Token is the value VerifyPinActivity saves after a successful PIN check; it is
                // sent as is, with no prefix.
                String acctoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("X-Authorization", acctoken);

                return params;
            }
            //end Volley Header
        };
        queue.add(jsObjRequest);
        // This empties the cache of the whole shared queue, not only this request's entry.
        queue.getCache().clear();
    }
}
