/*
 * Binds the default list layout. It maps five views, three by id and the title by its binding tag,
 * and keeps one dirty bit for the list item and one for a full rebind. executeBindings updates
 * only the title text; the recycler views and container are exposed as fields and not touched
 * here.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsGenToContentsListBindingImpl extends RecommendAirsGenToContentsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id into fixed slots; slot 0 is the root
        // and slot 1 is the title, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ranking_recyclerview_container, 2);
        sViewsWithIds.put(R.id.ranking_recyclerview, 3);
        sViewsWithIds.put(R.id.ranking_recyclerview2, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecommendAirsGenToContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root, title, container and the two recycler views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendAirsGenToContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no second container
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[2]
            , null
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces the title update on the first pass, since both checks in
                // executeBindings test mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings consumes the 0x2 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable id is the generated BR value
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (210 == variableId) {
            setGenToContents((com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenToContents(com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList GenToContents) {
        // The setter stores the item, marks bit 0x1 under the lock, notifies observers, then
        // schedules a rebind; the title changes only when executeBindings runs.
        this.mGenToContents = GenToContents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together, so a bit set by a concurrent setter survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList genToContents = mGenToContents;
        java.lang.String genToContentsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the title null. For example, after setGenToContents(null) the
            // flags are 0x1, mask 0x3 matches, and the text view receives null text.
            if (genToContents != null) {
                // read genToContents.title
                genToContentsTitle = genToContents.getTitle();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, genToContentsTitle);
        }
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): genToContents
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
