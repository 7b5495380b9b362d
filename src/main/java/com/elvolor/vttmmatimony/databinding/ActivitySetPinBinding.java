/*
 * Binds the activity_set_pin layout, which holds a button, two PIN entry fields, three guidelines
 * and a title under a ConstraintLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves each of the seven ids in order and builds the instance through the private
 * constructor. The first id not found stops the search with a NullPointerException that names that
 * id, so a half-filled binding is never returned.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.elvolor.vttmmatimony.R;

public final class ActivitySetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSetPin;

  /**
   * etConfirmPin and etEnterPin have the same type, so swapping their ids in the layout would
   * still bind without error but would swap the two fields.
   */
  @NonNull
  public final AppCompatEditText etConfirmPin;

  @NonNull
  public final AppCompatEditText etEnterPin;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSetPin, @NonNull AppCompatEditText etConfirmPin,
      @NonNull AppCompatEditText etEnterPin, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetPin = btnSetPin;
    this.etConfirmPin = etConfirmPin;
    this.etEnterPin = etEnterPin;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root instead of parent; the optional addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_set_pin;
      MaterialButton btnSetPin = rootView.findViewById(id);
      if (btnSetPin == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      AppCompatEditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_enter_pin;
      AppCompatEditText etEnterPin = rootView.findViewById(id);
      if (etEnterPin == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetPinBinding((ConstraintLayout) rootView, btnSetPin, etConfirmPin,
          etEnterPin, glEnd, glStart, glTop, tvTitle);
    }
    // If btn_set_pin through gl_top all exist but tv_title does not, the block exits with id equal
    // to R.id.tv_title, and this line resolves that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
