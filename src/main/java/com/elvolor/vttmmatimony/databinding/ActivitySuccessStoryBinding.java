/*
 * Binds the activity_success_story layout, whose ConstraintLayout root holds an included header
 * and a RecyclerView. inflate builds the tree and calls bind. bind checks the header first, wraps
 * it with HeaderLayoutBinding.bind, then finds the RecyclerView before calling the private
 * constructor. A missing id stops bind with a NullPointerException that names it.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvolor.vttmmatimony.R;

public final class ActivitySuccessStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvItems;

  private ActivitySuccessStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.header = header;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root and never parent; attaching
    // is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_success_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessStoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before rv_items is checked, so HeaderLayoutBinding.bind is called even when the
      // RecyclerView later turns out to be missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivitySuccessStoryBinding((ConstraintLayout) rootView, binding_header, rvItems);
    }
    // id is R.id.header or R.id.rv_items, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
