/*
 * Binds the free-serial recommendation item, whose root container holds two included layouts: a
 * common recommendation item at slot 1 and the bottom badge at slot 2. This binding mostly
 * forwards data to those two. A setter records its bit in mDirtyFlags and requests a rebind;
 * executeBindings then passes the contents object to the common item and its extra badge list to
 * the bottom badge, and runs both nested bindings in the same pass. The event log and click
 * handler are read only when the root is tapped, through a null-checked chain of calls labelled
 * "free_serial". The dirty bits are touched only inside synchronized blocks.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Receives root taps through OnClickListener.Listener, with source id 1.
 */
public class ContentsItemRecommendFreeSerialBindingImpl extends ContentsItemRecommendFreeSerialBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, with both included layouts under it at 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"contents_item_common_recommend_w96", "layout_item_bottom_badge"},
        new int[] {1, 2},
        new int[] {R.layout.contents_item_common_recommend_w96, R.layout.layout_item_bottom_badge});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Common-item binding at slot 1; it has no public field, so the only thing that reaches it is
   * the contents forwarded in executeBindings.
   */
  @Nullable
  private final ContentsItemCommonRecommendW96Binding mboundView01;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  /**
   * Maps the three slots and hands the array to the private constructor.
   */
  public ContentsItemRecommendFreeSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContentsItemRecommendFreeSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only bottomBadge is passed up; the 1 is the count of observed local fields, while
    // mboundView01 is kept privately.
    super(bindingComponent, root, 1
        , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[2]
        );
    setContainedBinding(this.bottomBadge);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (ContentsItemCommonRecommendW96Binding) bindings[1];
    // Both nested bindings are contained, so their rebind requests run as part of this binding's
    // pass.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 1);
    // Starts the first full bind, during which the click listener created above is attached to the
    // root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x10, replacing the all-ones initial value; 0x10 satisfies both the 0x12
        // contents check and the listener check.
        mDirtyFlags = 0x10L;
    }
    // Both nested bindings are invalidated, so each is fully rebound on the next pass.
    mboundView01.invalidateAll();
    bottomBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts, and is checked after this binding's own bits.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    if (bottomBadge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare, leaving state unchanged.
    boolean variableSet = true;
    // 35: contents, 73: eventLog, 123: itemClickHandler
    if (35 == variableId) {
      setContents((com.naver.series.data.model.contents.ContentsVO) variable);
    }
    else if (73 == variableId) {
      setEventLog((com.naver.series.core.nstat.NdsEventModel) variable);
    }
    else if (123 == variableId) {
      setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
    this.mContents = Contents;
    synchronized(this) {
      // Bit 0x2 triggers the forwarding of contents in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel EventLog) {
    this.mEventLog = EventLog;
    synchronized(this) {
      // Bit 0x4 is never tested in executeBindings; the value matters only at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
    this.mItemClickHandler = ItemClickHandler;
    synchronized(this) {
      // Bit 0x8 likewise updates no view; the handler is read on tap.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to both nested bindings, so their observed values follow the item's
    // lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
    bottomBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the bottom badge, is handled here; the common-item binding has no local
    // field id.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
    // 0: any property of the included binding
    if (fieldId == 0) {
      // Marks bit 0x1 and returns true; any other field id from the bottom badge is ignored.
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
      // The bits are copied and cleared under one lock, so a setter that runs mid-pass gets its
      // own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;
    com.naver.series.data.model.contents.ContentsVO contents = mContents;
    // 0x12 is 0x10 | 0x2; for example, dirtyFlags of 0x8 after setItemClickHandler skips both this
    // read and the forwarding below.
    if ((dirtyFlags & 0x12L) != 0) {



        // With a null contents, the extra badge list stays null.
        if (contents != null) {
          // read contents.extraBadgeList
          contentsExtraBadgeList = contents.getExtraBadgeList();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
        // The whole contents object, possibly null, is forwarded to the common item.
        this.mboundView01.setContents(contents);
    }
    // Only a full invalidation re-attaches the root click listener.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView0.setOnClickListener(mCallback6);
    }
    // The nested bindings run after their inputs are set above, common item first and then bottom
    // badge.
    executeBindingsOn(mboundView01);
    executeBindingsOn(bottomBadge);
  }
  /**
   * Tap handler for the root; sourceId is unused because only one callback exists.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // contents
    com.naver.series.data.model.contents.ContentsVO contents = mContents;
    // eventLog
    com.naver.series.core.nstat.NdsEventModel eventLog = mEventLog;
    // Location label for sendFireLog, passed with 0 as the second argument.
    java.lang.String myLocation = "free_serial";
    // itemClickHandler.click(callbackArg_0)
    com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg_0 = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog).sendFireLog("free_serial", 0)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0 = null;
    // itemClickHandler != null
    boolean itemClickHandlerJavaLangObjectNull = false;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0Contents = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull = false;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog).sendFireLog("free_serial", 0) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0JavaLangObjectNull = false;
    // itemClickHandler
    com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
    // itemClickHandler.click(callbackArg_0) != null
    boolean itemClickHandlerClickCallbackArg_0JavaLangObjectNull_1 = false;
    // itemClickHandler.click(callbackArg_0).ofContents(contents) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull = false;



    // The chain stops at the first null (no handler, no factory, no behaviors object, or a null
    // from withEvent or sendFireLog), and then nothing executes.
    itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
    if (itemClickHandlerJavaLangObjectNull) {


      itemClickHandlerClickCallbackArg_0 = itemClickHandler.createClickEventFactory(callbackArg_0);

      itemClickHandlerClickCallbackArg_0JavaLangObjectNull_1 = (itemClickHandlerClickCallbackArg_0) != (null);
      if (itemClickHandlerClickCallbackArg_0JavaLangObjectNull_1) {


        // A null contents is sent as contents number 0.
        itemClickHandlerClickCallbackArg_0Contents = itemClickHandlerClickCallbackArg_0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

        itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull = (itemClickHandlerClickCallbackArg_0Contents) != (null);
        if (itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull) {


          // eventLog is passed on without a check and may be null.
          itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog = itemClickHandlerClickCallbackArg_0Contents.withEvent(eventLog);

          itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull = (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog) != (null);
          if (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull) {


            itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0 = itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog.sendFireLog(myLocation, 0);

            itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0JavaLangObjectNull = (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0) != (null);
            if (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0JavaLangObjectNull) {




              // Reached only when every step above returned non-null.
              itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogFreeSerial0.executeAll();
            }
          }
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): bottomBadge
      flag 1 (0x2L): contents
      flag 2 (0x4L): eventLog
      flag 3 (0x8L): itemClickHandler
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
