/*
 * Fetches a list of profile entries from the server, turns each into a RecentData row and shows
 * them in a RecyclerView through a RecentAdapter, with a search box that filters through that
 * adapter. onCreate marks the current page in the shared login preferences, sets up logout and
 * search, and then calls loadDataPost. Volley delivers the reply later on the main thread, where
 * the callback fills myListData and creates rAdapter. Until a successful reply arrives, rAdapter
 * stays null, so search does nothing. Both logout and back leave this screen by starting another
 * activity and finishing this one.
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
import com.elvolor.vttmmatimony.Adapter.RecentAdapter;
import com.elvolor.vttmmatimony.utile.RecentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentActivity extends Activity {

    RecyclerView recyclerView;
    ArrayList<RecentData> myListData;
    RecentAdapter rAdapter;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_recent);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText("Recent Profiles");

        // Records "RecentPage" under the "Page" key in the shared login preferences; commit writes
        // it synchronously before setup continues.
        VttmApp.logineditor.putString("Page","RecentPage");
        VttmApp.logineditor.commit();

        ImageView img_logout = findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clear() removes every key in the login preferences, including the "Token" that
                // getHeaders sends and the "Page" value saved above.
                VttmApp.logineditor.clear();
                VttmApp.logineditor.commit();

                Intent redirect = new Intent(RecentActivity.this, LoginActivity.class);
                startActivity(redirect);
                // Finishing here means pressing back from the login screen cannot return to this
                // list.
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycle);

        // Must exist before loadDataPost runs, because the response callback appends rows to it.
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

        // Each call makes a new dialog and stores it in progress, and both callbacks close
        // whichever dialog is stored there.
        progress = new ProgressDialog(RecentActivity.this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The app's one queue is used; it is tied to the application context, so it is not bound
        // to this activity's lifetime.
        RequestQueue queue = VttmApp.requestQueue;

        JSONObject postparams = new JSONObject();

        System.out.println("Test1" + postparams);

        // Sends a GET to web_url joined with recent_profiles_url. Volley calls the listener or the
        // error listener on the main thread, so both can touch views directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.recent_profiles_url, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : "+response);
                // The dialog is closed before parsing, so it still goes away if a key is missing
                // and the catch below runs.
                progress.cancel();

                try {
                    String status = response.getString("status");
                    // "data" is read before the status check, so a reply with no "data" array
                    // throws to the catch even when status is not "true".
                    JSONArray jsonArray = response.getJSONArray("data");

                    // Only a status of "true", in any letter case, builds the list. Any other
                    // status leaves the screen empty and shows no message.
                    if (status.equalsIgnoreCase("true")){

                        String totals = response.getString("total");

                        TextView txt_total = findViewById(R.id.txt_total);
                        txt_total.setText("Totals Profiles : "+totals);

                        // Each element must have every key read below. At the first element that
                        // lacks one, the loop stops: rows already added stay in myListData, but no
                        // adapter is set, so nothing is shown.
                        for (int i = 0; i<jsonArray.length();i++) {

                            String profile_id = jsonArray.getJSONObject(i).getString("profile_id");
                            String name = jsonArray.getJSONObject(i).getString("name");
                            String gender = jsonArray.getJSONObject(i).getString("gender");
                            String main_mob = jsonArray.getJSONObject(i).getString("main_mob");
                            jsonArray.getJSONObject(i).getString("alternate_mob");
                            String form_photo  = jsonArray.getJSONObject(i).getString("form_photo");
                            String groom_bride_photo  = jsonArray.getJSONObject(i).getString("groom_bride_photo");

                            System.out.println("@@ profile_id : "+profile_id);
                            System.out.println("@@ name : "+name);
                            System.out.println("@@ gender : "+gender);
                            System.out.println("@@ main_mob : "+main_mob);

                            // Name, gender and main_mob are only printed. The row keeps the id,
                            // both photo values and two nulls.
                            RecentData data = new RecentData(profile_id,groom_bride_photo,form_photo,null,null);
                            myListData.add(data);
                        }

                        // The adapter is built once, after all rows are added. From this point
                        // rAdapter is non-null, so typing in the search box starts filtering.
                        rAdapter = new RecentAdapter(myListData,RecentActivity.this);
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
                // A NoConnectionError gets its own message. Every other Volley error, such as a
                // timeout or a server error status, gets the general one. Both toasts use the
                // application context.
                progress.dismiss();
                if (error instanceof NoConnectionError ) {
                    Toast toast = Toast.makeText(VttmApp.context,"No Network Connection.",Toast.LENGTH_LONG);
                    toast.show();
                }else {
                    Toast toast = Toast.makeText(VttmApp.context,"Service Temporarily Unavailable.Please Try Again Later",Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();

                // The token is read when the request is sent. If none is saved, it is an empty
                // string and the header is still included.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("X-Authorization",accesstoken);
                return params;
            }
        };
        queue.add(request);
        // Empties the cache of the shared queue right after this request is queued.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back always opens NewHomeActivity and finishes this screen, whatever screen came before
        // it.
        Intent redirect = new Intent(RecentActivity.this, NewHomeActivity.class);
        startActivity(redirect);
        finish();
    }
}
