/*
 * Binds one recommendation row: a root ConstraintLayout, a TextView for the free-volume count, and
 * an included recommend_item_horizontal_w96 binding that gets the same Contents. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings reads and clears the
 * bits under the object's lock and pushes only the affected values into the views, then runs the
 * included binding. A click on the root comes back through _internalCallbackOnClick, which builds
 * a chain of click behaviors from the ItemClickHandler and executes it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.recommend.model.RecommendInfo;

public class RecommendAirsItemToContentsBindingImpl extends RecommendAirsItemToContentsBinding implements OnClickListener.Listener {

    /**
     * Layout table for mapBindings: in the root (slot 0), slot 2 is the included
     * recommend_item_horizontal_w96 layout. sViewsWithIds is null because no view is looked up by
     * plain id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the array length the constructor passes to mapBindings: slot 0 root,
        // slot 1 the count text, slot 2 the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recommend_item_horizontal_w96", },
            new int[] { 2, },
            new int[] { R.layout.recommend_item_horizontal_w96, });
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * The included layout is held as its own binding object, not a View, so it keeps separate
     * dirty state that invalidateAll, hasPendingBindings and setLifecycleOwner must forward to.
     */
    @NonNull
    private final RecommendItemHorizontalW96Binding mboundView2;
    // listeners
    private final View.OnClickListener clickListener;

    public RecommendAirsItemToContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendAirsItemToContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched; this is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.mboundView2 = (RecommendItemHorizontalW96Binding) bindings[2];
        // Registering the included binding as contained ties it to this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that located this view during mapping is cleared once the view is captured in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId on click; the root is the only click source here,
        // so the callback never checks it.
        this.clickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the text, the included contents
        // and the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with the 0x10 bit. Both masks in executeBindings (0x11
        // and 0x10) contain it, so every branch runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has set bits or the included binding still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the same numbers the setters pass to notifyPropertyChanged. An id not listed
        // here returns false so the caller knows the variable doesn't belong to this layout; a
        // wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (151 == variableId) {
            setContents((Contents) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        }
        else if (34 == variableId) {
            setRecommendInfo((RecommendInfo) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable Contents Contents) {
        // Bits accumulate until executeBindings clears them, so several setter calls before a pass
        // are all handled by that one pass.
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable NdsEventModel NdsEventModel) {
        // The 0x2, 0x4 and 0x8 bits gate no view update in executeBindings. ndsEventModel,
        // recommendInfo and itemClickHandler are read only when a click happens, so changing them
        // alters click behavior, not the display.
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setRecommendInfo(@Nullable RecommendInfo RecommendInfo) {
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change notification is ignored and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter on another thread that runs after
        // this point sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contents
        Contents contents = this.mContents;
        // ndsEventModel
        NdsEventModel ndsEventModel = this.mNdsEventModel;
        // recommendInfo
        RecommendInfo recommendInfo = this.mRecommendInfo;
        // itemClickHandler
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // contents != null ? contents.getFreeVolumeCount() : 0
        int contentsFreeVolumeCountInt0 = 0;
        // @string/free_volume
        String androidStringFreeVolume = null;
        // contentsFreeVolumeCountInt0 > 0
        boolean contentsFreeVolumeCountInt0Int0Boolean1 = false;

        // Runs when contents changed or on full invalidation. Example: getFreeVolumeCount()
        // returns 3, so the string is formatted with 3 and the flag is true. With null contents
        // the count stays 0, the string is still formatted with 0, and the flag is false.
        if ((dirtyFlags & 0x11L) != 0) {



                if (contents != null) {
                    // read contents.getFreeVolumeCount()
                    contentsFreeVolumeCountInt0 = contents.getFreeVolumeCount();
                }
                // read @string/free_volume
                androidStringFreeVolume = mboundView1.getResources().getString(R.string.free_volume, contentsFreeVolumeCountInt0);

                // Only a count above zero gives true; 0 and negative counts give false.
                contentsFreeVolumeCountInt0Int0Boolean1 = (contentsFreeVolumeCountInt0) > (0);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The included binding receives the same Contents, including null.
            this.mboundView2.setContents(contents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringFreeVolume);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView1, contentsFreeVolumeCountInt0Int0Boolean1);
        }
        // The click listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Runs the included binding's pending work after it was given contents above, so it shows
        // the new value in this same pass.
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // recommendInfo
        RecommendInfo recommendInfo = this.mRecommendInfo;
        // itemClickHandler
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // contents
        Contents contents = this.mContents;
        // ndsEventModel
        NdsEventModel ndsEventModel = this.mNdsEventModel;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // With no click handler set, a click does nothing.
        if (itemClickHandlerJavaLangObjectNull) {






            // Builds a chain: factory from the clicked view, then createForContentsNo,
            // ofRecommendation, withEvent, sendFireLog("free_serial", 0) and finally executeAll.
            // Each step is null-checked, and the first null result ends the chain with nothing
            // executed.
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactoryItemClickHandlerClick2 = itemClickHandler.createClickEventFactory(callbackArg_0);

            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClick2ClickEventFactoryOfContentsItemClickHandlerClickEventFactory = null;
            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfo = null;
            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModel = null;
            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModelSendFireLogStringInt = null;



            if ((clickEventFactoryItemClickHandlerClick2 != null)) {




                // A null contents gives contents number 0.
                itemClickHandlerClick2ClickEventFactoryOfContentsItemClickHandlerClickEventFactory = clickEventFactoryItemClickHandlerClick2.createForContentsNo(contents != null ? contents.getContentsNo() : 0);



                if ((itemClickHandlerClick2ClickEventFactoryOfContentsItemClickHandlerClickEventFactory != null)) {




                    itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfo = itemClickHandlerClick2ClickEventFactoryOfContentsItemClickHandlerClickEventFactory.ofRecommendation(recommendInfo);



                    if ((itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfo != null)) {




                        itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModel = itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfo.withEvent(ndsEventModel);



                        if ((itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModel != null)) {




                            itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModelSendFireLogStringInt = itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModel.sendFireLog("free_serial", 0);



                            if ((itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModelSendFireLogStringInt != null)) {



                                // executeAll is reached only if every earlier step returned
                                // non-null.
                                itemClickHandlerClick2OfContentsItemClickHandlerClickEventFactoryOfRecommendationRecommendInfoSendEventLogNdsEventModelSendFireLogStringInt.executeAll();
                            }
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): contents
//   flag 1 (0x2L): ndsEventModel
//   flag 2 (0x4L): recommendInfo
//   flag 3 (0x8L): itemClickHandler
//   flag 4 (0x10L): invalidateAll
// end
