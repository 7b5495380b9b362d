/*
 * Shows a scrollable list of profiles from the server, choosing in onCreate between an unfiltered
 * GET and a filtered POST by whether the launching intent carries extras. Both request paths parse
 * the same response shape into ProfileData rows in the shared myListData list, then build a
 * ProfileAdapter over it and attach it to the RecyclerView; the search box filters only once that
 * adapter exists. The progress field holds the spinner for the request in flight, and that
 * request's response or error listener closes it. Each request sends the stored token as an
 * X-Authorization header.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.Adapter.ProfileAdapter;
import com.elvolor.vttmmatimony.utile.ProfileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllProfleActivity extends Activity {
    /**
     * Backing list shared by both load paths and handed to the adapter; rows are only ever
     * appended to it.
     */
    ArrayList<ProfileData> myListData;
    ProfileAdapter rAdapter;
    RecyclerView recyclerView;
    private ProgressDialog progress;
    /**
     * Filter values sent by updateSearch. They stay empty strings without extras, but become null
     * if extras exist and lack a key, since Bundle.getString returns null for absent keys.
     */
    String fromAge = "", toAge = "";
    String selectedStar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_profile);
        // Records this screen under the "Page" key; commit writes it synchronously before any
        // loading starts.
        VttmApp.logineditor.putString("Page", "AllProfilePage");
        VttmApp.logineditor.commit();
        this.recyclerView = findViewById(R.id.recycle);
        this.myListData = new ArrayList<>();
        ImageView iv_filter = findViewById(R.id.iv_filter);
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllProfleActivity.this, ProfileFilterActivity.class));
            }
        });
        // Any extras bundle, even one without the age or star keys, selects the filtered search;
        // with no extras every profile is fetched.
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                this.fromAge = b.getString("from_age");
                this.toAge = b.getString("to_age");
                this.selectedStar = b.getString("selected_star");
                updateSearch();
            } else {
                loadDataPost();
            }
        } else {
            loadDataPost();
        }
        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter exists only after a successful load
                if (rAdapter != null) {
                    rAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches all profiles with a GET request; the empty JSON body carries no filter.
     * Results are appended to myListData and never cleared, so calling this twice duplicates rows.
     */
    public void loadDataPost() {
        // The spinner is shown before the request is queued and closed by either listener, so it
        // stays up for the whole round trip.
        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Please Wait..");
        this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progress.show();
        // The app's one RequestQueue is used, on the application context, so the request is not
        // tied to this activity's lifetime.
        RequestQueue queue = VttmApp.requestQueue;
        JSONObject jsonBody = new JSONObject();
        System.out.println("Test1" + jsonBody);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.all_profiles_url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : " + response);
                progress.cancel();
                try {
                    String status = response.getString("status");
                    // The data array is read before status is checked, so a response without it
                    // throws JSONException, which is caught and printed, and nothing is shown
                    // whatever the status.
                    JSONArray jsarray = response.getJSONArray("data");
                    // Only a status of "true", in any letter case, fills the list; any other
                    // status just closes the spinner and leaves the screen empty.
                    if (status.equalsIgnoreCase("true")) {
                        String totalProfiles = response.getString("total");
                        TextView txt_total = findViewById(R.id.txt_total);
                        txt_total.setText("Totals Profiles : " + totalProfiles);
                        // Every field is read with getString, which throws when a key is absent.
                        // One incomplete entry stops the loop there, rows already added stay in
                        // myListData, and the adapter is not built. Name, gender and the mobile
                        // numbers are only logged or discarded, yet they must still be present.
                        for (int i = 0; i < jsarray.length(); i++) {
                            String profile_id = jsarray.getJSONObject(i).getString("profile_id");
                            String name = jsarray.getJSONObject(i).getString("name");
                            String gender = jsarray.getJSONObject(i).getString("gender");
                            String main_mob = jsarray.getJSONObject(i).getString("main_mob");
                            jsarray.getJSONObject(i).getString("alternate_mob");
                            String form_photo = jsarray.getJSONObject(i).getString("form_photo");
                            String groom_bride_photo = jsarray.getJSONObject(i).getString("groom_bride_photo");
                            String company = jsarray.getJSONObject(i).getString("company");
                            String working_place = jsarray.getJSONObject(i).getString("working_place");
                            String salary_detail = jsarray.getJSONObject(i).getString("salary_detail");
                            String rasi = jsarray.getJSONObject(i).getString("rasi");
                            // Each entry must carry a match_result object, whose match_number and
                            // match_description go into the row.
                            JSONObject jsonObject = jsarray.getJSONObject(i).getJSONObject("match_result");
                            String match_number = jsonObject.getString("match_number");
                            String match_description = jsonObject.getString("match_description");
                            System.out.println("@@ profile_id : " + profile_id);
                            System.out.println("@@ name : " + name);
                            System.out.println("@@ gender : " + gender);
                            System.out.println("@@ main_mob : " + main_mob);
                            myListData.add(new ProfileData(profile_id, groom_bride_photo, form_photo, match_number, match_description, company, working_place, salary_detail, rasi));
                        }
                        // A fresh adapter and layout manager are set on each successful response,
                        // replacing any earlier adapter the search box was filtering.
                        rAdapter = new ProfileAdapter(myListData, AllProfleActivity.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                        recyclerView.setAdapter(rAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                // A missing connection gets its own message; every other failure, such as a server
                // error code or a timeout, shows the generic one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token saved under "Token" is sent unchanged; when none is stored the header
                // carries an empty string.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("X-Authorization", accesstoken);
                return headers;
            }
        };
        queue.add(jsonRequest);
        queue.getCache().clear();
    }

    /**
     * Runs the filtered search as a POST using the age range and star from the intent
     * extras. The response is handled the same way as in loadDataPost, against the search
     * endpoint.
     */
    public void updateSearch() {
        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Please Wait..");
        this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progress.show();
        RequestQueue queue = VttmApp.requestQueue;
        JSONObject jsonBody = new JSONObject();
        try {
            // The age bounds and star go into the body exactly as received in the extras, with no
            // check on their format or that from_age is not above to_age.
            jsonBody.put("from_age", this.fromAge);
            jsonBody.put("to_age", this.toAge);
            jsonBody.put("search_star", this.selectedStar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Test1" + jsonBody);
        // Parsing matches loadDataPost apart from the endpoint and the POST method. Reading
        // match_result after the logging here does not change the outcome, because a missing key
        // still aborts the same entry.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.all_profiles_search, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : " + response);
                progress.cancel();
                try {
                    String status = response.getString("status");
                    JSONArray jsarray = response.getJSONArray("data");
                    if (status.equalsIgnoreCase("true")) {
                        String totalProfiles = response.getString("total");
                        TextView txt_total = findViewById(R.id.txt_total);
                        txt_total.setText("Totals Profiles : " + totalProfiles);
                        for (int i = 0; i < jsarray.length(); i++) {
                            String profile_id = jsarray.getJSONObject(i).getString("profile_id");
                            String name = jsarray.getJSONObject(i).getString("name");
                            String gender = jsarray.getJSONObject(i).getString("gender");
                            String main_mob = jsarray.getJSONObject(i).getString("main_mob");
                            jsarray.getJSONObject(i).getString("alternate_mob");
                            String form_photo = jsarray.getJSONObject(i).getString("form_photo");
                            String groom_bride_photo = jsarray.getJSONObject(i).getString("groom_bride_photo");
                            String company = jsarray.getJSONObject(i).getString("company");
                            String working_place = jsarray.getJSONObject(i).getString("working_place");
                            String salary_detail = jsarray.getJSONObject(i).getString("salary_detail");
                            String rasi = jsarray.getJSONObject(i).getString("rasi");
                            System.out.println("@@ profile_id : " + profile_id);
                            System.out.println("@@ name : " + name);
                            System.out.println("@@ gender : " + gender);
                            System.out.println("@@ main_mob : " + main_mob);
                            JSONObject jsonObject = jsarray.getJSONObject(i).getJSONObject("match_result");
                            String match_number = jsonObject.getString("match_number");
                            String match_description = jsonObject.getString("match_description");
                            myListData.add(new ProfileData(profile_id, groom_bride_photo, form_photo, match_number, match_description, company, working_place, salary_detail, rasi));
                        }
                        rAdapter = new ProfileAdapter(myListData, AllProfleActivity.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                        recyclerView.setAdapter(rAdapter);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("X-Authorization", accesstoken);
                return headers;
            }
        };
        queue.add(jsonRequest);
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen and closes this one rather than returning to whichever
        // screen launched it.
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }
}
