/*
 * Wraps one profile_item_layout tree: inflate builds it and passes it to bind, which finds the
 * PhotoView and two TextViews by id and keeps them, with the RelativeLayout root, in final fields.
 * If any id is missing, bind throws instead of returning, so every instance holds non-null views
 * and callers reach the children without further lookups.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvolor.vttmmatimony.R;

public final class ProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView txtAdPh;

  @NonNull
  public final TextView txtAdTitle;

  private ProfileItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoView, @NonNull TextView txtAdPh, @NonNull TextView txtAdTitle) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.txtAdPh = txtAdPh;
    this.txtAdTitle = txtAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout params, and attaching
    // happens on the next lines; those need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.txt_ad_ph;
      TextView txtAdPh = rootView.findViewById(id);
      if (txtAdPh == null) {
        break missingId;
      }

      id = R.id.txt_ad_title;
      TextView txtAdTitle = rootView.findViewById(id);
      if (txtAdTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root type throws ClassCastException
      // even when all three ids are found.
      return new ProfileItemLayoutBinding((RelativeLayout) rootView, photoView, txtAdPh,
          txtAdTitle);
    }
    // For example, with photo_view found but txt_ad_ph absent, id holds R.id.txt_ad_ph here and
    // txt_ad_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
