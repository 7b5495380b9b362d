/*
 * Wraps one recent_item_layout tree: inflate builds it and passes it to bind, which finds two
 * ImageViews, a Button and two TextViews by id and keeps them, with the LinearLayout root, in
 * final fields. bind throws rather than return a partial binding, so every field of an instance is
 * non-null and callers reach the row's children without further lookups.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvolor.vttmmatimony.R;

public final class RecentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iJImg;

  @NonNull
  public final ImageView iPImg;

  @NonNull
  public final Button reqBtn;

  @NonNull
  public final TextView tvMatchNo;

  @NonNull
  public final TextView txtProfileId;

  private RecentItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iJImg,
      @NonNull ImageView iPImg, @NonNull Button reqBtn, @NonNull TextView tvMatchNo,
      @NonNull TextView txtProfileId) {
    this.rootView = rootView;
    this.iJImg = iJImg;
    this.iPImg = iPImg;
    this.reqBtn = reqBtn;
    this.tvMatchNo = tvMatchNo;
    this.txtProfileId = txtProfileId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root element are ignored, because
    // there is no parent to build LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and attached by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recent_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.i_j_img;
      ImageView iJImg = rootView.findViewById(id);
      if (iJImg == null) {
        break missingId;
      }

      id = R.id.i_p_img;
      ImageView iPImg = rootView.findViewById(id);
      if (iPImg == null) {
        break missingId;
      }

      id = R.id.req_btn;
      Button reqBtn = rootView.findViewById(id);
      if (reqBtn == null) {
        break missingId;
      }

      id = R.id.tv_match_no;
      TextView tvMatchNo = rootView.findViewById(id);
      if (tvMatchNo == null) {
        break missingId;
      }

      id = R.id.txt_profile_id;
      TextView txtProfileId = rootView.findViewById(id);
      if (txtProfileId == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed, and the cast then requires a
      // LinearLayout root or throws ClassCastException.
      return new RecentItemLayoutBinding((LinearLayout) rootView, iJImg, iPImg, reqBtn, tvMatchNo,
          txtProfileId);
    }
    // getResourceName gives the full package:type/entry name of the first missing id. For example,
    // it reports req_btn when both images were found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
