/*
 * Lists RequestedData entries, each showing its request id, two mobile numbers and two remote
 * images. A row tap stores that row's photo URL in shared preferences, empties R_Form and starts
 * DetailsActivity. filter narrows the rows by id in the same way as the recent-profiles list:
 * listdata is rebuilt in place from a copy taken in the constructor, so the caller's list object
 * changes as well.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvolor.vttmmatimony.DetailsActivity;
import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.RequestedData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class RequestProfileAdapter extends RecyclerView.Adapter<RequestProfileAdapter.ViewHolder> {
    private ArrayList<RequestedData> listdata;
    Context context;
    /**
     * Snapshot of all entries at construction. It is the only source filter draws from.
     */
    ArrayList<RequestedData> myListDatatemp;

    public RequestProfileAdapter(ArrayList<RequestedData> listdata, Context context) {
        this.listdata = listdata;
        myListDatatemp = new ArrayList<RequestedData>();
        myListDatatemp.addAll(listdata);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RequestedData myListData = listdata.get(position);
        holder.title_text_id.setText("Request Id : " + listdata.get(position).getId());

        // String concatenation turns a null number into the text "null" rather than failing.
        holder.txt_mob.setText("Mobile Number : " + listdata.get(position).getMobile());
        holder.txt_alt_mob.setText("Alternate Number : " + listdata.get(position).getAlt_mobile());
        // Spaces in the file name are turned into %20 before the name is added to the photo path;
        // the form image uses a different folder.
        Picasso.with(VttmApp.context).load("http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ","%20")).into(holder.p_imageView);
        Picasso.with(VttmApp.context).load("http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ","%20")).into(holder.j_imageView);

        System.out.println("@@ p"+"==" + "http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ","%20"));
        System.out.println("@@ j" + "==" +"http://photos.example/admin/formphotos/"+listdata.get(position).getJ_img().replace(" ","%20"));
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView p_imageView;
        public ImageView j_imageView;
        public TextView title_text_id;
        public TextView txt_mob;
        public TextView txt_alt_mob;


        public ViewHolder(View itemView) {
            super(itemView);
            this.p_imageView = itemView.findViewById(R.id.i_p_img);
            this.j_imageView = itemView.findViewById(R.id.i_j_img);
            this.title_text_id = itemView.findViewById(R.id.r_txt_profile_id);
            this.txt_mob = itemView.findViewById(R.id.r_mobile_no);
            this.txt_alt_mob = itemView.findViewById(R.id.r_alt_mobile_no);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive while the row has no adapter position, for example during
            // removal.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/bridegroomphotos/"+listdata.get(getAdapterPosition()).getP_img().replace(" ","%20"));
            // R_Form is set to an empty string so that a form URL saved by an earlier tap
            // elsewhere does not stay in preferences next to this photo.
            VttmApp.logineditor.putString("R_Form", "");
            VttmApp.logineditor.commit();
            // Starts the activity from the row view's own context. The only data passed along is
            // what was just committed to preferences.
            Intent intent = new Intent(v.getContext(), DetailsActivity.class);
            v.getContext().startActivity(intent);
        }

    }

    /**
     * Lowercases the query and keeps the entries whose id contains it. An empty query restores the
     * full snapshot, and a null id never matches.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listdata.clear();
        if (charText.length() == 0) {
            listdata.addAll(myListDatatemp);
        } else {
            for (RequestedData n : myListDatatemp) {
                if (n.getId()!=null && n.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listdata.add(n);
                }
            }
        }
        notifyDataSetChanged();
    }


}
