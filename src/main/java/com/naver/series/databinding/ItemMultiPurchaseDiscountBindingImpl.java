/*
 * Fills a multi-purchase discount row from a MultiPurchaseDiscount and a unit string. Dirty bits
 * track where each change came from: setDiscount sets 0x1, setUnit sets 0x2 and invalidateAll sets
 * 0x4. executeBindings copies and clears the flags under a lock, builds the strings, then sets
 * three TextViews. The use count and total-pass texts depend on the discount (mask 0x5), and the
 * main discount line depends on both variables (mask 0x7).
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.end.model.MultiPurchaseDiscount;

public class ItemMultiPurchaseDiscountBindingImpl extends ItemMultiPurchaseDiscountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Stores the icon at bindings[4], which the constructor hands to the base class.
    sViewsWithIds.put(R.id.icon_item_discount_number, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView discountUnitText;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
   */
  private long mDirtyFlags = -1;

  public ItemMultiPurchaseDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root layout, the two discount TextViews, the unit text and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMultiPurchaseDiscountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.discountUnitText = (TextView) bindings[3];
    this.discountUnitText.setTag(null);
    this.textItemDiscount.setTag(null);
    this.textItemDiscountCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.series.end.model.MultiPurchaseDiscount discount = mDiscount;
    java.lang.String discountUnit = mUnit;
    java.lang.Integer purchaseVolumeCount = null;
    java.lang.Integer discountPassCount = null;
    int discountUseCount = 0;
    java.lang.String discountUseCountString = null;
    java.lang.String discountUnitTextString = null;
    java.lang.String textItemDiscountString = null;

    // Skips all work when no bit is set. Example: setUnit alone gives 0x2, which passes this test
    // but fails both 0x5 checks, so only the main discount text is rebuilt.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        // read discount.useCount
        discountUseCount = ViewDataBinding.safeUnbox((discount != null) ? discount.getUseCount() : null);
        discountUseCountString = String.valueOf(discountUseCount);
      }

      // Both counts stay null when the discount is null, and the main text below is formatted with
      // those null values.
      if (discount != null) {
        purchaseVolumeCount = discount.getPurchaseVolumeCount();
        discountPassCount = discount.getDiscountPassCount();
      }

      if ((dirtyFlags & 0x5L) != 0) {
        // total passes: discount.discountPassCount * discount.useCount
        int totalDiscountPassCount = ViewDataBinding.safeUnbox(discountPassCount) * discountUseCount;
        discountUnitTextString = this.discountUnitText.getResources().getString(R.string.multi_purchase_cookie_prix_info_discount_unit, Integer.valueOf(totalDiscountPassCount));
      }

      // Rebuilt whenever any bit is set, because it uses purchaseVolumeCount, the unit and
      // discountPassCount.
      textItemDiscountString = this.textItemDiscount.getResources().getString(R.string.multi_purchase_discount_list_item, purchaseVolumeCount, discountUnit, discountPassCount);
    }
    // Uses the same 0x5 mask as the computation above, so these setters never receive strings that
    // a skipped branch left null.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.discountUnitText, discountUnitTextString);
      TextViewBindingAdapter.setText(this.textItemDiscountCount, discountUseCountString);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.textItemDiscount, textItemDiscountString);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is neither setter's bit but lies inside masks 0x5 and 0x7, so a full invalidation
      // rebuilds every text.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 60 and 213 match the ids that setDiscount and setUnit pass to notifyPropertyChanged; any
    // other id returns false.
    if (60 == variableId) {
      setDiscount((com.naver.series.end.model.MultiPurchaseDiscount) variable);
    }
    else if (213 == variableId) {
      setUnit((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDiscount(@Nullable MultiPurchaseDiscount Discount) {
    this.mDiscount = Discount;
    synchronized(this) {
      // Bit 0x1 lies inside both masks 0x5 and 0x7, so a new discount refreshes all three texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setUnit(@Nullable String Unit) {
    this.mUnit = Unit;
    synchronized(this) {
      // Bit 0x2 lies only inside mask 0x7, so a new unit refreshes just the main discount text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
