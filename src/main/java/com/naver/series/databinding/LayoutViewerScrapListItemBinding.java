/*
 * Declares the nine views of one scrap list item, the bindable ViewerScrap it shows, and static
 * factories that inflate layout_viewer_scrap_list_item or bind an existing root view. Factories
 * without a component use DataBindingUtil's default component, and those that take one pass it
 * through. setScrapInfo is left to a subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.domain.model.scrap.ViewerScrap;

public abstract class LayoutViewerScrapListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeScrap;

  @NonNull
  public final ImageView scrapImageIcon;

  @NonNull
  public final TextView scrapImageTitle;

  @NonNull
  public final View scrapInfoDivider;

  @NonNull
  public final LinearLayout scrapOtherInfo;

  @NonNull
  public final TextView scrapSavedDate;

  @NonNull
  public final TextView scrapSavedPercent;

  @NonNull
  public final TextView scrapTextTitle;

  @NonNull
  public final ConstraintLayout scrapTitle;

  /**
   * Holds the scrap the row displays; it is null until a subclass assigns it, and getScrapInfo
   * reads it.
   */
  @Bindable
  protected ViewerScrap mScrapInfo;

  protected LayoutViewerScrapListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView removeScrap, ImageView scrapImageIcon, TextView scrapImageTitle,
      View scrapInfoDivider, LinearLayout scrapOtherInfo, TextView scrapSavedDate,
      TextView scrapSavedPercent, TextView scrapTextTitle, ConstraintLayout scrapTitle) {
    // The local field count comes from the subclass and sizes its observer slots in the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.removeScrap = removeScrap;
    this.scrapImageIcon = scrapImageIcon;
    this.scrapImageTitle = scrapImageTitle;
    this.scrapInfoDivider = scrapInfoDivider;
    this.scrapOtherInfo = scrapOtherInfo;
    this.scrapSavedDate = scrapSavedDate;
    this.scrapSavedPercent = scrapSavedPercent;
    this.scrapTextTitle = scrapTextTitle;
    this.scrapTitle = scrapTitle;
  }

  @NonNull
  public static LayoutViewerScrapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so both paths
    // end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerScrapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutViewerScrapListItemBinding>inflateInternal(inflater, R.layout.layout_viewer_scrap_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerScrapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerScrapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item root gets no layout params from a container.
    return ViewDataBinding.<LayoutViewerScrapListItemBinding>inflateInternal(inflater, R.layout.layout_viewer_scrap_list_item, null, false, component);
  }

  public static LayoutViewerScrapListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerScrapListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_viewer_scrap_list_item for this cast to hold.
    return (LayoutViewerScrapListItemBinding)bind(component, view, R.layout.layout_viewer_scrap_list_item);
  }

  @Nullable
  public ViewerScrap getScrapInfo() {
    // Returns the field as it is, which may be null.
    return mScrapInfo;
  }

  /**
   * Subclasses decide how the new scrap reaches the views.
   */
  public abstract void setScrapInfo(@Nullable ViewerScrap scrapInfo);
}
