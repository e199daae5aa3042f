/*
 * Declares the binding for a ranking contents list section. It holds a collapsed flag and a
 * RankingContentsListFeature as bindable inputs, and it exposes the title, the "more" text and two
 * RecyclerViews, which are always present. Several other views are marked nullable, so callers
 * must check them for null before use. Construction, setters and getters follow the same pattern
 * as the other bindings: the subclass supplies the mapped views and implements the setters, and
 * the static inflate and bind overloads resolve through the data-binding library with the
 * recommend_ranking_contents_list layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public abstract class RecommendRankingContentsListBinding extends ViewDataBinding {
    /**
     * mCollapsed is a boxed Boolean, so besides true and false it can also hold null when nothing
     * has been set.
     */
    @Bindable
    protected Boolean mCollapsed;
    @Bindable
    protected RecommendHomeSectionFeature.RankingContentsListFeature mFeature;
    @Nullable
    public final LinearLayout btnCollapse;
    @Nullable
    public final ConstraintLayout constraintLayout2;
    @Nullable
    public final ConstraintLayout constraintLayout3;
    @Nullable
    public final ConstraintLayout containerRecyclerview;
    @Nullable
    public final TextView groupFilterButton;
    @Nullable
    public final Barrier listBarrier;
    /**
     * The fields from more to titleText are non-null and can be used without checks.
     */
    @NonNull
    public final TextView more;
    @NonNull
    public final RecyclerView rankingRecyclerView1;
    @NonNull
    public final RecyclerView rankingRecyclerView2;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each view exactly as passed in by the subclass, including nulls for the nullable
     * ones.
     */
    protected RecommendRankingContentsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout btnCollapse, ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3, ConstraintLayout containerRecyclerview,
        TextView groupFilterButton, Barrier listBarrier, TextView more,
        RecyclerView rankingRecyclerView1, RecyclerView rankingRecyclerView2, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollapse = btnCollapse;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.containerRecyclerview = containerRecyclerview;
        this.groupFilterButton = groupFilterButton;
        this.listBarrier = listBarrier;
        this.more = more;
        this.rankingRecyclerView1 = rankingRecyclerView1;
        this.rankingRecyclerView2 = rankingRecyclerView2;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value and schedule a rebind. Both setters accept null.
     */
    public abstract void setCollapsed(@Nullable Boolean value);
    public abstract void setFeature(@Nullable RecommendHomeSectionFeature.RankingContentsListFeature value);

    @Nullable
    public Boolean getCollapsed() {
        return mCollapsed;
    }

    @Nullable
    public RecommendHomeSectionFeature.RankingContentsListFeature getFeature() {
        // Returns the last feature set, or null.
        return mFeature;
    }

    /**
     * The convenience overloads add DataBindingUtil's default component and defer to the
     * deprecated overloads below.
     */
    @NonNull
    public static RecommendRankingContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecommendRankingContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendRankingContentsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RecommendRankingContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates recommend_ranking_contents_list and returns its binding, which
        // is cast to this type. attachToRoot controls whether the view is added to root.
        return (RecommendRankingContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_ranking_contents_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RecommendRankingContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (RecommendRankingContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_ranking_contents_list, null, false, component);
    }
    @Deprecated
    public static RecommendRankingContentsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (RecommendRankingContentsListBinding)ViewDataBinding.bind(component, view, R.layout.recommend_ranking_contents_list);
    }

}
