/*
 * Holds the views of the new-works home item layout: a thumbnail, a right-bottom badge image, a
 * title and a nested binding for an included bottom-badge layout. Three bindable values are held
 * alongside them: Contents, click handler and NDS event model. The static inflate and bind
 * factories hand the layout resource to ViewDataBinding. The abstract setters leave storage and
 * rebinding to the concrete subclass, and the getters return the protected fields as last set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

/**
 * Any implementation must drive the nested bottomBadge binding as well as the plain views.
 */
public abstract class ContentsItemHomeNewWorksBinding extends ViewDataBinding {
  /**
   * This is a child binding for an included layout, not a view, so its own bindings run separately
   * from this one.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final RoundImageView imageView;

  /**
   * A RoundImageView rather than a plain ImageView, so the badge-list adapter must accept this
   * view type.
   */
  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView textviewNewWorksItemTitle;

  @Bindable
  protected Contents contents;

  @Bindable
  protected ItemClickHandler itemClickHandler;

  @Bindable
  protected NdsEventModel ndsAppEvent;

  /**
   * The subclass passes 1 as the local field count, which covers the nested bottomBadge binding.
   */
  protected ContentsItemHomeNewWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemBottomBadgeBinding bottomBadge, RoundImageView imageView, RoundImageView rightBottomBadge,
      TextView textviewNewWorksItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.imageView = imageView;
    this.rightBottomBadge = rightBottomBadge;
    this.textviewNewWorksItemTitle = textviewNewWorksItemTitle;
  }

  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return contents;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return ndsAppEvent;
  }

  @NonNull
  public static ContentsItemHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates contents_item_home_new_works; it is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_item_home_new_works, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is never attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ContentsItemHomeNewWorksBinding>inflateInternal(inflater, com.naver.series.R.layout.contents_item_home_new_works, null, false, component);
  }

  /**
   * The view must be the root of contents_item_home_new_works.
   */
  public static ContentsItemHomeNewWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemHomeNewWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's binding.
    return (ContentsItemHomeNewWorksBinding)bind(component, view, com.naver.series.R.layout.contents_item_home_new_works);
  }
}
