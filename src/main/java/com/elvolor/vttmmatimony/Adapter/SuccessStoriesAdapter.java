/*
 * Shows success stories as rows with a name and an image loaded from the success-story photo
 * folder. Tapping the image stores its URL as R_Photos, clears R_Form and opens the app's dialog.
 * The list is kept by reference and is never filtered or copied.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.SuccessStoriesData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SuccessStoriesAdapter extends RecyclerView.Adapter<SuccessStoriesAdapter.ViewHolder> {
    Context context;
    ArrayList<SuccessStoriesData> dataArrayList;

    public SuccessStoriesAdapter(ArrayList<SuccessStoriesData> arrayList, Context context) {
        this.dataArrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int parentType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_success_stories, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuccessStoriesData successStoriesData = dataArrayList.get(position);
        holder.tvName.setText("Name : " + successStoriesData.getTitle());
        Picasso.with(VttmApp.context).load("http://photos.example/admin/success_story/"+successStoriesData.getImage().replace(" ","%20")).into(holder.ivProfile);
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // Because it captures this bind's successStoriesData, a recycled holder opens the image
        // for its current row.
        holder.ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VttmApp.logineditor.putString("R_Photos", "http://photos.example/admin/success_story/"+successStoriesData.getImage().replace(" ","%20"));
                VttmApp.logineditor.putString("R_Form", "");
                // commit stores both keys synchronously before the dialog opens.
                VttmApp.logineditor.commit();
                // The context passed to the constructor must be an Activity, or this cast throws
                // ClassCastException.
                VttmApp.showDialogBox((Activity) context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Static, because every click handler is attached in onBindViewHolder and the holder needs no
     * adapter state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile;
        public TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            this.ivProfile = itemView.findViewById(R.id.iv_profile);
            this.tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
