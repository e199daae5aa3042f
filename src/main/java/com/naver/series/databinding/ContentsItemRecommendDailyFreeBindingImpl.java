/*
 * Connects the daily-free recommendation item layout to its data: mapBindings collects the eight
 * tagged views into an array, and the constructor assigns them to fields. Every setter records a
 * bit in mDirtyFlags and requests a rebind. On the next pass, executeBindings snapshots and clears
 * those bits, reads the title, author, sales text, badge lists, age restriction and state badge
 * from contents, and pushes them to the views through binding adapters and the nested bottom-badge
 * binding. The click handler and event log drive no view; they are read only when the root is
 * tapped, in a null-checked chain of calls inside _internalCallbackOnClick. mDirtyFlags is read
 * and written inside synchronized blocks on this binding.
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
 * Implements OnClickListener.Listener so the shared click callback can route root taps back here,
 * tagged with a source id.
 */
public class ContentsItemRecommendDailyFreeBindingImpl extends ContentsItemRecommendDailyFreeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots: slot 0 is the root, and the included bottom-badge layout sits under it
    // (parent index 0) at slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_bottom_badge"},
        new int[] {7},
        new int[] {R.layout.layout_item_bottom_badge});
    // No extra views need to be mapped by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Second text line under the title, filled from the author name and the sales description.
   */
  @NonNull
  private final android.widget.TextView mboundView6;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  /**
   * Public entry point: it maps the layout's tagged views into an eight-slot array and hands that
   * array to the private constructor.
   */
  public ContentsItemRecommendDailyFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ContentsItemRecommendDailyFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order ties the array to the fields: 1 thumbnail, 2 property badge, 3 prize badge, 4
    // right-bottom badge, 5 title, 6 the author line, 7 the bottom badge; the 1 before them is the
    // count of observed local fields.
    super(bindingComponent, root, 1
        , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[4]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Makes the nested binding route its rebind requests through this one, so both refresh in the
    // same pass.
    setContainedBinding(this.bottomBadge);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that were read during mapping; setRootTag then attaches this binding
    // to the root view so that a later bind call can find it.
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.propertyBadge.setTag(null);
    this.propertyBadgePrize.setTag(null);
    this.rightBottomBadge.setTag(null);
    this.thumbnail.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new OnClickListener(this, 1);
    // The OnClickListener created just above uses source id 1, which comes back as sourceId in
    // _internalCallbackOnClick; invalidateAll then forces the first full bind, and the root
    // listener is attached during that bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the value rather than ORing it, replacing the all-ones starting value; 0x10
        // alone is enough because it satisfies both the 0x12 contents check and the 0x10 listener
        // check in executeBindings.
        mDirtyFlags = 0x10L;
    }
    // The nested binding is invalidated too, so the executeBindingsOn call at the end of the pass
    // rebinds all of it.
    bottomBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, even 0x4 or 0x8, which update no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also counts, because it runs from this binding's pass.
    if (bottomBadge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false without touching any state, so a caller can tell that this
    // layout has no such variable.
    boolean variableSet = true;
    // 35: contents, 73: eventLog, 123: itemClickHandler
    if (35 == variableId) {
      // A value of the wrong type throws ClassCastException here instead of being ignored.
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
      // Bit 0x2 makes executeBindings reread every field of contents; notifyPropertyChanged
      // informs observers of this binding, and requestRebind schedules the pass instead of running
      // it immediately.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel EventLog) {
    this.mEventLog = EventLog;
    synchronized(this) {
      // Sets bit 0x4, which no branch of executeBindings tests, so a new event log changes no view
      // and is only read on the next click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
    this.mItemClickHandler = ItemClickHandler;
    synchronized(this) {
      // Bit 0x8 likewise drives no view update; the handler is read when the root is tapped.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same lifecycle owner, so its observed values follow the same
    // lifecycle as this item.
    bottomBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is bottomBadge; the local field count is 1, so every other id falls through to
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
    // 0: any property of the included binding
    if (fieldId == 0) {
      // Marks bit 0x1 and returns true so that the library requests a rebind; any other field id
      // is not treated as a change.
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
      // Copying and clearing the bits in one locked step means a setter that runs during this pass
      // sets fresh bits and gets another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All locals start as null, so a null contents binds every view to empty values.
    java.lang.String contentsDisplayAuthorName = null;
    java.lang.String contentsSaleVolumeCountDescription = null;
    java.util.List<com.naver.series.domain.model.badge.PromotionBadge> contentsPromotionBadgeModelList = null;
    java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;
    java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeModelList = null;
    com.naver.series.domain.model.badge.StateBadge stateBadgeGetBadgeContentsStateBadge = null;
    com.naver.series.data.model.contents.ContentsVO contents = mContents;
    java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeModelList = null;
    com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
    java.lang.String contentsStateBadge = null;
    java.lang.String contentsTitle = null;

    // 0x12 is 0x10 | 0x2, so contents are reread after setContents or invalidateAll; for example,
    // dirtyFlags of 0x4 from setEventLog alone skips this block.
    if ((dirtyFlags & 0x12L) != 0) {



        // A null contents leaves every derived value null, and StateBadge.getBadge below is still
        // called, with null.
        if (contents != null) {
          // read contents.displayAuthorName
          contentsDisplayAuthorName = contents.getDisplayAuthorName();
          // read contents.saleVolumeCountDescription
          contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
          // read contents.promotionBadgeModelList
          contentsPromotionBadgeModelList = contents.getPromotionBadgeModelList();
          // read contents.extraBadgeList
          contentsExtraBadgeList = contents.getExtraBadgeList();
          // read contents.propertyBadgeModelList
          contentsPropertyBadgeModelList = contents.getPropertyBadgeModelList();
          // read contents.rightBottomBadgeModelList
          contentsRightBottomBadgeModelList = contents.getRightBottomBadgeModelList();
          // read contents.ageRestrictionTypeV2
          contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
          // read contents.stateBadge
          contentsStateBadge = contents.getStateBadge();
          // read contents.title
          contentsTitle = contents.getTitle();
        }


        // read StateBadge.getBadge(contents.stateBadge)
        stateBadgeGetBadgeContentsStateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(contentsStateBadge);
    }

    // Uses the same mask, so views are written only when the values above were just read;
    // otherwise the views keep their previous state.
    if ((dirtyFlags & 0x12L) != 0) {

        this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
        // Passes the author name, the sales description, a null and the middle_dot string resource
        // to setJoinedText for the second text line.
        com.naver.series.common.databinding.TextBindingAdapterKt.setJoinedText(this.mboundView6, contentsDisplayAuthorName, contentsSaleVolumeCountDescription, null, this.mboundView6.getResources().getString(R.string.middle_dot));
        // Each of the three badge image views gets its own model list, while the thumbnail loader
        // takes the whole contents object rather than a single field.
        com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeModelList);
        com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadgePrize, contentsPromotionBadgeModelList);
        com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeModelList);
        com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
        // The title view receives the title, the age restriction type and the StateBadge resolved
        // from the raw stateBadge string; the last two arguments are null.
        com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, contentsAgeRestrictionTypeV2, stateBadgeGetBadgeContentsStateBadge, null, null);
    }
    // Bit 0x10 is set only by invalidateAll, so the root click listener is attached on the first
    // bind and after each full invalidation, never on a plain data change.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView0.setOnClickListener(mCallback11);
    }
    // Runs the nested bottom-badge binding's pending work in the same pass, after
    // setExtrabadgesEntity above has fed it.
    executeBindingsOn(bottomBadge);
  }
  /**
   * Called by the shared click listener with the tapped view; sourceId is not consulted because
   * only one callback, id 1, is created.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // eventLog
    com.naver.series.core.nstat.NdsEventModel eventLog = mEventLog;
    // itemClickHandler != null
    boolean itemClickHandlerJavaLangObjectNull = false;
    // itemClickHandler
    com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
    // itemClickHandler.click(callbackArg_0)
    com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg_0 = null;
    // Location label handed to sendFireLog together with 0 as the second argument.
    java.lang.String myLocation = "daily_free";
    // itemClickHandler.click(callbackArg_0) != null
    boolean itemClickHandlerClickCallbackArg_0JavaLangObjectNull = false;
    // contents
    com.naver.series.data.model.contents.ContentsVO contents = mContents;
    // itemClickHandler.click(callbackArg_0).ofContents(contents)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0Contents = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull = false;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull = false;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog).sendFireLog("daily_free", 0)
    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0 = null;
    // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog).sendFireLog("daily_free", 0) != null
    boolean itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0JavaLangObjectNull = false;



    // Every step of the chain is null-checked, so a null handler or any null return ends the chain
    // quietly and nothing further runs.
    itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
    if (itemClickHandlerJavaLangObjectNull) {


      itemClickHandlerClickCallbackArg_0 = itemClickHandler.createClickEventFactory(callbackArg_0);

      itemClickHandlerClickCallbackArg_0JavaLangObjectNull = (itemClickHandlerClickCallbackArg_0) != (null);
      if (itemClickHandlerClickCallbackArg_0JavaLangObjectNull) {


        // A missing contents falls back to contents number 0 instead of skipping the call.
        itemClickHandlerClickCallbackArg_0Contents = itemClickHandlerClickCallbackArg_0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

        itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull = (itemClickHandlerClickCallbackArg_0Contents) != (null);
        if (itemClickHandlerClickCallbackArg_0ContentsJavaLangObjectNull) {


          // The event log is passed on without a null check and may be null.
          itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog = itemClickHandlerClickCallbackArg_0Contents.withEvent(eventLog);

          itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull = (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog) != (null);
          if (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogJavaLangObjectNull) {


            itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0 = itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLog.sendFireLog(myLocation, 0);

            itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0JavaLangObjectNull = (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0) != (null);
            if (itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0JavaLangObjectNull) {




              // executeAll runs only when every earlier step returned non-null.
              itemClickHandlerClickCallbackArg_0ContentsSendEventLogEventLogSendFireLogDailyFree0.executeAll();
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
