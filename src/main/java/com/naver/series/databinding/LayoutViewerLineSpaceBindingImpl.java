/*
 * Binds LineSpacingViewModel to the line-spacing layout. It shows the current level and the
 * maximum as one-based numbers, enables or disables the two step buttons, and forwards button
 * clicks to the view model. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates just the views whose inputs changed. The three LiveData values are observed through
 * registration slots 0 to 2, and those slots are re-registered whenever the view model is
 * replaced.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class LayoutViewerLineSpaceBindingImpl extends LayoutViewerLineSpaceBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no binding expression to slots 5 to 7 of the bindings array.
   * Those slots come after the root (0), the two buttons (1, 2) and the two bound texts (3, 4).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textview_viewer_linespacing_header, 5);
    sViewsWithIds.put(R.id.section_linespacing, 6);
    sViewsWithIds.put(R.id.divider_linespacing, 7);
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * mboundView3 shows the current level, and this view shows the " / max" suffix; executeBindings
   * sets both.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  // click listeners: mCallback0 decreases, mCallback1 increases the line spacing
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Both listeners are created once in the constructor. They are attached only when bit 0x10 is
   * set, that is, on a bind after invalidateAll.
   */
  private final android.view.View.OnClickListener mCallback0;

  /**
   * Bit set of inputs changed since the last executeBindings, guarded by synchronized(this). The
   * flag mapping at the end of the class names each bit.
   */
  private long mDirtyFlags = -1L;

  public LayoutViewerLineSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the number of view slots: the root, two buttons, two bound texts and the three ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutViewerLineSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observed LiveData fields, matching registration slots 0, 1 and 2 in
    // executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The tags were only needed by mapBindings to find these views, so they are cleared.
    this.btnLinespacingDecrease.setTag(null);
    this.btnLinespacingIncrease.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.viewerSpaceLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 2);
    mCallback0 = new OnClickListener(this, 1);
    // Forces a full first bind so the click listeners get attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x10 alone makes every check in executeBindings pass,
        // because each mask there (0x19, 0x18, 0x1a, 0x1c, 0x10) includes that bit.
        mDirtyFlags = 0x10L;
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
    // 198 is the only variable id this binding accepts, and it routes to setLineSpacingViewModel.
    // Every other id returns false, so callers know the value was not applied.
    if (198 == variableId) {
      setLineSpacingViewModel((com.naver.series.viewer.novel.presenter.LineSpacingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLineSpacingViewModel(@Nullable com.naver.series.viewer.novel.presenter.LineSpacingViewModel LineSpacingViewModel) {
    this.mLineSpacingViewModel = LineSpacingViewModel;
    synchronized(this) {
        // Bit 0x8 alone selects every value derived from the view model, because the masks 0x19,
        // 0x18, 0x1a and 0x1c all contain it.
        mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding under the same id that setVariable accepts.
    notifyPropertyChanged(198);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the level, 1 is
    // enableIncrease and 2 is enableDecrease. Returning true marks the binding dirty so a rebind
    // follows.
    switch (localFieldId) {
        case 0 :
            return onChangeLineSpacingViewModelLineSpacingLevel((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeLineSpacingViewModelEnableIncrease((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeLineSpacingViewModelEnableDecrease((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLineSpacingViewModelLineSpacingLevel(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> LineSpacingViewModelLineSpacingLevel, int fieldId) {
    // fieldId 0 is the LiveData value change. Any other id leaves the flags untouched and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLineSpacingViewModelEnableIncrease(androidx.lifecycle.LiveData<java.lang.Boolean> LineSpacingViewModelEnableIncrease, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLineSpacingViewModelEnableDecrease(androidx.lifecycle.LiveData<java.lang.Boolean> LineSpacingViewModelEnableDecrease, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives during this pass then
    // sets fresh bits and triggers another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> lineSpacingViewModelLineSpacingLevel = null;
    java.lang.Integer lineSpacingViewModelLineSpacingLevelGetValue = null;
    com.naver.series.viewer.novel.presenter.LineSpacingViewModel lineSpacingViewModel = mLineSpacingViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> lineSpacingViewModelEnableIncreaseData = null;
    java.lang.Boolean lineSpacingViewModelEnableIncreaseGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxLineSpacingViewModelLineSpacingLevelGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> lineSpacingViewModelEnableDecreaseData = null;
    java.lang.Boolean lineSpacingViewModelEnableDecreaseGetValue = null;
    int androidXDatabindingViewDataBindingPlusOne = 0;
    int androidXDatabindingViewDataBindingSafeUnboxLineSpacingViewModelGetLineSizeLevelMax = 0;
    java.lang.String formatLineSizeLevelMax = null;
    boolean lineSpacingViewModelEnableIncrease = false;
    java.lang.String formatD = null;
    boolean lineSpacingViewModelEnableDecrease = false;

    // Nothing is read from the view model unless some flag is set. Each inner mask is the field's
    // own bit plus 0x8 (view model replaced) and 0x10 (full invalidate).
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (lineSpacingViewModel != null) {
                    // read lineSpacingViewModel.lineSpacingLevel
                    lineSpacingViewModelLineSpacingLevel = lineSpacingViewModel.getLineSpacingLevel();
                }
            // This registers even when the value is null, so the slot stops observing the previous
            // view model's LiveData.
            updateLiveDataRegistration(0, lineSpacingViewModelLineSpacingLevel);


                // A missing view model or a null value stays null, and safeUnbox turns it into 0.
                // The shown level is one-based, so a stored level 0 prints "1" and level 4 prints
                // "5".
                if (lineSpacingViewModelLineSpacingLevel != null) {
                    // read lineSpacingViewModel.lineSpacingLevel.value
                    lineSpacingViewModelLineSpacingLevelGetValue = lineSpacingViewModelLineSpacingLevel.getValue();
                }
                // read ViewDataBinding.safeUnbox(lineSpacingViewModel.lineSpacingLevel.value)
                androidxDatabindingViewDataBindingSafeUnboxLineSpacingViewModelLineSpacingLevelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(lineSpacingViewModelLineSpacingLevelGetValue);
                // read (ViewDataBinding.safeUnbox(lineSpacingViewModel.lineSpacingLevel.value)) + (1)
                androidXDatabindingViewDataBindingPlusOne = (androidxDatabindingViewDataBindingSafeUnboxLineSpacingViewModelLineSpacingLevelGetValue) + (1);
                // read String.format("%d", (ViewDataBinding.safeUnbox(lineSpacingViewModel.lineSpacingLevel.value)) + (1))
                formatD = java.lang.String.format("%d", androidXDatabindingViewDataBindingPlusOne);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // getLineSizeLevelMax is a plain call, not LiveData, so it is read again only when
                // the view model changes or on a full invalidate. With no view model the max stays
                // 0 and the suffix reads " / 1"; a max of 9 reads " / 10".
                if (lineSpacingViewModel != null) {
                    // read lineSpacingViewModel.getLineSizeLevelMax()
                    androidXDatabindingViewDataBindingSafeUnboxLineSpacingViewModelGetLineSizeLevelMax = lineSpacingViewModel.getLineSizeLevelMax();
                }
                // read (lineSpacingViewModel.getLineSizeLevelMax()) + (1)
                androidXDatabindingViewDataBindingSafeUnboxLineSpacingViewModelGetLineSizeLevelMax = (androidXDatabindingViewDataBindingSafeUnboxLineSpacingViewModelGetLineSizeLevelMax) + (1);
                // read String.format(" / %d", (lineSpacingViewModel.getLineSizeLevelMax()) + (1))
                formatLineSizeLevelMax = java.lang.String.format(" / %d", androidXDatabindingViewDataBindingSafeUnboxLineSpacingViewModelGetLineSizeLevelMax);
        }
        // Feeds the increase button. A null LiveData or a null value unboxes to false and disables
        // the button.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (lineSpacingViewModel != null) {
                    // read lineSpacingViewModel.enableIncrease
                    lineSpacingViewModelEnableIncreaseData = lineSpacingViewModel.getEnableIncrease();
                }
            updateLiveDataRegistration(1, lineSpacingViewModelEnableIncreaseData);


                if (lineSpacingViewModelEnableIncreaseData != null) {
                    // read lineSpacingViewModel.enableIncrease.value
                    lineSpacingViewModelEnableIncreaseGetValue = lineSpacingViewModelEnableIncreaseData.getValue();
                }
                // read ViewDataBinding.safeUnbox(lineSpacingViewModel.enableIncrease.value)
                lineSpacingViewModelEnableIncrease = androidx.databinding.ViewDataBinding.safeUnbox(lineSpacingViewModelEnableIncreaseGetValue);
        }
        // Same steps for the decrease button, through slot 2 and bit 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (lineSpacingViewModel != null) {
                    // read lineSpacingViewModel.enableDecrease
                    lineSpacingViewModelEnableDecreaseData = lineSpacingViewModel.getEnableDecrease();
                }
            updateLiveDataRegistration(2, lineSpacingViewModelEnableDecreaseData);


                if (lineSpacingViewModelEnableDecreaseData != null) {
                    // read lineSpacingViewModel.enableDecrease.value
                    lineSpacingViewModelEnableDecreaseGetValue = lineSpacingViewModelEnableDecreaseData.getValue();
                }
                // read ViewDataBinding.safeUnbox(lineSpacingViewModel.enableDecrease.value)
                lineSpacingViewModelEnableDecrease = androidx.databinding.ViewDataBinding.safeUnbox(lineSpacingViewModelEnableDecreaseGetValue);
        }
    }
    // The listeners depend on no data, so they are set only on a full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {

        this.btnLinespacingDecrease.setOnClickListener(mCallback0);
        this.btnLinespacingIncrease.setOnClickListener(mCallback1);
    }
    // Each view update uses the same mask as the value it consumes, so views whose inputs did not
    // change are not touched.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.btnLinespacingDecrease.setEnabled(lineSpacingViewModelEnableDecrease);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.btnLinespacingIncrease.setEnabled(lineSpacingViewModelEnableIncrease);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatD);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatLineSizeLevelMax);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A click while no view model is set does nothing in either branch.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // lineSpacingViewModel != null
        boolean lineSpacingViewModelJavaLangObjectNull = false;
        // lineSpacingViewModel
        com.naver.series.viewer.novel.presenter.LineSpacingViewModel lineSpacingViewModel = mLineSpacingViewModel;


        lineSpacingViewModelJavaLangObjectNull = (lineSpacingViewModel) != (null);
        if (lineSpacingViewModelJavaLangObjectNull) {



            lineSpacingViewModel.lineSpacingIncrease();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // lineSpacingViewModel != null
        boolean lineSpacingViewModelJavaLangObjectNull = false;
        // lineSpacingViewModel
        com.naver.series.viewer.novel.presenter.LineSpacingViewModel lineSpacingViewModel = mLineSpacingViewModel;


        lineSpacingViewModelJavaLangObjectNull = (lineSpacingViewModel) != (null);
        if (lineSpacingViewModelJavaLangObjectNull) {



            lineSpacingViewModel.lineSpacingDecrease();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): lineSpacingViewModel.lineSpacingLevel
      flag 1 (0x2L): lineSpacingViewModel.enableIncrease
      flag 2 (0x4L): lineSpacingViewModel.enableDecrease
      flag 3 (0x8L): lineSpacingViewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
