/*
 * Binds the activity_update_details layout, which holds an update button, three TextInputEditText
 * fields, three TextInputLayout containers and an included header under a ConstraintLayout.
 * inflate creates the tree and calls bind. bind finds each of the eight ids in a fixed order,
 * wraps the header through HeaderLayoutBinding.bind, and passes the results to the private
 * constructor. The first missing id aborts bind with an exception, so a returned binding has every
 * field set.
 */
package com.elvolor.vttmmatimony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvolor.vttmmatimony.R;

public final class ActivityUpdateDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * etCompany, etCompanyLoc and etSalary are found by their own ids, separately from the
   * TextInputLayout fields, so each of the six ids has to exist in the layout.
   */
  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etCompanyLoc;

  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * The TextInputLayout fields are distinct objects from the edit fields above and are looked up
   * only after the header has been bound.
   */
  @NonNull
  public final TextInputLayout textCompany;

  @NonNull
  public final TextInputLayout textCompanyLoc;

  @NonNull
  public final TextInputLayout textSalary;

  private ActivityUpdateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull TextInputEditText etCompany,
      @NonNull TextInputEditText etCompanyLoc, @NonNull TextInputEditText etSalary,
      @NonNull HeaderLayoutBinding header, @NonNull TextInputLayout textCompany,
      @NonNull TextInputLayout textCompanyLoc, @NonNull TextInputLayout textSalary) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etCompany = etCompany;
    this.etCompanyLoc = etCompanyLoc;
    this.etSalary = etSalary;
    this.header = header;
    this.textCompany = textCompany;
    this.textCompanyLoc = textCompanyLoc;
    this.textSalary = textSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root rather than parent;
    // attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_company;
      TextInputEditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_company_loc;
      TextInputEditText etCompanyLoc = rootView.findViewById(id);
      if (etCompanyLoc == null) {
        break missingId;
      }

      id = R.id.et_salary;
      TextInputEditText etSalary = rootView.findViewById(id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called before text_company is looked up, so it runs even if one of the three later ids
      // turns out to be missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.text_company;
      TextInputLayout textCompany = rootView.findViewById(id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_company_loc;
      TextInputLayout textCompanyLoc = rootView.findViewById(id);
      if (textCompanyLoc == null) {
        break missingId;
      }

      id = R.id.text_salary;
      TextInputLayout textSalary = rootView.findViewById(id);
      if (textSalary == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityUpdateDetailsBinding((ConstraintLayout) rootView, btnUpdate, etCompany,
          etCompanyLoc, etSalary, binding_header, textCompany, textCompanyLoc, textSalary);
    }
    // id is the first failing lookup: with the button and all three edit fields present but no
    // header view, id is R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
