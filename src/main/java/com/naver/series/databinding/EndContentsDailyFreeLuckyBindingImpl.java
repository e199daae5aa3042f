/*
 * Binds the lucky layout through three included layouts. The headline sits under the root, and the
 * continuous and issuable layouts sit inside the body FrameLayout. Setters store their value, set
 * a dirty bit and request a rebind. executeBindings reads the daily lucky state from the promotion
 * and pushes the presenter, promotion, unit name, use count and visibility into the included
 * bindings, then runs their bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also act on all three included bindings so they stay in step with this one.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public class EndContentsDailyFreeLuckyBindingImpl extends EndContentsDailyFreeLuckyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the five mapped slots. Slot 0, the root, holds the headline include at slot 2, and
    // slot 1, the body, holds the continuous include at slot 3 and the issuable include at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"end_contents_daily_free_participation_headline"},
        new int[] {2},
        new int[] {com.naver.series.R.layout.end_contents_daily_free_participation_headline});
    sIncludes.setIncludes(1, 
        new String[] {"end_contents_daily_lucky_continuous","end_contents_daily_lucky_issuable"},
        new int[] {3,4},
        new int[] {com.naver.series.R.layout.end_contents_daily_lucky_continuous,com.naver.series.R.layout.end_contents_daily_lucky_issuable});
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Despite the field names, endContentsDailyFree holds the continuous include and
   * endContentsDailyFree2 holds the issuable one.
   */
  @Nullable
  private final com.naver.series.databinding.EndContentsDailyLuckyContinuousBinding endContentsDailyFree;

  @Nullable
  private final com.naver.series.databinding.EndContentsDailyLuckyIssuableBinding endContentsDailyFree2;

  public EndContentsDailyFreeLuckyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, body, headline, continuous and issuable.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EndContentsDailyFreeLuckyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, and onFieldChange treats local field 0 as the headline binding.
    super(bindingComponent, root, 1
        , (com.naver.series.databinding.EndContentsDailyFreeParticipationHeadlineBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    // Registers each include as a child binding of this one.
    setContainedBinding(this.dailyFreeHeadlineContainer);
    this.layoutDailyFreeLuckyBody.setTag(null);
    this.endContentsDailyFree = (com.naver.series.databinding.EndContentsDailyLuckyContinuousBinding) bindings[3];
    setContainedBinding(this.endContentsDailyFree);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.endContentsDailyFree2 = (com.naver.series.databinding.EndContentsDailyLuckyIssuableBinding) bindings[4];
    setContainedBinding(this.endContentsDailyFree2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside the 0x14, 0x18 and 0x12 masks, so a full invalidation pushes every
        // input to the includes.
        mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated too, so each of them also rewrites its own views.
    dailyFreeHeadlineContainer.invalidateAll();
    endContentsDailyFree.invalidateAll();
    endContentsDailyFree2.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending if it or any include still has work to do.
    if (dailyFreeHeadlineContainer.hasPendingBindings()) {
      return true;
    }
    if (endContentsDailyFree.hasPendingBindings()) {
      return true;
    }
    if (endContentsDailyFree2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id matches the one its setter sends to notifyPropertyChanged, and false is returned for
    // any other id.
    if (214 == variableId) {
      setUnitName((java.lang.String) variable);
    }
    else if (159 == variableId) {
      setPromotion((com.naver.series.end.model.EndPromotionResponse) variable);
    }
    else if (158 == variableId) {
      setPresenter((com.naver.series.end.presenter.ContentsInfoPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUnitName(@Nullable String UnitName) {
    this.unitName = UnitName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }

  @Override
  public void setPromotion(@Nullable EndPromotionResponse Promotion) {
    this.promotion = Promotion;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ContentsInfoPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the includes observe lifecycle-aware data with the same owner as
    // the parent.
    super.setLifecycleOwner(lifecycleOwner);
    dailyFreeHeadlineContainer.setLifecycleOwner(lifecycleOwner);
    endContentsDailyFree.setLifecycleOwner(lifecycleOwner);
    endContentsDailyFree2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDailyFreeHeadlineContainer((com.naver.series.databinding.EndContentsDailyFreeParticipationHeadlineBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1, which no mask in executeBindings tests. It only marks this binding as pending,
   * so the next pass runs and ends by executing the included bindings.
   */
  private boolean onChangeDailyFreeHeadlineContainer(com.naver.series.databinding.EndContentsDailyFreeParticipationHeadlineBinding DailyFreeHeadlineContainer, int fieldId) {
    // field id 0 means the whole contained binding changed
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
    // Takes and clears the bits under the lock, so a setter called mid-pass is saved for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dailyLuckyContinuousUseCount = 0;
    com.naver.series.end.model.EndPromotionResponse promotion = this.promotion;
    java.lang.String unitName = this.unitName;
    com.naver.series.end.presenter.ContentsInfoPresenter presenter = this.presenter;
    boolean getDailyFreeDailyLuckyIssuable = false;
    int continuousVisibility = 0;
    int issuableVisibility = 0;
    com.naver.series.end.model.DailyFreePromotionModel dailyFree = null;
    com.naver.series.end.model.DailyLucky dailyLucky = null;

    // Derived only when the promotion changed or on a full invalidation. For example, a null
    // promotion gives a null dailyFree and a null dailyLucky, so issuable is false and the count
    // is 0. The continuous layout is then VISIBLE showing 0, and the issuable layout is GONE with
    // setLucky(null).
    if ((dirtyFlags & 0x14L) != 0) {


      if ((dirtyFlags & 0x14L) != 0) {
        // read promotion.getDailyFree()
        dailyFree = ((promotion != null) ? (promotion.getDailyFree()) : (null));
      }
      // Each step is null-checked, so a missing dailyFree or dailyLucky leaves the count at 0 and
      // issuable at false.
      if (dailyFree != null) {
        // read promotion.getDailyFree().getDailyLucky()
        dailyLucky = dailyFree.getDailyLucky();
      }

      if (dailyLucky != null) {
        dailyLuckyContinuousUseCount = dailyLucky.getContinuousUseCount();
        // read promotion.getDailyFree().getDailyLucky().getIssuable()
        getDailyFreeDailyLuckyIssuable = dailyLucky.getIssuable();
      }
      if ((dirtyFlags & 0x14L) != 0) {
        if (getDailyFreeDailyLuckyIssuable) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
      }

      // the continuous-use part shows only while nothing is issuable
      continuousVisibility = ((getDailyFreeDailyLuckyIssuable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // The two layouts always get opposite visibility, so exactly one of them is shown.
      issuableVisibility = ((getDailyFreeDailyLuckyIssuable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Runs when the presenter changed (0x8) or on a full invalidation. The continuous include
    // takes no presenter.
    if ((dirtyFlags & 0x18L) != 0) {
        this.dailyFreeHeadlineContainer.setPresenter(presenter);
        this.endContentsDailyFree2.setPresenter(presenter);
    }
    // Visibility, count and lucky data are written together, so the two includes never disagree
    // about which one is shown.
    if ((dirtyFlags & 0x14L) != 0) {
        this.dailyFreeHeadlineContainer.setPromotion(promotion);
        this.endContentsDailyFree.getRoot().setVisibility(continuousVisibility);
        this.endContentsDailyFree.setContinuousUseCount(dailyLuckyContinuousUseCount);
        this.endContentsDailyFree2.getRoot().setVisibility(issuableVisibility);
        this.endContentsDailyFree2.setLucky(dailyLucky);
    }
    // Runs when unitName changed (0x2) or on a full invalidation.
    if ((dirtyFlags & 0x12L) != 0) {
        this.dailyFreeHeadlineContainer.setUnitName(unitName);
    }
    // The includes run after their inputs are set, so they display this pass's values right away
    // instead of waiting for a later frame.
    executeBindingsOn(dailyFreeHeadlineContainer);
    executeBindingsOn(endContentsDailyFree);
    executeBindingsOn(endContentsDailyFree2);
  }
  // dirty flags: 0x1 dailyFreeHeadlineContainer, 0x2 unitName, 0x4 promotion, 0x8 presenter, 0x10 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
