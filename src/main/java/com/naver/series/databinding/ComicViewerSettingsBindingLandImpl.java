/*
 * Binds the variant of the settings layout whose root is the settings container FrameLayout and
 * whose slot 1 is the settings ConstraintLayout, so both Nullable base fields are filled. Four
 * child bindings come from included layouts, and this binding forwards invalidation, pending
 * checks, the lifecycle owner and its view model to them. Setting the view model marks bit 0x20;
 * executeBindings then passes that model to the bottom menu, settings and toolbar children and
 * runs every child's pending bindings. Children report changes through onFieldChange as bits 0x1
 * to 0x8, which only request a pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class ComicViewerSettingsBindingLandImpl extends ComicViewerSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Inside slot 1 the bottom-menu include fills slot 6; inside slot 2 the
        // toolbar, settings and episode list fill slots 3, 4 and 5. In this variant the settings
        // include comes before the episode list, so the constructor reads them from slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"comic_viewer_bottom_menu"},
            new int[] {6},
            new int[] {com.naver.series.R.layout.comic_viewer_bottom_menu});
        sIncludes.setIncludes(2, 
            new String[] {"layout_comic_viewer_toolbar", "layout_comic_viewer_settings", "layout_viewer_comic_episode_list"},
            new int[] {3, 4, 5},
            new int[] {com.naver.series.R.layout.layout_comic_viewer_toolbar,
                com.naver.series.R.layout.layout_comic_viewer_settings,
                com.naver.series.R.layout.layout_viewer_comic_episode_list});
        sViewsWithIds = new SparseIntArray();
        // The background view is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.background_view, 7);
    }

    public ComicViewerSettingsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComicViewerSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes layoutNovelViewerSettingsContainer and slot 1 becomes
        // viewerSettingsLayout, so neither Nullable field is null in this variant. The 4 matches
        // the four child ids used by onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (com.naver.series.databinding.ComicViewerBottomMenuBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.naver.series.databinding.LayoutViewerComicEpisodeListBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.series.databinding.LayoutComicViewerSettingsBinding) bindings[4]
            , (com.naver.series.databinding.LayoutComicViewerToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Registers each child with this parent so the child's changes are reported upward.
        setContainedBinding(this.comicViewerBottomMenu);
        this.layoutNovelViewerSettingsContainer.setTag(null);
        setContainedBinding(this.layoutViewerComicEpisodeList);
        this.layoutViewerHeader.setTag(null);
        setContainedBinding(this.layoutViewerSettings);
        setContainedBinding(this.layoutViewerToolbar);
        this.viewerSettingsLayout.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the all bit, discarding older flags, since 0x40 alone satisfies the 0x60
                // test in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Each child has its own flags and must be invalidated separately.
        layoutViewerToolbar.invalidateAll();
        layoutViewerSettings.invalidateAll();
        layoutViewerComicEpisodeList.invalidateAll();
        comicViewerBottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true on the first child with work, checking in the same order the children are
        // executed.
        if (layoutViewerToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerSettings.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerComicEpisodeList.hasPendingBindings()) {
            return true;
        }
        if (comicViewerBottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 158 selects the presenter and 221 the view model; any other id returns false.
        if (158 == variableId) {
            setPresenter((com.naver.series.viewer.comic.presenter.ComicSettingsPresenter) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child needs the owner to observe its LiveData, so the same owner is passed down.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerToolbar.setLifecycleOwner(lifecycleOwner);
        layoutViewerSettings.setLifecycleOwner(lifecycleOwner);
        layoutViewerComicEpisodeList.setLifecycleOwner(lifecycleOwner);
        comicViewerBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicSettingsPresenter Presenter) {
        // Stored without a flag or a rebind request.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass hand this model to the children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Same id-to-child mapping as the flags: 0 is the episode list, 1 the settings, 2 the
        // bottom menu and 3 the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewerComicEpisodeList((com.naver.series.databinding.LayoutViewerComicEpisodeListBinding) object, fieldId);
            case 1 :
                return onChangeLayoutViewerSettings((com.naver.series.databinding.LayoutComicViewerSettingsBinding) object, fieldId);
            case 2 :
                return onChangeComicViewerBottomMenu((com.naver.series.databinding.ComicViewerBottomMenuBinding) object, fieldId);
            case 3 :
                return onChangeLayoutViewerToolbar((com.naver.series.databinding.LayoutComicViewerToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutViewerComicEpisodeList(com.naver.series.databinding.LayoutViewerComicEpisodeListBinding LayoutViewerComicEpisodeList, int fieldId) {
        // Only fieldId 0, a change to the whole child, sets a flag and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewerSettings(com.naver.series.databinding.LayoutComicViewerSettingsBinding LayoutViewerSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComicViewerBottomMenu(com.naver.series.databinding.ComicViewerBottomMenuBinding ComicViewerBottomMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewerToolbar(com.naver.series.databinding.LayoutComicViewerToolbarBinding LayoutViewerToolbar, int fieldId) {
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
        // Reads and resets the flags atomically with respect to the setters, which also lock on
        // this.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        // Pushes the model only when it changed or after invalidateAll: for example, flags 0x20 &
        // 0x60 = 0x20 pushes it, while flags 0x2 & 0x60 = 0 do not.
        if ((dirtyFlags & 0x60L) != 0) {

            // The episode list is the only child that is not given the view model.
            this.comicViewerBottomMenu.setViewModel(viewModel);
            this.layoutViewerSettings.setViewModel(viewModel);
            this.layoutViewerToolbar.setViewModel(viewModel);
        }
        // Children run synchronously after the model is set, in the order toolbar, settings,
        // episode list, bottom menu.
        executeBindingsOn(layoutViewerToolbar);
        executeBindingsOn(layoutViewerSettings);
        executeBindingsOn(layoutViewerComicEpisodeList);
        executeBindingsOn(comicViewerBottomMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewerComicEpisodeList
        flag 1 (0x2L): layoutViewerSettings
        flag 2 (0x4L): comicViewerBottomMenu
        flag 3 (0x8L): layoutViewerToolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
