/*
 * Binds the app widget configuration screen to two variables: a Boolean that chooses between two
 * color schemes and a Float used as imageView7's alpha. Each setter stores its value, sets one
 * dirty bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * all bits at once and pushes only the view properties whose inputs changed. The constructor maps
 * the inflated views into a 28-slot array, passes most of them to the parent class, keeps six
 * unnamed ones and forces a full rebind. The theme bit restyles check boxes, logo, text colors and
 * backgrounds, the alpha bit touches only imageView7, and the badge on mboundView4 is set only on
 * a full rebind.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.domain.model.badge.StateBadge;

public class AppwidgetActivityConfigureBindingImpl extends AppwidgetActivityConfigureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 through 27 of the array mapBindings fills; slots 0 through 9 hold
     * the root and the views cast directly in the constructor, so each index here must match its
     * cast below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_appwidget_configure, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.imageview_appwidget_conf_bg, 12);
        sViewsWithIds.put(R.id.layout_appwidget_preview, 13);
        sViewsWithIds.put(R.id.layout_appwidget_previewtab, 14);
        sViewsWithIds.put(R.id.btn_widget_refresh, 15);
        sViewsWithIds.put(R.id.btn_widget_locker, 16);
        sViewsWithIds.put(R.id.btn_widget_configure, 17);
        sViewsWithIds.put(R.id.layout_appwidget_previewbottom, 18);
        sViewsWithIds.put(R.id.layout_appwidget_con_bottom, 19);
        sViewsWithIds.put(R.id.textview_appwidget_theme, 20);
        sViewsWithIds.put(R.id.textview_appwidget_con_alpha, 21);
        sViewsWithIds.put(R.id.seekbar_appwidget_alpha, 22);
        sViewsWithIds.put(R.id.textview_appwidget_0, 23);
        sViewsWithIds.put(R.id.textview_appwidget_alpha_100, 24);
        sViewsWithIds.put(R.id.button_appwidget_con_cancel, 25);
        sViewsWithIds.put(R.id.button_appwidget_con_finish, 26);
        sViewsWithIds.put(R.id.imageView6, 27);
    }
    /**
     * Themed views without ids, taken from slots 2 through 7; executeBindings is the only code
     * here that styles them.
     */
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    private final ImageView mboundView7;

    public AppwidgetActivityConfigureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 slots cover indexes 0 through 27, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AppwidgetActivityConfigureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[15]
            , (Button) bindings[25]
            , (Button) bindings[26]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[8]
            , (ImageView) bindings[27]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[19]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (SeekBar) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (Toolbar) bindings[10]
            , (TextView) bindings[11]
            );
        this.checkBox.setTag(null);
        this.checkBox2.setTag(null);
        this.imageView7.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so lookups from that view, such as
        // DataBindingUtil.getBinding, find it.
        setRootTag(root);
        // Queues the first pass with only the full-rebind bit, which covers theme, alpha and badge
        // alike.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a lone 0x4; executeBindings zeroes the flags, so this
            // reads false after a pass until the next setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops earlier variable bits, but bit 2 alone lies
                // inside the theme mask 5, the alpha mask 6 and the badge mask 4, so no branch is
                // skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setFloatValue(Float FloatValue) {
        this.mFloatValue = FloatValue;
        synchronized(this) {
            // Bit 0x2 lies only in the alpha mask 6: a lone setFloatValue(0.5f) leaves dirty = 2,
            // skips the theme block since 2 & 5 = 0, and just sets imageView7's alpha to 0.5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBooleanValue(Boolean BooleanValue) {
        this.mBooleanValue = BooleanValue;
        synchronized(this) {
            // Bit 0x1 lies only in the theme mask 5: a lone setBooleanValue(true) leaves dirty =
            // 1, restyles every themed view and leaves alpha alone since 1 & 6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.naver.series.BR.floatValue == variableId) {
            setFloatValue((Float) variable);
        }
        else if (com.naver.series.BR.booleanValue == variableId) {
            setBooleanValue((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is no observed field whose change could arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing inside one lock means a setter running during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean BooleanValue = mBooleanValue;
        Float FloatValue = mFloatValue;
        // Mask 5 is bit 0 (booleanValue) or bit 2 (full rebind), the inputs of the theme block.
        long themeFlags = dirtyFlags & 5L;
        boolean checked = false;
        int mboundView3TextColor;
        int mboundView6TextColor;
        int mboundView4TextColor;
        Drawable previewBackground;
        int mboundView5Color;
        int mboundView7Color;
        Drawable logoDrawable;
        boolean secondChecked;
        if (themeFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value yields the black
            // background, white logo and white_10p fills.
            boolean lightTheme = ViewDataBinding.safeUnbox(BooleanValue);
            if (themeFlags != 0L) {
                // Bits ORed in here and below only note which branch this pass took in the local
                // copy; they never reach mDirtyFlags.
                dirtyFlags |= lightTheme ? 1134928L : 567464L;
            }
            TextView view = mboundView3;
            // Each themed value chooses between two resources at bind time, so a palette change
            // means editing both arms.
            mboundView3TextColor = lightTheme ? ViewDataBinding.getColorFromResource(view, R.color.p01)
                    : ViewDataBinding.getColorFromResource(view, R.color.p02);
            TextView mboundView6 = this.mboundView6;
            mboundView6TextColor = lightTheme ? ViewDataBinding.getColorFromResource(mboundView6, R.color.title_black_21)
                    : ViewDataBinding.getColorFromResource(mboundView6, R.color.p02);
            mboundView4TextColor = lightTheme ? ViewDataBinding.getColorFromResource(this.mboundView4, R.color.title_black_21)
                    : ViewDataBinding.getColorFromResource(this.mboundView4, R.color.p02);
            previewBackground = AppCompatResources.getDrawable(imageView7.getContext(),
                    lightTheme ? R.drawable.bg_round_all_3dp_appwidget_white : R.drawable.bg_round_all_3dp_appwidget_black);
            if (lightTheme) {
                checked = true;
            }
            ImageView mboundView5 = this.mboundView5;
            // These fills become ColorDrawable backgrounds through
            // Converters.convertColorToDrawable below, not tints.
            mboundView5Color = lightTheme ? ViewDataBinding.getColorFromResource(mboundView5, R.color.black_10p)
                    : ViewDataBinding.getColorFromResource(mboundView5, R.color.white_10p);
            ImageView mboundView7 = this.mboundView7;
            mboundView7Color = lightTheme ? ViewDataBinding.getColorFromResource(mboundView7, R.color.black_10p)
                    : ViewDataBinding.getColorFromResource(mboundView7, R.color.white_10p);
            boolean darkTheme = !lightTheme;
            logoDrawable = lightTheme ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.image_series_logo)
                    : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.image_series_logo_white);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= checked ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= !lightTheme ? 1024L : 512L;
            }
            // From here secondChecked holds the light choice and checked holds the dark one.
            // checkBox is ticked for dark and checkBox2 for light, and exactly one of
            // them is ticked.
            secondChecked = checked;
            checked = darkTheme;
        } else {
            // Placeholders for definite assignment only: dirtyFlags is unchanged on this path, so
            // the mask 5 test below fails and none of them reaches a view.
            previewBackground = null;
            secondChecked = false;
            mboundView5Color = 0;
            mboundView7Color = 0;
            mboundView4TextColor = 0;
            mboundView3TextColor = 0;
            mboundView6TextColor = 0;
            logoDrawable = null;
        }
        // Mask 6 is bit 1 (floatValue) or bit 2; a null Float unboxes to 0.0F, which makes
        // imageView7 fully transparent on that pass.
        long alphaFlags = 6L & dirtyFlags;
        float alpha = alphaFlags != 0L ? ViewDataBinding.safeUnbox(FloatValue) : 0.0F;
        // All theme results are applied together, after every one has been computed, and only on
        // passes that touched bit 0 or bit 2.
        if ((dirtyFlags & 5L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, secondChecked);
            ViewBindingAdapter.setBackground(this.imageView7, previewBackground);
            ViewBindingAdapter.setBackground(this.mboundView2, logoDrawable);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Color));
            this.mboundView6.setTextColor(mboundView6TextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7Color));
        }
        // View.setAlpha exists from API level 11, so older builds skip the alpha step.
        if (alphaFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.imageView7.setAlpha(alpha);
        }
        // Only bit 2: the badge arguments are fixed values, not variables, so they are applied on
        // construction or after invalidateAll and never by a setter alone.
        if ((dirtyFlags & 4L) != 0L) {
            TextView mboundView4 = this.mboundView4;
            BadgeBindingAdapterKt.bindRestrictionFlagBadge(mboundView4, mboundView4.getResources().getString(R.string.appwidget_configure_work_title), false,
                    false, StateBadge.UP, null, null);
        }
    }
    // bit 0: booleanValue, bit 1: floatValue, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
