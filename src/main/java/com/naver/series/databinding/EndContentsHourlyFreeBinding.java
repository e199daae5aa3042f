/*
 * Declares the typed surface of the end_contents_hourly_free layout: three bindable inputs (a
 * promotion model, a presenter and a service type) and eight child views held as final fields.
 * Subclasses implement the three setters, which store into the protected fields that the getters
 * read back. The static bind and inflate overloads fill in DataBindingUtil's default component
 * when none is given. They pass this layout id to the ViewDataBinding base and cast what it
 * returns to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.end.model.HourlyFreePromotionModel;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public abstract class EndContentsHourlyFreeBinding extends ViewDataBinding {

    @Bindable
    protected HourlyFreePromotionModel mPromotion;
  @Bindable
    protected ContentsInfoPresenter mPresenter;
  @Bindable
    protected ServiceType mServiceType;

  /**
   * Every view field is assigned once in the constructor from the views the subclass maps out of
   * the inflated layout, and never changes afterwards.
   */
  @NonNull
    public final ImageView icon;
  @NonNull
    public final AppCompatImageView imageviewHourlyFreeInfo;
  @NonNull
    public final TextView textviewComic;
  @NonNull
    public final TextView textviewComixTicketCount;
  @NonNull
    public final TextView textviewHourlyFree;
  @NonNull
    public final TextView textviewMiddleDot;
  @NonNull
    public final TextView textviewNovel;
  @NonNull
    public final TextView textviewNovelTicketCount;

    /**
     * Parameter order must match the order in which the subclass casts and passes its mapped
     * slots, or a view would land in the wrong field.
     */
    protected EndContentsHourlyFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, AppCompatImageView imageviewHourlyFreeInfo, TextView textviewComic,
        TextView textviewComixTicketCount, TextView textviewHourlyFree,
        TextView textviewMiddleDot, TextView textviewNovel, TextView textviewNovelTicketCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.imageviewHourlyFreeInfo = imageviewHourlyFreeInfo;
        this.textviewComic = textviewComic;
        this.textviewComixTicketCount = textviewComixTicketCount;
        this.textviewHourlyFree = textviewHourlyFree;
        this.textviewMiddleDot = textviewMiddleDot;
        this.textviewNovel = textviewNovel;
        this.textviewNovelTicketCount = textviewNovelTicketCount;
    }

    /**
     * Implementations store the value and schedule a rebind; the getter below only reads the field
     * and triggers nothing.
     */
    public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);
    @Nullable
    public ContentsInfoPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setPromotion(@Nullable HourlyFreePromotionModel promotion);
    @Nullable
    public HourlyFreePromotionModel getPromotion() {
        return mPromotion;
    }
    public abstract void setServiceType(@Nullable ServiceType serviceType);
    @Nullable
    public ServiceType getServiceType() {
        return mServiceType;
    }

    /**
     * Looks up or creates the binding for an existing view rather than inflating one.
     */
    public static EndContentsHourlyFreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EndContentsHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsHourlyFreeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EndContentsHourlyFreeBinding)bind(component, view, R.layout.end_contents_hourly_free);
    }
    @Deprecated
    @NonNull
    public static EndContentsHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated view; whether the view is also added to it
        // follows attachToRoot.
        return (EndContentsHourlyFreeBinding)inflateInternal(inflater, R.layout.end_contents_hourly_free, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsHourlyFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (EndContentsHourlyFreeBinding)inflateInternal(inflater, R.layout.end_contents_hourly_free, null, false, component);
    }
}
