/*
 * Binds the sw600dp variant of the audible-contents item. It fills the same header, title,
 * thumbnail and info line as the default variant, but the whole root view handles clicks because
 * this layout has no rounded content container. Setters store a variable, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits in one step and redraws only what
 * they cover. The click callback reads the current item, click handler and event model when the
 * click happens and runs the handler's click chain only if every link in it is non-null.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.generated.callback.OnClickListener;

public class RecommendAudibleContentsItemBindingSw600dpImpl extends RecommendAudibleContentsItemBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This layout has two views with ids but no binding expressions, the guideline and the
        // button. Mapping them to slots 5 and 6 lets mapBindings find them by id instead of by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.guide_vertical_center, 5);
        // Slot 6 sits above the tagged slots 0 to 4, which is why the array needs seven entries.
        sViewsWithIds.put(com.naver.series.R.id.audible_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view for the author and playback-count line, kept privately because the base class has
     * no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public RecommendAudibleContentsItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 4 come from tagged views, and 5 and 6 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecommendAudibleContentsItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // audibleContent is passed as null, so that inherited field is always null in this
        // variant; the button and the guideline are filled from their id slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags are cleared only for the tagged views; the button and the guideline were found
        // by id and carry no binding tag.
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        // Registers this binding on the root, so that bind() on the same view returns it instead
        // of creating another.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after every field is set, because the rebind it schedules reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x8 rather than ORing, which selects both the text
                // branch (mask 0x9) and the listener branch (mask 0x8) on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x2 and 0x4 bits that no view depends on, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each known variable id to its typed setter and returns false for an id this binding
        // does not have. A value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (188 == variableId) {
            setAudible((com.naver.series.recommend.model.RecommendHomeItem.AudibleContents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudible(@Nullable com.naver.series.recommend.model.RecommendHomeItem.AudibleContents Audible) {
        // The field is written before the rebind is requested, so the scheduled pass reads the new
        // item.
        this.mAudible = Audible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        // Setting only the handler redraws nothing, because bit 0x2 is outside every mask below;
        // the handler is read when a click arrives.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        // The event model is likewise used only by the click callback, so bit 0x4 leads to no view
        // update.
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock the setters use, so no update is
            // lost while this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // audible
        com.naver.series.recommend.model.RecommendHomeItem.AudibleContents audible = mAudible;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        // audible != null
        boolean audibleJavaLangObjectNull = false;
        // audible.title
        java.lang.String audibleTitle = null;
        java.lang.String audibleDataThumbnail = null;
        // audible.data
        com.naver.series.recommend.model.RecommendAudibleContents audibleData = null;
        java.lang.String audibleDataWriteAuthorName = null;
        java.lang.String audibleDataTotalPlaybackCountSummary = null;
        // audible.data != null
        boolean audibleDataJavaLangObjectNull = false;
        // audible.data.totalPlaybackCountSummary != null
        boolean audibleDataTotalPlaybackCountSummaryJavaLangObjectNull = false;
        java.lang.String audibleDataTitle = null;
        // author info, followed by a middle dot when a playback count is shown
        java.lang.String audioNovelInfo = null;

        // Runs when the item changed (0x1) or on a full invalidation (0x8); a handler or
        // event-model change alone skips every view update.
        if ((dirtyFlags & 0x9L) != 0) {



                // audible != null
                audibleJavaLangObjectNull = (audible) != (null);
                // Each missing level, whether the item or its data, leaves the values that depend
                // on it null, and the views are then set to null text and a null image URL.
                if (audibleJavaLangObjectNull) {




                    audibleTitle = audible.getTitle();
                    audibleData = audible.getData();


                    audibleDataJavaLangObjectNull = (audibleData) != (null);
                    if (audibleDataJavaLangObjectNull) {




                        audibleDataWriteAuthorName = audibleData.getWriteAuthorName();
                        audibleDataTotalPlaybackCountSummary = audibleData.getTotalPlaybackCountSummary();
                        audibleDataThumbnail = audibleData.getThumbnail();
                        audibleDataTitle = audibleData.getTitle();
                    }
                }

                // This formatting runs whether or not the data was present, so a missing author
                // name reaches the format as null.
                java.lang.String audioNovelInfoText = mboundView4.getResources().getString(com.naver.series.R.string.audio_novel_info, audibleDataWriteAuthorName);

                audibleDataTotalPlaybackCountSummaryJavaLangObjectNull = (audibleDataTotalPlaybackCountSummary) != (null);
                if ((dirtyFlags & 0x9L) != 0) {
                    if(audibleDataTotalPlaybackCountSummaryJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Worked example: with a playback summary present, the line reads as the author
                // text, then the middle dot, then the summary, which is appended in the next
                // statement. Without a summary, only the author text remains.
                audioNovelInfo = audioNovelInfoText + (audibleDataTotalPlaybackCountSummaryJavaLangObjectNull ? mboundView4.getResources().getString(com.naver.series.R.string.middle_dot) : "");
        }
        // author info followed by the playback count, if there is one
        java.lang.String audioNovelInfoWithPlaybackCount = ((dirtyFlags & 0x9L) != 0) ? audioNovelInfo + (audibleDataTotalPlaybackCountSummaryJavaLangObjectNull ? audibleDataTotalPlaybackCountSummary : "") : null;
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, audibleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, audioNovelInfoWithPlaybackCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, audibleDataTitle);
            // Loads the thumbnail and passes the default large thumbnail drawable as the fallback
            // image.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithFallback(this.thumbnail, audibleDataThumbnail, getDrawableFromResource(this.thumbnail, com.naver.series.R.drawable.default_thumbnail_large));
        }
        // The listener is attached after the text updates and only on a full invalidation, because
        // the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * Handles a click on the root. It asks the handler for a factory for the clicked view, narrows
     * that to the current item's contents number, attaches the event model and executes the
     * result. A null handler, factory, item, data or intermediate result stops the chain silently.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audible
        com.naver.series.recommend.model.RecommendHomeItem.AudibleContents audible = mAudible;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler.click(view)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickViewInternalCallbackOnClick0 = null;
        // itemClickHandler.click(view) != null
        boolean itemClickHandlerClickViewInternalCallbackOnClick0JavaLangObjectNull = false;
        // audible != null
        boolean audibleJavaLangObjectNull = false;
        // audible.data != null
        boolean audibleDataJavaLangObjectNull = false;
        // audible.data
        com.naver.series.recommend.model.RecommendAudibleContents audibleData = null;
        // itemClickHandler.click(view).ofContentsNo(audible.data.contentsNo)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo = null;
        // itemClickHandler.click(view).ofContentsNo(audible.data.contentsNo).sendEventLog(ndsEventModel)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNoSendEventLogNdsEventModel = null;

        // itemClickHandler != null
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // Without a handler the click is dropped, even though the root still has its listener.
        if (itemClickHandlerJavaLangObjectNull) {




            // itemClickHandler.click(view)
            itemClickHandlerClickViewInternalCallbackOnClick0 = itemClickHandler.createClickEventFactory(callbackArg_0);


            itemClickHandlerClickViewInternalCallbackOnClick0JavaLangObjectNull = (itemClickHandlerClickViewInternalCallbackOnClick0) != (null);
            // audible != null
            audibleJavaLangObjectNull = (audible) != (null);
            // The item is read at click time, so a click after setAudible acts on the new item
            // even before the next rebind has run.
            if (itemClickHandlerClickViewInternalCallbackOnClick0JavaLangObjectNull && audibleJavaLangObjectNull) {
                // audible.data
                audibleData = audible.getData();

                // audible.data != null
                audibleDataJavaLangObjectNull = (audibleData) != (null);
                if (audibleDataJavaLangObjectNull) {


                    itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo = itemClickHandlerClickViewInternalCallbackOnClick0.createForContentsNo(audibleData.getContentsNo());
                    if (itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo != null) {
                        // A null event model is still forwarded here; what happens to it depends
                        // on withEvent.
                        itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNoSendEventLogNdsEventModel = itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo.withEvent(ndsEventModel);
                        if (itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNoSendEventLogNdsEventModel != null) {
                            itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNoSendEventLogNdsEventModel.executeAll();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, which matches the local field count of 0
        // passed to the base class.
        return false;
    }
    // dirty flags: 0x1 audible, 0x2 itemClickHandler, 0x4 ndsEventModel, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
