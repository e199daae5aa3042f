/*
 * Default binding for the age group feed. It owns the gender button and turns the selected gender
 * into that button's text and visibility. Dirty bits are 1 for selectedGender, 2 for ageGroupTitle
 * and 4 for a full invalidation. Each setter stores its value, sets its bit, notifies listeners
 * and requests a rebind. executeBindings takes and clears the bits under a lock, then updates the
 * button when bit 1 or 4 is set and the title when bit 2 or 4 is set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.MarginScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.Gender;

public class RecommendAgeGroupFeedBindingImpl extends RecommendAgeGroupFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_tab_pager, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.tablayout_age_group, 5);
        viewsWithIds.put(R.id.viewpager_age_group, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecommendAgeGroupFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the title at 1, the gender button at 2, then the container,
        // divider, tab layout and pager at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private RecommendAgeGroupFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_explicit_v) {
        super(bindingComponent, root, 0
            , (Button) bindings_explicit_v[2]  // [com.naver.series.R.id.btn_gender]
            , (RoundConstraintLayout) bindings_explicit_v[3]  // [com.naver.series.R.id.container_tab_pager]
            , (View) bindings_explicit_v[4]  // [com.naver.series.R.id.divider]
            , (MarginScalableTabLayout) bindings_explicit_v[5]  // [com.naver.series.R.id.tablayout_age_group]
            , (TextView) bindings_explicit_v[1]  // [com.naver.series.R.id.title_text]
            , (ViewPager) bindings_explicit_v[6]  // [com.naver.series.R.id.viewpager_age_group]
            );
        // Clears the tags on the bound button, the root and the title before setRootTag stores
        // this binding on the root view.
        this.btnGender.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings_explicit_v[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 matches both the 0x5 and 0x6 masks in executeBindings, so a full
                // invalidation refreshes the button and the title.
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
        // Id 187 goes to setSelectedGender and id 6 to setAgeGroupTitle. A value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        if (187 == variableId) {
            setSelectedGender((Gender) variable);
        }
        else if (6 == variableId) {
            setAgeGroupTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedGender(@Nullable Gender SelectedGender) {
        this.selectedGender = SelectedGender;
        synchronized(this) {
            // Bit 1 selects the gender button block. notifyPropertyChanged then tells listeners of
            // this binding that property 187 changed, before the rebind is requested.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setAgeGroupTitle(@Nullable String AgeGroupTitle) {
        this.ageGroupTitle = AgeGroupTitle;
        synchronized(this) {
            // Bit 2 selects only the title block. Property 6 is announced to listeners.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so a value set just before the clear is still
        // used in this pass.
        Gender selectedGender = this.selectedGender;
        String ageGroupTitle = this.ageGroupTitle;
        String genderButtonText = null;
        Gender switchedGender = null;
        boolean switchesToMale = false;
        boolean hasSelectedGender = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // the button is shown only once a gender is selected
            hasSelectedGender = selectedGender != null;
            if (selectedGender != null) {
                // If selectedGender is null, switchedGender stays null and switchesToMale is
                // false, so the female string is chosen even though the button is then hidden.
                switchedGender = selectedGender.switchGender();
            }
            switchesToMale = switchedGender == Gender.MALE;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= switchesToMale ? 0x10L : 0x8L;
            }
            // Only the result of switchGender picks the text. For example, if it returns
            // Gender.MALE the button shows gen_to_item_for_male, and otherwise it shows
            // gen_to_item_for_female.
            genderButtonText = btnGender.getResources().getString(switchesToMale ? R.string.gen_to_item_for_male : R.string.gen_to_item_for_female);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for flags 0x1 after setSelectedGender or 0x4 after invalidateAll, but not for
            // 0x2 alone. It passes hasSelectedGender to showHide.
            TextViewBindingAdapter.setText(this.btnGender, genderButtonText);
            ViewBindingAdapterKt.showHide(this.btnGender, hasSelectedGender);
        }
        // Mask 0x6 covers bit 2 from setAgeGroupTitle and bit 4. After setSelectedGender alone
        // (flags 0x1), the title is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ageGroupTitle);
        }
    }

    /**
     * The constructor's invalidateAll replaces this starting value with 4.
     */
    private  long mDirtyFlags = -1L;
}
