/*
 * Implements the result-with-header binding by forwarding each of its four variables into an
 * included contents_item_search_result binding, which holds the actual views. Each setter stores
 * its value, sets its own dirty bit (1, 2, 4 or 8) under the lock, notifies observers and requests
 * a rebind. executeBindings takes and clears the flags, pushes only the changed values into the
 * child, then runs the child's bindings at once. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the included binding, so the two act as one unit.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.common.ItemClickHandler;

public class SearchItemResultWithHeaderBindingImpl extends SearchItemResultWithHeaderBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    @Nullable
    private final ContentsItemSearchResultBinding contentsItemSearchResult;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Records that the root (index 0) includes one contents_item_search_result layout, whose
        // binding is placed at bindings index 1.
        includedLayouts.setIncludes(0, new String[]{"contents_item_search_result"}, new int[]{1}, new int[]{R.layout.contents_item_search_result});
        sViewsWithIds = null;
    }

    public SearchItemResultWithHeaderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, sViewsWithIds));
    }

    private SearchItemResultWithHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.contentsItemSearchResult = (ContentsItemSearchResultBinding) bindings[1];
        // Registers this binding as the container of the included one, so the two are rebound
        // together.
        setContainedBinding(this.contentsItemSearchResult);
        // Clears the root's tag once it has been mapped; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read outside the lock; a setter running at the same time also sets its
        // bit, so a later pass picks up its value.
        ContentsVO contentsVO = this.contents;
        String str = this.highlightText;
        ServiceType serviceType = this.searchCategory;
        ItemClickHandler itemClickHandler = this.itemClickHandler;
        // Each mask combines a variable's dirty bit with the invalidate-all bit (16).
        long highlightTextDirty = dirty & 18;
        long searchCategoryDirty = dirty & 20;
        long itemClickHandlerDirty = dirty & 24;
        // Example: after only setHighlightText, dirty is 2, so 2 & 17 is 0 and contents is
        // skipped, while 2 & 18 is 2 and the highlight is pushed. Right after construction dirty
        // is 16, so all four masks match and every value, nulls included, is sent to the child.
        if ((dirty & 17) != 0) {
            this.contentsItemSearchResult.setContents(contentsVO);
        }
        if (highlightTextDirty != 0) {
            this.contentsItemSearchResult.setHighlightText(str);
        }
        if (itemClickHandlerDirty != 0) {
            this.contentsItemSearchResult.setItemClickHandler(itemClickHandler);
        }
        if (searchCategoryDirty != 0) {
            this.contentsItemSearchResult.setSearchCategory(serviceType);
        }
        // Runs the child's pending bindings now, in this same pass, rather than waiting for its
        // own scheduled rebind; this also applies changes made directly on the child.
        ViewDataBinding.executeBindingsOn(this.contentsItemSearchResult);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child can have pending changes while this binding's own flags are 0, for example
        // after a setter is called on the child directly.
        if (this.contentsItemSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        // Invalidating the child before the rebind makes it refresh all its views, not only those
        // whose forwarded variables changed.
        this.contentsItemSearchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Each id is the one its setter passes to notifyPropertyChanged; a value of the wrong type
        // fails the cast with a ClassCastException, while null passes.
        if (35 == variableId) {
            setContents((ContentsVO) obj);
        } else if (93 == variableId) {
            setHighlightText((String) obj);
        } else if (182 == variableId) {
            setSearchCategory((ServiceType) obj);
        } else if (123 != variableId) {
            return false;
        } else {
            setItemClickHandler((ItemClickHandler) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setContents(@Nullable ContentsVO contentsVO) {
        this.contents = contentsVO;
        synchronized (this) {
            // OR keeps bits set by other setters since the last pass, so several changes are
            // applied together in one pass.
            this.dirtyFlags |= 1;
        }
        // Observers of this binding hear of the change before the rebind is scheduled; the views
        // themselves update only in executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setHighlightText(@Nullable String str) {
        this.highlightText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setSearchCategory(@Nullable ServiceType serviceType) {
        this.searchCategory = serviceType;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so it observes data under the same
        // lifecycle as this one.
        this.contentsItemSearchResult.setLifecycleOwner(lifecycleOwner);
    }
}
