/*
 * Implements the settings binding for the arrangement in which the header holds the toolbar,
 * settings and episode list, with settings before the episode list. The settings therefore come
 * from slot 4 and the episode list from slot 5. The constructor maps nine slots, passes them to
 * the base class and calls invalidateAll() so the first pass sends the view model down. A
 * dirty-bit long under synchronized(this) connects setViewModel(), the child callbacks and
 * invalidateAll() to executeBindings(). That method clears the bits, forwards the view model when
 * needed and runs every child. Children are visited in the order toolbar, settings, episode list,
 * bottom menu.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.NovelSettingsPresenter;

public class NovelViewerSettingsBindingLandImpl extends NovelViewerSettingsBinding  {

    /**
     * Slot 1 contains the bottom menu at slot 6. Slot 2 contains the toolbar at 3, the settings at
     * 4 and the episode list at 5, the reverse of the other arrangement for the last two.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the background view at slot 7 and the percentage text at slot 8, found by their ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"novel_viewer_bottom_menu"},
            new int[] {6},
            new int[] { R.layout.novel_viewer_bottom_menu});
        sIncludes.setIncludes(2, 
            new String[] {"layout_novel_viewer_toolbar", "layout_novel_viewer_settings", "layout_viewer_episode_list"},
            new int[] {3, 4, 5},
            new int[] { R.layout.layout_novel_viewer_toolbar,
                R.layout.layout_novel_viewer_settings,
                R.layout.layout_viewer_episode_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 7);
        sViewsWithIds.put(R.id.textview_viewer_percentage, 8);
    }

    public NovelViewerSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Produces the nine-slot array whose positions must agree with sIncludes, sViewsWithIds
        // and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NovelViewerSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The episode list is read from slot 5 and the settings from slot 4; swapping these casts
        // would put the wrong child binding in each field. The 4 matches local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.naver.series.databinding.LayoutViewerEpisodeListBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsBinding) bindings[4]
            , (com.naver.series.databinding.LayoutNovelViewerToolbarBinding) bindings[3]
            , (com.naver.series.databinding.NovelViewerBottomMenuBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags mapBindings relied on to find these views.
        this.layoutNovelViewerSettingsContainer.setTag(null);
        this.layoutViewerHeader.setTag(null);
        this.viewerSettingsLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the initial all-ones bits with 0x40, so the first executeBindings() pushes the
        // view model to the children even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with the full-rebind bit 0x40, which executeBindings() treats like
                // a view-model change.
                mDirtyFlags = 0x40L;
        }
        // Invalidates every child so each one rebinds fully when executeBindingsOn() reaches it.
        layoutViewerToolbar.invalidateAll();
        layoutViewerSettings.invalidateAll();
        layoutViewerEpisodeList.invalidateAll();
        novelViewerBottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's bits are checked before any child's; the first child found with pending
        // bindings ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutViewerToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerSettings.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerEpisodeList.hasPendingBindings()) {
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
        // The presenter feeds no expression in executeBindings(), so no bit is set and no rebind is requested.
        this.presenter = Presenter;
    }
    @Override
    public void setViewModel(NovelViewerSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new view model for the 0x60 test in executeBindings().
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about property 86 before the rebind is requested.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to the base class and then to each child in the same order the other
        // methods use.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerToolbar.setLifecycleOwner(lifecycleOwner);
        layoutViewerSettings.setLifecycleOwner(lifecycleOwner);
        layoutViewerEpisodeList.setLifecycleOwner(lifecycleOwner);
        novelViewerBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 stand for settings, episode list, toolbar and bottom menu; an unknown id
        // returns false.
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
     * fieldId 0 marks the child as wholly changed. Bits 0x1-0x8 stay unread by executeBindings(); returning true
     * is what triggers the rebind.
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
            // Reading and zeroing happen under one lock, so a bit set by another thread during
            // binding waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelViewerSettingsViewModel viewModel = this.viewModel;
        // Matches 0x20 (setViewModel) or 0x40 (invalidateAll). For example, after invalidateAll()
        // the flags are 0x40, 0x40 & 0x60 is nonzero, and the three children get the view model.
        if ((dirtyFlags & 0x60L) != 0) {
                layoutViewerSettings.setViewModel(viewModel);
                layoutViewerToolbar.setViewModel(viewModel);
                novelViewerBottomMenu.setViewModel(viewModel);
        }
        // Every child runs its own pending bindings on each pass, regardless of which bits were
        // set here.
        executeBindingsOn(layoutViewerToolbar);
        executeBindingsOn(layoutViewerSettings);
        executeBindingsOn(layoutViewerEpisodeList);
        executeBindingsOn(novelViewerBottomMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
