/*
 * Binds a tag layout whose FrameLayout root holds one text view, txt_name. inflate builds the tree
 * and passes its root to bind, which returns a binding only if that text view is found.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class SeriesTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView txtName;

  private SeriesTagBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView txtName) {
    this.root = rootView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeriesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the tag root itself. A true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.series_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesTagBinding bind(@NonNull View rootView) {
    // With a single required child, a plain check stands in for the labeled block used by larger
    // bindings. A missing txt_name throws a NullPointerException carrying its resource name.
    int id = R.id.txt_name;
    AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
    if (txtName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SeriesTagBinding((FrameLayout) rootView, txtName);
  }
}
