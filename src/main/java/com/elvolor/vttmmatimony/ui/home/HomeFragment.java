/*
 * Builds the home screen and fills it from three requests run one after another: the user's own
 * profile, then recent profiles, then a mobile-number count. Each request starts the next from its
 * success handler, so they always run in that order. One spinner dialog covers the whole chain,
 * and the first error handler that runs closes it and ends the chain. The profile response also
 * saves values into static fields on VttmApp and into the login preferences, and its category
 * decides the colour of the menu, toolbar and status bar. The tiles on the screen each open
 * another activity and then finish the host activity.
 */
package com.elvolor.vttmmatimony.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.Adapter.DashboardRecentProfilesAdapter;
import com.elvolor.vttmmatimony.AllProfleActivity;
import com.elvolor.vttmmatimony.DashboardActivity;
import com.elvolor.vttmmatimony.InterestProfileActivity;
import com.elvolor.vttmmatimony.NewHomeActivity;
import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.RequestedProfileActivity;
import com.elvolor.vttmmatimony.UpdateDetailsActivity;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.RecentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;

    /**
     * Menu layout whose background updateGroupColor tints. It is assigned after loadDataPost has
     * queued the first request.
     */
    LinearLayout llMenu;
/**
 * Inflated layout, kept as a field so the response handlers can look up views after onCreateView
 * has returned.
 */
