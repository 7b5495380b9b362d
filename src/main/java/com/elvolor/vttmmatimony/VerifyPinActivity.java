/*
 * Collects a PIN and posts it to the enter-pin endpoint, together with the profile id and pin
 * status saved at login. On success it stores the returned token and opens the home screen. A
 * button tap runs validatePin, which calls verifyPin only for non-empty input. verifyPin shows a
 * spinner and queues the request, and the Volley listeners close the spinner and then either
 * navigate or show a toast. The token it writes under "Token" is what other screens send as their
 * X-Authorization header.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.databinding.ActivityVerifyPinBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPinActivity extends Activity {

    ActivityVerifyPinBinding activityVerifyPinBinding;
    String TAG = "VerifyPinActivity";

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityVerifyPinBinding = ActivityVerifyPinBinding.inflate(getLayoutInflater());
        setContentView(activityVerifyPinBinding.getRoot());

        // Resizes the window when the keyboard opens, so the PIN field and verify button stay
        // visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        activityVerifyPinBinding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                validatePin();
            }
        });
    }

    private void validatePin() {

        String pin = activityVerifyPinBinding.etEnterPin.getText().toString();

        // Only an empty string is refused here; a PIN made of spaces is still sent to the server
        // for checking.
        if(pin.isEmpty()){
            Toast.makeText(this, getResources().getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show();
        }else{
            //validate with API and goto action based on API response
            verifyPin(activityVerifyPinBinding.etEnterPin.getText().toString());
        }
    }

    public void verifyPin(String pin){
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;
        JSONObject jobjt = new JSONObject();
        try {

            // Missing preference values are sent as empty strings rather than left out, so the
            // body always holds all three keys.
            jobjt.put("profile_id",VttmApp.loginsharedpreferences.getString("profile_id",""));
            jobjt.put("pin_status",VttmApp.loginsharedpreferences.getString("pin_status",""));
            jobjt.put("pin",pin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.VERIFY_PIN, jobjt, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                progress.cancel();
                try {
                    String status = response.getString("status");
                    // Both status and message must be present; if either is missing, the
                    // JSONException is caught below, the spinner is already closed, and the user
                    // stays on this screen.
                    String msg = response.getString("message");

                    if (status.equalsIgnoreCase("true")) {
                        // commit writes synchronously, so the token is saved to the preferences
                        // before the next screen starts.
                        VttmApp.logineditor.putString("Token",response.getString("token"));
                        VttmApp.logineditor.commit();

                        startActivity(new Intent(VerifyPinActivity.this, NewHomeActivity.class));
                        // finish removes this screen, so pressing back from home does not return
                        // to PIN entry.
                        finish();
                    } else {
                        Toast.makeText(VerifyPinActivity.this, msg,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();

                // NoConnectionError means the request never reached the server; every other
                // failure, such as an error status or a timeout, gets the generic message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VerifyPinActivity.this, "No Network Connection.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(VerifyPinActivity.this, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_SHORT).show();

                }
            }
        });
        queue.add(jsObjRequest);
        // This empties the cache of the shared queue, which holds entries for every request sent
        // through it, not only this one.
        queue.getCache().clear();
    }
}
