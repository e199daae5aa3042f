/*
 * Holds the views of one scrap list row and three bindable values: the scrap item, an edit-mode
 * flag and a selected flag. A subclass turns these values into view state. Static inflate methods
 * build an instance by inflating the locker_scrap_bookmark_item layout, and bind wraps a view
 * already inflated from it. Callers then push values through the abstract setters, whose
 * implementation marks them dirty and schedules the rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.domain.model.scrap.ViewerScrap;

public abstract class LockerScrapBookmarkItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkboxSelectItem;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewScrapImage;

  @NonNull
  public final TextView textviewContent;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewScrapImage;

  @NonNull
  public final TextView textviewTitle;

  /**
   * The getters return these fields exactly as stored, so each is null until its setter has run.
   */
  @Bindable
  protected Boolean mEditMode;

  @Bindable
  protected ViewerScrap mItem;

  @Bindable
  protected Boolean mSelected;

  /**
   * Stores the child views the subclass has already located. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected LockerScrapBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxSelectItem, ImageView imageviewArrow, ImageView imageviewScrapImage,
      TextView textviewContent, TextView textviewDate, TextView textviewScrapImage,
      TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelectItem = checkboxSelectItem;
    this.imageviewArrow = imageviewArrow;
    this.imageviewScrapImage = imageviewScrapImage;
    this.textviewContent = textviewContent;
    this.textviewDate = textviewDate;
    this.textviewScrapImage = textviewScrapImage;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Abstract: the implementation also marks the value dirty and requests a rebind, so assigning
   * mEditMode directly would not refresh any view.
   */
  public abstract void setEditMode(@Nullable Boolean editMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setItem(@Nullable ViewerScrap item);

  @Nullable
  public ViewerScrap getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the returned root view stays detached.
   */
  @NonNull
  public static LockerScrapBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerScrapBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerScrapBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_bookmark_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LockerScrapBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_bookmark_item, null, false, component);
  }

  /**
   * The view must come from locker_scrap_bookmark_item, because the layout id passed along decides
   * which binding class is built and cast here.
   */
  public static LockerScrapBookmarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerScrapBookmarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerScrapBookmarkItemBinding)ViewDataBinding.bind(component, view, R.layout.locker_scrap_bookmark_item);
  }
}
