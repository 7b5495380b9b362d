/*
 * Wraps one request_item_layout tree: inflate builds it and passes it to bind, which finds two
 * ImageViews and three TextViews by id and keeps them, with the LinearLayout root, in final
 * fields. A missing id makes bind throw, so each instance holds five non-null children plus the
 * root, and callers set the row's content through these fields.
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

public final class RequestItemLayoutBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iJImg;

  @NonNull
  public final ImageView iPImg;

  @NonNull
  public final TextView rAltMobileNo;

  @NonNull
  public final TextView rMobileNo;

  @NonNull
  public final TextView rTxtProfileId;

  private RequestItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iJImg,
      @NonNull ImageView iPImg, @NonNull TextView rAltMobileNo, @NonNull TextView rMobileNo,
      @NonNull TextView rTxtProfileId) {
    this.rootView = rootView;
    this.iJImg = iJImg;
    this.iPImg = iPImg;
    this.rAltMobileNo = rAltMobileNo;
    this.rMobileNo = rMobileNo;
    this.rTxtProfileId = rTxtProfileId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but attaching is left to the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.request_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.r_alt_mobile_no;
      TextView rAltMobileNo = rootView.findViewById(id);
      if (rAltMobileNo == null) {
        break missingId;
      }

      id = R.id.r_mobile_no;
      TextView rMobileNo = rootView.findViewById(id);
      if (rMobileNo == null) {
        break missingId;
      }

      id = R.id.r_txt_profile_id;
      TextView rTxtProfileId = rootView.findViewById(id);
      if (rTxtProfileId == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five views are found, so a wrong root type fails
      // here with ClassCastException, not with the missing-view message.
      return new RequestItemLayoutBinding((LinearLayout) rootView, iJImg, iPImg, rAltMobileNo,
          rMobileNo, rTxtProfileId);
    }
    // Lookups run i_j_img, i_p_img, r_alt_mobile_no, r_mobile_no, r_txt_profile_id. If only
    // r_mobile_no were absent, its name is reported and r_txt_profile_id goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
