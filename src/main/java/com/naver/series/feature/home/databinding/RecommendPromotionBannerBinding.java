/*
 * Binds the promotion banner layout, whose root is a RoundConstraintLayout holding one required
 * AppCompatImageView. inflate creates the view detached, attaches it only on request and passes it
 * to bind. bind finds the image by id and returns both views, or throws a NullPointerException
 * naming the missing id.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.home.R;

public final class RecommendPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageBanner;

  private RecommendPromotionBannerBinding(@NonNull RoundConstraintLayout root,
      @NonNull AppCompatImageView imageBanner) {
    this.root = root;
    this.imageBanner = imageBanner;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.recommend_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out of this block, so the return is skipped and id names the view in
    // the exception.
    missingId: {
      id = R.id.image_banner;
      AppCompatImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new RecommendPromotionBannerBinding((RoundConstraintLayout) rootView, imageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
