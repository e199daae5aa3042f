/*
 * View binding for the banner_item layout. It holds typed references to the banner's background,
 * cover images, cover groups and text views under a ScalableLayout root. inflate inflates the
 * layout, attaches it to the parent only on request, and hands the view to bind. bind looks up
 * every required child by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.core.ui.widget.ScalableLayout;
import com.naver.series.feature.home.R;

public final class BannerItemBinding implements ViewBinding {
  /**
   * This is the same ScalableLayout object as the public root field, and getRoot returns it.
   */
  @NonNull
  private final ScalableLayout rootView;

  @NonNull
  public final RoundImageView backgroundView;

  @NonNull
  public final TextView bookCopyright;

  @NonNull
  public final TextView characterCopyright;

  @NonNull
  public final RoundImageView bookCoverScaleView;

  @NonNull
  public final RoundImageView characterScaleView;

  /**
   * A ConstraintLayout Group sets visibility on every view it references, so the book cover parts
   * can be shown or hidden as one.
   */
  @NonNull
  public final Group groupBookCover;

  @NonNull
  public final Group groupCharacterCover;

  @NonNull
  public final ScalableLayout root;

  @NonNull
  public final TextView novelName;

  @NonNull
  public final TextView novelSub;

  @NonNull
  public final TextView topDescription;

  private BannerItemBinding(@NonNull ScalableLayout rootView, @NonNull RoundImageView backgroundView,
      @NonNull TextView bookCopyright, @NonNull TextView characterCopyright,
      @NonNull RoundImageView bookCoverScaleView, @NonNull RoundImageView characterScaleView,
      @NonNull Group groupBookCover, @NonNull Group groupCharacterCover,
      @NonNull ScalableLayout root, @NonNull TextView novelName, @NonNull TextView novelSub,
      @NonNull TextView topDescription) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bookCopyright = bookCopyright;
    this.characterCopyright = characterCopyright;
    this.bookCoverScaleView = bookCoverScaleView;
    this.characterScaleView = characterScaleView;
    this.groupBookCover = groupBookCover;
    this.groupCharacterCover = groupCharacterCover;
    this.root = root;
    this.novelName = novelName;
    this.novelSub = novelSub;
    this.topDescription = topDescription;
  }

  @Override
  @NonNull
  public ScalableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, while the
    // parent still supplies layout parameters. When attachToParent is true, a non-null parent is
    // required.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // Each step sets id before searching, so after a break id still names the missing view.
    // Lookups run in this order, so if both novel_name and top_description are absent, the error
    // names novel_name.
    missingId: {
      id = R.id.background_view;
      RoundImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.banner_item_book_copyright;
      TextView bookCopyright = ViewBindings.findChildViewById(rootView, id);
      if (bookCopyright == null) {
        break missingId;
      }

      id = R.id.banner_item_character_copyright;
      TextView characterCopyright = ViewBindings.findChildViewById(rootView, id);
      if (characterCopyright == null) {
        break missingId;
      }

      id = R.id.book_cover_scale_view;
      RoundImageView bookCoverScaleView = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverScaleView == null) {
        break missingId;
      }

      id = R.id.character_scale_view;
      RoundImageView characterScaleView = ViewBindings.findChildViewById(rootView, id);
      if (characterScaleView == null) {
        break missingId;
      }

      id = R.id.group_book_cover;
      Group groupBookCover = ViewBindings.findChildViewById(rootView, id);
      if (groupBookCover == null) {
        break missingId;
      }

      id = R.id.group_character_cover;
      Group groupCharacterCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCharacterCover == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only below the root. A root that is not a ScalableLayout fails here with
      // ClassCastException instead of the missing-id error.
      ScalableLayout root = (ScalableLayout) rootView;

      id = R.id.novel_name;
      TextView novelName = ViewBindings.findChildViewById(rootView, id);
      if (novelName == null) {
        break missingId;
      }

      id = R.id.novel_sub;
      TextView novelSub = ViewBindings.findChildViewById(rootView, id);
      if (novelSub == null) {
        break missingId;
      }

      id = R.id.top_description;
      TextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      // rootView and root receive the same object, so the private root and the public root field
      // are identical.
      return new BannerItemBinding((ScalableLayout) rootView, backgroundView, bookCopyright,
          characterCopyright, bookCoverScaleView, characterScaleView, groupBookCover,
          groupCharacterCover, root, novelName, novelSub, topDescription);
    }
    // getResourceName expands the int id into its full package:type/entry name, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
