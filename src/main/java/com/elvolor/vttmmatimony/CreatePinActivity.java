/*
 * Lets a signed-in user choose a PIN by typing it twice, registers it with the server, and then
 * moves on to PIN verification. The button runs validatePin, which checks that both fields are
 * filled and match before calling setPin. setPin posts the stored profile_id and pin_status along
 * with the new PIN. On success it records pin_status as "1" in shared preferences before opening
 * VerifyPinActivity.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.databinding.ActivitySetPinBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePinActivity extends Activity {
    ActivitySetPinBinding activitySetPinBinding;
    String TAG = "CreatePinActivity";
    String android_id;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);
        this.activitySetPinBinding = ActivitySetPinBinding.inflate(getLayoutInflater());
        // The binding's root replaces the layout set just above, so the views reached through
        // activitySetPinBinding are the ones on screen.
        setContentView(this.activitySetPinBinding.getRoot());
        // Resizes the window when the keyboard opens so the PIN fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        this.activitySetPinBinding.btnSetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validatePin();
            }
        });
    }

    private void validatePin() {
        // Both fields must be non-empty; if either is blank, control falls through to the
        // please-enter toast below.
        if (!this.activitySetPinBinding.etEnterPin.getText().toString().isEmpty() && !this.activitySetPinBinding.etConfirmPin.getText().toString().isEmpty()) {
            if (validateTwoPins()) {
                setPin(this.activitySetPinBinding.etEnterPin.getText().toString());
                return;
            } else {
                Toast.makeText(this, getResources().getString(R.string.both_pins_should_be_same), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this, getResources().getString(R.string.please_enter_two_pins), Toast.LENGTH_SHORT).show();
    }

    private boolean validateTwoPins() {
        // The comparison ignores letter case, so two entries that differ only in case count as the
        // same PIN.
        return this.activitySetPinBinding.etEnterPin.getText().toString().equalsIgnoreCase(this.activitySetPinBinding.etConfirmPin.getText().toString());
    }

    public void setPin(final String pin) {
        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Please Wait..");
        this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progress.show();
        RequestQueue queue = VttmApp.requestQueue;
        JSONObject jsonBody = new JSONObject();
        try {
            // profile_id and pin_status come from shared preferences and fall back to empty
            // strings when not stored.
            jsonBody.put("profile_id", VttmApp.loginsharedpreferences.getString("profile_id", ""));
            jsonBody.put("pin_status", VttmApp.loginsharedpreferences.getString("pin_status", ""));
            jsonBody.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : " + response);
                progress.cancel();
                try {
                    String status = response.getString("status");
                    String message = response.getString("message");
                    // On success the PIN state is saved before leaving, and finish removes this
                    // screen so back does not return to it.
                    if (status.equalsIgnoreCase("true")) {
                        VttmApp.logineditor.putString("pin_status", "1");
                        VttmApp.logineditor.commit();
                        startActivity(new Intent(CreatePinActivity.this, VerifyPinActivity.class));
                        finish();
                    } else {
                        // Any other status shows the server's own message and keeps the user here
                        // to try again.
                        Toast.makeText(CreatePinActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(CreatePinActivity.this, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CreatePinActivity.this, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Sent as a POST with no custom headers, unlike the profile requests, so no
        // X-Authorization token goes with it.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.SET_PIN, jsonBody, listener, errorListener);
        queue.add(jsonRequest);
        queue.getCache().clear();
    }
}
