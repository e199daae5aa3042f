/*
 * Declares the typed handle to the contents_item_recommend_free_serial layout, whose only public
 * child is the nested bottom-badge binding. The item's other content is handled by a nested
 * common-item binding held inside the implementation. It carries three bindable variables
 * (contents, event log and click handler), with getters here and setters left to the subclass. The
 * static inflate and bind overloads all end in the data binding library with this one layout
 * resource.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.home.common.ItemClickHandler;

/**
 * Abstract; the subclass forwards contents to the nested bindings and handles the root tap.
 */
public abstract class ContentsItemRecommendFreeSerialBinding extends ViewDataBinding {
  /**
   * Binding for the included bottom-badge layout, the only nested binding exposed publicly.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  /**
   * These fields stay null until a setter stores a value; the getters below only return them.
   */
  @Bindable
  protected ContentsVO mContents;

  @Bindable
  protected NdsEventModel mEventLog;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  protected ContentsItemRecommendFreeSerialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge) {
    // Assigns the bottom-badge binding once; the local field count passed up covers the observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
  }

  public abstract void setContents(@Nullable ContentsVO contents);

  @Nullable
  public ContentsVO getContents() {
    return mContents;
  }

  public abstract void setEventLog(@Nullable NdsEventModel eventLog);

  @Nullable
  public NdsEventModel getEventLog() {
    return mEventLog;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  @NonNull
  public static ContentsItemRecommendFreeSerialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is null when the app registered none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemRecommendFreeSerialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendFreeSerialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here with the fixed layout resource; when attachToRoot is true the
    // view is added to root.
    return ViewDataBinding.<ContentsItemRecommendFreeSerialBinding>inflateInternal(inflater, R.layout.contents_item_recommend_free_serial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendFreeSerialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentsItemRecommendFreeSerialBinding>inflateInternal(inflater, R.layout.contents_item_recommend_free_serial, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static ContentsItemRecommendFreeSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendFreeSerialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast relies on that id
    // matching.
    return (ContentsItemRecommendFreeSerialBinding)bind(component, view, R.layout.contents_item_recommend_free_serial);
  }
}
