/*
 * Shows the user's voice recordings from the getaudio endpoint in a searchable list, along with
 * the total count the server reports. onCreate records this as the current page, wires up logout
 * and search, and starts a single GET request. The response listener fills myListData and only
 * then creates the adapter, which the search field filters as the user types. The request carries
 * the saved login token as X-Authorization. Logout leads to the login screen and back leads to
 * home.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.elvolor.vttmmatimony.Adapter.VoiceAdapter;
import com.elvolor.vttmmatimony.utile.VoiceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceActivity extends Activity {
    RecyclerView recyclerView;
    ArrayList<VoiceData> myListData;
    VoiceAdapter rAdapter;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);

        TextView txt_title=findViewById(R.id.txt_title);
        txt_title.setText("Voice");

        // Stores "VoicePage" under "Page" in the shared login preferences; commit writes it
        // synchronously, before the list request starts.
        VttmApp.logineditor.putString("Page","VoicePage");
        VttmApp.logineditor.commit();

        ImageView img_logout = findViewById(R.id.img_logout);

        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the editor and committing wipes every login key, including Token,
                // profile_id and Page. Any header built afterwards reads an empty token until
                // login stores a new one.
                VttmApp.logineditor.clear();
                VttmApp.logineditor.commit();
                startActivity(new Intent(VoiceActivity.this, LoginActivity.class));
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycle);
        // The list is created once per activity and only appended to by the response listener.
        myListData = new ArrayList<VoiceData>();
        loadDataPost();

        //search
        EditText etSearch = findViewById(R.id.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // the adapter exists only after the list has loaded
                if (rAdapter != null) {
                    rAdapter.filter(charSequence.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    public void loadDataPost() {
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;
        // Nothing is put in this body; the request identifies the user only through the token
        // header.
        JSONObject jobjt = new JSONObject();

        System.out.println("Test1" + jobjt);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.voice_url, jobjt, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : " + response);
                progress.cancel();
                try {
                    String status = response.getString("status");
                    // data is read before status is checked, so a response without a data array
                    // throws into the catch and shows nothing, whatever its status.
                    JSONArray array = response.getJSONArray("data");

                    if (status.equalsIgnoreCase("true")) {
                        // total is displayed as the server sends it rather than counted from the
                        // array, so it can differ from the number of rows.
                        String total = response.getString("total");

                        TextView txt_total = findViewById(R.id.txt_total);
                        txt_total.setText("Totals Profiles : " + total);

                        // Each element must hold id, created_date and file_name. One missing key
                        // jumps to the catch below, which leaves the rows added so far in
                        // myListData but sets no adapter, so the screen stays empty.
                        for (int i = 0; i < array.length(); i++) {

                            String id = array.getJSONObject(i).getString("id");
                            String date = array.getJSONObject(i).getString("created_date");
                            String file_name = array.getJSONObject(i).getString("file_name");

                            System.out.println("@@ profile_id : " + id);
                            System.out.println("@@ date : " + date);
                            System.out.println("@@ gender : " + file_name);

                            myListData.add(new VoiceData(id, date, file_name));
                        }

                        rAdapter = new VoiceAdapter(myListData,VoiceActivity.this);
                        // setHasFixedSize tells RecyclerView that changes to the items do not
                        // change the list's own size, so it can skip relayout of the parent.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                        recyclerView.setAdapter(rAdapter);

                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();

                if (error instanceof NoConnectionError) {
                    // Toasts use the application context held in VttmApp rather than this
                    // activity.
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();

                }
            }
        }) {

            //start Volley Header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                // This runs when Volley builds the request, so it uses the token saved at that
                // moment; an empty string is sent if none is stored.
                String acctoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("X-Authorization", acctoken);

                return params;
            }
            //end Volley Header
        };
        queue.add(jsObjRequest);
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new home screen and closes this one, instead of returning to
        // whichever screen opened it.
        startActivity(new Intent(VoiceActivity.this,NewHomeActivity.class));
        finish();
    }
}
