/*
 * Declares the binding for the viewer end-view meta layout. It holds seven child bindings for
 * included sections: comments, cookie discount, volume info, network error, next volume, no more
 * volumes and star score. It also holds eight bindable values, whose setters are abstract; each
 * getter returns the protected field a subclass setter fills. Four of the values share names and
 * types with the comment binding's variables, and volumeUnitName matches the discount binding's.
 * Inflation and binding all go through ViewDataBinding with the layout_viewer_end_view_meta
 * layout.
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

public abstract class LayoutViewerEndViewMetaBinding extends ViewDataBinding {

    /**
     * Same type that LayoutViewerEndViewCommentsBinding.setCommentItem accepts.
     */
    @Bindable
    protected com.naver.series.viewer.ui.common.endview.EndViewViewModel.CommentResult mCommentItem;

    @Bindable
    protected Boolean mIsConcern;

    @Bindable
    protected Boolean mIsOnline;

    @Bindable
    protected Boolean mIsShowBestComment;

    @Bindable
    protected Boolean mIsShowEmptyComment;

    @Bindable
    protected Boolean mIsShowUserCommentBlocked;

    @Bindable
    protected com.naver.series.viewer.model.MetaItem mMetaItem;

    @Bindable
    protected java.lang.String mVolumeUnitName;

    /**
     * Child binding of the included comment section; its public view fields give access to the
     * views inside that section.
     */
    @NonNull
    public final LayoutViewerEndViewCommentsBinding layoutComment;

    @NonNull
    public final LayoutViewerEndViewCookieDiscountBinding layoutDiscount;

    @NonNull
    public final LayoutViewerEndViewVolumeInfoBinding layoutInfo;

    @NonNull
    public final LayoutViewerEndViewNetworkErrorBinding layoutNetworkError;

    @NonNull
    public final LayoutViewerEndViewNextVolumeInfoBinding layoutNext;

    @NonNull
    public final LayoutViewerEndViewNoMoreVolumeBinding layoutNoMore;

    @NonNull
    public final LayoutViewerEndViewStarScoreBinding layoutStarScore;

    /**
     * Child bindings arrive from the subclass in parameter order and are kept final, so each stays
     * the same object for this binding's lifetime.
     */
    protected LayoutViewerEndViewMetaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutViewerEndViewCommentsBinding layoutComment
        , LayoutViewerEndViewCookieDiscountBinding layoutDiscount
        , LayoutViewerEndViewVolumeInfoBinding layoutInfo
        , LayoutViewerEndViewNetworkErrorBinding layoutNetworkError
        , LayoutViewerEndViewNextVolumeInfoBinding layoutNext
        , LayoutViewerEndViewNoMoreVolumeBinding layoutNoMore
        , LayoutViewerEndViewStarScoreBinding layoutStarScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutComment = layoutComment;
        this.layoutDiscount = layoutDiscount;
        this.layoutInfo = layoutInfo;
        this.layoutNetworkError = layoutNetworkError;
        this.layoutNext = layoutNext;
        this.layoutNoMore = layoutNoMore;
        this.layoutStarScore = layoutStarScore;
    }

    public abstract void setCommentItem(@Nullable com.naver.series.viewer.ui.common.endview.EndViewViewModel.CommentResult commentItem);

    @Nullable
    public com.naver.series.viewer.ui.common.endview.EndViewViewModel.CommentResult getCommentItem() {
        // Returns only what setCommentItem stored here; a value set directly on layoutComment is
        // not reflected.
        return mCommentItem;
    }

    public abstract void setIsConcern(@Nullable Boolean isConcern);

    @Nullable
    public Boolean getIsConcern() {
        return mIsConcern;
    }

    public abstract void setIsOnline(@Nullable Boolean isOnline);

    @Nullable
    public Boolean getIsOnline() {
        return mIsOnline;
    }

    public abstract void setIsShowBestComment(@Nullable Boolean isShowBestComment);

    @Nullable
    public Boolean getIsShowBestComment() {
        return mIsShowBestComment;
    }

    public abstract void setIsShowEmptyComment(@Nullable Boolean isShowEmptyComment);

    @Nullable
    public Boolean getIsShowEmptyComment() {
        return mIsShowEmptyComment;
    }

    public abstract void setIsShowUserCommentBlocked(@Nullable Boolean isShowUserCommentBlocked);

    @Nullable
    public Boolean getIsShowUserCommentBlocked() {
        return mIsShowUserCommentBlocked;
    }

    public abstract void setMetaItem(@Nullable com.naver.series.viewer.model.MetaItem metaItem);

    @Nullable
    public com.naver.series.viewer.model.MetaItem getMetaItem() {
        return mMetaItem;
    }

    public abstract void setVolumeUnitName(@Nullable String volumeUnitName);

    @Nullable
    public String getVolumeUnitName() {
        return mVolumeUnitName;
    }

    /**
     * The default binding component is used by both non-deprecated inflate overloads and by
     * bind(View).
     */
    @NonNull
    public static LayoutViewerEndViewMetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerEndViewMetaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout parameters are not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewMetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast expects the object built for this layout id to be a subclass of this type.
        return (LayoutViewerEndViewMetaBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_viewer_end_view_meta, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewMetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutViewerEndViewMetaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_viewer_end_view_meta, root, attachToRoot, bindingComponent);
    }

    public static LayoutViewerEndViewMetaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerEndViewMetaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutViewerEndViewMetaBinding)bind(bindingComponent, view, R.layout.layout_viewer_end_view_meta);
    }
}
