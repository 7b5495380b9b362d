/*
 * A RecyclerView adapter over a list the caller passes in and keeps sharing. Each row shows a
 * VoiceData's date and file name. A tap on the row's play icon builds a URL from the file name and
 * streams it through one MediaPlayer held statically, so every adapter instance shares that player
 * and a new tap cuts off the last one. filter narrows the shown rows by id, rebuilding them from a
 * copy taken when the adapter was made.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.VoiceData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the voice files by date and name; the play button streams the row's file from the server.
 */
public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy: filter clears and refills it, so the caller sees the same
     * changes.
     */
    private ArrayList<VoiceData> listdata;
    /**
     * Snapshot of the rows at construction; filter rebuilds from it in both branches, so rows
     * added to the caller's list later are dropped on the next filter.
     */
    ArrayList<VoiceData> myListDatatemp;
    private static MediaPlayer mediaPlayer;

    public VoiceAdapter(ArrayList<VoiceData> listdata, Context context) {
        this.listdata = listdata;
        myListDatatemp = new ArrayList<VoiceData>();
        myListDatatemp.addAll(listdata);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VoiceData myListData = listdata.get(position);
        holder.txt_date.setText(myListData.getDate());
        holder.txt_filename.setText(myListData.getFile_name());
        holder.img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces in the file name become %20 so the URL stays valid; for example "my
                // voice.mp3" ends the path as "my%20voice.mp3". Other characters pass through
                // unchanged.
                play("http://photos.example/admin/voice/" + myListData.getFile_name().replace(" ", "%20"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_play;
        public TextView txt_date;
        public TextView txt_filename;

        public ViewHolder(View itemView) {
            super(itemView);
            this.img_play = itemView.findViewById(R.id.img_play);
            this.txt_date = itemView.findViewById(R.id.txt_date);
            this.txt_filename = itemView.findViewById(R.id.txt_filename);
        }
    }

    /**
     * Stops the file that is playing, if any, and streams this one; it starts once prepared.
     */
    private static void play(String url) {
        if (mediaPlayer != null) {
            // Releasing the old player stops what it was playing and frees it before the field is
            // replaced.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(VttmApp.context, "Unable to play this file.", Toast.LENGTH_LONG).show();
                // Returning true marks the error as handled, so the player does not go on to
                // report completion.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            // Returns at once; playback begins in the prepared listener above, or the error
            // listener shows the toast.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Toast.makeText(VttmApp.context, "Unable to play this file.", Toast.LENGTH_LONG).show();
        }
    }

    public void filter(String charText) {
        // Case is ignored by lowering both the query and each id with the default locale; an empty
        // query restores every snapshot row.
        charText = charText.toLowerCase(Locale.getDefault());
        listdata.clear();
        if (charText.length() == 0) {
            listdata.addAll(myListDatatemp);
        } else {
            for (VoiceData n : myListDatatemp) {
                // Rows with a null id never match; the match is a substring, so "ab" keeps an id
                // like "XAB1".
                if (n.getId()!=null && n.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listdata.add(n);
                }
            }
        }
        notifyDataSetChanged();
    }
}
