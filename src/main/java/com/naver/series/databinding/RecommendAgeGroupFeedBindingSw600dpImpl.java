/*
 * Binding for the sw600dp form of the age group feed, which has no gender button, tab pager
 * container or divider. Only the title is bound. Dirty bit 1 stands for ageGroupTitle and bit 4
 * for a full invalidation. executeBindings takes and clears them under a lock and refreshes the
 * title when either is set. A selected gender is accepted and stored but has no effect on the
 * views.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.series.R;
import com.naver.series.common.widget.MarginScalableTabLayout;
import com.naver.series.recommend.model.Gender;

public class RecommendAgeGroupFeedBindingSw600dpImpl extends RecommendAgeGroupFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The title is read from slot 1 without being in this map. The tab layout and pager take
        // slots 2 and 3 of the four-slot array.
        viewsWithIds.put(R.id.tablayout_age_group, 2);
        viewsWithIds.put(R.id.viewpager_age_group, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecommendAgeGroupFeedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 4 covers the root at 0 and the three child slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private RecommendAgeGroupFeedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_explicit_v) {
        super(bindingComponent, root, 0
            , null  // [com.naver.series.R.id.btn_gender]
            , null  // [com.naver.series.R.id.container_tab_pager]
            , null  // [com.naver.series.R.id.divider]
            , (MarginScalableTabLayout) bindings_explicit_v[2]  // [com.naver.series.R.id.tablayout_age_group]
            , (TextView) bindings_explicit_v[1]  // [com.naver.series.R.id.title_text]
            , (ViewPager) bindings_explicit_v[3]  // [com.naver.series.R.id.viewpager_age_group]
            );
        this.rootLayout = (ConstraintLayout) bindings_explicit_v[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the root and the bound title before setRootTag records this binding
        // on the root.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 matches the 0x5 mask, so invalidateAll always refreshes the title.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both known ids return true, including 187, which only stores the gender. Any other id
        // returns false, and a value of the wrong type throws at the cast.
        if (6 == variableId) {
            setAgeGroupTitle((String) variable);
        }
        else if (187 == variableId) {
            setSelectedGender((Gender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgeGroupTitle(@Nullable String AgeGroupTitle) {
        this.ageGroupTitle = AgeGroupTitle;
        synchronized(this) {
            // Bit 1 stands for the title here, while the default subclass uses bit 2. The mask in
            // executeBindings follows this class's numbering.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit, sends no notification and requests no rebind, so the value can only be
     * read back through getSelectedGender.
     */
    @Override
    public void setSelectedGender(@Nullable Gender SelectedGender) {
        // not used
        this.selectedGender = SelectedGender;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent
            // setAgeGroupTitle from losing its bit.
            mDirtyFlags = 0;
        }
        String ageGroupTitle = this.ageGroupTitle;

        // Mask 0x5 matches bit 1 from setAgeGroupTitle and bit 4 from invalidateAll. For example,
        // flags 0x1 or 0x4 both rewrite the title, and a null title is passed on to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ageGroupTitle);
        }
    }

    /**
     * invalidateAll in the constructor sets this to 4 before any binding pass.
     */
    private  long mDirtyFlags = -1L;
}
