/*
 * Binds a network error layout, exposing a retry ImageButton and an info LinearLayout under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds the two children by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package co.vellezo.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.offerwall.R;

/**
 * A view binding class for the layout {@code vellezo_ofw_view_network_error.xml}.
 */
public final class VellezoOfwViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final LinearLayout viewInfo;

  private VellezoOfwViewNetworkErrorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton btnRetry, @NonNull LinearLayout viewInfo) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VellezoOfwViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vellezo_ofw_view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VellezoOfwViewNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // btn_retry is checked before view_info, so if both are absent the exception names btn_retry.
    missingId: {
      id = R.id.btn_retry;
      ImageButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException after both lookups succeed.
      return new VellezoOfwViewNetworkErrorBinding((ConstraintLayout) rootView, btnRetry, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
