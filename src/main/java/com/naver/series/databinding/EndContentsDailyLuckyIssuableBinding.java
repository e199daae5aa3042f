/*
 * Declares the single clickable text of the daily lucky issuable layout, two bindable inputs (the
 * lucky item and the presenter), and static factories that inflate or bind that layout.
 * Implementations store each input and schedule a rebind, and the getters return the stored
 * values.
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
import com.naver.series.end.model.DailyLucky;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public abstract class EndContentsDailyLuckyIssuableBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewDailyLucky;
    /**
     * Both inputs may be null; EndContentsDailyLuckyIssuableBindingImpl reads them only when the
     * text is clicked, not while drawing.
     */
    @Bindable
    protected DailyLucky mLucky;
    @Bindable
    protected ContentsInfoPresenter mPresenter;

    /**
     * Keeps the text view that the subclass located, for direct access by callers.
     */
    protected EndContentsDailyLuckyIssuableBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewDailyLucky) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewDailyLucky = textviewDailyLucky;
    }

    /**
     * Implementations keep the value in mLucky, which getLucky returns.
     */
    public abstract void setLucky(@Nullable DailyLucky lucky);

    @Nullable
    public DailyLucky getLucky() {
        return mLucky;
    }

    /**
     * Implementations keep the value in mPresenter, which getPresenter returns.
     */
    public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);

    @Nullable
    public ContentsInfoPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static EndContentsDailyLuckyIssuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndContentsDailyLuckyIssuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EndContentsDailyLuckyIssuableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_daily_lucky_issuable, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsDailyLuckyIssuableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndContentsDailyLuckyIssuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EndContentsDailyLuckyIssuableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_daily_lucky_issuable, null, false, component);
    }

    public static EndContentsDailyLuckyIssuableBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndContentsDailyLuckyIssuableBinding bind(@NonNull View view, @Nullable Object component) {
        return (EndContentsDailyLuckyIssuableBinding)ViewDataBinding.bind(component, view, R.layout.end_contents_daily_lucky_issuable);
    }
}
