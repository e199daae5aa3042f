/*
 * Binding type for the binding_volume_count_view_contents layout. It exposes three text views and
 * four nullable variables: a free volume count, a sale volume description, a terminate flag and a
 * unit name. Subclasses implement the setters and turn these values into text and visibility,
 * while the getters only return the stored fields. The static inflate and bind methods pass the
 * default binding component to the deprecated forms, which inflate or bind this layout id.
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

import com.naver.series.R;

public abstract class BindingVolumeCountViewContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView middleDot;

  @NonNull
  public final TextView saveVolumeCountDescription;

  @NonNull
  public final TextView textFreeVolumeCount;

  /**
   * Boxed so it can be null. The subclass unboxes null as 0, so a null count behaves exactly like
   * zero free volumes.
   */
  @Bindable
  protected Integer mFreeVolumeCount;

  /**
   * The subclass hides both the sale description view and the middle dot when this is null.
   */
  @Bindable
  protected String mSaleVolumeCountDescription;

  @Bindable
  protected Boolean mTerminate;

  /**
   * When null, the subclass uses the volume_unit_name_episode string resource as the unit in the
   * free count text.
   */
  @Bindable
  protected String mVolumeUnitName;

  protected BindingVolumeCountViewContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView middleDot, TextView saveVolumeCountDescription,
      TextView textFreeVolumeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleDot = middleDot;
    this.saveVolumeCountDescription = saveVolumeCountDescription;
    this.textFreeVolumeCount = textFreeVolumeCount;
  }

  /**
   * Implementations record the value and schedule a rebind, so the text views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setFreeVolumeCount(@Nullable Integer freeVolumeCount);

  @Nullable
  public Integer getFreeVolumeCount() {
    return mFreeVolumeCount;
  }

  public abstract void setSaleVolumeCountDescription(@Nullable String saleVolumeCountDescription);

  @Nullable
  public String getSaleVolumeCountDescription() {
    return mSaleVolumeCountDescription;
  }

  public abstract void setTerminate(@Nullable Boolean terminate);

  @Nullable
  public Boolean getTerminate() {
    return mTerminate;
  }

  public abstract void setVolumeUnitName(@Nullable String volumeUnitName);

  @Nullable
  public String getVolumeUnitName() {
    return mVolumeUnitName;
  }

  @NonNull
  public static BindingVolumeCountViewContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingVolumeCountViewContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BindingVolumeCountViewContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingVolumeCountViewContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.binding_volume_count_view_contents, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindingVolumeCountViewContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.binding_volume_count_view_contents, null, false, component);
  }

  @Deprecated
  public static BindingVolumeCountViewContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindingVolumeCountViewContentsBinding)bind(component, view, R.layout.binding_volume_count_view_contents);
  }
}
