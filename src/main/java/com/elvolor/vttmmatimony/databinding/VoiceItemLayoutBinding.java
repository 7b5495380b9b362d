/*
 * Wraps one voice_item_layout tree: inflate builds it and passes it to bind, which finds an
 * ImageView and two TextViews by id and keeps them, with the LinearLayout root, in final fields.
 * bind throws if any id is missing, so an instance never holds a null child.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvolor.vttmmatimony.R;

public final class VoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFilename;

  private VoiceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull TextView txtDate, @NonNull TextView txtFilename) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.txtDate = txtDate;
    this.txtFilename = txtFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only shapes layout params, and a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.voice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = rootView.findViewById(id);
      if (txtFilename == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // after the lookups pass.
      return new VoiceItemLayoutBinding((LinearLayout) rootView, imgPlay, txtDate, txtFilename);
    }
    // If img_play is found but txt_date is not, id still holds R.id.txt_date, so that name is
    // reported and txt_filename is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
