/*
 * Binds the recently viewed contents section to a RecentViewContentsListUiState and manages an
 * included sync guide binding. setUiState stores the state, sets dirty bit 0x2 and requests a
 * rebind. executeBindings reads three visibility booleans and passes them to showHideDeprecated
 * for the guide container, the root layout and the more button, then runs the included binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to the
 * included binding, so parent and child refresh together.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.ui.RecentViewContentsListUiState;

public class RecommendRecentViewContentsListBindingImpl extends RecommendRecentViewContentsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots; slot 2, the guide FrameLayout, contains an include of
    // layout_recent_read_sync_guide, and the binding for that include lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, 
            new String[] {"layout_recent_read_sync_guide"},
            new int[] {3},
            new int[] {R.layout.layout_recent_read_sync_guide});
    // The title, the recycler view and the ad container carry no expressions and are found by id
    // in slots 4 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.ad_recent_bottom, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public RecommendRecentViewContentsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecommendRecentViewContentsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers the single observed slot, which onFieldChange uses for the
    // included binding.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[2]
        , (Button) bindings[1]
        , (RecyclerView) bindings[5]
        , (LayoutRecentReadSyncGuideBinding) bindings[3]
        , (TextView) bindings[4]
        );
    this.layoutReecntOpenContentsSyncGuide.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    // Registers the included binding as a child of this one for rebinding.
    setContainedBinding(this.sectionRecentOpenContentsSyncGuide);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well lets a full refresh reach the sync guide layout.
    sectionRecentOpenContentsSyncGuide.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because this binding's executeBindings is
    // what runs it.
    if (sectionRecentOpenContentsSyncGuide.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 244, the id setUiState reports, is accepted; any other id returns false.
    if (244 == variableId) {
      setUiState((RecentViewContentsListUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable RecentViewContentsListUiState uiState) {
    // uiState is never passed to updateRegistration, so changes inside the state object do not
    // rebind; a new state must come through this setter.
    this.mUiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(244);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    sectionRecentOpenContentsSyncGuide.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the included sync guide binding; other slot ids return false.
        return onChangeSectionRecentOpenContentsSyncGuide((LayoutRecentReadSyncGuideBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSectionRecentOpenContentsSyncGuide(
      LayoutRecentReadSyncGuideBinding SectionRecentOpenContentsSyncGuide, int fieldId) {
    // fieldId 0 sets bit 0x1 only, and that bit lies outside mask 0x6, so it changes none of the
    // three views handled here.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecentViewContentsListUiState uiState = mUiState;
    boolean uiStateIsGuideVisible = false;
    boolean uiStateIsMoreVisible = false;
    boolean uiStateIsRootVisible = false;

    // Mask 0x6 is the uiState bit 0x2 plus the full bit 0x4; a null uiState leaves all three flags
    // false.
    if ((dirtyFlags & 0x6L) != 0) {
      if (uiState != null) {
        // read uiState.isMoreVisible
        uiStateIsMoreVisible = uiState.isMoreVisible();
        // read uiState.isRootVisible
        uiStateIsRootVisible = uiState.isRootVisible();
        // read uiState.isGuideVisible
        uiStateIsGuideVisible = uiState.isGuideVisible();
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
      com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutReecntOpenContentsSyncGuide, androidx.databinding.ViewDataBinding.safeUnbox(uiStateIsGuideVisible));
      com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(uiStateIsRootVisible));
      com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.more, androidx.databinding.ViewDataBinding.safeUnbox(uiStateIsMoreVisible));
    }
    // Runs whatever bits were set, so every pass of this binding also applies the child's pending
    // updates.
    executeBindingsOn(sectionRecentOpenContentsSyncGuide);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sectionRecentOpenContentsSyncGuide
      flag 1 (0x2L): uiState
      flag 2 (0x4L): null
  flag mapping end*/
}
