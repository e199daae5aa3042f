/*
 * Makes the download-select screen's views follow its bindable values and the view model's
 * checked-item count. The constructor resolves the layout's views into an index array. Seven of
 * the eight setters store their value, OR a bit into mDirtyFlags, notify listeners and request a
 * rebind. executeBindings then copies and clears the flags under the object lock and updates only
 * the views whose inputs changed. The checkedItemCount LiveData is observed as local field 0, so
 * its updates set flag 0x1 and go through the same rebind path.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.download.viewmodel.FilterType;
import com.naver.series.end.model.Discount;
import com.naver.series.end.model.DiscountsModel;

import java.util.List;

public class DownloadSelectActivityBindingImpl extends DownloadSelectActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array that mapBindings fills. Slots 11 to 22 are views
   * found by id; lower slots are filled without an entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appbar, 11);
    sViewsWithIds.put(R.id.collapsing_toolbar, 12);
    sViewsWithIds.put(R.id.discount_title_layout, 13);
    sViewsWithIds.put(R.id.layout_discount_more, 14);
    sViewsWithIds.put(co.vellezo.R.id.toolbar, 15);
    sViewsWithIds.put(R.id.toolbar_button_info, 16);
    sViewsWithIds.put(R.id.toolbar_button_close, 17);
    sViewsWithIds.put(R.id.layout_contents, 18);
    sViewsWithIds.put(R.id.download_select_coach_mark, 19);
    sViewsWithIds.put(R.id.movie_download_select_coach_mark, 20);
    sViewsWithIds.put(R.id.movie_download_select_coach_mark_complete, 21);
    sViewsWithIds.put(R.id.btn_close_coach_mark, 22);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  /**
   * The base class has no fields for these views, but executeBindings updates them, so this class
   * keeps its own references.
   */
  @NonNull
  private final ImageView discountMoreIcon;
  @NonNull
  private final View discountDivider;

  public DownloadSelectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 23 covers slots 0 to 22, the highest index in sViewsWithIds. A null
    // sIncludes means there are no included layouts to resolve.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private DownloadSelectActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 1, the single observed slot that updateLiveDataRegistration(0,
    // ...) uses for checkedItemCount. Each cast fixes which slot becomes which base-class view.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (android.widget.ImageButton) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.VideoView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (androidx.appcompat.widget.Toolbar) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[7]
        );
    // Resets each bound view's tag to null once mapBindings has located it through that tag.
    this.buttonBuy.setTag(null);
    this.buttonLend.setTag(null);
    this.discountList.setTag(null);
    this.discountTitle.setTag(null);
    this.discountTitleMore.setTag(null);
    this.layoutButtonMultiPurchase.setTag(null);
    this.layoutDiscount.setTag(null);
    // Slot 0 is the root CoordinatorLayout.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.discountMoreIcon = (android.widget.ImageView) bindings[4];
    this.discountMoreIcon.setTag(null);
    this.discountDivider = (android.view.View) bindings[5];
    this.discountDivider.setTag(null);
    this.toolbarTitle.setTag(null);
    // Tags the root with this binding, then marks everything dirty so the first executeBindings
    // pass fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them. Every mask tested in executeBindings
      // except 0x80000 includes 0x200, so each view block runs; 0x80000 is set inside the discount
      // block when discount is non-null.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones initial value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id no setter claims. Passing a value of the wrong type for a known id
    // throws ClassCastException at the cast. Each id matches the one the setter passes to
    // notifyPropertyChanged.
    boolean variableSet = true;
    if (132 == variableId) {
      setLendPossible((Boolean) variable);
    }
    else if (20 == variableId) {
      setBuyPossible((Boolean) variable);
    }
    else if (80 == variableId) {
      setFilterType((FilterType) variable);
    }
    else if (163 == variableId) {
      setPurchaseUnit((String) variable);
    }
    else if (61 == variableId) {
      setDiscountTitleText((String) variable);
    }
    else if (60 == variableId) {
      setDiscount((DiscountsModel) variable);
    }
    else if (103 == variableId) {
      setIsDiscountClosed((Boolean) variable);
    }
    else if (221 == variableId) {
      setViewModel((DownloadSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLendPossible(@Nullable Boolean LendPossible) {
    // Storing the value, setting the flag, notifying and requesting a rebind happen in that order,
    // so the rebind always sees both the new value and its dirty bit.
    this.mLendPossible = LendPossible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public void setBuyPossible(@Nullable Boolean BuyPossible) {
    this.mBuyPossible = BuyPossible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setFilterType(@Nullable FilterType FilterType) {
    this.mFilterType = FilterType;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setPurchaseUnit(@Nullable String PurchaseUnit) {
    this.mPurchaseUnit = PurchaseUnit;
  }

  @Override
  public void setDiscountTitleText(@Nullable String DiscountTitleText) {
    this.mDiscountTitleText = DiscountTitleText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  public void setDiscount(@Nullable DiscountsModel Discount) {
    this.mDiscount = Discount;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setIsDiscountClosed(@Nullable Boolean IsDiscountClosed) {
    this.mIsDiscountClosed = IsDiscountClosed;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable DownloadSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(221);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the checkedItemCount LiveData, is observed. Returning true tells
    // ViewDataBinding the change matters, so it schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCheckedItemCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCheckedItemCount(androidx.lifecycle.LiveData<java.lang.Integer> CheckedItemCount, int fieldId) {
    // Only fieldId 0 counts as a change; any other id is ignored and returns false.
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
    // The flags are copied and cleared under the lock. A setter called while this pass runs sets
    // fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so the whole pass works from one consistent set of
    // values.
    java.lang.Boolean lendPossible = mLendPossible;
    java.lang.Boolean buyPossible = mBuyPossible;
    com.naver.series.end.download.viewmodel.FilterType filterType = mFilterType;
    java.lang.String discountTitleText = mDiscountTitleText;
    com.naver.series.end.model.DiscountsModel discount = mDiscount;
    java.lang.Boolean isDiscountClosed = mIsDiscountClosed;
    com.naver.series.end.download.viewmodel.DownloadSelectViewModel viewModel = mViewModel;
    boolean showDiscount = false;
    // safeUnbox turns null into false. For example, setLendPossible(null) sets 0x2, so
    // lendPossibleVar is false and false goes to showHideDeprecated for buttonLend.
    boolean lendPossibleVar = (dirtyFlags & 0x202L) != 0 && ViewDataBinding.safeUnbox(lendPossible);
    boolean buyPossibleVar = (dirtyFlags & 0x204L) != 0 && ViewDataBinding.safeUnbox(buyPossible);
    java.lang.String buttonBuyText = null;
    java.lang.String toolbarTitleText = null;
    boolean isDiscountNotNull = false;
    boolean discountListVisible = false;
    java.lang.String discountTitleMoreText = null;
    Drawable discountMoreIconDrawable = null;
    boolean hasCheckedItems = false;
    boolean hasDiscounts = false;

    // 0x208 means filterType changed (0x8) or everything was invalidated (0x200).
    if ((dirtyFlags & 0x208L) != 0) {
        // read filterType
        boolean isServiceNonRightFree = filterType == FilterType.SERVICE_NONRIGHT_FREE;
        if(isServiceNonRightFree) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
        }
        // Only SERVICE_NONRIGHT_FREE picks the free-buy strings. Any other value, including null,
        // gives title_select_download and multi_purchase_button_buy.
        toolbarTitleText = isServiceNonRightFree ? toolbarTitle.getResources().getString(R.string.title_free_buy) : toolbarTitle.getResources().getString(R.string.title_select_download);
        buttonBuyText = isServiceNonRightFree ? buttonBuy.getResources().getString(R.string.label_btn_free_buy) : buttonBuy.getResources().getString(R.string.multi_purchase_button_buy);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        // read discount
        isDiscountNotNull = discount != null;
        if(isDiscountNotNull) {
                // Sets 0x80000 for a non-null discount, so the list-size read below runs only
                // then.
                dirtyFlags |= 0x80000L;
        }
        else {
                dirtyFlags |= 0x40000L;
        }
    }
    if ((dirtyFlags & 0x280L) != 0) {
        // read isDiscountClosed
        boolean isDiscountClosedVar = ViewDataBinding.safeUnbox(isDiscountClosed);
        discountListVisible = !isDiscountClosedVar;
        if(isDiscountClosedVar) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x4000L;
        }
        discountMoreIconDrawable = AppCompatResources.getDrawable(discountMoreIcon.getContext(), isDiscountClosedVar ? R.drawable.select_download_discount_more : R.drawable.select_download_discount_more_close);
        discountTitleMoreText = isDiscountClosedVar ? discountTitleMore.getResources().getString(R.string.discount_title_more) : discountTitleMore.getResources().getString(R.string.discount_title_more_close);
    }
    // 0x301 covers a count change (0x1), a new view model (0x100) and invalidate-all (0x200).
    if ((dirtyFlags & 0x301L) != 0) {
        LiveData<Integer> viewModelCheckedItemCount = null;
        if(viewModel != null) {
            // read viewModel.checkedItemCount
            viewModelCheckedItemCount = viewModel.getCheckedItemCount();
        }
        // Re-registers slot 0 on every pass that reaches here. A new view model's LiveData
        // replaces the old observer, and a null view model registers nothing.
        updateLiveDataRegistration(0, viewModelCheckedItemCount);
        // A null LiveData or a null value unboxes to 0. For example, a count of 0 gives false and
        // a count of 2 gives true.
        hasCheckedItems = ViewDataBinding.safeUnbox(viewModelCheckedItemCount != null ? viewModelCheckedItemCount.getValue() : null) > 0;
    }
    if ((dirtyFlags & 0x80000L) != 0) {
        List<Discount> discountDiscountList = null;
        if (discount != null) {
            // read discount.discountList
            discountDiscountList = discount.getDiscountList();
        }
        // A null list counts as size 0, so a discount with an empty or missing list gives false.
        hasDiscounts = (discountDiscountList != null ? discountDiscountList.size() : 0) > 0;
    }
    // the discount layout is shown only for a non-null discount with at least one entry
    if ((dirtyFlags & 0x240L) != 0 && isDiscountNotNull) {
        showDiscount = hasDiscounts;
    }
    // batch finished
    if ((dirtyFlags & 0x208L) != 0) {
        // The text is only set when the filter or invalidate-all bit was present, so an unrelated
        // rebind leaves the current text alone.
        TextViewBindingAdapter.setText(this.buttonBuy, buttonBuyText);
        TextViewBindingAdapter.setText(this.toolbarTitle, toolbarTitleText);
    }
    if ((dirtyFlags & 0x204L) != 0) {
        ViewBindingAdapterKt.showHideDeprecated(this.buttonBuy, buyPossibleVar);
    }
    if ((dirtyFlags & 0x202L) != 0) {
        ViewBindingAdapterKt.showHideDeprecated(this.buttonLend, lendPossibleVar);
    }
    // Collapsing or expanding changes four views together: the list and divider visibility, the
    // "more" label and its icon.
    if ((dirtyFlags & 0x280L) != 0) {
        ViewBindingAdapterKt.showHideDeprecated(this.discountList, discountListVisible);
        TextViewBindingAdapter.setText(this.discountTitleMore, discountTitleMoreText);
        ImageViewBindingAdapter.setImageDrawable(this.discountMoreIcon, discountMoreIconDrawable);
        ViewBindingAdapterKt.showHideDeprecated(this.discountDivider, discountListVisible);
    }
    if ((dirtyFlags & 0x220L) != 0) {
        // The third argument to setTextHtmlIfNull is always null here.
        TextBindingAdapterKt.setTextHtmlIfNull(this.discountTitle, discountTitleText, null);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // The multi-purchase buttons follow the checked count, so their visibility is re-evaluated
        // on a LiveData update as well as on a view model change.
        ViewBindingAdapterKt.showHideDeprecated(this.layoutButtonMultiPurchase, hasCheckedItems);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        // showDiscount stays false unless the discount is non-null and its list has at least one
        // entry. For example, a discount with three entries passes true.
        ViewBindingAdapterKt.showHideDeprecated(this.layoutDiscount, showDiscount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.checkedItemCount
      flag 1 (0x2L): lendPossible
      flag 2 (0x4L): buyPossible
      flag 3 (0x8L): filterType
      flag 5 (0x20L): discountTitleText
      flag 6 (0x40L): discount
      flag 7 (0x80L): isDiscountClosed
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): invalidate all
    flag mapping end*/
}
