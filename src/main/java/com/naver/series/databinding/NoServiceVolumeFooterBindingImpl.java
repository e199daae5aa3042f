/*
 * Binds the footer layout, which holds four included bindings: three guide-message bindings inside
 * the end-footer container and one item_footer binding. A click handler set through
 * setFooterClickHandler, or setVariable with id 193, is passed to the item_footer binding. On a
 * full rebind the three guide messages receive fixed string resources. Dirty bits track the
 * included footer (0x1), the handler (0x2) and a full rebind (0x4). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all four children,
 * which keeps the children in step with this binding.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.home.novel.section.FooterClickHandler;

public class NoServiceVolumeFooterBindingImpl extends NoServiceVolumeFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 the root, 1 the end-footer container, 2 to 4 the guide messages, 5 the
    // item_footer, 6 the info_title toggle.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root, includes item_footer into slot 5.
    sIncludes.setIncludes(0, 
        new String[] {"item_footer"},
        new int[] {5},
        new int[] {R.layout.item_footer});
    // Slot 1, the container, includes binding_guide_message three times, into slots 2, 3 and 4.
    sIncludes.setIncludes(1, 
        new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message"},
        new int[] {2, 3, 4},
        new int[] {R.layout.binding_guide_message,
            R.layout.binding_guide_message,
            R.layout.binding_guide_message});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_title, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final BindingGuideMessageBinding guideMessage1;

  @NonNull
  private final BindingGuideMessageBinding guideMessage2;

  @NonNull
  private final BindingGuideMessageBinding guideMessage3;

  public NoServiceVolumeFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NoServiceVolumeFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, index 0, which onFieldChange treats as the included footer binding.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
            , (ItemFooterBinding) bindings[5]
            , (ToggleButton) bindings[6]
        );
    this.endFooterContainer.setTag(null);
    // initialize components
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.guideMessage1 = (BindingGuideMessageBinding) bindings[2];
    setContainedBinding(this.guideMessage1);
    this.guideMessage2 = (BindingGuideMessageBinding) bindings[3];
    setContainedBinding(this.guideMessage2);
    this.guideMessage3 = (BindingGuideMessageBinding) bindings[4];
    setContainedBinding(this.guideMessage3);
    setRootTag(root);
    // Runs only after all four children are assigned, because invalidateAll calls into each of
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 marks everything for rebinding and replaces the all-bits-set starting value;
      // the children are invalidated separately below.
      mDirtyFlags = 0x4L;
    }
    guideMessage1.invalidateAll();
    guideMessage2.invalidateAll();
    guideMessage3.invalidateAll();
    footerBusinessLicense.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each child is asked in turn, and the first one with pending work makes the result true.
    if (guideMessage1.hasPendingBindings()) {
      return true;
    }
    if (guideMessage2.hasPendingBindings()) {
      return true;
    }
    if (guideMessage3.hasPendingBindings()) {
      return true;
    }
    if (footerBusinessLicense.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (193 == variableId) {
      setFooterClickHandler((FooterClickHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFooterClickHandler(@Nullable FooterClickHandler footerClickHandler) {
    this.mFooterClickHandler = footerClickHandler;
    synchronized(this) {
      // ORs in 0x2 so that an outstanding full rebind or footer change is not dropped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to every included binding so that their observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    guideMessage1.setLifecycleOwner(lifecycleOwner);
    guideMessage2.setLifecycleOwner(lifecycleOwner);
    guideMessage3.setLifecycleOwner(lifecycleOwner);
    footerBusinessLicense.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is handled; any other id returns false.
        return onFooterBindingChanged((ItemFooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFooterBindingChanged(ItemFooterBinding FooterBinding, int fieldId) {
    switch (fieldId) {
      // any property of the included footer binding
      case 0: {
        synchronized (this) {
          // Bit 0x1 only requests a rebind; no step in executeBindings tests it alone, so the
          // footer is refreshed by the executeBindingsOn calls at the end.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    FooterClickHandler footerClickHandler = mFooterClickHandler;
    // Mask 0x6 is the handler bit or the full-rebind bit: after setFooterClickHandler (0x2) or
    // construction (0x4), the handler, possibly null, is handed to the footer binding.
    if ((dirtyFlags & 0x6L) != 0) {
      this.footerBusinessLicense.setFooterClickHandler(footerClickHandler);
    }
    // The message strings depend on no variable, so they are set only on a full rebind, read from
    // the root view's resources.
    if ((dirtyFlags & 0x4L) != 0) {
      this.guideMessage1.setMessage(getRoot().getResources().getString(R.string.no_service_volume_footer_message_1));
      this.guideMessage2.setMessage(getRoot().getResources().getString(R.string.no_service_volume_footer_message_2));
      this.guideMessage3.setMessage(getRoot().getResources().getString(R.string.no_service_volume_footer_message_3));
    }
    // The children run after this binding has pushed its values into them, so each one binds the
    // handler or message just set.
    executeBindingsOn(guideMessage1);
    executeBindingsOn(guideMessage2);
    executeBindingsOn(guideMessage3);
    executeBindingsOn(footerBusinessLicense);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): footerBusinessLicense
      flag 1 (0x2L): footerClickHandler
      flag 2 (0x4L): null
      flag mapping end*/
}
