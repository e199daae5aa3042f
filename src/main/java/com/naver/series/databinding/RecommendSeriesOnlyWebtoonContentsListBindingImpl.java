/*
 * Binds the webtoon contents list section. The feature's list data and more-flag drive the
 * RecyclerView through bindItemCount, and the more button forwards clicks to the presenter.
 * Setting a feature also registers it as observed field 0, so a change it reports marks the same
 * dirty bit as a new feature. executeBindings clears the dirty bits under the lock and updates
 * only what those bits cover; the presenter is read only when the button is clicked.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class RecommendSeriesOnlyWebtoonContentsListBindingImpl extends RecommendSeriesOnlyWebtoonContentsListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title image has an id but no bound value, so it is mapped into slot 3 by that id.
        sViewsWithIds.put(R.id.image_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once and attached to the more button only when the full-bind bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public RecommendSeriesOnlyWebtoonContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the more button, 2 the RecyclerView and 3 the title
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendSeriesOnlyWebtoonContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the feature.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnMore.setTag(null);
        this.contentsRecyclerview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass attaches the listener
        // and binds the list.
        invalidateAll();
    }

    /**
     * Sets only the full-bind bit. Both masks in executeBindings, 0x5 and 0x4, include it, so
     * everything is redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setPresenter((com.naver.series.recommend.RecommendItemPresenter) variable);
        }
        else if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.naver.series.recommend.RecommendItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature Feature) {
        updateRegistration(0, Feature);
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1 and returns true, which makes the
     * base class request a rebind; other field ids are ignored.
     */
    private boolean onChangeFeature(com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature Feature, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature feature
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature feature = mFeature;
        // field java.util.List<com.naver.series.data.model.contents.ContentsVO> listData
        java.util.List<com.naver.series.data.model.contents.ContentsVO> listData = null;
        // field boolean hasMore
        boolean hasMore = false;

        // 0x5 covers a feature change (0x1) or a full bind (0x4). A feature change event gives 0x1
        // & 0x5 = 0x1, so list data and flag are re-read; a presenter change gives 0x2 & 0x5 = 0,
        // so nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null feature leaves listData null and hasMore false, and both are still passed
                // to bindItemCount below.
                if (feature != null) {
                    // read com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature.listData
                    listData = feature.getListData();
                    // read com.naver.series.recommend.ui.RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature.hasMore
                    hasMore = feature.getHasMore();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnMore.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the list and the more flag together whenever either could have changed.
            com.naver.series.recommend.ui.MoreListAdapterKt.bindItemCount(this.contentsRecyclerview, listData, hasMore);
        }
    }
    /**
     * The only listener here is the more button's, so sourceId is not checked; a null presenter
     * makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.naver.series.recommend.RecommendItemPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickSeriesOnlyWebtoonMore(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
