/*
 * Binds an array of RecentData into rows of approval_item_layout. Each row shows the record's id
 * and two images that Picasso loads directly from the values of getP_img and getJ_img, with no
 * folder prefix added. The array is held as given, and its length sets the row count. Each row
 * registers a click listener whose handler does nothing.
 */
package com.elvolor.vttmmatimony.Adapter;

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

//This RecyclerViewAdapter class will inflate/create the List to show the data in the screen

public class ApprovalAdapter  extends RecyclerView.Adapter<ApprovalAdapter.ViewHolder> {

    /**
     * Held by reference, so a null array makes getItemCount throw. Changes to its elements show
     * only after the RecyclerView is told to rebind.
     */
    private RecentData[] listdata = null;
    Context context = null;
    public ApprovalAdapter(RecentData[] listdata,Context context) {
        this.listdata = listdata;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        /*We need to specify here the name of the layout that will be the format
        of our row of data*/
        View listItem= layoutInflater.inflate(R.layout.approval_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RecentData myListData = listdata[position];
        holder.title_text_id.setText(listdata[position].getId());

        // Each into call replaces any pending Picasso load for the same ImageView, so a recycled
        // row does not end up with a previous record's image.
        Picasso.with(VttmApp.context)
                .load(listdata[position].getP_img())
                .into(holder.p_imageView);
        Picasso.with(VttmApp.context)
                .load(listdata[position].getJ_img())
                .into(holder.j_imageView);
    }


    @Override
    public int getItemCount() {
        return listdata.length;
    }


    /**
     * Static, so it keeps only view references and cannot reach the adapter's array.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView p_imageView;
        public ImageView j_imageView;
        public TextView title_text_id;


        public ViewHolder(View itemView) {
            super(itemView);
            this.p_imageView= itemView.findViewById(R.id.i_p_img);
            this.j_imageView= itemView.findViewById(R.id.i_j_img);
            this.title_text_id = itemView.findViewById(R.id.txt_profile_id);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
