/*
 * Binds the default variant of the audible-contents item. It fills a header, a title, a thumbnail
 * and one info line from the audible item, and sends clicks on the rounded content container
 * through the click handler. Each setter stores its variable, ORs a dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views whose inputs changed. The click handler and the event model are never drawn into
 * views. They are read only when a click arrives, so changing them alone redraws nothing.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.generated.callback.OnClickListener;

public class RecommendAudibleContentsItemBindingImpl extends RecommendAudibleContentsItemBinding
        implements OnClickListener.Listener {

    /**
     * Both tables are null because this variant has no included layouts and no views that are
     * found only by id, so mapBindings fills the slots from tagged views alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view for the author and playback-count line; it has no id field in the base class, so
     * it is kept privately.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public RecommendAudibleContentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, indexes 0 to 5, one per tagged view in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendAudibleContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button and the guideline are passed as null because this layout has neither; the
        // other views come from the slots that mapBindings filled by tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) null
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, so the tags do not stay on the
        // views once binding is done.
        this.audibleContent.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        // Attaches this binding to the root view so that a later bind() or getBinding on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, once every field above is assigned, because it schedules a rebind that reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. The value 0x8 alone is enough to
                // make executeBindings run both its listener branch (mask 0x8) and its text branch
                // (mask 0x9).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work as pending until executeBindings has taken and cleared every dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry point for layouts and adapters that set variables by id. It returns false
        // for any id it does not know, so callers can tell that the variable was ignored.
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
        // The field is assigned before the dirty bit is set and the rebind is requested, so the
        // pass that follows always reads the new value.
        this.mAudible = Audible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable maps to this setter, so observers of this property are
        // notified.
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        // Bit 0x2 is outside every mask that executeBindings tests, so this setter triggers a pass
        // that updates no view; the new handler takes effect at the next click.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        // Like the click handler, bit 0x4 reaches no view; the model is read only inside the click
        // callback.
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
            // Taking and clearing the flags inside one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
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

        // Mask 0x9 combines the audible bit with the full-invalidation bit, so the text and the
        // thumbnail are recomputed when the item changes or on the first bind.
        if ((dirtyFlags & 0x9L) != 0) {



                // audible != null
                audibleJavaLangObjectNull = (audible) != (null);
                // A null item, or null data inside it, leaves every extracted value null. The text
                // views then receive null and the thumbnail loader receives a null URL.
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

                // The author name is formatted into the info string even when it is null, because
                // this call is outside the null checks above.
                java.lang.String audioNovelInfoText = mboundView5.getResources().getString(com.naver.series.R.string.audio_novel_info, audibleDataWriteAuthorName);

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

                // Worked example: if the summary is non-null, the line becomes the formatted
                // author text, then the middle-dot string, then the summary (this is built in the
                // next statement). If the summary is null, both additions are the empty string and
                // only the formatted author text is shown.
                audioNovelInfo = audioNovelInfoText + (audibleDataTotalPlaybackCountSummaryJavaLangObjectNull ? mboundView5.getResources().getString(com.naver.series.R.string.middle_dot) : "");
        }
        // author info followed by the playback count, if there is one
        java.lang.String audioNovelInfoWithPlaybackCount = ((dirtyFlags & 0x9L) != 0) ? audioNovelInfo + (audibleDataTotalPlaybackCountSummaryJavaLangObjectNull ? audibleDataTotalPlaybackCountSummary : "") : null;
        // Only a full invalidation attaches the listener; because mCallback1 never changes, later
        // passes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.audibleContent.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, audibleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, audioNovelInfoWithPlaybackCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, audibleDataTitle);
            // The default large thumbnail drawable is passed as the fallback image alongside the
            // thumbnail URL.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithFallback(this.thumbnail, audibleDataThumbnail, getDrawableFromResource(this.thumbnail, com.naver.series.R.drawable.default_thumbnail_large));
        }
    }
    /**
     * Builds a click chain step by step, with each step guarded against null. The handler creates
     * a factory for the clicked view, the factory is narrowed to the item's contents number, the
     * event model is attached, and finally every behavior is executed. If any step yields null,
     * the click does nothing.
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
        // With no handler set, the click is ignored entirely.
        if (itemClickHandlerJavaLangObjectNull) {




            // itemClickHandler.click(view)
            itemClickHandlerClickViewInternalCallbackOnClick0 = itemClickHandler.createClickEventFactory(callbackArg_0);


            itemClickHandlerClickViewInternalCallbackOnClick0JavaLangObjectNull = (itemClickHandlerClickViewInternalCallbackOnClick0) != (null);
            // audible != null
            audibleJavaLangObjectNull = (audible) != (null);
            // The item is read here, when the click happens, rather than captured at bind time, so
            // a click always acts on the current item.
            if (itemClickHandlerClickViewInternalCallbackOnClick0JavaLangObjectNull && audibleJavaLangObjectNull) {
                // audible.data
                audibleData = audible.getData();

                // audible.data != null
                audibleDataJavaLangObjectNull = (audibleData) != (null);
                if (audibleDataJavaLangObjectNull) {


                    itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo = itemClickHandlerClickViewInternalCallbackOnClick0.createForContentsNo(audibleData.getContentsNo());
                    if (itemClickHandlerClickViewInternalCallbackOnClick0OfContentsNoAudibleDataContentsNo != null) {
                        // The event model is passed even when it is null; how a null model is
                        // handled is up to withEvent.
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
        // Always false, because this binding observes no fields and so has nothing to react to.
        return false;
    }
    // dirty flags: 0x1 audible, 0x2 itemClickHandler, 0x4 ndsEventModel, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
