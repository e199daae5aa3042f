/*
 * Binds the header layout nid_modal_header_view to typed fields: the two custom widgets addOtherId
 * and findAndSignUp, the logo image, and the option container. inflate creates the layout and
 * delegates to bind. bind resolves the four children in a fixed order and returns a binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first missing ID.
 * The root must be a ConstraintLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidAddOtherIdView;
import com.navercorp.nid.login.ui.widget.NidFindAndSignUpView;

public final class NidModalHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NidAddOtherIdView addOtherId;

  @NonNull
  public final NidFindAndSignUpView findAndSignUp;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout option;

  private NidModalHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NidAddOtherIdView addOtherId, @NonNull NidFindAndSignUpView findAndSignUp,
      @NonNull AppCompatImageView logo, @NonNull RelativeLayout option) {
    this.rootView = rootView;
    this.addOtherId = addOtherId;
    this.findAndSignUp = findAndSignUp;
    this.logo = logo;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_modal_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidModalHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing
    // resource, so only the first missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.addOtherId;
      NidAddOtherIdView addOtherId = ViewBindings.findChildViewById(rootView, id);
      if (addOtherId == null) {
        break missingId;
      }

      id = R.id.findAndSignUp;
      NidFindAndSignUpView findAndSignUp = ViewBindings.findChildViewById(rootView, id);
      if (findAndSignUp == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.option;
      RelativeLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root is cast without a type check, so bind throws ClassCastException when the given
      // view is not a ConstraintLayout, even if all four children were found.
      return new NidModalHeaderViewBinding((ConstraintLayout) rootView, addOtherId, findAndSignUp,
          logo, option);
    }
    // getResourceName turns the numeric ID back into its resource name for the message, and it
    // throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
