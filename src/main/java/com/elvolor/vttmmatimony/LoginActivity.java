/*
 * Validates the mobile and password fields and POSTs them as JSON. On a true status it stores
 * profile_id and pin_status in login preferences, then routes on pin_status: "1" opens
 * VerifyPinActivity, and anything else opens CreatePinActivity. A false status shows the server's
 * message in a dialog, and network failures show a toast. No token is sent, since this request
 * sets no headers.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: logs the member in with mobile number and password, stores the profile id and
 * PIN status, then asks for a new PIN or the existing one.
 */
public class LoginActivity extends Activity {

    EditText etMobile, etPassword;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        Button btnLogin = findViewById(R.id.btn_login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the mobile number is trimmed; the password is sent exactly as typed, spaces
                // included.
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString();

                // Checks run in order, so an empty mobile is reported before the password, and
                // only one dialog shows per tap.
                if (mobile.isEmpty()) {
                    VttmApp.alterDialogBox(LoginActivity.this, "Please enter your mobile number");
                } else if (password.isEmpty()) {
                    VttmApp.alterDialogBox(LoginActivity.this, "Please enter your password");
                } else {
                    login(mobile, password);
                }
            }
        });
    }

    public void login(String mobile, String password) {
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;
        JSONObject jobjt = new JSONObject();
        try {
            // put throws only for a null name or a non-finite number, and neither can occur here.
            jobjt.put("mobile", mobile);
            jobjt.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.login_url, jobjt, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The spinner closes before parsing, so a malformed reply still leaves the screen
                // usable.
                progress.cancel();
                try {
                    String status = response.getString("status");

                    // Any casing of "true" counts as success.
                    if (status.equalsIgnoreCase("true")) {
                        // A reply missing pin_status or profile_id throws before commit, so
                        // neither the commit nor the screen change happens.
                        String pin_status = response.getString("pin_status");
                        VttmApp.logineditor.putString("profile_id", response.getString("profile_id"));
                        VttmApp.logineditor.putString("pin_status", pin_status);
                        // commit writes synchronously, so the PIN screen can read both values as
                        // soon as it starts.
                        VttmApp.logineditor.commit();

                        // Only the exact string "1" means a PIN exists; "0", an empty string or
                        // any other value leads to creating one.
                        if (pin_status.equals("1")) {
                            startActivity(new Intent(LoginActivity.this, VerifyPinActivity.class));
                        } else {
                            startActivity(new Intent(LoginActivity.this, CreatePinActivity.class));
                        }
                        // Finishing keeps the login screen off the back stack.
                        finish();
                    } else {
                        VttmApp.alterDialogBox(LoginActivity.this, response.getString("message"));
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
                    Toast.makeText(LoginActivity.this, "No Network Connection.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        });
        queue.add(jsObjRequest);
        queue.getCache().clear();
    }
}
