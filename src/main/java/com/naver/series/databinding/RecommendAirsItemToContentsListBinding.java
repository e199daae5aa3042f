/*
 * Abstract binding for the recommend_airs_item_to_contents_list layout. It holds the eight views
 * the layout exposes and three bindable variables: presenter, item and NDS event model. A subclass
 * supplies the setters. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id; the overloads given no
 * component use DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

public abstract class RecommendAirsItemToContentsListBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancelExecution;

    @NonNull
    public final ImageButton btnOption;

    @NonNull
    public final RecyclerView contentsRecyclerview;

    @NonNull
    public final RoundConstraintLayout exclusionBlind;

    @NonNull
    public final TextView msgExclusion;

    @NonNull
    public final TableLayout titleContainer;

    @NonNull
    public final TextView titleDescription;

    @NonNull
    public final TextView titleText;
    /**
     * The bindable fields are protected so the subclass setters can write them. Each getter
     * returns the last value set, which may be null.
     */
    @Bindable
    protected RecommendItemPresenter mPresenter;
    @Bindable
    protected RecommendHomeItem.AirsItemToContentsList mItem;
    @Bindable
    protected NdsEventModel mNdsEventModel;

    /**
     * The views come in already mapped from the layout. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected RecommendAirsItemToContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCancelExecution, ImageButton btnOption, RecyclerView contentsRecyclerview,
        RoundConstraintLayout exclusionBlind, TextView msgExclusion, TableLayout titleContainer,
        TextView titleDescription, TextView titleText) {
        // The base binding is set up with the root and field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelExecution = btnCancelExecution;
        this.btnOption = btnOption;
        this.contentsRecyclerview = contentsRecyclerview;
        this.exclusionBlind = exclusionBlind;
        this.msgExclusion = msgExclusion;
        this.titleContainer = titleContainer;
        this.titleDescription = titleDescription;
        this.titleText = titleText;
    }

    public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

    @Nullable
    public RecommendItemPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable RecommendHomeItem.AirsItemToContentsList item);

    @Nullable
    public RecommendHomeItem.AirsItemToContentsList getItem() {
        return mItem;
    }

    public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

    @Nullable
    public NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }

    @NonNull
    public static RecommendAirsItemToContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendAirsItemToContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding returned for this layout resource is a subclass of
        // this type.
        return (RecommendAirsItemToContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RecommendAirsItemToContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (RecommendAirsItemToContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents_list, null, false, component);
    }
    @NonNull
    public static RecommendAirsItemToContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecommendAirsItemToContentsListBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendAirsItemToContentsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of recommend_airs_item_to_contents_list for the cast to
        // succeed.
        return (RecommendAirsItemToContentsListBinding)bind(component, view, R.layout.recommend_airs_item_to_contents_list);
    }
}
