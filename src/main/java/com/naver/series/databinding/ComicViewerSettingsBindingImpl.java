/*
 * Binds the variant of the settings layout whose root is a FrameLayout wrapping a main
 * ConstraintLayout; both Nullable base fields stay null here. Four child bindings come from
 * included layouts. Invalidation, pending checks, the lifecycle owner and the view model are all
 * forwarded to them, and each pass ends by running their pending bindings. Setting the view model
 * marks bit 0x20, and executeBindings then pushes that model into the bottom menu, settings and
 * toolbar children. Child changes reported through onFieldChange only set bits 0x1 to 0x8 to
 * request a pass, because the children are executed at the end of every pass regardless of those
 * bits.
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

public class ComicViewerSettingsBindingImpl extends ComicViewerSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching mapBindings below. Inside the view at slot 1 the bottom-menu
        // include fills slot 6; inside slot 2 the toolbar, episode list and settings includes fill
        // slots 3, 4 and 5. Names, slots and layout ids must line up index by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"comic_viewer_bottom_menu"},
            new int[] {6},
            new int[] {com.naver.series.R.layout.comic_viewer_bottom_menu});
        sIncludes.setIncludes(2, 
            new String[] {"layout_comic_viewer_toolbar", "layout_viewer_comic_episode_list", "layout_comic_viewer_settings"},
            new int[] {3, 4, 5},
            new int[] {com.naver.series.R.layout.layout_comic_viewer_toolbar,
                com.naver.series.R.layout.layout_viewer_comic_episode_list,
                com.naver.series.R.layout.layout_comic_viewer_settings});
        sViewsWithIds = new SparseIntArray();
        // The background view is found by id and lands in slot 7.
        sViewsWithIds.put(R.id.background_view, 7);
    }
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public ComicViewerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComicViewerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 covers the four child bindings that onFieldChange maps to ids 0 to 3. The two
        // nulls fill the base fields this variant does not have.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (com.naver.series.databinding.ComicViewerBottomMenuBinding) bindings[6]
            , null
            , (com.naver.series.databinding.LayoutViewerComicEpisodeListBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.series.databinding.LayoutComicViewerSettingsBinding) bindings[5]
            , (com.naver.series.databinding.LayoutComicViewerToolbarBinding) bindings[3]
            , null
            );
        // Links each child to this binding, so the child's changes are reported to this parent.
        setContainedBinding(this.comicViewerBottomMenu);
        setContainedBinding(this.layoutViewerComicEpisodeList);
        this.layoutViewerHeader.setTag(null);
        setContainedBinding(this.layoutViewerSettings);
        setContainedBinding(this.layoutViewerToolbar);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside the 0x60 mask tested in executeBindings, so the next pass
                // re-pushes the view model.
                mDirtyFlags = 0x40L;
        }
        // Children keep their own flags, so each must be invalidated explicitly for a full
        // refresh.
        layoutViewerToolbar.invalidateAll();
        layoutViewerComicEpisodeList.invalidateAll();
        layoutViewerSettings.invalidateAll();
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
        // Pending work in any child counts as pending here, so callers see the state of the whole
        // tree.
        if (layoutViewerToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerComicEpisodeList.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerSettings.hasPendingBindings()) {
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
        // Id 158 routes to the presenter and 221 to the view model; any other id is rejected with
        // false.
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
        // Children observe their LiveData only when they have an owner, so each one receives the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerToolbar.setLifecycleOwner(lifecycleOwner);
        layoutViewerComicEpisodeList.setLifecycleOwner(lifecycleOwner);
        layoutViewerSettings.setLifecycleOwner(lifecycleOwner);
        comicViewerBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicSettingsPresenter Presenter) {
        // Only stores the presenter; no flag is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies inside 0x60, so the next pass hands the new model to the children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the episode list, 1 the settings, 2 the bottom menu and 3 the toolbar.
        // The flag set by each handler matches the bit with the same position.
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
        // A fieldId of 0 means the whole child changed; returning true requests a rebind.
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
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        // 0x60 = view model (0x20) + all (0x40). After invalidateAll, 0x40 & 0x60 is non-zero and
        // the model is pushed down; after only a child change such as 0x4, 0x4 & 0x60 = 0 and it
        // is not.
        if ((dirtyFlags & 0x60L) != 0) {

            // The episode-list child is not given the view model here.
            this.comicViewerBottomMenu.setViewModel(viewModel);
            this.layoutViewerSettings.setViewModel(viewModel);
            this.layoutViewerToolbar.setViewModel(viewModel);
        }
        // Runs each child's pending bindings inside this pass, so the models just pushed reach the
        // child views now rather than on a later frame.
        executeBindingsOn(layoutViewerToolbar);
        executeBindingsOn(layoutViewerComicEpisodeList);
        executeBindingsOn(layoutViewerSettings);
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
