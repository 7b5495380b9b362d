/*
 * Binds RequestedData entries into interest_layout rows showing an "Interest Id :" label, a photo
 * and a form image. Each image address is a fixed folder plus the entry's file name with spaces
 * escaped. The constructor copies the caller's list into myListDatatemp. filter rebuilds the live
 * list from that copy with a case-insensitive substring match on id, then redraws every row. A tap
 * on a row with a valid position stores the two image addresses in the login preferences and opens
 * the app's dialog, which requires the adapter's context to be an Activity.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.RequestedData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the profiles that sent this member a request, with a search filter on profile id.
 */
public class InterestProfileAdapter extends RecyclerView.Adapter<InterestProfileAdapter.ViewHolder> {

    /**
     * The ViewHolder indexes this list on click; the caller's list is changed in place by filter.
     */
    private ArrayList<RequestedData> listdata;
    /**
     * Full copy taken once in the constructor; entries the caller adds to its list later are not
     * in it, so the next filter drops them.
     */
    ArrayList<RequestedData> myListDatatemp;
    Context context = null;

    public InterestProfileAdapter(ArrayList<RequestedData> listdata, Context context) {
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
        View listItem= layoutInflater.inflate(R.layout.interest_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are read from listdata by position, so after filter changes the list the same
        // position may bind a different entry.
        final RequestedData myListData = listdata.get(position);
        holder.title_text_id.setText("Interest Id : " + listdata.get(position).getId());

        Picasso.with(VttmApp.context)
                .load("http://photos.example/admin/bridegroomphotos/"+listdata.get(position).getP_img().replace(" ", "%20"))
                .into(holder.p_imageView);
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
    public void filter(String search) {
        // Both sides are lowercased with the default locale, which makes the match
        // case-insensitive: search "AB12" becomes "ab12" and matches id "VT-AB123" through
        // "vt-ab123".
        String charText = search.toLowerCase(Locale.getDefault());

        // Clearing first means each call starts again from the copy, so narrowing and then
        // widening a search brings rows back instead of filtering an already filtered list.
        listdata.clear();
        if (charText.length() == 0) {
            // An empty search restores every copied entry, including those with a null id, which
            // any non-empty search skips.
            listdata.addAll(myListDatatemp);
        } else {
            for (RequestedData profile : myListDatatemp) {
                if (profile.getId()!=null && profile.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listdata.add(profile);
                }
            }
        }
        // The whole list is refreshed because removed and kept rows are not tracked by position.
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView p_imageView;
        public ImageView j_imageView;
        public TextView title_text_id;

        public TextView txt_mob;
        public TextView txt_alt_mob;

        public ViewHolder(View itemView) {
            super(itemView);
            this.p_imageView= itemView.findViewById(R.id.i_p_img);
            this.j_imageView= itemView.findViewById(R.id.i_j_img);
            this.title_text_id = itemView.findViewById(R.id.r_txt_profile_id);

            this.txt_mob= itemView.findViewById(R.id.r_mobile_no);
            this.txt_alt_mob= itemView.findViewById(R.id.r_alt_mobile_no);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // A row being rebound after a filter has no position yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            VttmApp.logineditor.putString("R_Form", "http://photos.example/admin/formphotos/"+listdata.get(getAdapterPosition()).getJ_img().replace(" ","%20"));
            VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/bridegroomphotos/"+listdata.get(getAdapterPosition()).getP_img().replace(" ","%20"));
            VttmApp.logineditor.commit();
            VttmApp.showDialogBox((Activity) context);
        }

    }

}
