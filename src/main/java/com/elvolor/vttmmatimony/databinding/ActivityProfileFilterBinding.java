/*
 * Holds typed references to the views of the activity_profile_filter layout, so callers can avoid
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required view by id, wraps the header view through HeaderLayoutBinding.bind, and
 * passes all results to the private constructor. Because the constructor is private, bind is the
 * only way to get an instance, and any missing id among the ten looked up makes bind throw instead
 * of returning a partly filled binding.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elvolor.vttmmatimony.R;

public final class ActivityProfileFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds what HeaderLayoutBinding.bind returned for the view with id header, not that view
   * itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final Spinner spFromAge;

  @NonNull
  public final Spinner spStar;

  @NonNull
  public final Spinner spToAge;

  @NonNull
  public final TextView tvFromAge;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvToAge;

  private ActivityProfileFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnUpdate, @NonNull Guideline guidelineStart, @NonNull HeaderLayoutBinding header,
      @NonNull Spinner spFromAge, @NonNull Spinner spStar, @NonNull Spinner spToAge,
      @NonNull TextView tvFromAge, @NonNull TextView tvStar, @NonNull TextView tvToAge) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnUpdate = btnUpdate;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.spFromAge = spFromAge;
    this.spStar = spStar;
    this.spToAge = spToAge;
    this.tvFromAge = tvFromAge;
    this.tvStar = tvStar;
    this.tvToAge = tvToAge;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view a caller attaches
   * or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_profile_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails on a null receiver.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // HeaderLayoutBinding.bind runs here, before sp_from_age is looked up, so anything it throws
      // comes ahead of a missing-view error for any later id.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.sp_from_age;
      Spinner spFromAge = rootView.findViewById(id);
      if (spFromAge == null) {
        break missingId;
      }

      id = R.id.sp_star;
      Spinner spStar = rootView.findViewById(id);
      if (spStar == null) {
        break missingId;
      }

      id = R.id.sp_to_age;
      Spinner spToAge = rootView.findViewById(id);
      if (spToAge == null) {
        break missingId;
      }

      id = R.id.tv_from_age;
      TextView tvFromAge = rootView.findViewById(id);
      if (tvFromAge == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_to_age;
      TextView tvToAge = rootView.findViewById(id);
      if (tvToAge == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; a root of another type
      // throws ClassCastException even after every lookup has succeeded.
      return new ActivityProfileFilterBinding((ConstraintLayout) rootView, btnClear, btnUpdate,
          guidelineStart, binding_header, spFromAge, spStar, spToAge, tvFromAge, tvStar, tvToAge);
    }
    // Reached only through a break, with id still holding the lookup that failed: if sp_star is
    // absent, id is R.id.sp_star and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
