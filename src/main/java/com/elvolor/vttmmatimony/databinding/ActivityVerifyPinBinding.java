/*
 * Binds the activity_verify_pin layout, which holds a verify button, one PIN field, three
 * guidelines and a title under a ConstraintLayout root. Either inflate overload builds the tree
 * and hands its root to bind. bind resolves the six ids in order and calls the private constructor
 * only when all of them are found. A missing id ends bind with a NullPointerException that names
 * the id, so every public field of a returned instance is set.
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

public final class ActivityVerifyPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * Found by R.id.et_enter_pin, the same id name ActivitySetPinBinding uses; each class still
   * looks it up only inside its own root view.
   */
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

  private ActivityVerifyPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull AppCompatEditText etEnterPin,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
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
  public static ActivityVerifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root; attaching is left to the addView below, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.activity_verify_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_verify;
      MaterialButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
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

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityVerifyPinBinding((ConstraintLayout) rootView, btnVerify, etEnterPin, glEnd,
          glStart, glTop, tvTitle);
    }
    // If btn_verify and et_enter_pin exist but gl_end does not, id is R.id.gl_end here, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
