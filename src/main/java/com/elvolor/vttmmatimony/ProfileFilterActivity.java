/*
 * Fills two age spinners from the ages array and a star spinner from an authorised GET, then hands
 * the three choices to AllProfleActivity as string extras. Until the star reply arrives, sp_star
 * has no adapter, so Update passes an empty selected_star. Clear opens the list with no extras and
 * Back goes home; Update, Clear and Back each finish this screen.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.databinding.ActivityProfileFilterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks an age range and a star, then opens AllProfleActivity with them so it runs its search;
 * clear opens it without them, which lists every profile.
 */
public class ProfileFilterActivity extends Activity {

    ActivityProfileFilterBinding binding;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // header is the included header_layout, reached through HeaderLayoutBinding.
        binding.header.txtTitle.setText("Filter");

        // Both age spinners use the same ages resource, so their choices match item for item.
        binding.spFromAge.setAdapter(ArrayAdapter.createFromResource(this, R.array.ages, android.R.layout.simple_spinner_dropdown_item));
        binding.spToAge.setAdapter(ArrayAdapter.createFromResource(this, R.array.ages, android.R.layout.simple_spinner_dropdown_item));

        // Asynchronous: the listeners below set up the star spinner later, while the buttons
        // already work.
        loadStars();

        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // May be null when the star list has not loaded or came back empty; the extra then
                // becomes an empty string.
                Object star = binding.spStar.getSelectedItem();
                Intent intent = new Intent(ProfileFilterActivity.this, AllProfleActivity.class);
                // Ages travel as the spinners' display text, not as numbers.
                intent.putExtra("from_age", binding.spFromAge.getSelectedItem().toString());
                intent.putExtra("to_age", binding.spToAge.getSelectedItem().toString());
                intent.putExtra("selected_star", star == null ? "" : star.toString());
                startActivity(intent);
                finish();
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting without extras is what distinguishes Clear from Update.
                startActivity(new Intent(ProfileFilterActivity.this, AllProfleActivity.class));
                finish();
            }
        });
    }

    /**
     * GETs the star list into sp_star.
     */
    public void loadStars() {
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;

        // GET with an empty JSON body; its headers come from getHeaders below.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, VttmApp.web_url + VttmApp.star_list, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progress.cancel();
                try {
                    String status = response.getString("status");
                    // Read before the status check, so a reply lacking data throws into the catch
                    // whatever its status.
                    JSONArray jsonArray = response.getJSONArray("data");

                    if (status.equalsIgnoreCase("true")) {
                        ArrayList<String> stars = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each entry must have a star key; a missing one throws and leaves the
                            // spinner without an adapter.
                            stars.add(jsonArray.getJSONObject(i).getString("star"));
                        }
                        // Setting a non-empty adapter selects the first star, so Update sends it
                        // unless the member picks another.
                        binding.spStar.setAdapter(new ArrayAdapter<>(ProfileFilterActivity.this, android.R.layout.simple_spinner_dropdown_item, stars));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure leaves sp_star without an adapter, so Update still works with an empty
                // star.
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
                Map<String, String> params = new HashMap<>();

                // An empty string is sent when no token is stored.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("X-Authorization", accesstoken);
                return params;
            }
        };
        queue.add(request);
        // Clears Volley's whole shared cache after queuing.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back goes home rather than to the screen that opened the filter.
        startActivity(new Intent(ProfileFilterActivity.this, NewHomeActivity.class));
        finish();
    }
}
