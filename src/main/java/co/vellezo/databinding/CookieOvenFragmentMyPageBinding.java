/*
 * Binds the views of the my-page fragment layout to typed fields. inflate builds the layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up five
 * required children by id in a fixed order. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenFragmentMyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyInfo;

  @NonNull
  public final AppCompatTextView myPageFooter;

  @NonNull
  public final RecyclerView myPageRecycler;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private CookieOvenFragmentMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup, @NonNull AppCompatImageView emptyImage,
      @NonNull AppCompatTextView emptyInfo, @NonNull AppCompatTextView myPageFooter,
      @NonNull RecyclerView myPageRecycler) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.emptyImage = emptyImage;
    this.emptyInfo = emptyInfo;
    this.myPageFooter = myPageFooter;
    this.myPageRecycler = myPageRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieOvenFragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.cookie_oven_fragment_my_page, parent, false);
    // With attachToParent true the parent must be non-null even though it is marked nullable, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenFragmentMyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, and success returns from
    // inside, so code after this block runs only when a view is missing.
    missingId: {
      id = R.id.cookie_oven_empty_group;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.cookie_oven_empty_image;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.cookie_oven_empty_info;
      AppCompatTextView emptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyInfo == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_footer;
      AppCompatTextView myPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (myPageFooter == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_recycler;
      RecyclerView myPageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myPageRecycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, and throws
      // ClassCastException if the layout root is another type.
      return new CookieOvenFragmentMyPageBinding((ConstraintLayout) rootView, emptyGroup,
          emptyImage, emptyInfo, myPageFooter, myPageRecycler);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
