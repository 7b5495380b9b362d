/*
 * Edits three work details (company, working place and salary) and posts them to the server.
 * onCreate fills the fields from values kept in static fields of VttmApp and attaches the button
 * to loadDataPost. loadDataPost builds the JSON body from the trimmed field text and sends it with
 * the saved token. On a "true" status the app moves to NewHomeActivity. Otherwise the server's
 * message is shown as a toast.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDetailsActivity extends Activity {

    /**
     * Text fields for company, company location and salary, read each time the button is tapped.
     */
    TextInputEditText etCompany,etCompanyLoc,etSalary;
    Button btnUpdate;

    /**
     * Also serves as the busy flag for loadDataPost's double-tap check.
     */
    private ProgressDialog progress;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure flag: this window cannot be captured in screenshots.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_update_details);
        
        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText("Update Details");
        
        etCompany = findViewById(R.id.et_company);
        etCompanyLoc = findViewById(R.id.et_company_loc);
        etSalary = findViewById(R.id.et_salary);
        btnUpdate = findViewById(R.id.btn_update);

        // A null value leaves its field as the layout defines it, so only known values are
        // prefilled.
        if (VttmApp.profileCompany != null){
            etCompany.setText(VttmApp.profileCompany);
        }
        if (VttmApp.profileWorkingPlace != null){
            etCompanyLoc.setText(VttmApp.profileWorkingPlace);
        }
        if (VttmApp.profileSalary != null){
            etSalary.setText(VttmApp.profileSalary);
        }
        
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataPost();
            }
        });
    }

    /**
     * Sends the three trimmed fields as a JSON body. A tap while the last tap's dialog still
     * shows is ignored, so quick double taps send one update.
     */
    public void loadDataPost() {
        if (progress != null && progress.isShowing()) {
            return;
        }

        // A new dialog replaces the old one in progress, so the guard above checks the request now
        // being sent.
        progress = new ProgressDialog(UpdateDetailsActivity.this);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        RequestQueue queue = VttmApp.requestQueue;

        JSONObject postparams = new JSONObject();
        try {
            // Values are trimmed, so "  Acme " is sent as "Acme" and a field holding only spaces
            // is sent as an empty string.
            postparams.put("company", etCompany.getText().toString().trim());
            postparams.put("working_place", etCompanyLoc.getText().toString().trim());
            postparams.put("salary_detail", etSalary.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Test1" + postparams);

        // POST to web_url joined with update_work_detail, with postparams as the JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.update_work_detail, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("@@ response : "+response);
                // Closing the dialog here also lets the next tap pass the isShowing check, so the
                // user can retry after a failure reply.
                progress.cancel();

                try {
                    String status = response.getString("status");

                    // A status of "true", in any letter case, leaves the form for NewHomeActivity.
                    // The entered values are not written back to VttmApp here.
                    if (status.equalsIgnoreCase("true")){

                        Intent redirect = new Intent(UpdateDetailsActivity.this, NewHomeActivity.class);
                        startActivity(redirect);
                        finish();
                    }else {
                        // A failure reply without "message" throws here, so no toast appears and
                        // the form stays open.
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
                // Dismissing the dialog on error also re-enables the update button's guard.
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

                // The token is looked up each time headers are built; it is empty if no login is
                // stored.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token", "");

                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("X-Authorization",accesstoken);
                return params;
            }
        };
        queue.add(request);
        // Clears the shared queue's cache right after the update is queued.
        queue.getCache().clear();
    }

    @Override
    public void onBackPressed() {
        // Back discards unsent edits and opens NewHomeActivity.
        Intent redirect = new Intent(UpdateDetailsActivity.this, NewHomeActivity.class);
        startActivity(redirect);
        finish();
    }
}
