/*
 * Lists ProfileData entries as recent_item_layout rows with an id, an optional match line, a photo
 * and a form image, and filters them by id against a copy taken in the constructor. A row tap
 * stores both image addresses in the login preferences and opens the app's profile dialog with the
 * entry's company, location, salary, star and id. The row's button copies its id into r_id and
 * calls loadDataPost. That method shows a spinner and posts the id through the shared Volley queue
 * with the saved token as a header. When the reply can be read, or the call fails, it closes the
 * spinner and shows a toast.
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
import com.elvolor.vttmmatimony.utile.ProfileData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//This RecyclerViewAdapter class will inflate/create the List to show the data in the screen

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private ArrayList<ProfileData> listdata;
    /**
     * Taken once in the constructor; filter rebuilds listdata from it, so entries added to the
     * caller's list afterwards vanish on the next filter.
     */
    ArrayList<ProfileData> myListDatatemp;
    Context context = null;
    ViewPager viewPager;
    List<ProfileData> sliderImg;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Each adapter has its own spinner and pending request id, so one screen's answer does not
     * close another's spinner.
     */
    private ProgressDialog progress;
    /**
     * Written by the button click just before loadDataPost reads it, so it holds the last id sent.
     */
    private String r_id;

    public static String company;
    public static String companyLoc;
    public static String salary;
    public ProfileAdapter(ArrayList<ProfileData> listdata, Context context) {
        this.listdata = listdata;
        this.myListDatatemp = new ArrayList<>();
        this.myListDatatemp.addAll(listdata);
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        /*We need to specify here the name of the layout that will be the format
        of our row of data*/
        View listItem= layoutInflater.inflate(R.layout.recent_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProfileData myListData = listdata.get(position);
        holder.title_text_id.setText("Profile Id : " + listdata.get(position).getId());

        // A null match number hides the line with GONE so a recycled row does not keep another
        // entry's text. Otherwise the number and description are joined: 7 and "Good" give the
        // label followed by "7, Good".
        if (myListData.getMatchNumber() != null) {
            holder.tvMatchNumber.setVisibility(View.VISIBLE);
            holder.tvMatchNumber.setText("பொருத்தம்: " + myListData.getMatchNumber() + ", " + myListData.getMatchDescription());
        } else {
            holder.tvMatchNumber.setVisibility(View.GONE);
        }

        // Spaces in the file names are escaped as %20 before the fixed folders are prefixed; a
        // null file name throws here.
        Picasso.with(VttmApp.context)
                .load("http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ", "%20"))
                .into(holder.p_imageView);
        Picasso.with(VttmApp.context)
                .load("http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ", "%20"))
                .into(holder.j_imageView);

        Picasso.with(VttmApp.context)
                .load("http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ", "%20"))
                .into(holder.j_imageView);

        System.out.println("@@ p ==http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ", "%20"));
        System.out.println("@@ j==http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ", "%20"));

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Inner class so the listeners can read listdata, context and r_id and call loadDataPost.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView p_imageView;
        public ImageView j_imageView;
        public TextView title_text_id;
        public Button btn_req;
        public TextView tvMatchNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            this.p_imageView= itemView.findViewById(R.id.i_p_img);
            this.j_imageView= itemView.findViewById(R.id.i_j_img);
            this.title_text_id = itemView.findViewById(R.id.txt_profile_id);
            this.btn_req= itemView.findViewById(R.id.req_btn);
            this.tvMatchNumber = itemView.findViewById(R.id.tv_match_no);

            itemView.setOnClickListener(this);

            // The button has its own listener, so pressing it does not run the row's onClick.
            btn_req.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being rebound after a filter has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is saved to a field because loadDataPost takes no parameters.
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
            // These shared keys are overwritten on every tap, and commit writes them synchronously
            // before the dialog opens.
            VttmApp.logineditor.putString("R_Form", "http://photos.example/admin/formphotos/"+listdata.get(getAdapterPosition()).getJ_img().replace(" ","%20"));
            VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/bridegroomphotos/"+listdata.get(getAdapterPosition()).getP_img().replace(" ","%20"));
            VttmApp.logineditor.commit();

            // The five values all come from the tapped entry and are passed straight to the
            // dialog; the cast requires the context to be an Activity.
            String company = listdata.get(getAbsoluteAdapterPosition()).getCompany();
            String companyLoc = listdata.get(getAbsoluteAdapterPosition()).getCompanyLoc();
            String salary = listdata.get(getAbsoluteAdapterPosition()).getSalary();
            String star = listdata.get(getAbsoluteAdapterPosition()).getStar();
            String profileId = listdata.get(getAbsoluteAdapterPosition()).getId();
            VttmApp.showProfileDialogBox((Activity) context, company, companyLoc, salary,star,profileId);
        }
    }



    public void loadDataPost() {
        // The spinner is attached to the adapter's context, so that context must still be a live
        // Activity.
        progress = new ProgressDialog(context);
        progress.setMessage("Please Wait..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The app's one queue is shared rather than a new one made for every call.
        RequestQueue requestQueue = VttmApp.requestQueue;
        // The body is a one-key JSON object, for example {"RequestedId":"VT123"} for that id.
        JSONObject postparams = new JSONObject();
        try {
            System.out.println("@@ RequestedId : " + r_id);
            postparams.put("RequestedId", r_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Test1" + postparams);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                VttmApp.web_url+ VttmApp.send_requested_url,
                postparams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println("@@ response : " + response);
                        // The spinner closes before parsing, so it goes away even when status or
                        // message is missing.
                        progress.cancel();
                        try {
                            // A reply that lacks status or message jumps to the catch, so no toast
                            // is shown for it.
                            String status = response.getString("status");
                            String message = response.getString("message");
                            Toast.makeText(VttmApp.context,message, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // NoConnectionError gets its own message; timeouts, server errors and
                        // every other failure share the generic one.
                        progress.dismiss();
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(VttmApp.context, "No Network Connection.", Toast.LENGTH_LONG).show();
                        }
                        else {
                            Toast.makeText(VttmApp.context, "Service Temporarily Unavailable.Please Try Again Later", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ) {
            /**
             * Passing some request headers*
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // An empty string is sent as the header value when no token is saved.
                String accesstoken = VttmApp.loginsharedpreferences.getString("Token","");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("X-Authorization", accesstoken);
                return headers;
            }
        };
        // Volley runs the request off the main thread and delivers both listeners on it, so the
        // spinner and toasts are handled on the UI thread.
        requestQueue.add(jsonObjectRequest);
        // Clearing right after adding drops cached responses for every request on this shared
        // queue, not only this one.
        requestQueue.getCache().clear();
    }

    /**
     * Case-insensitive substring search on id: an empty search restores the copy, and null ids are
     * skipped only when the search is non-empty.
     */
    public void filter(String search) {
        String charText = search.toLowerCase(Locale.getDefault());

        listdata.clear();
        if (charText.length() == 0) {
            listdata.addAll(myListDatatemp);
        } else {
            for (ProfileData profile : myListDatatemp) {
                if (profile.getId()!=null && profile.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listdata.add(profile);
                }
            }
        }
        // Positions change all at once, which is why both click handlers check for NO_POSITION
        // before indexing listdata.
        notifyDataSetChanged();
    }
}
