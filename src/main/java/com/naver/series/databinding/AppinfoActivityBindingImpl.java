/*
 * Fills the app-info screen from three variables: a full-version flag, a BusinessInfoVO and the
 * current version string. Each setter stores its value, ORs its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and recomputes only the views whose mask is hit. Bit 0x1 belongs to isFullVersion, 0x2 to
 * businessInfo, 0x4 to currentVersion and 0x8 to invalidateAll, so each mask pairs one variable
 * with the full refresh. Only the views in slots 1 to 4 take values; the rest reach the superclass
 * as plain references.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.appinfo.BusinessInfoVO;

public class AppinfoActivityBindingImpl extends AppinfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go to slots 5 to 13; slots 1 to 4 are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_appinfo, 5);
        sViewsWithIds.put(R.id.toolbar_appinfo_title, 6);
        sViewsWithIds.put(R.id.imageview_appinfo_icon, 7);
        sViewsWithIds.put(R.id.layout_appinfo_license, 8);
        sViewsWithIds.put(R.id.layout_appinfo_termsagreement, 9);
        sViewsWithIds.put(R.id.layout_appinfo_userinfo, 10);
        sViewsWithIds.put(R.id.layout_appinfo_youth, 11);
        sViewsWithIds.put(R.id.layout_appinfo_cookie_termsagreement, 12);
        sViewsWithIds.put(R.id.layout_appinfo_corperation, 13);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mderivedCopyrightNotice;

    public AppinfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: the root, four bound views and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppinfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mderivedCopyrightNotice = (TextView) bindings[4];
        this.mderivedCopyrightNotice.setTag(null);
        this.textviewAppinfoTitle.setTag(null);
        this.textviewAppinfoVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set alone, so every mask in executeBindings (0x9, 0xa, 0xc) matches and
                // all four views are refreshed.
                mDirtyFlags = 0x8L;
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
        // Ids 106, 17 and 50 match the ids each setter passes to notifyPropertyChanged, and an
        // unknown id returns false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (106 == variableId) {
            setIsFullVersion((Boolean) variable);
        }
        else if (17 == variableId) {
            setBusinessInfo((BusinessInfoVO) variable);
        }
        else if (50 == variableId) {
            setCurrentVersion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessInfo(@Nullable BusinessInfoVO BusinessInfo) {
        this.mbusinessInfo = BusinessInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 17, then schedules a pass that will see bit 0x2.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCurrentVersion(@Nullable String currentVersion) {
        this.mcurrentVersion = currentVersion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsFullVersion(@Nullable Boolean IsFullVersion) {
        this.mIsFullVersion = IsFullVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setter running meanwhile sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the bits are taken, so a value set later still leaves its
        // bit for the next pass.
        Boolean isFullVersion = mIsFullVersion;
        BusinessInfoVO businessInfo = mbusinessInfo;
        String currentVersion = mcurrentVersion;

        String derivedCopyrightNoticeJavaLangObjectNullCopyrightNotice = null;
        boolean isFullVersionBooleanTrueIsFullVersionBooleanFalse = false;
        String textviewAppinfoTitleAndroidResourcesGetStringIsFullVersionBooleanTrueRIdAppinfoTitleNormalFullRIdAppinfoTitleNormal = null;
        String textviewAppinfoVersionAndroidResourcesGetStringRIdAppinfoCurrentVersionCurrentVersion = null;

        // For example, after only setCurrentVersion the bits are 0x4, so 0x4 & 0x9 and 0x4 & 0xa
        // are both 0, and only the 0xc branch rebuilds the version text.
        if ((dirtyFlags & 0x9L) != 0) {
                // null counts as false
                isFullVersionBooleanTrueIsFullVersionBooleanFalse = safeUnbox(isFullVersion);
            if ((dirtyFlags & 0x9L) != 0) {
                if(isFullVersionBooleanTrueIsFullVersionBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null flag counts as false and selects R.string.appinfo_title_normal; true
                // selects R.string.appinfo_title_normal_full.
                textviewAppinfoTitleAndroidResourcesGetStringIsFullVersionBooleanTrueRIdAppinfoTitleNormalFullRIdAppinfoTitleNormal = textviewAppinfoTitle.getResources().getString((isFullVersionBooleanTrueIsFullVersionBooleanFalse) ? R.string.appinfo_title_normal_full : R.string.appinfo_title_normal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (businessInfo != null) {
                derivedCopyrightNoticeJavaLangObjectNullCopyrightNotice = businessInfo.getCopyrightNotice();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The version is formatted into R.string.appinfo_current_version; a null version
                // is passed to the format as it is.
                textviewAppinfoVersionAndroidResourcesGetStringRIdAppinfoCurrentVersionCurrentVersion = textviewAppinfoVersion.getResources().getString(R.string.appinfo_current_version, currentVersion);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image in slot 1 is shown or hidden through showHideDeprecated, using the same
            // unboxed flag that picks the title.
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView1, isFullVersionBooleanTrueIsFullVersionBooleanFalse);
            TextViewBindingAdapter.setText(this.textviewAppinfoTitle, textviewAppinfoTitleAndroidResourcesGetStringIsFullVersionBooleanTrueRIdAppinfoTitleNormalFullRIdAppinfoTitleNormal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapterKt.setTextIfNull(this.mderivedCopyrightNotice, derivedCopyrightNoticeJavaLangObjectNullCopyrightNotice, this.mderivedCopyrightNotice.getResources().getString(R.string.copyright_notice_default));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textviewAppinfoVersion, textviewAppinfoVersionAndroidResourcesGetStringRIdAppinfoCurrentVersionCurrentVersion);
        }
    }
}
