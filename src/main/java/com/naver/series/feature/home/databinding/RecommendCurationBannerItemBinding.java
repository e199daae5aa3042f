package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.home.R;

public final class RecommendCurationBannerItemBinding implements ViewBinding {

  /**
   * Unlike the other bindings here, the root type is RoundConstraintLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eventParticipation;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView title;

  private RecommendCurationBannerItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView copyright, @NonNull TextView description,
      @NonNull TextView eventParticipation, @NonNull RoundImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.description = description;
    this.eventParticipation = eventParticipation;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflating unattached.
   */
  @NonNull
  public static RecommendCurationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_curation_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCurationBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_participation;
      TextView eventParticipation = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipation == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout. A plain ConstraintLayout root would fail this
      // cast with ClassCastException.
      return new RecommendCurationBannerItemBinding((RoundConstraintLayout) rootView, copyright,
          description, eventParticipation, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
