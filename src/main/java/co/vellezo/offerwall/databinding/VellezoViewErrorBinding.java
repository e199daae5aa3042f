/*
 * Binds an error layout with an icon, a subtitle TextView and an info LinearLayout inside a
 * ConstraintLayout root. inflate inflates the layout and delegates to bind. bind resolves the
 * three children by id in order and either returns the binding or throws a NullPointerException
 * carrying the resource name of the first missing view.
 */
package co.vellezo.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.offerwall.R;

/**
 * A view binding class for the layout {@code vellezo_view_error.xml}.
 */
public final class VellezoViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView subTitle;

  /**
   * Uses the same view_info id name as the network error binding, but each binding only searches
   * beneath its own rootView, so the two do not clash.
   */
  @NonNull
  public final LinearLayout viewInfo;

  private VellezoViewErrorBinding(@NonNull ConstraintLayout root, @NonNull ImageView errorIcon,
      @NonNull TextView subTitle, @NonNull LinearLayout viewInfo) {
    this.root = root;
    this.errorIcon = errorIcon;
    this.subTitle = subTitle;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VellezoViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vellezo_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VellezoViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the value set just before the failed lookup, for example subTitle when
    // errorIcon was found but subTitle was not.
    missingId: {
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast needs a ConstraintLayout
      // root.
      return new VellezoViewErrorBinding((ConstraintLayout) rootView, errorIcon, subTitle, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
