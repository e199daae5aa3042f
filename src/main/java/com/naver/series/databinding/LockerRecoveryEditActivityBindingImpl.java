/*
 * Binds the locker recovery edit screen to one nullable Integer, checkCount, and passes lifecycle,
 * invalidation and pending-binding checks on to two included layouts: the search container and the
 * empty cover. Setting checkCount sets a dirty bit and schedules a rebind. executeBindings then
 * takes and clears those bits, derives the count text, two colors, clickability and visibility
 * from whether the count is zero, and finally binds the includes. mDirtyFlags is the state shared
 * by the setter, the include change callback and executeBindings, and it is guarded by the
 * instance lock.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LockerRecoveryEditActivityBindingImpl extends LockerRecoveryEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots match the 13 passed to mapBindings: slot 0 is the root, slots 1 to 4
        // are tagged views, slots 5 and 6 are the two includes placed inside slot 1, and slots 7
        // to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"locker_search_container", "locker_empty_cover_base"},
            new int[] {5, 6},
            new int[] {R.layout.locker_search_container,
                R.layout.locker_empty_cover_base});
        // These views are only referenced, never bound to expressions, so they are located by id
        // into slots 7 to 12; the ids come from both the app's R and the com.nhn.android.nbooks R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_home, 7);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.right_contents_title, 8);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.right_contents_cancel, 9);
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.checkbox_select_all, 11);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.recyclerview_right_contents_edit, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final com.naver.series.databinding.LockerEmptyCoverBaseBinding emptyCover;

    public LockerRecoveryEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-element array by tag, id and
        // include position; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LockerRecoveryEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: only the search container include, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.naver.series.databinding.LockerSearchContainerBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once the view has been mapped, its binding tag is no longer needed, so it is cleared;
        // the later setTag(null) calls do the same for the other tagged views.
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyCover = (com.naver.series.databinding.LockerEmptyCoverBaseBinding) bindings[6];
        // Registers each include as a child binding of this one, so each is tied to this binding's
        // rebinds.
        setContainedBinding(this.emptyCover);
        setContainedBinding(this.recoverSearchContainer);
        this.rightContentsAction.setTag(null);
        this.rightContentsActionContainer.setTag(null);
        this.rightContentsCount.setTag(null);
        // Marks the root so that bind(view) and DataBindingUtil can find this binding from the
        // view later.
        setRootTag(root);
        // Forces a first full bind, so the views show the null-checkCount state before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone replaces the all-ones starting value; it lies inside the 0x6 mask
                // that executeBindings tests, so the next pass recomputes every view driven by
                // checkCount.
                mDirtyFlags = 0x4L;
        }
        recoverSearchContainer.invalidateAll();
        // The includes are invalidated as well, so a single rebind refreshes the whole tree.
        emptyCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the lock first, then each include is asked, so
        // pending work anywhere in the tree returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recoverSearchContainer.hasPendingBindings()) {
            return true;
        }
        if (emptyCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id this layout uses for checkCount; any other id returns false, which
        // tells the caller the variable is not part of this layout.
        if (27 == variableId) {
            setCheckCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckCount(@Nullable Integer CheckCount) {
        this.mCheckCount = CheckCount;
        synchronized(this) {
            // Bit 0x2 marks checkCount dirty; notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings instead of binding at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recoverSearchContainer.setLifecycleOwner(lifecycleOwner);
        emptyCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecoverSearchContainer((com.naver.series.databinding.LockerSearchContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecoverSearchContainer(com.naver.series.databinding.LockerSearchContainerBinding RecoverSearchContainer, int fieldId) {
        // Only property id 0 (a change of the whole object) sets bit 0x1. No expression in
        // executeBindings reads that bit, so it only leads to a pass that rebinds the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means that a setter running during
        // binding sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer checkCount = mCheckCount;
        java.lang.String checkCountToString = null;
        int checkCountEqualsIntegerZeroRightContentsActionContainerAndroidColorB08RightContentsActionContainerAndroidColorB18 = 0;
        boolean checkCountEqualsInteger0 = false;
        boolean checkCountNotEqualsInteger0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxCheckCount = 0;
        int checkCountEqualsIntegerZeroRightContentsActionAndroidColorT12RightContentsActionAndroidColorT05 = 0;

        // The 0x6 mask covers a checkCount change (0x2) and a full invalidation (0x4); a change in
        // the search container alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null checkCount leaves the text null, while safeUnbox turns null into 0, so
                // null and 0 both take the zero branch below.
                if (checkCount != null) {
                    // read checkCount.toString()
                    checkCountToString = checkCount.toString();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(checkCount)
                androidxDatabindingViewDataBindingSafeUnboxCheckCount = androidx.databinding.ViewDataBinding.safeUnbox(checkCount);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(checkCount)) == (0)
            checkCountEqualsInteger0 = (androidxDatabindingViewDataBindingSafeUnboxCheckCount) == (0);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(checkCount)) != (0)
            checkCountNotEqualsInteger0 = (androidxDatabindingViewDataBindingSafeUnboxCheckCount) != (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(checkCountEqualsInteger0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read (androidx.databinding.ViewDataBinding.safeUnbox(checkCount)) == (0) ? @color/b08 : @color/b18
            checkCountEqualsIntegerZeroRightContentsActionContainerAndroidColorB08RightContentsActionContainerAndroidColorB18 = androidx.databinding.ViewDataBinding.getColorFromResource(this.rightContentsActionContainer, checkCountEqualsInteger0 ? R.color.b08 : R.color.b18);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(checkCount)) == (0) ? @color/t12 : @color/t05
        checkCountEqualsIntegerZeroRightContentsActionAndroidColorT12RightContentsActionAndroidColorT05 = androidx.databinding.ViewDataBinding.getColorFromResource(this.rightContentsAction, checkCountEqualsInteger0 ? R.color.t12 : R.color.t05);
        }
        // Example: checkCount 3 gives the text "3", color t05 on the action text, background b18
        // on its container, a clickable container and a shown count. checkCount 0 or null gives
        // t12 and b08, a non-clickable container and a hidden count, with the text "0" or null.
        if ((dirtyFlags & 0x6L) != 0) {

                this.rightContentsAction.setTextColor(checkCountEqualsIntegerZeroRightContentsActionAndroidColorT12RightContentsActionAndroidColorT05);
                // The resolved color int is wrapped in a drawable because setBackground expects a
                // Drawable, not a color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightContentsActionContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(checkCountEqualsIntegerZeroRightContentsActionContainerAndroidColorB08RightContentsActionContainerAndroidColorB18));
                this.rightContentsActionContainer.setClickable(checkCountNotEqualsInteger0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightContentsCount, checkCountToString);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.rightContentsCount, checkCountNotEqualsInteger0);
        }
        // The included layouts are bound after this layout's own views on each pass and do their
        // own dirty checks.
        executeBindingsOn(recoverSearchContainer);
        executeBindingsOn(emptyCover);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recoverSearchContainer
        flag 1 (0x2L): checkCount
        flag 2 (0x4L): null
        flag 3 (0x8L): checkCount != 0
        flag 4 (0x10L): checkCount == 0
        flag 5 (0x20L): checkCount != 0
        flag 6 (0x40L): checkCount == 0
    flag mapping end*/
}
