/*
 * Shows phone numbers from requested profiles. It loads them from the server into RequestedData
 * rows and displays them in a RecyclerView through a RequestProfileAdapter, reusing the layout of
 * the recent list. onCreate sets up logout and the search box, then calls loadDataPost. The Volley
 * response callback fills myListData and creates rAdapter, and search filters only after that
 * adapter exists. Unlike the recent list, this screen does not record a page in the login
 * preferences.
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
import com.elvolor.vttmmatimony.Adapter.RequestProfileAdapter;
import com.elvolor.vttmmatimony.utile.RequestedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestedProfileActivity extends Activity {

    RecyclerView recyclerView;
    ArrayList<RequestedData> myListData;
    RequestProfileAdapter rAdapter;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen capture of this window, which shows phone numbers.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_recent);

        TextView txt_title = findViewById(R.id.txt_title);
        // The layout is shared with the recent list, so only the title text tells the two screens
        // apart.
        txt_title.setText("Phone Number");

        ImageView img_logout = findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the whole login preferences, including the saved token, before returning
                // to the login screen.
                VttmApp.logineditor.clear();
                VttmApp.logineditor.commit();

                Intent redirect = new Intent(RequestedProfileActivity.this, LoginActivity.class);
                startActivity(redirect);
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycle);

        // Created before loadDataPost so the callback has a list to add rows to.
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

        // The dialog is kept in a field because it is closed inside the callbacks, which run after
        // this method returns.
        progress = new ProgressDialog(RequestedProfileActivity.this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;

        JSONObject postparams = new JSONObject();

        System.out.println("Test1" + postparams);

        // GET to web_url joined with requested_profile_url. The reply is parsed on the main thread
        // in onResponse.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.requested_profile_url, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : "+response);
                // The dialog is cancelled first, so a malformed reply cannot leave the spinner on
                // screen.
                progress.cancel();

                try {
                    String status = response.getString("status");
                    // A reply without a "data" array throws here, before status is checked, and
                    // the catch only prints the trace.
                    JSONArray jsonArray = response.getJSONArray("data");

                    if (status.equalsIgnoreCase("true")){

                        // The total is not shown, but a reply without "total" throws here and no
                        // rows are built.
                        response.getString("total");

                        // Each element needs id, requested_id, mobile_number,
                        // alternate_mobile_number and groom_bride_photo. A missing key stops the
                        // loop and skips adapter setup.
                        for (int i = 0; i<jsonArray.length();i++) {

                            String id = jsonArray.getJSONObject(i).getString("id");
                            String requested_id = jsonArray.getJSONObject(i).getString("requested_id");
                            String mobile_number = jsonArray.getJSONObject(i).getString("mobile_number");
                            String alternate_mobile_number = jsonArray.getJSONObject(i).getString("alternate_mobile_number");
                            String groom_bride_photo  = jsonArray.getJSONObject(i).getString("groom_bride_photo");

                            System.out.println("@@ profile_id : "+id);
                            System.out.println("@@ name : "+requested_id);
                            System.out.println("@@ mobile_number : "+mobile_number);
                            System.out.println("@@ alternate_mobile_number : "+alternate_mobile_number);

                            // Built from requested_id, the photo, an empty string and both phone
                            // numbers. The "id" value is only printed.
                            RequestedData data = new RequestedData(requested_id,groom_bride_photo,"",mobile_number,alternate_mobile_number);
                            myListData.add(data);
                        }

                        // Setting the adapter shows the rows and makes rAdapter non-null, which
                        // enables filtering.
                        rAdapter = new RequestProfileAdapter(myListData,RequestedProfileActivity.this);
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
                // The dialog is dismissed on every error. Only a missing connection gets the
                // network message.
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

                // The "Token" saved at login goes in the X-Authorization header, or an empty
                // string if none is saved.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("X-Authorization",accesstoken);
                return params;
            }
        };
        queue.add(request);
        // Clears the shared queue's cache right after this request is added.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back goes to NewHomeActivity rather than the previous activity, and this screen is
        // finished.
        Intent redirect = new Intent(RequestedProfileActivity.this, NewHomeActivity.class);
        startActivity(redirect);
        finish();
    }
}
