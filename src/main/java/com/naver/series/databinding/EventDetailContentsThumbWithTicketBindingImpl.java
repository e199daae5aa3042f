/*
 * Renders one event contents entry: the thumbnail, the title with age and state badges, a line
 * joining service type and author, a free-volume line, the property and exclusive badges, and
 * either a go-to-contents or a receive-ticket button. Each setter stores its variable, sets a
 * dirty bit and asks for a rebind. executeBindings() later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. The contents' ticket is observed as
 * local field 0, so the ticket's own change notifications can redraw the buttons without a new
 * contents object being set.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.common.constants.ServiceType;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.home.novel.event.model.EventDetailContents;
import com.naver.series.home.novel.event.model.EventTicket;

/**
 * Binds one event contents item with its thumbnail, badges and ticket buttons. Each mDirtyFlags
 * bit marks one input: 0x1 ticket replaced, 0x2 adjustEvent, 0x4 contents, 0x8 hasTicket, 0x10
 * itemClickHandler, 0x20 ticket field 140, 0x40 full refresh. Bits 0x80 to 0x4000 are set only
 * inside executeBindings(), in pairs for the false and true branch of a derived flag.
 */
public class EventDetailContentsThumbWithTicketBindingImpl extends EventDetailContentsThumbWithTicketBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings() resolves only the views that belong to this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has no bound attribute, so it is located by its id and stored in slot 9 of
        // the ten slots requested below.
        sViewsWithIds.put(R.id.barrier_btn, 9);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll() then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Kept in this class, like the root layout, because it is not among the views handed to the
     * base constructor.
     */
    private final TextView volumeCount;
    // listeners
    private final View.OnClickListener mCallback139;
    /**
     * The two click listeners carry source ids 1 and 2, which _internalCallbackOnClick() uses to
     * tell them apart.
     */
    private final View.OnClickListener mCallback140;

    public EventDetailContentsThumbWithTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover binding indices 0 through 9, which includes the barrier at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EventDetailContentsThumbWithTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single ticket registration in executeBindings().
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (Barrier) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings() used to find each view, once that view has
        // been captured.
        this.authorName.setTag(null);
        this.btnGotoContents.setTag(null);
        this.btnReceiveTicket.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeCount = (TextView) bindings[8];
        this.volumeCount.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        mCallback140 = new OnClickListener(this, 2);
        // Queues the first full bind, so every view is filled once the layout is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls in every mask executeBindings() tests, so it redraws every view and also attaches
                // the click listeners.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings() instead of running it now, so several setter calls in a row
        // are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and onChangeTicket() use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The numbers are variable ids; an unknown id returns false so the caller can tell that
        // this layout has no such variable.
        if (82 == variableId) {
            setAdjustEvent((com.naver.series.analytics.AdjustEventModel) variable);
        }
        else if (151 == variableId) {
            setContents((com.naver.series.home.novel.event.model.EventDetailContents) variable);
        }
        else if (71 == variableId) {
            // The Boolean is stored as is, so null reaches the button visibility adapters
            // unchanged.
            setHasTicket((Boolean) variable);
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
    public void setAdjustEvent(com.naver.series.analytics.AdjustEventModel adjustEvent) {
        this.mAdjustEvent = adjustEvent;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings(), because the adjust event is read
            // only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setContents(com.naver.series.home.novel.event.model.EventDetailContents contents) {
        this.mContents = contents;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setHasTicket(java.lang.Boolean hasTicket) {
        this.mHasTicket = hasTicket;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized(this) {
            // Bit 0x10 is also never tested; click callbacks read the current handler when they
            // run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ticket registered in executeBindings(), and it is the only observed
        // object.
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((com.naver.series.home.novel.event.model.EventTicket) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(com.naver.series.home.novel.event.model.EventTicket ticket, int fieldId) {
        // Field id 0 means the whole ticket changed and marks it as replaced (0x1). Field 140
        // marks only 0x20, which redraws button visibility but not the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other ticket properties return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together means any change made during this pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdjustEventModel adjustEvent = mAdjustEvent;
        EventDetailContents contents = mContents;
        Boolean hasTicket = mHasTicket;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        int exclusiveVisibility;
        boolean noFreeVolume;
        String contentsTitle;
        String receiveTicketText;
        boolean ticketNotIssued;
        String serviceTypeName;
        String saleVolumeCountDescription;
        PropertyBadge contentsPropertyBadge;
        String displayAuthorName;
        boolean adultOnly;
        int freeVolumeCount;
        StateBadge contentsStateBadge;
        boolean ticketIssued;
        // 0x6d is 0x40, 0x20, 0x8, 0x4 and 0x1 combined: a full refresh, or a change to the
        // ticket, hasTicket or contents.
        if ((dirtyFlags & 0x6dL) != 0L) {
            // 0x44 is a contents change or a full refresh; only these rebuild the text and badge
            // values.
            long contentsDirty = dirtyFlags & 0x44L;
            if (contentsDirty != 0L) {
                boolean exclusive;
                int rawFreeVolumeCount;
                int ageRestriction;
                ServiceType serviceType;
                if (contents != null) {
                    exclusive = contents.getExclusive();
                    serviceType = contents.getServiceType();
                    saleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    contentsStateBadge = contents.getStateBadge();
                    rawFreeVolumeCount = contents.getFreeVolumeCount();
                    contentsPropertyBadge = contents.getPropertyBadge();
                    displayAuthorName = contents.getDisplayAuthorName();
                    ageRestriction = contents.getAgeRestriction();
                    contentsTitle = contents.getTitle();
                } else {
                    serviceType = null;
                    exclusive = false;
                    saleVolumeCountDescription = null;
                    contentsStateBadge = null;
                    rawFreeVolumeCount = 0;
                    contentsPropertyBadge = null;
                    displayAuthorName = null;
                    ageRestriction = 0;
                    contentsTitle = null;
                }
                if (contentsDirty != 0L) {
                    dirtyFlags |= exclusive ? 0x4000L : 0x2000L;
                }
                exclusiveVisibility = exclusive ? View.VISIBLE : View.GONE;
                // Any service type other than COMIC, null included, selects the novel label.
                boolean isComic = serviceType == ServiceType.COMIC;
                freeVolumeCount = ViewDataBinding.safeUnbox(Integer.valueOf(rawFreeVolumeCount));
                int safeAgeRestriction = ViewDataBinding.safeUnbox(Integer.valueOf(ageRestriction));
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= isComic ? 0x1000L : 0x800L;
                }
                Resources resources = this.authorName.getResources();
                int serviceTypeResId = isComic ? R.string.service_type_comic : R.string.service_type_novel;
                serviceTypeName = resources.getString(serviceTypeResId);
                noFreeVolume = freeVolumeCount == 0;
                // For example, an age restriction of 19 marks the title as adult-only, while 15
                // does not.
                adultOnly = safeAgeRestriction >= 19;
                // 0x200 is set only when the free-volume count is non-zero, and it gates the
                // unit-name and free-volume text work below.
                if ((dirtyFlags & 0x44L) != 0L) {
                    if (noFreeVolume) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                // Only the ticket or hasTicket changed, so the text values stay at these defaults
                // and the textDirty check below keeps them from being applied.
                adultOnly = false;
                contentsTitle = null;
                exclusiveVisibility = 0;
                freeVolumeCount = 0;
                serviceTypeName = null;
                noFreeVolume = false;
                saleVolumeCountDescription = null;
                contentsStateBadge = null;
                contentsPropertyBadge = null;
                displayAuthorName = null;
            }
            EventTicket ticket;
            // The ticket comes from the current contents on every pass through this branch, even
            // when only the ticket itself changed.
            if (contents != null) {
                ticket = contents.getTicket();
            } else {
                ticket = null;
            }
            // Registers the current ticket as local field 0 on every pass, so a ticket swapped in
            // with new contents is the one observed. Its changes reach onFieldChange() and set 0x1 or 0x20.
            updateRegistration(0, ticket);
            // 0x45 rebuilds the button text for a ticket replacement, a contents change or a full
            // refresh. For example, an issue count of 2 is formatted into event_receive_ticket,
            // and a null ticket gives 0.
            if ((dirtyFlags & 0x45L) != 0L) {
                int issueCount = ViewDataBinding.safeUnbox(Integer.valueOf(ticket != null ? ticket.getIssueCount() : 0));
                receiveTicketText = this.btnReceiveTicket.getResources().getString(R.string.event_receive_ticket, Integer.valueOf(issueCount));
            } else {
                receiveTicketText = null;
            }
            boolean issued;
            if (ticket != null) {
                issued = ticket.isIssued();
            } else {
                issued = false;
            }
            // These two values are always opposites, and a null ticket counts as not issued.
            ticketIssued = ViewDataBinding.safeUnbox(Boolean.valueOf(issued));
            ticketNotIssued = ViewDataBinding.safeUnbox(Boolean.valueOf(!issued));
        } else {
            saleVolumeCountDescription = null;
            serviceTypeName = null;
            freeVolumeCount = 0;
            contentsTitle = null;
            exclusiveVisibility = 0;
            contentsStateBadge = null;
            adultOnly = false;
            noFreeVolume = false;
            ticketIssued = false;
            contentsPropertyBadge = null;
            displayAuthorName = null;
            ticketNotIssued = false;
            receiveTicketText = null;
        }
        // Runs only when the contents changed and the free-volume count is non-zero.
        long volumeUnitDirty = dirtyFlags & 0x200L;
        String volumeUnitName;
        boolean hasVolumeUnitName;
        if (volumeUnitDirty != 0L) {
            if (contents != null) {
                volumeUnitName = contents.getVolumeUnitName();
            } else {
                volumeUnitName = null;
            }
            hasVolumeUnitName = volumeUnitName != null;
            if (volumeUnitDirty != 0L) {
                dirtyFlags |= hasVolumeUnitName ? 0x100L : 0x80L;
            }
        } else {
            volumeUnitName = null;
            hasVolumeUnitName = false;
        }
        String freeVolumeText;
        if ((dirtyFlags & 0x200L) != 0L) {
            // fall back to the episode unit when the contents has no unit name
            if (!hasVolumeUnitName) {
                volumeUnitName = this.volumeCount.getResources().getString(R.string.volume_unit_name_episode);
            }
            freeVolumeText = this.volumeCount.getResources()
                    .getString(R.string.list_item_free_volume_count, Integer.valueOf(freeVolumeCount), volumeUnitName);
        } else {
            freeVolumeText = null;
        }
        long textDirty = dirtyFlags & 0x44L;
        if (textDirty != 0L) {
            // Zero free volumes turns the null from the block above into an empty string before it
            // is joined with the sale description.
            if (noFreeVolume) {
                freeVolumeText = "";
            }
        } else {
            // When the contents did not change, the value computed above is dropped and the views
            // below keep their current text.
            freeVolumeText = null;
        }
        if (textDirty != 0L) {
            String noText = null;
            // The last two arguments are passed as null on purpose, for both text views.
            TextBindingAdapterKt.setJoinedText(this.authorName, serviceTypeName, displayAuthorName, noText, noText);
            TextBindingAdapterKt.setJoinedText(this.volumeCount, freeVolumeText, saleVolumeCountDescription, noText, noText);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.propertyBadge(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(exclusiveVisibility);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
            Float noSize = null;
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setItemBadgeText(this.titleName, contentsTitle, adultOnly, contentsStateBadge, noSize, noSize);
        }
        // Listeners are attached only on a full refresh; they read the current variables when
        // clicked, so they never need to be attached again.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.btnGotoContents.setOnClickListener(mCallback140);
            this.rootLayout.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0x6dL) != 0L) {
            // Issued shows the go-to button and not-issued shows the receive button, each combined
            // with hasTicket, so at most one of them has a true first condition.
            ViewBindingAdapterKt.showHideAndCondition2(this.btnGotoContents, ticketIssued, hasTicket);
            ViewBindingAdapterKt.showHideAndCondition2(this.btnReceiveTicket, ticketNotIssued, hasTicket);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(this.btnReceiveTicket, receiveTicketText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the row and 2
        // for the go-to button.
        switch(sourceId) {
            case 1: {
                AdjustEventModel adjustEvent = mAdjustEvent;
                ItemClickHandler itemClickHandler = mItemClickHandler;
                EventDetailContents contents = mContents;
                // Each step of the chain can return null, which silently ends the click. Null
                // contents sends contents number 0.
                if (itemClickHandler != null) {
                    ItemClickHandler.ClickEventFactory clickEvent = itemClickHandler.createClickEventFactory(callbackArg_0);
                    if (clickEvent != null) {
                        ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEvent.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                        if (contentsClickBehaviors != null) {
                            ItemClickHandler.ContentsClickBehaviors contentsClickBehaviorsSendAdjustEvent = contentsClickBehaviors.sendAdjustEvent(adjustEvent);
                            if (contentsClickBehaviorsSendAdjustEvent != null) {
                                contentsClickBehaviorsSendAdjustEvent.executeAll();
                            }
                        }
                    }
                }
            }
            break;
            // The go-to button runs the same contents-click chain as the row.
            case 2: {
                AdjustEventModel adjustEvent = mAdjustEvent;
                ItemClickHandler itemClickHandler = mItemClickHandler;
                EventDetailContents contents = mContents;
                if (itemClickHandler != null) {
                    ItemClickHandler.ClickEventFactory clickEvent = itemClickHandler.createClickEventFactory(callbackArg_0);
                    if (clickEvent != null) {
                        ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEvent.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                        if (contentsClickBehaviors != null) {
                            ItemClickHandler.ContentsClickBehaviors contentsClickBehaviorsSendAdjustEvent = contentsClickBehaviors.sendAdjustEvent(adjustEvent);
                            if (contentsClickBehaviorsSendAdjustEvent != null) {
                                contentsClickBehaviorsSendAdjustEvent.executeAll();
                            }
                        }
                    }
                }
            }
            break;
        }
    }
}
