/*
 * Concrete binding for the general list layout that pushes one CookieShopGeneralSection into its
 * views and into the nested notice binding. Static tables tell mapBindings where each of eight
 * views sits, including two included layouts, and the constructor casts that array into fields and
 * then marks everything dirty. Setting the section raises bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears the flags under the object lock, writes the
 * notice, the period text and both visibilities, and then runs the two child bindings so their
 * pending changes are flushed in the same pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An implementation of {@link CookieChargeGeneralListBinding}
 */
public class CookieChargeGeneralListBindingImpl extends CookieChargeGeneralListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight slots in total; the notice and promotion layouts are included inside slot 2 and land
    // in slots 3 and 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"cookie_charge_general_notice", "cookie_charge_general_promotion"},
            new int[] {3, 4},
            new int[] {com.naver.series.R.layout.cookie_charge_general_notice,
                    com.naver.series.R.layout.cookie_charge_general_promotion});
    // Views that have ids but no binding expression get fixed slots 5 to 7 so the constructor can
    // cast them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.naver.series.R.id.layout_general_header, 5);
    sViewsWithIds.put(com.naver.series.R.id.textview_general_package, 6);
    sViewsWithIds.put(com.naver.series.R.id.recyclerview, 7);
  }
  /**
   * Binding of the included notice layout; on each pass it receives the notice string, and its
   * root's visibility follows whether that string is non-null.
   */
  @Nullable
  private final com.naver.series.databinding.CookieChargeGeneralNoticeBinding mboundView2;
  /**
   * Binding of the included promotion layout; it has no variables here, so it is only invalidated,
   * given the lifecycle owner and executed.
   */
  @Nullable
  private final com.naver.series.databinding.CookieChargeGeneralPromotionBinding mboundView4;
  /**
   * Bit 0x1 marks the section as changed and bit 0x2 marks a full invalidation; the starting -1 is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CookieChargeGeneralListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns views and child bindings indexed by the
    // slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CookieChargeGeneralListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root used as layoutGeneralPackage and slot 2 is the body. The 0 means no
    // observable fields are watched, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    // Clearing tags removes the markers mapBindings used to locate these views.
    this.layoutGeneralBody.setTag(null);
    this.layoutGeneralPackage.setTag(null);
    this.mboundView2 = (com.naver.series.databinding.CookieChargeGeneralNoticeBinding) bindings[3];
    // Registering a child makes this binding its container, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.mboundView2);
    this.mboundView4 = (com.naver.series.databinding.CookieChargeGeneralPromotionBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.textviewGeneralBonusExpired.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views show current values even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests the mask 0x3, so this bit alone reapplies every expression.
        mDirtyFlags = 0x2L;
    }
    // Children are invalidated as well, otherwise their views would keep old content after a full
    // refresh.
    mboundView2.invalidateAll();
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 85 is the id of the generalPassItemSection variable; any other id is rejected by returning
    // false.
    if (85 == variableId) {
        setGeneralPassItemSection((com.naver.series.cookie.model.CookieShopPackage.CookieShopGeneralSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGeneralPassItemSection(@Nullable com.naver.series.cookie.model.CookieShopPackage.CookieShopGeneralSection GeneralPassItemSection) {
    this.mGeneralPassItemSection = GeneralPassItemSection;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told the variable changed, and requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed down so lifecycle-aware data in the included layouts follows the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
    this.mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a setter that runs after this point sets
        // a bit again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String mGeneralPassItemSectionNotice = null;
    boolean mGeneralPassItemSectionPassValidPeriodPositive = false;
    boolean mGeneralPassItemSectionNoticeNotNull = false;

    com.naver.series.cookie.model.CookieShopPackage.CookieShopGeneralSection mGeneralPassItemSection = this.mGeneralPassItemSection;
    int mGeneralPassItemSectionPassValidPeriod = 0;
    java.lang.String textviewGeneralBonusExpiredPeriodText = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null section the period stays 0 and the notice stays null, so the
                // bonus-expired text and the notice block are both hidden.
                if (mGeneralPassItemSection != null) {
                    // read mGeneralPassItemSection.passValidPeriod
                    mGeneralPassItemSectionPassValidPeriod = mGeneralPassItemSection.getPassValidPeriod();
                    // read mGeneralPassItemSection.notice
                    mGeneralPassItemSectionNotice = mGeneralPassItemSection.getNotice();
                }

        // The period is formatted even when it is 0; that text is set but then hidden. Example: a
        // period of 30 fills cookie_charge_period with 30 and the view is shown.
        textviewGeneralBonusExpiredPeriodText = this.textviewGeneralBonusExpired.getResources().getString(com.naver.series.R.string.cookie_charge_period, mGeneralPassItemSectionPassValidPeriod);
        // Only a strictly positive period shows the text, so 0 or a negative value hides it.
        mGeneralPassItemSectionPassValidPeriodPositive = androidx.databinding.ViewDataBinding.safeUnbox(mGeneralPassItemSectionPassValidPeriod) > 0;
        mGeneralPassItemSectionNoticeNotNull = mGeneralPassItemSectionNotice != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        mboundView2.setNotice(mGeneralPassItemSectionNotice);
        // The notice root's visibility is driven by whether a notice string exists.
        com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView2.getRoot(), mGeneralPassItemSectionNoticeNotNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewGeneralBonusExpired, textviewGeneralBonusExpiredPeriodText);
        com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.textviewGeneralBonusExpired, mGeneralPassItemSectionPassValidPeriodPositive);
    }
    // Child bindings run after this binding's writes, so the notice set above is rendered in the
    // same pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView4);
  }
}
