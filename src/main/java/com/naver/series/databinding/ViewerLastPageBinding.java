/*
 * Declares the view references and bindable variables for the viewer_last_page layout, together
 * with the static entry points that create a binding for it. Callers get an instance through
 * inflate or bind. Both go through ViewDataBinding with R.layout.viewer_last_page and cast the
 * result to this type. A concrete subclass supplies the views to the constructor and implements
 * the four abstract setters. The getters read the protected fields, which this class never writes;
 * they stay null until a subclass setter assigns them.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.constants.ServiceType;
import com.naver.series.viewer.LastPagePresenter;
import com.naver.series.viewer.ViewerViewModel;

public abstract class ViewerLastPageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each public view field is final and assigned exactly once in the constructor, from the
     * argument at the matching position.
     */
    @NonNull
    public final android.widget.FrameLayout bgLastPage;
    @NonNull
    public final android.widget.FrameLayout btnPrevPage;
    @NonNull
    public final android.widget.CheckBox checkboxStar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentWriteLayoutNoneBest;
    @NonNull
    public final android.widget.ImageView icRetry;
    @NonNull
    public final android.widget.TextView lastPageGiftBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndCommentNone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndCommentNoneBest;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndStar;
    @NonNull
    public final android.widget.LinearLayout layoutViewerLastPageBody;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutViewerRecommend;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout recommendContentsContainer;
    @NonNull
    public final android.widget.FrameLayout recommendItem0;
    @NonNull
    public final android.widget.FrameLayout recommendItem1;
    @NonNull
    public final android.widget.FrameLayout recommendItem2;
    @NonNull
    public final android.widget.ProgressBar retrySpinner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout starScoreClickLayout;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textviewStar;
    @NonNull
    public final android.widget.TextView textviewViewerEndCommentNoneBest;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View textviewViewerEndCommentWriteNoneBest;
    @NonNull
    public final android.widget.TextView textviewViewerEndRecommend;
    @NonNull
    public final android.widget.FrameLayout viewerAdContainer;
    @NonNull
    public final android.widget.LinearLayout viewerEndSubTitle;
    @NonNull
    public final android.widget.TextView viewerEndTitle;
    @NonNull
    public final android.widget.ImageView viewerLucky;
    @NonNull
    public final android.widget.LinearLayout viewerRetryLayout;
    @Bindable
    protected ViewerViewModel mViewModel;
    @Bindable
    protected LastPagePresenter mPresenter;
    @Bindable
    protected String mVolumeUnitName;
    @Bindable
    protected ServiceType mServiceType;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; it sizes the observable-field slots
     * the base tracks. The view arguments must arrive in exactly this order, because each one is
     * stored by position into the matching final field.
     */
    protected ViewerLastPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bgLastPage
        , android.widget.FrameLayout btnPrevPage
        , android.widget.CheckBox checkboxStar
        , androidx.constraintlayout.widget.ConstraintLayout commentWriteLayoutNoneBest
        , android.widget.ImageView icRetry
        , android.widget.TextView lastPageGiftBox
        , androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndCommentNone
        , androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndCommentNoneBest
        , androidx.constraintlayout.widget.ConstraintLayout layoutViewerEndStar
        , android.widget.LinearLayout layoutViewerLastPageBody
        , androidx.constraintlayout.widget.ConstraintLayout layoutViewerRecommend
        , android.widget.LinearLayout leftLayout
        , androidx.constraintlayout.widget.ConstraintLayout recommendContentsContainer
        , android.widget.FrameLayout recommendItem0
        , android.widget.FrameLayout recommendItem1
        , android.widget.FrameLayout recommendItem2
        , android.widget.ProgressBar retrySpinner
        , androidx.constraintlayout.widget.ConstraintLayout starScoreClickLayout
        , android.widget.TextView textView5
        , android.widget.TextView textviewStar
        , android.widget.TextView textviewViewerEndCommentNoneBest
        , android.view.View textviewViewerEndCommentWriteNoneBest
        , android.widget.TextView textviewViewerEndRecommend
        , android.widget.FrameLayout viewerAdContainer
        , android.widget.LinearLayout viewerEndSubTitle
        , android.widget.TextView viewerEndTitle
        , android.widget.ImageView viewerLucky
        , android.widget.LinearLayout viewerRetryLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLastPage = bgLastPage;
        this.btnPrevPage = btnPrevPage;
        this.checkboxStar = checkboxStar;
        this.commentWriteLayoutNoneBest = commentWriteLayoutNoneBest;
        this.icRetry = icRetry;
        this.lastPageGiftBox = lastPageGiftBox;
        this.layoutViewerEndCommentNone = layoutViewerEndCommentNone;
        this.layoutViewerEndCommentNoneBest = layoutViewerEndCommentNoneBest;
        this.layoutViewerEndStar = layoutViewerEndStar;
        this.layoutViewerLastPageBody = layoutViewerLastPageBody;
        this.layoutViewerRecommend = layoutViewerRecommend;
        this.leftLayout = leftLayout;
        this.recommendContentsContainer = recommendContentsContainer;
        this.recommendItem0 = recommendItem0;
        this.recommendItem1 = recommendItem1;
        this.recommendItem2 = recommendItem2;
        this.retrySpinner = retrySpinner;
        this.starScoreClickLayout = starScoreClickLayout;
        this.textView5 = textView5;
        this.textviewStar = textviewStar;
        this.textviewViewerEndCommentNoneBest = textviewViewerEndCommentNoneBest;
        this.textviewViewerEndCommentWriteNoneBest = textviewViewerEndCommentWriteNoneBest;
        this.textviewViewerEndRecommend = textviewViewerEndRecommend;
        this.viewerAdContainer = viewerAdContainer;
        this.viewerEndSubTitle = viewerEndSubTitle;
        this.viewerEndTitle = viewerEndTitle;
        this.viewerLucky = viewerLucky;
        this.viewerRetryLayout = viewerRetryLayout;
    }

    /**
     * The setter is abstract so that a concrete binding can flag its own dirty bit and request a
     * rebind; the getter only returns the stored field.
     */
    public abstract void setViewModel(@Nullable ViewerViewModel viewModel);
    @Nullable
    public ViewerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same pattern as the view model: the abstract setter stores and flags the value, and the
     * getter returns mPresenter or null if it was never set.
     */
    public abstract void setPresenter(@Nullable LastPagePresenter presenter);
    @Nullable
    public LastPagePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The unit name is a plain String variable; the getter returns whatever was last set,
     * including null.
     */
    public abstract void setVolumeUnitName(@Nullable String volumeUnitName);
    @Nullable
    public String getVolumeUnitName() {
        return mVolumeUnitName;
    }

    /**
     * Holds the ServiceType value for the layout; it is null until setServiceType runs.
     */
    public abstract void setServiceType(@Nullable ServiceType serviceType);
    @Nullable
    public ServiceType getServiceType() {
        return mServiceType;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view
     * is added to root; with false, root is only used for layout parameters.
     */
    @NonNull
    public static ViewerLastPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever inflateInternal returns for R.layout.viewer_last_page; the parameter
     * annotation allows a null component.
     */
    @NonNull
    @Deprecated
    public static ViewerLastPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewerLastPageBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.viewer_last_page, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ViewerLastPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerLastPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false are passed directly, which matches the one-argument
        // overload above.
        return (ViewerLastPageBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.viewer_last_page, null, false, component);
    }
    /**
     * Takes a view already inflated from viewer_last_page and returns its binding, using the
     * default component.
     */
    public static ViewerLastPageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerLastPageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the component, the view and the layout id, then
        // casts the result to this type.
        return (ViewerLastPageBinding)bind(component, view, com.naver.series.R.layout.viewer_last_page);
    }
}
