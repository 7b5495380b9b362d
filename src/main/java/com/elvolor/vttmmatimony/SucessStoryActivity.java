/*
 * Loads success stories from the server and lists each one's title and image in a RecyclerView
 * through a SuccessStoriesAdapter. onCreate sets the title, finds the list view and starts the
 * request. The Volley callback builds a fresh list from the reply and attaches a new adapter.
 * There is no search or logout on this screen. Back returns to NewHomeActivity.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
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
import com.elvolor.vttmmatimony.Adapter.SuccessStoriesAdapter;
import com.elvolor.vttmmatimony.utile.SuccessStoriesData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SucessStoryActivity extends Activity {
    /**
     * Replaced on every successful reply, and null until the first one.
     */
    SuccessStoriesAdapter successStoriesAdapter;
    ArrayList<SuccessStoriesData> successStoriesDataArrayList;
    RecyclerView rvItems;
    /**
     * Holds the spinner shown while the request runs, so the callbacks can close it.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_success_story);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText("Success Stories");

        rvItems = findViewById(R.id.rv_items);

        // The request starts as soon as the view is ready, so the list fills in after the reply
        // arrives.
        loadDataPost();

    }

    public void loadDataPost() {

        progress = new ProgressDialog(SucessStoryActivity.this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // Uses the app-wide request queue rather than making one for this screen.
        RequestQueue queue = VttmApp.requestQueue;
        JSONObject params = new JSONObject();

        // GET to web_url joined with success_story, with the token header added by getHeaders
        // below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.success_story, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                System.out.println("@@ response : "+response);
                // Cancelled before parsing, so the spinner closes even when parsing throws.
                progress.cancel();

                try {
                    String status = response.getString("status");
                    // A new list is made for every reply, so rows from an earlier load are never
                    // mixed in.
                    successStoriesDataArrayList = new ArrayList<>();
                    if (status.equalsIgnoreCase("true")) {
                        // Here "data" is read only after status is "true", so a failure reply
                        // without data does not throw at this point.
                        JSONArray jsonArray = response.getJSONArray("data");
                        boolean success = status.equalsIgnoreCase("true");
                        if(success) {
                            if(jsonArray!=null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each item takes "title" and "success_image". If either key
                                    // is missing, the loop stops and no adapter is set for that
                                    // reply.
                                    SuccessStoriesData item = new SuccessStoriesData();
                                    item.setTitle(jsonArray.getJSONObject(i).getString("title"));
                                    item.setImage(jsonArray.getJSONObject(i).getString("success_image"));
                                    successStoriesDataArrayList.add(item);
                                }
                                // The adapter is attached only after every item has been read, so
                                // the list appears all at once.
                                successStoriesAdapter = new SuccessStoriesAdapter(successStoriesDataArrayList, SucessStoryActivity.this);
                                rvItems.setHasFixedSize(true);
                                rvItems.setLayoutManager(new LinearLayoutManager(getApplication()));
                                rvItems.setAdapter(successStoriesAdapter);
                            }
                        } else {
                            String message = response.getString("message");
                            if(message!=null){
                                Toast.makeText(SucessStoryActivity.this,message, Toast.LENGTH_SHORT).show();
                            } else Toast.makeText(SucessStoryActivity.this,"Connection error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For any status other than "true", the server's "message" is shown. If
                        // the reply has no "message", getString throws and no toast appears.
                        String message = response.getString("message");
                        Toast toast = Toast.makeText(VttmApp.context, message, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the spinner and shows a network message for NoConnectionError, or a
                // general message for every other Volley error.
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

                // Sends an empty X-Authorization value when no token is stored.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("X-Authorization",accesstoken);
                return params;
            }
        };
        queue.add(jsonObjectRequest);
        // Clears the shared queue's cache after queuing this request.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to NewHomeActivity and closes this screen.
        Intent redirect = new Intent(SucessStoryActivity.this, NewHomeActivity.class);
        startActivity(redirect);
        finish();
    }
}
