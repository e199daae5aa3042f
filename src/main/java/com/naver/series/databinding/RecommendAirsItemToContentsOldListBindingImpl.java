/*
 * Binds a recommendation section layout to an OldAirsItemToContentsListFeature, a presenter and an
 * NdsEventModel. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * Property changes on the observed feature set bits through onFieldChange. executeBindings later
 * takes and clears the flags under the lock, reads only the feature values that the set bits call
 * for, and pushes them into the views. The two buttons route clicks through numbered callbacks to
 * _internalCallbackOnClick, which forwards to the presenter using the variables held at click
 * time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class RecommendAirsItemToContentsOldListBindingImpl extends RecommendAirsItemToContentsOldListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the msg_exclusion view id to slot 8 of the bindings array, so mapBindings finds
        // that view by id; slots 0 to 7 hold the views located through their binding tags.
        sViewsWithIds.put(R.id.msg_exclusion, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public RecommendAirsItemToContentsOldListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, indices 0 to 8, which the private constructor casts into the typed
        // view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecommendAirsItemToContentsOldListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the feature, at local field id 0, is
        // registered for change callbacks.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.btnCancelExecution.setTag(null);
        this.btnOption.setTag(null);
        this.contentsRecyclerview.setTag(null);
        this.exclusionBlind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.titleDescription.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on: 1 is attached to
        // btnOption and 2 to btnCancelExecution in executeBindings.
        mCallback12 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with just the invalidate-all bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into 0x10. Every mask in
                // executeBindings includes 0x10, so this forces a full rebind.
                mDirtyFlags = 0x10L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell that the
        // variable was not applied.
        if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) variable);
        }
        else if (147 == variableId) {
            setNdsEventModel((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else if (158 == variableId) {
            setPresenter((com.naver.series.recommend.RecommendItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature Feature) {
        // Moves the change listener at local field 0 from any previous feature to this one, so
        // later property changes reach onFieldChange.
        updateRegistration(0, Feature);
        this.feature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            // Bits 0x2 and 0x4 trigger a rebind, but no view block in executeBindings tests them;
            // the presenter and the event model are read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.naver.series.recommend.RecommendItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists here; returning true tells the framework that a rebind
                // is needed.
                return onChangeFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature Feature, int fieldId) {
        // Field id 0 means every property changed, so it marks the whole feature dirty. Id 74 sets
        // only the exclusion bit 0x8, which the 0x19 mask picks up without rereading the title or
        // the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes made during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureTitle = null;
        java.util.List<com.naver.series.data.model.contents.ContentsVO> featureListData = null;
        java.lang.String featureDescription = null;
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature Feature = this.feature;
        boolean featureExclusion = false;
        boolean featureExclusionInverse = false;

        // 0x19 covers invalidate-all, feature.exclusion and a replaced feature. With a null
        // feature, exclusion stays false, so the blind receives false and the group receives true.
        if ((dirtyFlags & 0x19L) != 0) {

                if (Feature != null) {
                    // read Feature.exclusion
                    featureExclusion = Feature.getExclusion();
                }

                featureExclusion = safeUnbox(featureExclusion);
                featureExclusionInverse = !featureExclusion;
        }
        // 0x11 leaves out the exclusion bit, so a change to exclusion alone leaves the title,
        // description and list untouched.
        if ((dirtyFlags & 0x11L) != 0) {

                if (Feature != null) {
                    // read Feature.title
                    featureTitle = Feature.getTitle();
                    // read Feature.listData
                    featureListData = Feature.getListData();
                    // read Feature.description
                    featureDescription = Feature.getDescription();
                }
        }

        // Listeners are attached only on a full invalidation, since the callback objects are fixed
        // at construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCancelExecution.setOnClickListener(mCallback12);
            this.btnOption.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, featureListData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, featureDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.exclusionBlind, featureExclusion);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView1, featureExclusionInverse);
        }
    }

    /**
     * Copies the fields into locals so the null check and the call see the same presenter even if
     * a setter runs in between. A null presenter makes the click do nothing. Feature and event
     * model are passed as they are and may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Feature
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.OldAirsItemToContentsListFeature Feature = this.feature;
        // presenter
        com.naver.series.recommend.RecommendItemPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // ndsEventModel
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = this.ndsEventModel;

        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClickItemToContentsDenialOption(callbackArg_0, Feature, ndsEventModel);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClickItemToContentsDenialCancel(Feature);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: feature
        0x2L: ndsEventModel
        0x4L: presenter
        0x8L: feature.exclusion
        0x10L: invalidate all
    */
}
