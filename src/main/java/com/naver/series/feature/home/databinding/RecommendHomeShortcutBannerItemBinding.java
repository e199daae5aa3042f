/*
 * Binds the shortcut banner item layout: a ConstraintLayout root holding one required TextView for
 * the title. inflate creates the view detached, attaches it on request and hands it to bind. bind
 * looks the title up by id and returns the binding, or throws a NullPointerException whose message
 * carries the resource name of the missing id.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class RecommendHomeShortcutBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView shortcutBannerTitle;

  private RecommendHomeShortcutBannerItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView shortcutBannerTitle) {
    this.root = root;
    this.shortcutBannerTitle = shortcutBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendHomeShortcutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the layout params without attaching; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recommend_home_shortcut_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHomeShortcutBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.shortcut_banner_title;
      TextView shortcutBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBannerTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new RecommendHomeShortcutBannerItemBinding((ConstraintLayout) rootView,
          shortcutBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
