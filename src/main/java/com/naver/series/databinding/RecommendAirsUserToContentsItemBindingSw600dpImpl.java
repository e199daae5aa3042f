/*
 * Binds a RecommendHomeItem.AirsUserToContents entry to a wide row layout that adds a vertical
 * centre guideline and has no prize-badge view, so no prize-badge rule is computed. Setters store
 * a variable and OR a bit into mDirtyFlags. executeBindings refreshes only views whose bits are
 * set and then flushes the nested volume-count binding. Exclusion swaps the item layout for the
 * exclusion blind. Click listeners route by source id into _internalCallbackOnClick, which reads
 * the current presenter, handler, item and event model when the click happens.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

public class RecommendAirsUserToContentsItemBindingSw600dpImpl extends RecommendAirsUserToContentsItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held only by this layout; the item layout here is a RoundConstraintLayout, toggled by
     * exclusion and clicked for the item.
     */
    private final ConstraintLayout rootLayout;
    private final RoundConstraintLayout itemLayout;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed id: 3 cancel, 1 item layout,
     * 2 option button.
     */
    private final View.OnClickListener cancelExecutionClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener optionClickListener;
    /**
     * Pending-change bits: 0x1 nested binding, 0x2 item, 0x4 exclusion, 0x8 presenter, 0x10 click
     * handler, 0x20 event model, 0x40 everything. The masks 0x42, 0x44 and 0x40 in executeBindings
     * depend on this order, so moving a setter's bit means changing them.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the item layout, hosts binding_volume_count_view_contents, whose binding is
        // stored at slot 10.
        sIncludes.setIncludes(1, new String[]{"binding_volume_count_view_contents"}, new int[]{10}, new int[]{R.layout.binding_volume_count_view_contents});
        sViewsWithIds = new SparseIntArray();
        // The guideline at 11 and the exclusion message at 12 are found by id rather than by tag.
        sViewsWithIds.put(R.id.guideline_vertical_center, 11);
        sViewsWithIds.put(R.id.msg_exclusion, 12);
    }

    public RecommendAirsUserToContentsItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 13-long array of views indexed by slot for the private constructor
        // to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RecommendAirsUserToContentsItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the nested binding at id 0. The null argument is a view slot
        // this layout lacks, so that field stays null and nothing below touches it.
        super(bindingComponent, root, 1,
                (Button) bindings[9]
                , (ImageButton) bindings[4]
                , (RoundConstraintLayout) bindings[8]
                , (Guideline) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[3]
                , null
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[2]
                , (BindingVolumeCountViewContentsBinding) bindings[10]
        );
        // All bits set at first; invalidateAll below replaces them with 0x40.
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate each view.
        this.btnCancelExecution.setTag(null);
        this.btnOption.setTag(null);
        this.exclusionBlind.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (RoundConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textSynopsis.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first full pass attaches them; ids must match
        // _internalCallbackOnClick.
        this.cancelExecutionClickListener = new OnClickListener(this, 3);
        this.itemClickListener = new OnClickListener(this, 1);
        this.optionClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone satisfies every mask in executeBindings, so overwriting instead of ORing
            // still refreshes all views.
            mDirtyFlags = 64L;
        }
        // The nested binding is invalidated too, since its inputs are set during this class's
        // pass.
        volumeCountViewCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set or the nested binding has work left.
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
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id returns false
        // and leaves every field untouched.
        boolean variableSet = true;
        if (146 == variableId) {
            setItem((RecommendHomeItem.AirsUserToContents) variable);
        } else if (159 == variableId) {
            setExclusion((Boolean) variable);
        } else if (197 == variableId) {
            setPresenter((RecommendItemPresenter) variable);
        } else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        } else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(RecommendHomeItem.AirsUserToContents Item) {
        // Bit 0x2 reaches only the item-derived views under mask 0x42.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setExclusion(Boolean Exclusion) {
        // Bit 0x4 joins 0x40 in mask 0x44, so only the blind and the item layout visibility
        // refresh.
        this.exclusion = Exclusion;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setPresenter(RecommendItemPresenter Presenter) {
        // Bit 0x8 gates no view; the presenter is only read at click time.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(ItemClickHandler ItemClickHandler) {
        // Bit 0x10 gates no view; the handler is read on item clicks.
        this.itemClickHandler = ItemClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setNdsEventModel(NdsEventModel NdsEventModel) {
        // Bit 0x20 gates no view; the event model is read by the item and option clicks.
        this.ndsEventModel = NdsEventModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        volumeCountViewCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeVolumeCountViewCount((BindingVolumeCountViewContentsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVolumeCountViewCount(BindingVolumeCountViewContentsBinding VolumeCountViewCount, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind; no mask below tests 0x1,
        // and executeBindingsOn flushes the nested binding anyway.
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
        // Snapshots and clears under the lock, so a setter running during this pass marks a bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemAdultBoolean = false;
        RecommendHomeItem.AirsUserToContents item = this.item;
        String ItemDataSaleVolumeCountDescription = null;
        int ItemFreeVolumeCount = 0;
        PropertyBadge ItemDataPropertyBadgePropertyBadge = null;
        Boolean exclusion = this.exclusion;
        StateBadge ItemDataStateBadge = null;
        boolean ExclusionUnbox = false;
        boolean ExclusionUnboxAndNOT0 = false;
        int ItemDataAgeRestriction = 0;
        RecommendItemPresenter presenter = this.presenter;
        String ItemDataSynopsis = null;
        ItemClickHandler itemClickHandler = this.itemClickHandler;
        Contents ItemData = null;
        NdsEventModel ndsEventModel = this.ndsEventModel;
        String ItemDataTitle = null;
        String ItemDataVolumeUnitName = null;

        // With a null item or null data the defaults stay: null texts and badges, free count 0,
        // age restriction 0.
        if ((dirtyFlags & 0x42L) != 0) {
            if (item != null) {
                ItemData = item.getData();
            }
            if (ItemData != null) {
                ItemDataVolumeUnitName = ItemData.getVolumeUnitName();
                ItemDataPropertyBadgePropertyBadge = ItemData.getPropertyBadge();
                ItemFreeVolumeCount = ItemData.getFreeVolumeCount();
                ItemDataSaleVolumeCountDescription = ItemData.getSaleVolumeCountDescription();
                ItemDataTitle = ItemData.getTitle();
                ItemDataSynopsis = ItemData.getSynopsis();
                ItemDataAgeRestriction = ItemData.getAgeRestriction();
                ItemDataStateBadge = ItemData.getStateBadge();
            }
            // Age restriction 19 or more sets the flag passed to setItemBadgeText; with no data it
            // is false.
            ItemAdultBoolean = ViewDataBinding.safeUnbox(ItemDataAgeRestriction) >= 19;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null exclusion unboxes to false, so the item layout stays visible.
            ExclusionUnbox = ViewDataBinding.safeUnbox(exclusion);
            ExclusionUnboxAndNOT0 = !ExclusionUnbox;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only when 0x40 is set, as on the first pass after construction.
            this.btnCancelExecution.setOnClickListener(this.cancelExecutionClickListener);
            this.btnOption.setOnClickListener(this.optionClickListener);
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Example: exclusion true shows the blind and hides the item layout; false does the
            // reverse.
            ViewBindingAdapterKt.showHideDeprecated(this.exclusionBlind, exclusion);
            ViewBindingAdapterKt.showHideDeprecated(this.itemLayout, ExclusionUnboxAndNOT0);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The property badge view always gets the data's badge here, null included, with no
            // visibility change.
            CustomBindingAdapterKt.propertyBadge(this.propertyBadge, ItemDataPropertyBadgePropertyBadge);
            CustomBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, ItemData);
            TextViewBindingAdapter.setText(this.textSynopsis, ItemDataSynopsis);
            // Both Float arguments are passed as null.
            BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, ItemDataTitle, ItemAdultBoolean, ItemDataStateBadge, (Float) null, (Float) null);
            CustomBindingAdapterKt.loadImageM((ImageView) this.thumbnail,ItemData);
            // These values reach the screen when executeBindingsOn runs below.
            this.volumeCountViewCount.setFreeVolumeCount(ItemFreeVolumeCount);
            this.volumeCountViewCount.setSaleVolumeCountDescription(ItemDataSaleVolumeCountDescription);
            this.volumeCountViewCount.setVolumeUnitName(ItemDataVolumeUnitName);
        }
        // Runs every pass so the nested binding applies the values just set and any change of its
        // own.
        ViewDataBinding.executeBindingsOn(volumeCountViewCount);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids match the constructor's listeners. Each link of the chain is null-checked, so a null
        // handler, item or return value ends the click before fire; a null event model is still
        // passed on.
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
            // Passes the clicked view, item and event model, either of the last two possibly null;
            // a missing presenter drops the click.
            RecommendItemPresenter presenter = this.presenter;
            RecommendHomeItem.AirsUserToContents item = this.item;
            if ((presenter) != null) {
                presenter.onClickUserToContentsDenialOption(callbackArg_0, item, ndsEventModel);
            }
        } else if (sourceId == 3) {
            // presenter::onClickUserToContentsDenialCancel
            RecommendItemPresenter presenter = this.presenter;
            // Only the current item is passed; nothing happens without a presenter.
            RecommendHomeItem.AirsUserToContents item = this.item;
            if ((presenter) != null) {
                presenter.onClickUserToContentsDenialCancel(item);
            }
        }
    }
}
