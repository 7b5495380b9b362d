/*
 * Gives typed access to the RecyclerView, the search field and the total label of the
 * activity_voice layout under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind finds the three views by id in a fixed order before calling the private
 * constructor. A missing id makes bind throw, so a returned binding always has all three fields
 * set.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvolor.vttmmatimony.R;

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same three ids in the same order as ActivityRecentBinding, but it is bound against a
   * view inflated from R.layout.activity_voice.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView txtTotal;

  private ActivityVoiceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull EditText search, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.search = search;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the method returns the layout's root rather than parent;
    // attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActivityVoiceBinding((LinearLayout) rootView, recycle, search, txtTotal);
    }
    // id still holds the failing lookup; for example, it is R.id.txt_total when recycle and search
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
