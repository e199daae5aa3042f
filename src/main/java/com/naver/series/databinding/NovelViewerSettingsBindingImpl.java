/*
 * Implements the settings binding for the arrangement in which the header holds the toolbar,
 * episode list and settings in that order. The constructor maps the inflated tree into nine slots,
 * passes them to the base constructor and calls invalidateAll(), so the first executeBindings()
 * sends the view model to the children. A long of dirty bits, guarded by synchronized(this),
 * connects setViewModel(), the child-change callbacks and invalidateAll() to executeBindings().
 * executeBindings() takes and clears those bits, then runs each child's pending bindings. The
 * presenter is only stored, and three of the four children receive the view model.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.NovelSettingsPresenter;

public class NovelViewerSettingsBindingImpl extends NovelViewerSettingsBinding  {

    /**
     * Records which included layouts sit inside which container slot. Slot 1 holds the bottom menu
     * at slot 6. Slot 2 holds the toolbar, episode list and settings at slots 3, 4 and 5.
     * mapBindings uses this to place each child binding in the array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two plain views found by id, the background view and the percentage text, slots 7
     * and 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the slot count, matching the size of the array the private constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"novel_viewer_bottom_menu"},
            new int[] {6},
            new int[] { R.layout.novel_viewer_bottom_menu});
        sIncludes.setIncludes(2, 
            new String[] {"layout_novel_viewer_toolbar", "layout_viewer_episode_list", "layout_novel_viewer_settings"},
            new int[] {3, 4, 5},
            new int[] { R.layout.layout_novel_viewer_toolbar,
                R.layout.layout_viewer_episode_list,
                R.layout.layout_novel_viewer_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 7);
        sViewsWithIds.put(R.id.textview_viewer_percentage, 8);
    }

    public NovelViewerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a nine-slot array filled according to
        // sIncludes and sViewsWithIds; slot 0 is the root FrameLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NovelViewerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the container, 1 is viewerSettingsLayout and 2 is the header. Slot 4
        // is the episode list and slot 5 is the settings. The 4 passed here matches local field
        // ids 0 to 3 in onFieldChange().
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.naver.series.databinding.LayoutViewerEpisodeListBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsBinding) bindings[5]
            , (com.naver.series.databinding.LayoutNovelViewerToolbarBinding) bindings[3]
            , (com.naver.series.databinding.NovelViewerBottomMenuBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find these three views, leaving their tags
        // free.
        this.layoutNovelViewerSettingsContainer.setTag(null);
        this.layoutViewerHeader.setTag(null);
        this.viewerSettingsLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the initial all-ones mDirtyFlags with 0x40. The first executeBindings()
        // therefore takes the view-model branch even if setViewModel() is never called, handing
        // null to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x40, the full-rebind bit. executeBindings() treats it like a
                // view-model change through the 0x60 mask.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated as well, so its own executeBindings() redoes everything when
        // executeBindingsOn() reaches it.
        layoutViewerToolbar.invalidateAll();
        layoutViewerEpisodeList.invalidateAll();
        layoutViewerSettings.invalidateAll();
        novelViewerBottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutViewerToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerEpisodeList.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerSettings.hasPendingBindings()) {
            return true;
        }
        if (novelViewerBottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (197 == variableId) {
            setPresenter((NovelSettingsPresenter) variable);
        }
        else if (86 == variableId) {
            setViewModel((NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(NovelSettingsPresenter Presenter) {
        // executeBindings() never reads the presenter, so storing it sets no dirty bit and schedules nothing.
        this.presenter = Presenter;
    }
    @Override
    public void setViewModel(NovelViewerSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is the view-model bit, checked by the 0x60 mask in executeBindings().
            mDirtyFlags |= 0x20L;
        }
        // Announces property 86 to observers of this binding, then schedules a rebind; repeated
        // calls before that rebind only OR in the same bit.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all four children so their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerToolbar.setLifecycleOwner(lifecycleOwner);
        layoutViewerEpisodeList.setLifecycleOwner(lifecycleOwner);
        layoutViewerSettings.setLifecycleOwner(lifecycleOwner);
        novelViewerBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for settings, episode list, toolbar and bottom menu; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSettings((com.naver.series.databinding.LayoutNovelViewerSettingsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEpisodeList((com.naver.series.databinding.LayoutViewerEpisodeListBinding) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.naver.series.databinding.LayoutNovelViewerToolbarBinding) object, fieldId);
            case 3 :
                return onChangeBottomMenu((com.naver.series.databinding.NovelViewerBottomMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole child changed. Bits 0x1, 0x2, 0x4 and 0x8 record settings, episode
     * list, toolbar and bottom menu. executeBindings() tests none of them; returning true only triggers a
     * rebind.
     */
    private boolean onChangeLayoutSettings(LayoutNovelViewerSettingsBinding LayoutSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEpisodeList(LayoutViewerEpisodeListBinding LayoutEpisodeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutNovelViewerToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomMenu(NovelViewerBottomMenuBinding BottomMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a bit set by another thread during
            // this pass stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelViewerSettingsViewModel viewModel = this.viewModel;
        // 0x60 covers 0x20 from setViewModel() and 0x40 from invalidateAll(). For example, a
        // settings change alone leaves 0x1, and 0x1 & 0x60 is 0, so the view model is not re-sent,
        // but the children below still run.
        if ((dirtyFlags & 0x60L) != 0) {
                // Only settings, toolbar and bottom menu get the view model; the episode list
                // receives nothing from this binding.
                layoutViewerSettings.setViewModel(viewModel);
                layoutViewerToolbar.setViewModel(viewModel);
                novelViewerBottomMenu.setViewModel(viewModel);
        }
        // Runs each child's pending bindings on every pass, whether or not a bit in this binding
        // was set.
        executeBindingsOn(layoutViewerToolbar);
        executeBindingsOn(layoutViewerEpisodeList);
        executeBindingsOn(layoutViewerSettings);
        executeBindingsOn(novelViewerBottomMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
