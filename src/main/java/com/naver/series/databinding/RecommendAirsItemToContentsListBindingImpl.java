/*
 * Binds the item-to-contents card: title, description, a RecyclerView of Contents, an exclusion
 * blind with a cancel button, and an option button. executeBindings splits the item into its
 * fields and sets the texts. It shows either the list or the blind, based on item.exclusion. The
 * two buttons report clicks under source ids 1 and 2, and _internalCallbackOnClick sends them to
 * the presenter. Dirty bits: 0x1 item, 0x2 ndsEventModel, 0x4 presenter, 0x8 full invalidation.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.model.Contents;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

import java.util.List;

public class RecommendAirsItemToContentsListBindingImpl extends RecommendAirsItemToContentsListBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. title_container and msg_exclusion are found by id and
        // placed in slots 7 and 8 of the 9-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 7);
        sViewsWithIds.put(R.id.msg_exclusion, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener1;

    public RecommendAirsItemToContentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are views found by their binding tags, and 7 and 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecommendAirsItemToContentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call picks views by slot, e.g. btnOption is slot 1, titleText 2,
        // titleDescription 3, contentsRecyclerview 4, exclusionBlind 5, btnCancelExecution 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only views found by binding tag are cleared. msgExclusion and titleContainer were found
        // by id, so their tags are left alone.
        this.btnCancelExecution.setTag(null);
        this.btnOption.setTag(null);
        this.contentsRecyclerview.setTag(null);
        this.exclusionBlind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleDescription.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the option button and 2 to the cancel button;
        // _internalCallbackOnClick dispatches on these values.
        this.clickListener = new OnClickListener(this, 1);
        this.clickListener1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0x9 mask, so both branches of executeBindings run on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no contained binding, so only this binding's own bits count.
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
        // An unknown id returns false. The ids match those each setter passes to
        // notifyPropertyChanged.
        if (146 == variableId) {
            setItem((RecommendHomeItem.AirsItemToContentsList) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        }
        else if (197 == variableId) {
            setPresenter((RecommendItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RecommendHomeItem.AirsItemToContentsList Item) {
        // Only this setter's bit (0x1) gates view updates. The ndsEventModel and presenter bits
        // are set but never tested in executeBindings, because those values are read only on
        // click.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RecommendItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's new bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        RecommendHomeItem.AirsItemToContentsList item = mItem;
        // ndsEventModel
        NdsEventModel ndsEventModel = mNdsEventModel;
        // presenter
        RecommendItemPresenter presenter = mPresenter;
        // item != null ? item.getData() : null
        List<Contents> itemDataListContents2 = null;
        // !item.exclusion
        boolean itemExclusionNot3 = false;
        // safeUnbox(item.exclusion)
        boolean item2Exclusion = false;
        // item != null ? item.exclusion : null
        Boolean item3Exclusion = null;
        // item != null ? item.description : null
        String itemDescription = null;
        // item != null ? item.title : null
        String item2Title = null;

        // Example: item is null, so list, exclusion, title and description stay null. safeUnbox
        // turns the null exclusion into false, so the list flag is true and the blind flag false.
        // An item with exclusion TRUE gives a list flag of false and a blind flag of true.
        if ((dirtyFlags & 0x9L) != 0) {


                if (item != null) {
                    // read item.data
                    itemDataListContents2 = item.getData();
                    // read item.exclusion
                    item3Exclusion = item.getExclusion();
                    // read item.title
                    item2Title = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }

                // safeUnbox maps a null Boolean to false, so a missing exclusion counts as not
                // excluded.
                item2Exclusion = ViewDataBinding.safeUnbox(item3Exclusion);
                itemExclusionNot3 = !item2Exclusion;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners never change, so they are attached only on full invalidation.
            this.btnCancelExecution.setOnClickListener(clickListener1);
            this.btnOption.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The list and the blind always receive opposite flags, so exactly one of them gets
            // true.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.contentsRecyclerview, itemExclusionNot3);
            // The list is passed through as is, null when item is null.
            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, itemDataListContents2);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.exclusionBlind, item2Exclusion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item2Title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // ndsEventModel
        NdsEventModel ndsEventModel_1 = mNdsEventModel;
        // presenter
        RecommendItemPresenter presenter_1 = mPresenter;
        // item
        RecommendHomeItem.AirsItemToContentsList item_1 = mItem;


        // Source 1 is the option button; the presenter gets the clicked view, the item and the
        // event model.
        if ((sourceId) == (1)) {
                // presenter != null
                boolean presenterJavaLangObjectNull5 = false;

            presenterJavaLangObjectNull5 = (presenter_1) != (null);
            // With no presenter set, the click is dropped.
            if (presenterJavaLangObjectNull5) {



                presenter_1.onClickItemToContentsDenialOption(callbackArg_0, item_1, ndsEventModel_1);
            }
        }
        else if ((sourceId) == (2)) {
                // presenter != null
                boolean presenterJavaLangObjectNull6 = false;

            presenterJavaLangObjectNull6 = (presenter_1) != (null);
            if (presenterJavaLangObjectNull6) {



                presenter_1.onClickItemToContentsDenialCancel(item_1);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): ndsEventModel
//   flag 2 (0x4L): presenter
//   flag 3 (0x8L): invalidateAll
// end
