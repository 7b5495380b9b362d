/*
 * Shows a list of RecentData profiles, one row each with a profile id, two remote images and an
 * optional match line, and lets the user search, preview or send a request. A tap on the row saves
 * both image URLs to shared preferences and opens a dialog. The request button stores the row's id
 * in r_id and then calls loadDataPost, which posts that id with Volley and shows the server's
 * message. filter rebuilds listdata in place from a snapshot taken in the constructor, and the
 * request callbacks close the progress dialog that loadDataPost opened.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.RecentData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    /**
     * Rows shown on screen. This is the same list object the caller passed in, so the clear and
     * add calls in filter also change the caller's list.
     */
    private ArrayList<RecentData> listdata;
    Context context;
    List<RecentData> sliderImg;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Id of the row whose request button was tapped last. It is written just before loadDataPost,
     * which reads it to build the request body.
     */
    private String r_id;
    /**
     * Full copy of the list, taken once at construction. filter always rebuilds from it, so items
     * added to the caller's list later drop out at the next filter call.
     */
    ArrayList<RecentData> myListDatatemp;
    /**
     * Replaced on each loadDataPost. The response and error callbacks close whichever dialog was
     * created most recently.
     */
    private ProgressDialog progress;

    public RecentAdapter(ArrayList<RecentData> listdata, Context context) {
        this.listdata = listdata;
        myListDatatemp = new ArrayList<RecentData>();
        myListDatatemp.addAll(listdata);
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RecentData myListData = listdata.get(position);
        holder.title_text_id.setText("Profile Id : " + listdata.get(position).getId());
        // Rows with no match number hide the match line. Since holders are reused, a row that
        // has one makes it visible again.
        if (myListData.getMatchNumber() != null) {
            holder.tvMatchNumber.setVisibility(View.VISIBLE);
            holder.tvMatchNumber.setText("பொருத்தம்: "+
                    myListData.getMatchNumber() + myListData.getMatchDescription());
        } else {
            holder.tvMatchNumber.setVisibility(View.GONE);
        }
        // Spaces in the stored file name become %20 so the appended name is valid in a URL path;
        // no other character is encoded. For example, "a b.jpg" becomes "a%20b.jpg".
        Picasso.with(VttmApp.context).load("http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ","%20")).into(holder.p_imageView);
        Picasso.with(VttmApp.context).load("http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ","%20")).into(holder.j_imageView);

        System.out.println("@@ p"+"==" + "http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ","%20"));
        System.out.println("@@ j" + "==" +"http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ","%20"));


    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Non-static so that its click handlers can read the adapter's listdata and write r_id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView p_imageView;
        public ImageView j_imageView;
        public TextView title_text_id;
        public Button btn_req;
        public TextView tvMatchNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            this.p_imageView = itemView.findViewById(R.id.i_p_img);
            this.j_imageView = itemView.findViewById(R.id.i_j_img);
            this.title_text_id = itemView.findViewById(R.id.txt_profile_id);
            this.btn_req = itemView.findViewById(R.id.req_btn);
            tvMatchNumber = itemView.findViewById(R.id.tv_match_no);
            itemView.setOnClickListener(this);
            btn_req.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or rebound; the tap is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id goes into the shared field first because loadDataPost takes no
                    // argument and reads r_id.
                    r_id = listdata.get(getAdapterPosition()).getId().toString();
                    loadDataPost();
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // commit writes synchronously, so both URLs are stored under R_Form and R_Photos
            // before showDialogBox runs.
            VttmApp.logineditor.putString("R_Form","http://photos.example/admin/formphotos/"+listdata.get(getAdapterPosition()).getJ_img().replace(" ","%20"));
            VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/bridegroomphotos/" + listdata.get(getAdapterPosition()).getP_img().replace(" ", "%20"));
            VttmApp.logineditor.commit();
            // The cast requires the adapter to have been built with an Activity context; any other
            // Context throws ClassCastException here.
            VttmApp.showDialogBox((Activity) context);

        }
    }


    /**
     * Posts {"RequestedId": r_id} to VttmApp.web_url plus send_requested_url and keeps a spinner
     * on screen until Volley calls one of the two listeners on the main thread.
     */
    public void loadDataPost() {
        progress = new ProgressDialog(context);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        RequestQueue queue = VttmApp.requestQueue;

        JSONObject postparams = new JSONObject();

        try {
            System.out.println("@@ RequestedId : " + r_id);
            postparams.put("RequestedId", r_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Test1" + postparams);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, VttmApp.web_url + VttmApp.send_requested_url, postparams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("@@ response : " + response);
                        progress.cancel();

                        try {
                            // getString throws JSONException when a key is missing. A response
                            // without "status" or "message" therefore shows no toast and only
                            // prints the stack trace.
                            response.getString("status");
                            String message = response.getString("message");
                            Toast.makeText(VttmApp.context, message, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                // Only a missing connection gets its own text. Timeouts, server errors and
                // authentication failures all fall through to the generic message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The token falls back to an empty string when none is stored, and the header is
                // still sent.
                String accessToken = VttmApp.loginsharedpreferences.getString("Token", "");
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("X-Authorization", accessToken);

                return params;
            }
        };

        queue.add(jsonObjReq);
        // This clears the entire response cache of the shared queue, not just this request's
        // entry.
        queue.getCache().clear();

    }

    /**
     * Case-insensitive substring match on the id, using the default locale. For example, the query
     * "AB1" becomes "ab1", which matches id "VAB12" because "vab12" contains it. An empty query
     * restores every row, and entries with a null id never match a non-empty query.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listdata.clear();
        if (charText.length() == 0) {
            listdata.addAll(myListDatatemp);
        } else {
            for (RecentData n : myListDatatemp) {
                if (n.getId()!=null && n.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listdata.add(n);
                }
            }
        }
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }

}
