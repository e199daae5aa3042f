/*
 * Binds a RecommendHomeItem.AirsUserToContents entry to a row layout: title, synopsis, thumbnail,
 * service type and author, property and prize badges, and a nested volume-count binding. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later snapshots those bits, refreshes only the views whose inputs changed, then flushes the
 * nested binding. The exclusion flag swaps the item layout for the exclusion blind. Three click
 * listeners, attached on a full pass, route by id into _internalCallbackOnClick, which reads the
 * current item, presenter, handler and event model at click time, so changing those needs no
 * rebind to affect clicks.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PrizeBadge;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

public class RecommendAirsUserToContentsItemBindingImpl extends RecommendAirsUserToContentsItemBinding implements OnClickListener.Listener {

    /**
     * Shared by every instance; filled once in the static block and handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag; msg_exclusion goes to slot 12.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Held here because the synopsis of this layout is written to this view directly.
     */
    private final TextView synopsisText;
    private final ConstraintLayout itemLayout;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed source id: 3 for cancel, 1
     * for the item layout, 2 for the option button.
     */
    private final View.OnClickListener cancelExecutionClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener optionClickListener;
    /**
     * Pending-change bits: 0x1 nested volume-count binding, 0x2 item, 0x4 presenter, 0x8 event
     * model, 0x10 exclusion, 0x20 click handler, 0x40 everything. Read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Thirteen slots cover indices 0 to 12 of the bindings array; only slot 1, the item
        // layout, has an include, whose binding lands at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"binding_volume_count_view_contents"}, new int[]{11}, new int[]{R.layout.binding_volume_count_view_contents});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_exclusion, 12);
    }

    public RecommendAirsUserToContentsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 13-long array indexed by slot; the
        // private constructor then takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RecommendAirsUserToContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the nested binding at id 0 (see
        // onFieldChange). The null arguments are view slots this layout lacks, so those fields
        // stay null and nothing below touches them.
        super(bindingComponent, root, 1,
                (Button) bindings[10]
                , (ImageButton) bindings[5]
                , (RoundConstraintLayout) bindings[9]
                , null
                , (TextView) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , null
                , (TextView) bindings[6]
                , (View) bindings[2]
                , (BindingVolumeCountViewContentsBinding) bindings[11]
        );
        // Starts with every bit set; invalidateAll below narrows this to 0x40, which each mask in
        // executeBindings includes.
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate each view.
        this.btnCancelExecution.setTag(null);
        this.btnOption.setTag(null);
        this.exclusionBlind.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.synopsisText = (TextView) bindings[8];
        this.synopsisText.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Built before invalidateAll so the first full pass attaches them; these ids must match
        // the branches in _internalCallbackOnClick.
        this.cancelExecutionClickListener = new OnClickListener(this, 3);
        this.itemClickListener = new OnClickListener(this, 1);
        this.optionClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 alone satisfies the 0x42, 0x50 and 0x40 masks, so
            // the next pass refreshes every view.
            mDirtyFlags = 64L;
        }
        // The nested binding is invalidated too, since its inputs are set during this class's
        // pass.
        volumeCountViewCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the nested binding still has work; either one means a
        // pass has something to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumeCountViewCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are the same ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (146 == variableId) {
            setItem((RecommendHomeItem.AirsUserToContents) variable);
        } else if (197 == variableId) {
            setPresenter((RecommendItemPresenter) variable);
        } else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        } else if (159 == variableId) {
            setExclusion((Boolean) variable);
        } else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(RecommendHomeItem.AirsUserToContents Item) {
        // Bit 0x2 reaches only the item-derived views (mask 0x42) and the 0x80/0x100 branch; the
        // exclusion views keep their state.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setPresenter(RecommendItemPresenter Presenter) {
        // Bit 0x4 gates no view; the presenter is read only when a click arrives.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setNdsEventModel(NdsEventModel NdsEventModel) {
        // Bit 0x8 gates no view either; the event model is read only by the item and option
        // clicks.
        this.ndsEventModel = NdsEventModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setExclusion(Boolean Exclusion) {
        // Bit 0x10 joins 0x40 in mask 0x50, so only the blind and the item layout visibility
        // refresh.
        this.exclusion = Exclusion;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(ItemClickHandler ItemClickHandler) {
        // Bit 0x20 gates no view; the handler is read on item clicks.
        this.itemClickHandler = ItemClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nested binding shares it.
        super.setLifecycleOwner(lifecycleOwner);
        volumeCountViewCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested volume-count binding, the only field this class observes;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVolumeCountViewCount((BindingVolumeCountViewContentsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVolumeCountViewCount(BindingVolumeCountViewContentsBinding VolumeCountViewCount, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind by returning true. No mask in
        // executeBindings tests 0x1; the nested binding's own work is flushed by executeBindingsOn
        // at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemDataSaleVolumeCountDescription = null;
        // Fields are copied to locals once so the whole pass works from one set of values.
        RecommendHomeItem.AirsUserToContents item = this.item;
        String ItemDataVolumeUnitName = null;
        boolean notFreeList = false;
        int ItemDataAgeRestriction = 0;
        boolean ExclusionUnbox = false;
        NdsEventModel ndsEventModel = this.ndsEventModel;
        Boolean exclusion = this.exclusion;
        RecommendItemPresenter presenter = this.presenter;
        ItemClickHandler itemClickHandler = this.itemClickHandler;
        boolean ItemDataPropertyBadgePropertyBadge = false;
        boolean notFreeListAndOFFICIALPrizeBadge = false;
        int ItemFreeVolumeCount = 0;
        Contents ItemData = null;
        String ItemDataTitle = null;
        boolean notFreeListOrOFFICIALPrizeBadge = false;
        PrizeBadge ItemDataPrizeBadge = null;
        boolean ItemDataPrizeBadgeNone = false;
        boolean ItemAdultBoolean = false;
        String ItemDataSynopsis = null;
        StateBadge ItemDataStateBadge = null;
        PropertyBadge ItemDataPropertyBadgePropertyBadge1 = null;

        // A null item or null data leaves the defaults above: null texts, badges and image source,
        // a free count of 0 and an age restriction of 0.
        if ((dirtyFlags & 0x42L) != 0) {
            if (item != null) {
                ItemData = item.getData();
            }
            if (ItemData != null) {
                ItemDataVolumeUnitName = ItemData.getVolumeUnitName();
                ItemDataSaleVolumeCountDescription = ItemData.getSaleVolumeCountDescription();
                ItemDataPrizeBadge = ItemData.getPrizeBadge();
                ItemDataSynopsis = ItemData.getSynopsis();
                ItemDataStateBadge = ItemData.getStateBadge();
                ItemDataPropertyBadgePropertyBadge1 = ItemData.getPropertyBadge();
                ItemFreeVolumeCount = ItemData.getFreeVolumeCount();
                ItemDataTitle = ItemData.getTitle();
                if (ItemData != null) {
                    ItemDataAgeRestriction = ItemData.getAgeRestriction();
                }
            }
            // A missing prize badge, including a null item, makes notFreeList true; only CONTEST
            // turns on the prize view.
            notFreeList = ItemDataPrizeBadge == null;
            notFreeListAndOFFICIALPrizeBadge = ItemDataPrizeBadge == PrizeBadge.CONTEST;
            // An age restriction of 19 or more sets the flag passed to setItemBadgeText; with no
            // data it is 0, so the flag is false.
            ItemAdultBoolean = ViewDataBinding.safeUnbox(ItemDataAgeRestriction) >= 19;
            if ((dirtyFlags & 0x42L) != 0) {
                // Sets local-only bits: 0x100 when there is no prize badge, 0x80 when there is
                // one, so the NONE comparison below runs only for a present badge.
                if (notFreeList) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null exclusion into false, so null keeps the item layout visible.
            ExclusionUnbox = ViewDataBinding.safeUnbox(exclusion);
            notFreeListOrOFFICIALPrizeBadge = !ExclusionUnbox;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: CONTEST gives notFreeList false and sets 0x80, this comparison is false, so
            // the property badge hides and the prize view shows; NONE shows the property badge and
            // hides the prize view.
            ItemDataPrizeBadgeNone = ItemDataPrizeBadge == PrizeBadge.NONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // badge is shown when there is no prize badge or the prize badge is NONE
            ItemDataPropertyBadgePropertyBadge = notFreeList ? true : ItemDataPrizeBadgeNone;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only when 0x40 is set, as on the first pass after construction.
            this.btnCancelExecution.setOnClickListener(this.cancelExecutionClickListener);
            this.btnOption.setOnClickListener(this.optionClickListener);
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The blind gets the raw Boolean while the item layout gets its negation, so true
            // shows the blind and hides the item.
            ViewBindingAdapterKt.showHideDeprecated(this.exclusionBlind, exclusion);
            ViewBindingAdapterKt.showHideDeprecated(this.itemLayout, notFreeListOrOFFICIALPrizeBadge);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // All item-derived views refresh together on bit 0x2 or 0x40; the adapters receive
            // nulls when the item or its data is null.
            TextViewBindingAdapter.setText(this.synopsisText, ItemDataSynopsis);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadge, ItemDataPropertyBadgePropertyBadge);
            // Visibility comes from the prize-badge rule above, the content from the data's own
            // property badge.
            CustomBindingAdapterKt.propertyBadge(this.propertyBadge, ItemDataPropertyBadgePropertyBadge1);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadgePrize, notFreeListAndOFFICIALPrizeBadge);
            CustomBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, ItemData);
            // Both Float arguments are passed as null.
            BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, ItemDataTitle, ItemAdultBoolean, ItemDataStateBadge, (Float) null, (Float) null);
            CustomBindingAdapterKt.loadImageM((RoundImageView)this.thumbnail,ItemData);
            // Values go into the nested binding here and take effect when executeBindingsOn runs
            // below.
            this.volumeCountViewCount.setFreeVolumeCount(ItemFreeVolumeCount);
            this.volumeCountViewCount.setSaleVolumeCountDescription(ItemDataSaleVolumeCountDescription);
            this.volumeCountViewCount.setVolumeUnitName(ItemDataVolumeUnitName);
        }
        // Runs on every pass so the nested binding applies the values set just above and any
        // change of its own in the same pass.
        ViewDataBinding.executeBindingsOn(volumeCountViewCount);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the listeners built in the constructor. Each step is null-checked, so a
        // missing handler or item, or any null return along the chain, ends the click before fire;
        // the event model is passed on even when null.
        if (sourceId == 1) {
            // itemClickHandler click chain
            RecommendHomeItem.AirsUserToContents item = this.item;
            ItemClickHandler itemClickHandler = this.itemClickHandler;
            NdsEventModel ndsEventModel = this.ndsEventModel;
            if ((itemClickHandler) != null) {
                ItemClickHandler.ClickEventFactory clicks = itemClickHandler.click(callbackArg_0);
                if ((clicks) != null) {
                    if ((item) != null) {
                        ItemClickHandler.ContentsClickBehaviors contents = clicks.ofContents(item.getData());
                        if ((contents) != null) {
                            ItemClickHandler.ContentsClickBehaviors recommendation = contents.ofRecommendation(item.getRecommendInfo());
                            if ((recommendation) != null) {
                                ItemClickHandler.ContentsClickBehaviors analytics = recommendation.sendEventLog(ndsEventModel);
                                if ((analytics) != null) {
                                    analytics.fire();
                                }
                            }
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            // presenter::onClickUserToContentsDenialOption
            NdsEventModel ndsEventModel = this.ndsEventModel;
            // Passes the clicked view plus the current item and event model, either of which may
            // be null; without a presenter the click does nothing.
            RecommendItemPresenter presenter = this.presenter;
            RecommendHomeItem.AirsUserToContents item = this.item;
            if ((presenter) != null) {
                presenter.onClickUserToContentsDenialOption(callbackArg_0, item, ndsEventModel);
            }
        } else if (sourceId == 3) {
            // presenter::onClickUserToContentsDenialCancel
            RecommendItemPresenter presenter = this.presenter;
            // Only the item is passed, possibly null; a null presenter drops the click.
            RecommendHomeItem.AirsUserToContents item = this.item;
            if ((presenter) != null) {
                presenter.onClickUserToContentsDenialCancel(item);
            }
        }
    }
}
