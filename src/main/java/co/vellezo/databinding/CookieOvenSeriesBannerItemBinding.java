/*
 * Binds the views of a series banner item layout to typed fields. inflate creates the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * resolves four required children by id in a fixed order. It throws a NullPointerException naming
 * the first absent id, or returns a binding whose fields are all non-null.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenSeriesBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image view; a different view class under its id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final FrameLayout bannerImageContainer;

  @NonNull
  public final AppCompatTextView bannerName;

  @NonNull
  public final AppCompatImageView bannerNewIcon;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private CookieOvenSeriesBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull FrameLayout bannerImageContainer,
      @NonNull AppCompatTextView bannerName, @NonNull AppCompatImageView bannerNewIcon) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImageContainer = bannerImageContainer;
    this.bannerName = bannerName;
    this.bannerNewIcon = bannerNewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieOvenSeriesBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.cookie_oven_series_banner_item, parent, false);
    // The parent must be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenSeriesBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding the failing id; a full success returns
    // inside the block.
    missingId: {
      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_image_container;
      FrameLayout bannerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageContainer == null) {
        break missingId;
      }

      id = R.id.banner_name;
      AppCompatTextView bannerName = ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        break missingId;
      }

      id = R.id.banner_new;
      AppCompatImageView bannerNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups pass, and throws
      // ClassCastException for any other root type.
      return new CookieOvenSeriesBannerItemBinding((ConstraintLayout) rootView, bannerImage,
          bannerImageContainer, bannerName, bannerNewIcon);
    }
    // The readable package:id/name string makes the failure message point at the layout entry
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