View root;
    /**
     * A single dialog for the whole request chain. It is shown in loadDataPost and closed by
     * whichever handler ends the chain.
     */
    private ProgressDialog progress;

    RecyclerView rvRecentProfiles;
    /**
     * Replaced with a new list on every recent-profiles response, including one whose status is
     * not "true".
     */
    public  ArrayList<RecentData> recentProfileList;
    DashboardRecentProfilesAdapter recentProfilesAdapter;
    /**
     * Inflates the layout, starts the request chain and wires the five navigation tiles.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        root = inflater.inflate(R.layout.activity_home, container, false);

        rvRecentProfiles = root.findViewById(R.id.rv_recent_profiles);

        // The dialog built here needs getActivity(), which is available because the fragment is
        // attached while its view is being created.
        loadDataPost();

         llMenu=root.findViewById(R.id.ll_menu);



        LinearLayout btnInterestProfiles = root.findViewById(R.id.lay_dashboard);
        // Every tile starts its screen and then finishes the host activity, so Back from the new
        // screen does not return here.
        btnInterestProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InterestProfileActivity.class);
                startActivity(intent);
                getActivity().finish();

            }
        });



        LinearLayout btnUpdateDetails = root.findViewById(R.id.lay_rec_profile);
        btnUpdateDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UpdateDetailsActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        LinearLayout btnAllProfiles = root.findViewById(R.id.lay_all_profiles);
        btnAllProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AllProfleActivity.class);
                startActivity(intent);
                getActivity().finish();

            }
        });

        LinearLayout btnRequests = root.findViewById(R.id.lay_req_profiles);
        btnRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RequestedProfileActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        Button btnDashboard = root.findViewById(R.id.btn_dashboard);
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return root;
    }



    /**
     * First step of the chain. It shows the spinner and queues the profile GET, and only the
     * success handler moves on to retrieveRecentProfiles.
     */
    public void loadDataPost() {
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The three requests of one load share the app's one RequestQueue and its worker threads.
        RequestQueue que = VttmApp.requestQueue;
        // An empty JSON object is passed as the body even though the method is GET.
        JSONObject jsonBody = new JSONObject();
        System.out.println("Test1" + jsonBody);
        // Full address is the shared base URL followed by the profile path, both static fields on
        // VttmApp.
        JsonObjectRequest request_json = new JsonObjectRequest(JsonObjectRequest.Method.GET, VttmApp.web_url + VttmApp.profile_url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("@@ response : " + response);
                        try {
                            // Both the "status" and "data" keys must be present. A missing key
                            // throws JSONException, which skips every update below, but the next
                            // request is still queued.
                            String status=  response.getString("status");
                            JSONArray jsonArray= response.getJSONArray("data");
                            // Only the first element of "data" is read as the logged-in user's
                            // profile. An empty array with status "true" throws JSONException at
                            // getJSONObject(0); the chain still goes on after the catch.
                            if (status.equalsIgnoreCase("true")){
                                // All eleven keys are read before anything is stored. One missing
                                // key therefore leaves the VttmApp fields, the text views and the
                                // preferences unchanged.
                                String profile_id=jsonArray.getJSONObject(0).getString("profile_id");
                                String name=jsonArray.getJSONObject(0).getString("name");
                                String gender=jsonArray.getJSONObject(0).getString("gender");
                                String main_mob=jsonArray.getJSONObject(0).getString("main_mob");
                                String alternate_mob=jsonArray.getJSONObject(0).getString("alternate_mob");
                                String Formphotos =jsonArray.getJSONObject(0).getString("form_photo");
                                String Groomphotos =jsonArray.getJSONObject(0).getString("groom_bride_photo");
                                String category =jsonArray.getJSONObject(0).getString("category");
                                String company =jsonArray.getJSONObject(0).getString("company");
                                String working_place =jsonArray.getJSONObject(0).getString("working_place");
                                String salary_detail =jsonArray.getJSONObject(0).getString("salary_detail");

                                // Saved in process-wide static fields so the values outlive this
                                // fragment.
                                VttmApp.profileCategory = category;
                                VttmApp.profileCompany = company;
                                VttmApp.profileWorkingPlace = working_place;
                                VttmApp.profileSalary = salary_detail;
                                VttmApp.profileID = profile_id;



                                // Must run after llMenu has been assigned in onCreateView; a
                                // response arriving earlier would hit a null llMenu. A screen
                                // already left has no activity to colour.
                                if (getActivity() != null) {
                                    updateGroupColor(category);
                                }




                                System.out.println("@@ profile_id : " +profile_id);
                                System.out.println("@@ name : " + name);
                                System.out.println("@@ gender : " + gender);
                                System.out.println("@@ main_mob : " + main_mob);

                                ((TextView)root.findViewById(R.id.h_profile_id)).setText("Profile Id : "+profile_id);
                                ((TextView)root.findViewById(R.id.h_mobile)).setText("Mobile Number : "+main_mob);
                                ((TextView)root.findViewById(R.id.h_name)).setText("Name : "+name);
                                ((TextView)root.findViewById(R.id.h_gender)).setText("Gender : "+gender);


                                // Only spaces in the file name are encoded; for example "my
                                // photo.jpg" becomes "my%20photo.jpg" before it is added to the
                                // fixed folder path.
                                VttmApp.logineditor.putString("Form","http://portal.example/admin/formphotos/"+Formphotos.replace(" ","%20"));
                                VttmApp.logineditor.putString("Photos","http://portal.example/admin/bridegroomphotos/"+Groomphotos.replace(" ","%20"));
                                // commit() writes the two photo links to disk synchronously, on
                                // the main thread where Volley delivers responses.
                                VttmApp.logineditor.commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called whether or not status is "true", and after a JSON failure too, so
                        // the chain always proceeds to the recent profiles and the count request.
                        retrieveRecentProfiles();


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An error here ends the chain, so the later two requests never run and the dialog
                // must be closed now.
                progress.dismiss();
                // NoConnectionError gets its own message; every other Volley error, including
                // timeouts and server errors, shares the generic one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }

            }

        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> HeaderData = new HashMap<String, String>();
                // The token saved in the login preferences at sign-in is sent as X-Authorization;
                // when none is stored, the default passed here is used.
                String token = VttmApp.loginsharedpreferences.getString("Token", "");
                HeaderData.put("Content-Type", "application/json; charset=UTF-8");
                HeaderData.put("X-Authorization",token);
                return HeaderData;
            }
        };
        // Volley calls the two listeners on the main thread, so they can update views directly.
        que.add(request_json);
        // Empties the shared queue's response cache right after this request is added.
        que.getCache().clear();

    }


    /**
     * Second step. It fills the horizontal recent-profiles list and then, even if parsing fails,
     * calls getPhoneNumberStatus.
     */
    public void retrieveRecentProfiles() {
        RequestQueue que = VttmApp.requestQueue;
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest request_json = new JsonObjectRequest(JsonObjectRequest.Method.GET, VttmApp.web_url + VttmApp.recent_profiles_url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status=  response.getString("status");
                            JSONArray jsonArray= response.getJSONArray("data");
                            // The list is replaced before the status is checked. A non-"true"
                            // status leaves the previous adapter on screen while this field points
                            // at a new empty list.
                            recentProfileList = new ArrayList<>();

                            if (status.equalsIgnoreCase("true")){
                                // The value is never used, but the key must exist: if it is
                                // missing, JSONException is thrown before any item is added and
                                // the adapter is not set.
                                String total =  response.getString("total");

                                // A single bad element throws out of the whole loop, so no adapter
                                // is set and earlier elements are dropped too.
                                for(int i=0;i<jsonArray.length(); i++){
                                    String profile_id=jsonArray.getJSONObject(i).getString("profile_id");
                                    String name=jsonArray.getJSONObject(i).getString("name");
                                    String gender=jsonArray.getJSONObject(i).getString("gender");
                                    String main_mob=jsonArray.getJSONObject(i).getString("main_mob");
                                    String alternate_mob=jsonArray.getJSONObject(i).getString("alternate_mob");
                                    String Formphotos =jsonArray.getJSONObject(i).getString("form_photo");
                                    String Groomphotos =jsonArray.getJSONObject(i).getString("groom_bride_photo");



                                    System.out.println("@@ profile_id : " +profile_id);
                                    System.out.println("@@ name : " + name);
                                    System.out.println("@@ gender : " + gender);
                                    System.out.println("@@ main_mob : " + main_mob);

                                    // Each item keeps the id and the two photo names; the last two
                                    // constructor arguments are null.
                                    recentProfileList.add(new RecentData(profile_id,Groomphotos,Formphotos,null,null));


                                }
                                // The root view's context is the activity, and it stays set even
                                // if the fragment has been detached before the response arrives.
                                recentProfilesAdapter = new DashboardRecentProfilesAdapter(
                                        recentProfileList, root.getContext()
                                );
                                // Tells the RecyclerView that adapter changes will not change its
                                // own size.
                                rvRecentProfiles.setHasFixedSize(true);
                                // Horizontal layout, so recent profiles scroll sideways in a
                                // single row.
                                rvRecentProfiles.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
                                rvRecentProfiles.setAdapter(recentProfilesAdapter);


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Placed after the catch so the count request runs whatever the
                        // recent-profiles parsing did.
                        getPhoneNumberStatus();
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
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> HeaderData = new HashMap<String, String>();
                String token = VttmApp.loginsharedpreferences.getString("Token", "");
                HeaderData.put("Content-Type", "application/json; charset=UTF-8");
                HeaderData.put("X-Authorization",token);
                return HeaderData;
            }
        };
        que.add(request_json);
        que.getCache().clear();
    }

    /**
     * Last step. It POSTs with a null body to the count path and writes the counts into
     * tv_mobile_no_count.
     */
    public void getPhoneNumberStatus() {
        RequestQueue que = VttmApp.requestQueue;
        JsonObjectRequest request_json = new JsonObjectRequest(JsonObjectRequest.Method.POST, VttmApp.web_url + VttmApp.REQUEST_COUNT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("@@ response : " + response);


                        try {
                            String status =response.getString("status");
                            if(status.equalsIgnoreCase("true")) {
                                // All three counts must be present, although only the complete and
                                // total counts are shown. For example, complete_count 3 and
                                // total_count 10 display as "Mobile No Count : 3/10".
                                String total_count =response.getString("total_count");
                                String complete_count =response.getString("complete_count");
                                String pending_count =response.getString("pending_count");

                                ((TextView)root.findViewById(R.id.tv_mobile_no_count)).setText("Mobile No Count : "+complete_count+"/"+total_count);

                            }
                            // The spinner is closed only after "status" has been parsed, whether
                            // or not it is "true"; a JSONException jumps past this call.
                            progress.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error handling as the two earlier requests; this is the last place that can
                // end the chain.
                progress.dismiss();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }

            }

        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> HeaderData = new HashMap<String, String>();
                String token = VttmApp.loginsharedpreferences.getString("Token", "");
                HeaderData.put("Content-Type", "application/json; charset=UTF-8");
                HeaderData.put("X-Authorization",token);
                return HeaderData;
            }
        };
        que.add(request_json);
        que.getCache().clear();
    }


    /**
     * Maps the profile category to a colour resource and applies it in four places: the menu
     * background tint, the toolbar through NewHomeActivity's static method, the status bar, and
     * VttmApp.colorCode. Matching ignores case, so "VIP" selects the vip branch. Any unknown
     * category falls to bg_color.
     */
    private void updateGroupColor(String category) {
        switch (category.toLowerCase()){
            case "divorce":
                // SRC_ATOP paints the colour only over the drawable's existing non-transparent
                // pixels, so the background keeps its shape.
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.divorce, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.divorce);
                updateStatusBarColor(R.color.divorce);
                VttmApp.colorCode = R.color.divorce;
                break;
            // Compared as an exact literal after lower-casing, apostrophes included; "80S-90S"
            // lower-cases to "80s-90s", which matches no case and falls to the default branch.
            case "80's-90's":
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.red, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.red);
                updateStatusBarColor(R.color.red);
                VttmApp.colorCode = R.color.red;
                break;
            case "vip":
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.vip, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.vip);
                updateStatusBarColor(R.color.vip);
                VttmApp.colorCode = R.color.vip;
                break;
            case "vvip":
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.vvip, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.vvip);
                updateStatusBarColor(R.color.vvip);
                VttmApp.colorCode = R.color.vvip;
                break;
            case "star":
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.star, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.star);
                updateStatusBarColor(R.color.star);
                VttmApp.colorCode = R.color.star;
                break;
            case "doctor":
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.doctor, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.doctor);
                updateStatusBarColor(R.color.doctor);
                VttmApp.colorCode = R.color.doctor;
                break;
            // The default covers every other category value, so colorCode is always set once a
            // profile with a category loads.
            default:
                llMenu.getBackground().setColorFilter(ResourcesCompat
                        .getColor(getActivity().getResources(),
                                R.color.bg_color, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
                NewHomeActivity.updateToolbarColor(R.color.bg_color);
                updateStatusBarColor(R.color.bg_color);
                VttmApp.colorCode = R.color.bg_color;
        }
    }

    /**
     * setStatusBarColor exists only from Lollipop onward. Marshmallow and later resolve the colour
     * against the activity theme, Lollipop uses the older single-argument getColor, and older
     * versions leave the status bar unchanged.
     */
    public void updateStatusBarColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(colorResId, getActivity().getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(colorResId));
        }
    }


}
