/*
 * Declares the bindable state and view references for a card with a thumbnail image and two text
 * views, and leaves the setters to a subclass that turns each value into view updates. Four
 * bindable fields hold the item, description, click handler and concat event model, and each
 * getter returns its field as stored. Static inflate and bind methods create the binding from the
 * contents_item_end_view_horizontal_wide layout. They either inflate that layout or attach to a
 * view that already holds it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.home.common.ConcatEventModel;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemEndViewHorizontalWideBinding extends ViewDataBinding {

  @Bindable
  protected ContentsVO mItem;

  @Bindable
  protected String mDescription;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected ConcatEventModel mConcatEventModel;

  @NonNull
  public final ImageView imageviewThumbnail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewType;

  /**
   * The three views arrive already located and cast. They are final, so they stay the same for the
   * life of the binding.
   */
  protected ContentsItemEndViewHorizontalWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewThumbnail, TextView textviewTitle,
      TextView textviewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewThumbnail = imageviewThumbnail;
    this.textviewTitle = textviewTitle;
    this.textviewType = textviewType;
  }

  /**
   * The setters are abstract. The getters below return the fields as they stand, which is null
   * until a subclass stores a value.
   */
  public abstract void setItem(@Nullable ContentsVO Item);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler);

  public abstract void setDescription(@Nullable String Description);

  public abstract void setConcatEventModel(@Nullable ConcatEventModel ConcatEventModel);

  @Nullable
  public ContentsVO getItem() {
    return mItem;
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @Nullable
  public ConcatEventModel getConcatEventModel() {
    return mConcatEventModel;
  }

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach, so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The deprecated overloads take an explicit binding component; the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ContentsItemEndViewHorizontalWideBinding>inflateInternal(inflater, R.layout.contents_item_end_view_horizontal_wide, null, false, bindingComponent);
  }

  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemEndViewHorizontalWideBinding>inflateInternal(inflater, R.layout.contents_item_end_view_horizontal_wide, root, attachToRoot, bindingComponent);
  }

  public static ContentsItemEndViewHorizontalWideBinding bind(@NonNull View view) {
    // bind wraps a view that was already inflated from this layout and casts the result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemEndViewHorizontalWideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentsItemEndViewHorizontalWideBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_end_view_horizontal_wide);
  }
}
