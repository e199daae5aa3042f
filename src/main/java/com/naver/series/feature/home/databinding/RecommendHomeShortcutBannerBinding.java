/*
 * Binds the shortcut banner layout: a ConstraintLayout root holding one required RecyclerView.
 * inflate builds the view from its layout resource, attaches it only when asked and passes it to
 * bind. bind finds the list by id and either returns a binding holding both views or throws a
 * NullPointerException naming the absent id.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class RecommendHomeShortcutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView shortcutBannerRecyclerview;

  private RecommendHomeShortcutBannerBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView shortcutBannerRecyclerview) {
    this.root = root;
    this.shortcutBannerRecyclerview = shortcutBannerRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendHomeShortcutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.recommend_home_shortcut_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHomeShortcutBannerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // missing view.
    missingId: {
      id = R.id.shortcut_banner_recyclerview;
      RecyclerView shortcutBannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBannerRecyclerview == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails with ClassCastException.
      return new RecommendHomeShortcutBannerBinding((ConstraintLayout) rootView,
          shortcutBannerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
