/*
 * Shows a list of RecentData as rows with a "Profile Id :" label and one photo. The photo address
 * is a fixed photo folder followed by getP_img with spaces escaped. A tap builds two image
 * addresses, one from getJ_img under a form folder and one from getP_img, and stores them in the
 * login preferences. It then commits them and opens the app's dialog on the adapter's context.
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
import com.elvolor.vttmmatimony.utile.RecentData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DashboardRecentProfilesAdapter extends RecyclerView.Adapter<DashboardRecentProfilesAdapter.ViewHolder> {

    /**
     * Public and shared by reference with the caller, so changes the caller makes need a notify
     * call before the rows update.
     */
    public ArrayList<RecentData> profileData = null;
    Context context = null;

    public DashboardRecentProfilesAdapter (ArrayList<RecentData> listdata, Context context) {
        this.profileData = listdata;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        /*We need to specify here the name of the layout that will be the format
        of our row of data*/
        View listItem= layoutInflater.inflate(R.layout.item_recent_profiles, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RecentData myListData = profileData.get(position);
        holder.tvProfileID.setText("Profile Id : " + profileData.get(position).getId());

        // Only spaces are escaped, so "my photo.jpg" becomes "my%20photo.jpg"; a null getP_img
        // throws here.
        Picasso.with(VttmApp.context)
                .load("http://photos.example/admin/bridegroomphotos/"+profileData.get(position).getP_img().replace(" ", "%20"))
                .into(holder.ivProfile);

    }

    @Override
    public int getItemCount() {
        return profileData.size();
    }

    /**
     * Inner rather than static, so the click handler can index profileData and cast the adapter's
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivProfile;
        public TextView tvProfileID;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivProfile= itemView.findViewById(R.id.iv_profile);
            this.tvProfileID = itemView.findViewById(R.id.tv_profile_id);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            VttmApp.logineditor.putString("R_Form", "http://photos.example/admin/formphotos/"+profileData.get(getAbsoluteAdapterPosition()).getJ_img().replace(" ","%20"));
            VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/bridegroomphotos/"+profileData.get(getAbsoluteAdapterPosition()).getP_img().replace(" ","%20"));
            // commit writes synchronously, so both keys are stored before the dialog opens; the
            // context must be an Activity or the cast throws.
            VttmApp.logineditor.commit();
            VttmApp.showDialogBox((Activity) context);
        }
    }
}
