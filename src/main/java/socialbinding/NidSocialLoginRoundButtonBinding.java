/*
 * Wraps an inflated nid_social_login_round_button tree: inflate creates the views and adds them to
 * the parent only when asked, and bind finds the required icon child, returning a binding around
 * the root or throwing a NullPointerException that names the missing ID.
 */
package socialbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/**
 * Binds the icon of nid_social_login_round_button.
 */
public final class NidSocialLoginRoundButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  private NidSocialLoginRoundButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while
    // returning the layout's root, the view bind must receive.
    View root = inflater.inflate(R.layout.nid_social_login_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and leads to the error, with id naming
    // the view that was missing.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new NidSocialLoginRoundButtonBinding((ConstraintLayout) rootView, iconView);
    }
    // The resource name, rather than the raw number, makes the exception say which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
