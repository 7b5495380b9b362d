/*
 * Fetches the profiles that sent this member an interest with one authorised GET, fills a
 * RecyclerView with them and lets the search box filter them. onCreate sets up the screen and the
 * empty list, then loadDataPost queues the request. Its response builds the adapter, so rAdapter
 * stays null until a successful reply and the search watcher must check for that. The token for
 * the X-Authorization header is read from login preferences when Volley asks for headers.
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
import com.elvolor.vttmmatimony.Adapter.InterestProfileAdapter;
import com.elvolor.vttmmatimony.utile.RequestedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the profiles that sent this member a request, on the recent-profiles layout; a row opens
 * their photos.
 */
public class InterestProfileActivity extends Activity {

    RecyclerView recyclerView;
    /**
     * Shared with the adapter once it is built; loadDataPost appends to it, so it must exist
     * before that call.
     */
    ArrayList<RequestedData> myListData;
    InterestProfileAdapter rAdapter;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_recent);

        TextView txt_title = findViewById(R.id.txt_title);
        // The layout is the recent-profiles one, so the title is replaced here.
        txt_title.setText("Interest Profiles");

        ImageView img_logout = findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the editor drops every login preference, the token included; commit
                // writes the change before LoginActivity opens.
                VttmApp.logineditor.clear();
                VttmApp.logineditor.commit();

                Intent redirect = new Intent(InterestProfileActivity.this, LoginActivity.class);
                startActivity(redirect);
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycle);

        myListData = new ArrayList<>();

        loadDataPost();

        EditText etSearch = findViewById(R.id.search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // the adapter exists only after the list has been loaded
                if (rAdapter != null) {
                    rAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void loadDataPost() {

        progress = new ProgressDialog(InterestProfileActivity.this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;

        JSONObject postparams = new JSONObject();

        // A GET with an empty JSON body; the result comes back on the main thread through the
        // listeners below.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.interest_profile_url, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : "+response);
                // The spinner is closed before parsing, so it goes away even if the body is
                // malformed.
                progress.cancel();

                try {
                    String status = response.getString("status");
                    // The data array is read before the status is checked, so a reply without it
                    // throws into the catch even when status is false.
                    JSONArray jsonArray = response.getJSONArray("data");

                    if (status.equalsIgnoreCase("true")){

                        TextView txt_total = findViewById(R.id.txt_total);
                        // The total shown is the server's figure, not the number of rows parsed.
                        txt_total.setText("Totals Profiles : "+response.getString("total"));

                        for (int i = 0; i<jsonArray.length();i++) {

                            // Each object must carry all three keys; a missing one throws, stops
                            // the loop and leaves no adapter set, so nothing is listed.
                            String profile_id = jsonArray.getJSONObject(i).getString("profile_id");
                            String form_photo = jsonArray.getJSONObject(i).getString("form_photo");
                            String groom_bride_photo  = jsonArray.getJSONObject(i).getString("groom_bride_photo");

                            // groom_bride_photo goes in as the first image and form_photo as the
                            // second; the mobile numbers are left empty.
                            myListData.add(new RequestedData(profile_id,groom_bride_photo,form_photo,"",""));
                        }

                        rAdapter = new InterestProfileAdapter(myListData,InterestProfileActivity.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                        recyclerView.setAdapter(rAdapter);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                if (error instanceof NoConnectionError ) {
                    Toast.makeText(VttmApp.context,"No Network Connection.",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(VttmApp.context,"Service Temporarily Unavailable.Please Try Again Later",Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();

                // With no stored token the header is sent as an empty string.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("X-Authorization",accesstoken);
                return params;
            }
        };
        queue.add(request);
        // Clears Volley's whole shared cache, not just this request's entry.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen rather than to whatever opened this one.
        Intent redirect = new Intent(InterestProfileActivity.this, NewHomeActivity.class);
        startActivity(redirect);
        finish();
    }
}
