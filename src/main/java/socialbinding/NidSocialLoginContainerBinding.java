/*
 * Wraps an inflated nid_social_login_container tree: inflate builds it from the layout and
 * attaches it to the parent only on request, then bind finds the three round buttons in a fixed
 * order and returns a binding holding them, or throws a NullPointerException naming the first one
 * not found.
 */
package socialbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton;
import com.navercorp.nid.login.R;

/**
 * Binds the Google, LINE and Facebook buttons of nid_social_login_container.
 */
public final class NidSocialLoginContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NidSocialLoginRoundButton facebookButton;

  @NonNull
  public final NidSocialLoginRoundButton googleButton;

  @NonNull
  public final NidSocialLoginRoundButton lineButton;

  private NidSocialLoginContainerBinding(@NonNull LinearLayout rootView,
      @NonNull NidSocialLoginRoundButton facebookButton,
      @NonNull NidSocialLoginRoundButton googleButton,
      @NonNull NidSocialLoginRoundButton lineButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.lineButton = lineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSocialLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSocialLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it yet
    // return the layout root itself, which bind expects; the addView below does any attaching.
    View root = inflater.inflate(R.layout.nid_social_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSocialLoginContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block by break, skipping the return and reaching the
    // error with id set to the view that was not found.
    missingId: {
      // Lookups run Facebook, then Google, then LINE; for example, if the Google button is absent,
      // the Facebook lookup succeeds, id becomes R.id.googleButton, the break follows, and the
      // message names that resource even if the LINE button is also absent.
      id = R.id.facebookButton;
      NidSocialLoginRoundButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      NidSocialLoginRoundButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.lineButton;
      NidSocialLoginRoundButton lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NidSocialLoginContainerBinding((LinearLayout) rootView, facebookButton,
          googleButton, lineButton);
    }
    // Converts the stored numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
