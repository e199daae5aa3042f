/*
 * The implementation keeps one long mask of stale inputs, guarded by synchronizing on the binding,
 * and executeBindings() tests it to decide which views each pass rewrites. Contents drives the
 * author line, banner image, description and title. The ticket nested in contents drives the
 * receive button text, and the ticket's issued state together with hasTicket feeds the visibility
 * of both buttons. The binding also registers that ticket object as an observed field, so changes
 * inside it come back through onFieldChange without a new setContents call. Click handling reads
 * its inputs only when a click arrives, in _internalCallbackOnClick.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Binds EventDetailContents to the banner views and sends clicks on two views through one
 * listener. Setters only record dirty bits; all view work happens in executeBindings().
 */
public class EventDetailContentsBannerWithTicketBindingImpl extends EventDetailContentsBannerWithTicketBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up by their resource id: the guideline goes to slot 8 and the barrier to slot 9
     * of the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_text_start, 8);
        sViewsWithIds.put(R.id.barrier_btn, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Inner layout under the root card; it carries click callback 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows contents.mainDescription and has no public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to btnGotoContents; its id 2 routes clicks to case 2 of _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills a 10-slot array, indices 0 to 9, which the private
     * constructor then casts slot by slot.
     */
    public EventDetailContentsBannerWithTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EventDetailContentsBannerWithTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view becomes which field: 6 author line, 9 barrier, 4 goto
        // button, 3 receive button, 8 guideline, 2 banner image, 5 title. The leading 1 reserves
        // one observed local field, the one the ticket uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Once the views are found, their tags are reset to null.
        this.authorName.setTag(null);
        this.btnGotoContents.setTag(null);
        this.btnReceiveTicket.setTag(null);
        this.imgBanner.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Requests the first pass, so the click listeners and views are set even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones initial
                // value, are replaced. 0x40 is part of every mask in executeBindings(), so this bit alone
                // refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings() instead of running it now, so several changes
        // made together collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x2 and 0x10 that no view depends on, so setting only the
            // click handler still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change no field, letting a caller learn that this layout
        // has no such variable.
        boolean variableSet = true;
        // ids of the layout's binding variables
        if (82 == variableId) {
            setAdjustEvent((com.naver.series.analytics.AdjustEventModel) variable);
        }
        else if (151 == variableId) {
            setContents((com.naver.series.home.novel.event.model.EventDetailContents) variable);
        }
        else if (71 == variableId) {
            setHasTicket((java.lang.Boolean) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdjustEvent(@Nullable com.naver.series.analytics.AdjustEventModel AdjustEvent) {
        this.mAdjustEvent = AdjustEvent;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings(). adjustEvent is read only when a click fires, so setting it
            // refreshes no view.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's bindable properties hear of the change.
        // super.requestRebind() then schedules a pass even though no view uses the value.
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.home.novel.event.model.EventDetailContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // 0x4 is in the 0x44, 0x45 and 0x6d masks, so new contents refresh every
            // contents-derived view, re-read the ticket and recompute both buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setHasTicket(@Nullable java.lang.Boolean HasTicket) {
        this.mHasTicket = HasTicket;
        synchronized(this) {
            // 0x8 is only in 0x6d, so toggling hasTicket recomputes the button visibilities
            // without touching text or image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings(). The handler is read only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ticket registered in executeBindings(), is observed. Returning
        // true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTicketChanged((com.naver.series.home.novel.event.model.EventTicket) object, fieldId);
        }
        return false;
    }
    private boolean onTicketChanged(com.naver.series.home.novel.event.model.EventTicket Ticket, int fieldId) {
        // fieldId 0 sets 0x1, which is in 0x45 and 0x6d, so the count text and the visibilities
        // refresh. fieldId 140 sets 0x20, which is in 0x6d only, so the visibilities refresh but
        // the count text does not. Any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 140: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsServiceTypeText = null;
        java.lang.String contentsDisplayAuthorName = null;
        com.naver.series.home.model.StateBadge contentsStateBadge = null;
        java.lang.String ticketIssueCountText = null;
        java.lang.String contentsSaleVolumeCountDescription = null;
        java.lang.String contentsMainDescription = null;
        java.lang.String contentsMainImageUrl = null;
        com.naver.series.analytics.AdjustEventModel adjustEvent = mAdjustEvent;
        com.naver.series.home.novel.event.model.EventDetailContents contents = mContents;
        java.lang.Boolean hasTicket = mHasTicket;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        boolean ticketIssued = false;
        boolean ticketNotIssued = false;
        boolean contentsAdultOnly = false;
        java.lang.String contentsTitle = null;

        // 0x6d is 0x40, 0x20, 0x8, 0x4 and 0x1 together, which is every input except the two
        // click-only ones. For example, setHasTicket alone gives 0x8, which enters here but skips
        // the 0x44 and 0x45 blocks.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                    com.naver.series.common.constants.ServiceType contentsServiceType = null;
                    int contentsAgeRestriction = 0;
                    // With null contents every string stays null, the service type stays null, and
                    // ageRestriction stays 0, so the title is not marked adult.
                    if (contents != null) {
                        // read contents.mainDescription
                        contentsMainDescription = contents.getMainDescription();
                        // read contents.mainImageUrl
                        contentsMainImageUrl = contents.getMainImageUrl();
                        // read contents.serviceType
                        contentsServiceType = contents.getServiceType();
                        // read contents.saleVolumeCountDescription
                        contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                        // read contents.displayAuthorName
                        contentsDisplayAuthorName = contents.getDisplayAuthorName();
                        // read contents.stateBadge
                        contentsStateBadge = contents.getStateBadge();
                        // read contents.ageRestriction
                        contentsAgeRestriction = contents.getAgeRestriction();
                        // read contents.title
                        contentsTitle = contents.getTitle();
                    }

                    boolean contentsServiceTypeComic = contentsServiceType == com.naver.series.common.constants.ServiceType.COMIC;
                    int contentsAgeRestrictionValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(contentsAgeRestriction));
                if((dirtyFlags & 0x44L) != 0) {
                    if(contentsServiceTypeComic) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // COMIC picks the comic string; any other type, including null, picks the
                    // novel string.
                    contentsServiceTypeText = contentsServiceTypeComic ? this.authorName.getResources().getString(R.string.service_type_comic) : this.authorName.getResources().getString(R.string.service_type_novel);
                    // age restriction of 19 or more marks adult contents
                    contentsAdultOnly = contentsAgeRestrictionValue >= 19;
            }

                // The ticket is re-read whenever this outer block runs, not only when contents
                // changes, because a change inside the ticket (0x1 or 0x20) also needs the current
                // object.
                com.naver.series.home.novel.event.model.EventTicket ticket = null;
                if (contents != null) {
                    // read contents.ticket
                    ticket = contents.getTicket();
                }
                // Moves the observer from the previous ticket to this one, or drops it for null,
                // so only the current contents' ticket can reach onTicketChanged.
                updateRegistration(0, ticket);

                // 0x45 leaves out 0x8 and 0x20. A null ticket counts as 0, so the button text
                // becomes event_receive_ticket formatted with 0.
                if ((dirtyFlags & 0x45L) != 0) {
                    // read ticket.issueCount
                    int ticketIssueCount = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(ticket != null ? ticket.getIssueCount() : 0));
                    ticketIssueCountText = this.btnReceiveTicket.getResources().getString(R.string.event_receive_ticket, java.lang.Integer.valueOf(ticketIssueCount));
                }

                boolean issued = false;
                if (ticket != null) {
                    // read ticket.issued
                    issued = ticket.isIssued();
                }

            // A null ticket leaves issued false, so ticketNotIssued is true.
            ticketIssued = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(issued));
            ticketNotIssued = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!issued));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Joins service type, author and sales description into the author line; the fourth
            // part is passed as null.
            com.naver.series.common.databinding.TextBindingAdapterKt.setJoinedText(this.authorName, contentsServiceTypeText, contentsDisplayAuthorName, contentsSaleVolumeCountDescription, (java.lang.String)null);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSamll(this.imgBanner, contentsMainImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contentsMainDescription);
            // The title goes through the badge adapter with the adult flag and the state badge;
            // both size arguments are null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setItemBadgeText(this.titleName, contentsTitle, java.lang.Boolean.valueOf(contentsAdultOnly), contentsStateBadge, (java.lang.Float)null, (java.lang.Float)null);
        }
        // Listeners are set only on full invalidation, which the constructor triggers. They need
        // no refresh because the click path reads current values itself.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnGotoContents.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // The goto button gets ticketIssued and the receive button gets ticketNotIssued, each
            // paired with the same hasTicket, so the two get opposite ticket conditions.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideAndCondition2(this.btnGotoContents, ticketIssued, hasTicket);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideAndCondition2(this.btnReceiveTicket, ticketNotIssued, hasTicket);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReceiveTicket, ticketIssueCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // contents
        com.naver.series.home.novel.event.model.EventDetailContents contents = mContents;
        // adjustEvent
        com.naver.series.analytics.AdjustEventModel adjustEvent = mAdjustEvent;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;

        // Both ids run the same chain. The handler builds a factory for the clicked view, then
        // behaviors for the contents number (0 if contents is null), then attaches adjustEvent and
        // calls executeAll. A null at any step stops the chain silently, so a click before
        // setItemClickHandler does nothing.
        switch(sourceId) {
            case 1: {
                if (itemClickHandler != null) {
                    final com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactoryItemClick = itemClickHandler.createClickEventFactory(callbackArg_0);
                    if (clickEventFactoryItemClick != null) {
                        final com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactoryItemClick.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                        if (contentsClickBehaviors != null) {
                            final com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors clickBehaviorsItemSendAdjustEvent = contentsClickBehaviors.sendAdjustEvent(adjustEvent);
                            if (clickBehaviorsItemSendAdjustEvent != null) {
                                clickBehaviorsItemSendAdjustEvent.executeAll();
                            }
                        }
                    }
                }
                break;
            }
            // Case 2 comes from btnGotoContents and repeats case 1 exactly, so both views trigger
            // the same contents click.
            case 2: {
                if (itemClickHandler != null) {
                    final com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactoryItemClick = itemClickHandler.createClickEventFactory(callbackArg_0);
                    if (clickEventFactoryItemClick != null) {
                        final com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactoryItemClick.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                        if (contentsClickBehaviors != null) {
                            final com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors clickBehaviorsItemSendAdjustEvent = contentsClickBehaviors.sendAdjustEvent(adjustEvent);
                            if (clickBehaviorsItemSendAdjustEvent != null) {
                                clickBehaviorsItemSendAdjustEvent.executeAll();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    // dirty flags: 0x1 ticket, 0x2 adjustEvent, 0x4 contents, 0x8 hasTicket,
    // 0x10 itemClickHandler, 0x20 ticket field 140, 0x40 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
