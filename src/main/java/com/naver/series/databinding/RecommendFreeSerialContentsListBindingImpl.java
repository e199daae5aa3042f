/*
 * Implements the free serial list binding: it observes the feature, feeds its list data and
 * has-more flag to the RecyclerView, and routes clicks on the more button to the presenter.
 * setFeature registers the feature as observable slot 0, so both the setter and later whole-object
 * change notices set dirty bit 0x1; setPresenter sets 0x2. executeBindings takes the bits under
 * lock and touches only the views its masks select. The click listener is attached on a full
 * invalidate, and the callback reads presenter and feature at the moment of the click.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.MoreListAdapterKt;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

import java.util.List;

public class RecommendFreeSerialContentsListBindingImpl extends RecommendFreeSerialContentsListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers the title image id so mapBindings places that view at index 3 of the bindings
        // array.
        sViewsWithIds.put(R.id.image_title, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    // dirty flag bits: 0x1 feature, 0x2 presenter, 0x4 invalidate all
    private long dirtyFlags = -1L;

    public RecommendFreeSerialContentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendFreeSerialContentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed feature.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.btnMore.setTag(null);
        this.contentsRecyclerview.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A single listener is created once and reused; source id 1 is what it reports back to
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both the 0x5 and the 0x4 masks, so a full invalidate
                // rebinds the list and reattaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 158 selects the presenter and 79 the feature; any other id returns false.
        if (158 == variableId) {
            setPresenter((RecommendItemPresenter) variable);
        }
        else if (79 == variableId) {
            setFeature((RecommendHomeSectionFeature.FreeSerialContentsListFeature) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RecommendItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new presenter rewrites no view; clicks
            // still use it because the callback reads the field when fired.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setFeature(@Nullable RecommendHomeSectionFeature.FreeSerialContentsListFeature Feature) {
        // Registers the new feature in slot 0, replacing any earlier one, before storing it, so
        // its change notices reach onFieldChange.
        updateRegistration(0, Feature);
        this.feature = Feature;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so changes reported for any other slot are
                // ignored.
                return onFeatureChanged((RecommendHomeSectionFeature.FreeSerialContentsListFeature) object, fieldId);
        }
        return false;
    }
    private boolean onFeatureChanged(RecommendHomeSectionFeature.FreeSerialContentsListFeature Feature, int fieldId) {
        // Field id 0 is data binding's id for a whole-object change; a notice for any other single
        // property returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<ContentsVO> featureListData = null;
        boolean featureHasMore = false;
        RecommendHomeSectionFeature.FreeSerialContentsListFeature feature = this.feature;

        // A null feature leaves the list null and hasMore false, and those values are still pushed
        // to the RecyclerView.
        if ((dirtyFlags & 0x5L) != 0) {



                if (feature != null) {
                    featureListData = feature.getListData();
                    featureHasMore = feature.getHasMore();
                }
        }
        // The listener never changes, so it is set only on a full invalidate such as the first
        // pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnMore.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a feature change gives flags 0x1; 0x1 & 0x5 = 1 rebinds the count, while
            // 0x1 & 0x4 = 0 leaves the listener alone.
            MoreListAdapterKt.bindItemCount(this.contentsRecyclerview, featureListData, featureHasMore);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        RecommendHomeSectionFeature.FreeSerialContentsListFeature feature = this.feature;
        boolean presenterNotNull = false;
        RecommendItemPresenter presenter = this.presenter;



        // A null presenter turns the click into a no-op; the feature is passed on even when it is
        // null.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {


            presenter.onClickFreeSerialMore(view, feature);
        }
    }
}
