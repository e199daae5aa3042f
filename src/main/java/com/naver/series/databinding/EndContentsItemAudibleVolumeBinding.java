/*
 * Abstract binding for the end_contents_item_audible_volume layout. It exposes text views for the
 * title, the free label, the size and the update date, a RoundImageView thumbnail, and a
 * FrameLayout ad container. It declares four bindable variables: a VolumeModel item, a
 * VolumeItemPresenter, and two Boolean read-state flags. A subclass implements all four setters
 * while the getters simply return the stored fields. The static inflate and bind factories pass
 * this layout id to ViewDataBinding, using DataBindingUtil's default component unless the caller
 * gives one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.end.model.VolumeModel;
import com.naver.series.end.presenter.VolumeItemPresenter;

public abstract class EndContentsItemAudibleVolumeBinding extends ViewDataBinding {
  public final TextView badgetextviewEndVolumeTitle;

  public final RoundImageView imageviewEndVolumeThumbnail;

  public final TextView itemFree;

  public final TextView textviewEndVolumeSize;

  public final TextView textviewEndVolumeUpdateDate;

  public final FrameLayout volumeAdContainer;

  /**
   * The volume whose data the subclass binds into the row; it stays null until setItem runs.
   */
  @Bindable
  protected VolumeModel mItem;

  /**
   * Held beside the item so that a subclass can route row actions to it; this class only stores
   * it.
   */
  @Bindable
  protected VolumeItemPresenter mPresenter;

  /**
   * These flags are boxed Booleans, so null is a state distinct from false until the setter runs.
   */
  @Bindable
  protected Boolean mIsRead;

  /**
   * This flag is separate from mIsRead, so the two read states are set independently through their
   * own setters.
   */
  @Bindable
  protected Boolean mIsRecentRead;

  /**
   * Six views are stored in final fields in parameter order; the subclass supplies them from its
   * mapped slots.
   */
  protected EndContentsItemAudibleVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgetextviewEndVolumeTitle,
      RoundImageView imageviewEndVolumeThumbnail, TextView itemFree, TextView textviewEndVolumeSize,
      TextView textviewEndVolumeUpdateDate, FrameLayout volumeAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgetextviewEndVolumeTitle = badgetextviewEndVolumeTitle;
    this.imageviewEndVolumeThumbnail = imageviewEndVolumeThumbnail;
    this.itemFree = itemFree;
    this.textviewEndVolumeSize = textviewEndVolumeSize;
    this.textviewEndVolumeUpdateDate = textviewEndVolumeUpdateDate;
    this.volumeAdContainer = volumeAdContainer;
  }

  /**
   * Each setter is abstract so that the subclass can record a dirty bit and request a rebind along
   * with storing the value.
   */
  public abstract void setItem(VolumeModel item);

  public VolumeModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(VolumeItemPresenter presenter);

  public VolumeItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setIsRead(Boolean isRead);

  public Boolean getIsRead() {
    return mIsRead;
  }

  public abstract void setIsRecentRead(Boolean isRecentRead);

  public Boolean getIsRecentRead() {
    return mIsRecentRead;
  }

  public static EndContentsItemAudibleVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemAudibleVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate and bind paths end at this layout id, so renaming the layout means changing each
    // factory.
    return (EndContentsItemAudibleVolumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_audible_volume, root, attachToRoot, component);
  }

  public static EndContentsItemAudibleVolumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemAudibleVolumeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the returned root is unattached until the caller adds it.
    return (EndContentsItemAudibleVolumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_audible_volume, null, false, component);
  }

  public static EndContentsItemAudibleVolumeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemAudibleVolumeBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated; the cast assumes that view belongs to
    // end_contents_item_audible_volume.
    return (EndContentsItemAudibleVolumeBinding)bind(component, view, R.layout.end_contents_item_audible_volume);
  }
}
