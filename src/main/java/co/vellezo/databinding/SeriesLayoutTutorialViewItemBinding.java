/*
 * Holds an ImageView that is itself the root and returns it from getRoot as the binding's view.
 */
package co.vellezo.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeriesLayoutTutorialViewItemBinding implements ViewBinding {
  @NonNull
  private ImageView root;

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }
}
