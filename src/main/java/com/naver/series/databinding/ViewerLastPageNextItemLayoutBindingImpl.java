/*
 * Fills the next-volume card on the viewer's last page from three variables. The contents model
 * supplies the contents title and the next volume's name, subtitle, thumbnail and free flag. The
 * volume unit name is formatted into the heading texts, and the presenter receives clicks. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the lock, recomputes only the values whose inputs
 * changed, and writes them to the views. Both click listeners go through _internalCallbackOnClick,
 * which reads the presenter and model at click time.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.viewer.LastPagePresenter;
import com.naver.series.viewer.LastPageUtils;
import com.naver.series.viewer.ViewerSettingsBindingAdapterKt;
import com.naver.series.viewer.model.Contents;
import com.naver.series.viewer.model.ViewerContentsResponse;
import com.naver.series.viewer.model.Volume;
import com.naver.series.viewer.model.Volumes;

public class ViewerLastPageNextItemLayoutBindingImpl extends ViewerLastPageNextItemLayoutBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ic_next is reached only by id and lands in slot 9; slots 0 to 8 come from the layout's
        // own binding tags.
        sViewsWithIds.put(R.id.ic_next, 9);
    }
    // views
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback12;

    public ViewerLastPageNextItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: indices 0 to 8 for the tagged views and 9 for ic_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewerLastPageNextItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared after mapping so the views no longer carry the layout's binding
        // markers.
        this.layoutViewerEndNextVolume.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textviewViewerEndNext.setTag(null);
        this.viewerEndNextVolumeThumbnail.setTag(null);
        this.viewerEndNextVolumeTitle.setTag(null);
        this.viewerNext.setTag(null);
        this.viewerNextVolumeSubTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Listeners are created once here. executeBindings attaches them only when bit 0x8 is set,
        // and invalidateAll below sets that bit for the first pass.
        mCallback12 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. The masks 0xe, 0xc and 0xa all include it, so a
                // full invalidate recomputes every bound view and reattaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Ids 197, 23 and 148 route to the presenter, unit name and contents model setters. Any
        // other id returns false, telling the caller that this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (197 == variableId) {
            setPresenter((LastPagePresenter) variable);
        }
        else if (23 == variableId) {
            setVolumeUnitName((String) variable);
        }
        else if (148 == variableId) {
            setContentsModel((com.naver.series.viewer.model.ViewerContentsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the presenter. No mask in executeBindings includes it, so a presenter-only
     * change rewrites no views; the presenter is read only when a click arrives.
     */
    @Override
    public void setPresenter(@Nullable LastPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the unit name, which feeds the 0xe and 0xa blocks in executeBindings: the
     * heading title, the next volume name and the "next" label.
     */
    @Override
    public void setVolumeUnitName(@Nullable String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside both 0xc and 0xe, so a model change refreshes the title, subtitle,
     * thumbnail, visibilities and headings.
     */
    @Override
    public void setContentsModel(@Nullable com.naver.series.viewer.model.ViewerContentsResponse ContentsModel) {
        this.mContentsModel = ContentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter that runs during this pass adds its
        // bit for the next rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LastPagePresenter presenter = mPresenter;
        String volumeUnitName = mVolumeUnitName;
        ViewerContentsResponse contentsModel = mContentsModel;
        Contents contentsModelContents = null;
        String contentsModelContentsTitle = null;
        Volumes contentsModelVolumes = null;
        Volume nextVolume = null;
        boolean isFree = false;
        String nextVolumeName = null;
        String nextVolumeSubtitle = null;
        String nextVolumeThumbnailUrl = null;
        boolean nextVolumeNull = false;
        boolean nextVolumeSubtitleNotNull = false;
        int viewerNextVisibility = 0;

        // Mask 0xe covers the unit name, the contents model and a full invalidate. For example,
        // after only setVolumeUnitName the flags are 0x2, so this block runs but the inner 0xc
        // parts are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // A null model or null contents leaves the title null instead of throwing.
                if (contentsModel != null) {
                    contentsModelContents = contentsModel.getContents();
                }
                if (contentsModelContents != null) {
                    contentsModelContentsTitle = contentsModelContents.getTitle();
                }
            }
            if (contentsModel != null) {
                contentsModelVolumes = contentsModel.getVolumes();
            }
            if (contentsModelVolumes != null) {
                nextVolume = contentsModelVolumes.getNextVolume();
            }
            if (nextVolume != null) {
                isFree = nextVolume.getFree();
            }
            // Bit 0x20 (free) or 0x10 (not free) chooses which heading string is formatted below;
            // exactly one is set, so the other string is never loaded.
            if ((dirtyFlags & 0xeL) != 0) {
                if (isFree) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // nextVolume may still be null at this point and is passed as it is.
            nextVolumeName = LastPageUtils.getNextVolumeName(nextVolume, volumeUnitName);
            if ((dirtyFlags & 0xcL) != 0) {
                if (nextVolume != null) {
                    nextVolumeSubtitle = nextVolume.getSubtitle();
                    nextVolumeThumbnailUrl = nextVolume.getThumbnailUrl();
                }
                // 0x100 is set only for a non-null next volume, and it gates the contents-number
                // check further down.
                nextVolumeNull = nextVolume == null;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (nextVolumeNull) {
                        dirtyFlags |= 0x200L | 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x100L | 0x1000L;
                    }
                }
                nextVolumeSubtitleNotNull = nextVolumeSubtitle != null;
                // With no next volume, the whole card root is hidden.
                viewerNextVisibility = nextVolumeNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (nextVolumeSubtitleNotNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // the subtitle is shown only when both the subtitle and the display volume name exist
        boolean showSubtitle = (dirtyFlags & 0x80L) != 0
                && (nextVolume != null ? nextVolume.getDisplayVolumeName() : null) != null;
        // Both heading strings take the unit name as their format argument, so a change to the
        // unit name alone refreshes the title.
        String titleWithNoneFree = (dirtyFlags & 0x10L) != 0
                ? viewerEndNextVolumeTitle.getResources().getString(R.string.viewer_next_view_title_with_none_free, volumeUnitName)
                : null;
        String titleWithFree = (dirtyFlags & 0x20L) != 0
                ? viewerEndNextVolumeTitle.getResources().getString(R.string.viewer_next_view_title_with_free, volumeUnitName)
                : null;
        // Example: a next volume whose contents number is 0 gives hideSubTitle true. A null next
        // volume skips this check but is forced to true below.
        boolean hideSubTitle = (dirtyFlags & 0x100L) != 0
                && (nextVolume != null ? nextVolume.getContentsNo() : 0) == 0;
        // Outside 0xe the title stays null, but in that case the block that writes it does not run
        // either.
        String nextVolumeTitle = (dirtyFlags & 0xeL) != 0 ? (isFree ? titleWithFree : titleWithNoneFree) : null;
        int subTitleVisibility = 0;
        // A null subtitle turns showSubtitle off. When the model did not change in this pass,
        // showSubtitle is forced false, but the 0xc block that uses it is skipped in that case
        // anyway.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!nextVolumeSubtitleNotNull) {
                showSubtitle = false;
            }
            if (nextVolumeNull) {
                hideSubTitle = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hideSubTitle ? 0x800L : 0x400L;
            }
            subTitleVisibility = hideSubTitle ? View.GONE : View.VISIBLE;
        }
        else {
            showSubtitle = false;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutViewerEndNextVolume.setOnClickListener(mCallback13);
            this.textviewViewerEndNext.setOnClickListener(mCallback12);
        }
        // The subtitle text is set even when it is null, and showHideDeprecated then hides that
        // view based on showSubtitle.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, contentsModelContentsTitle);
            TextViewBindingAdapter.setText(this.mboundView8, nextVolumeSubtitle);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView8, showSubtitle);
            CustomBindingAdapterKt.loadImageWithSamll(this.viewerEndNextVolumeThumbnail, nextVolumeThumbnailUrl);
            this.viewerNext.setVisibility(viewerNextVisibility);
            this.viewerNextVolumeSubTitle.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, nextVolumeName);
            TextViewBindingAdapter.setText(this.viewerEndNextVolumeTitle, nextVolumeTitle);
        }
        // Mask 0xa covers the unit name or a full invalidate; a model change alone leaves this
        // label as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewerSettingsBindingAdapterKt.appendVolumeUnitName(this.textviewViewerEndNext,
                    this.textviewViewerEndNext.getResources().getString(R.string.viewer_next), volumeUnitName);
        }
    }

    /**
     * sourceId 1 is textviewViewerEndNext and 2 is the layoutViewerEndNextVolume card; both do the
     * same thing. A null presenter, model or volumes object means nothing is called, while a null
     * next volume is still passed to onClickNextContent.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LastPagePresenter presenter = mPresenter;
                ViewerContentsResponse contentsModel = mContentsModel;
                if (presenter != null && contentsModel != null) {
                    Volumes contentsModelVolumes = contentsModel.getVolumes();
                    if (contentsModelVolumes != null) {
                        presenter.onClickNextContent(contentsModelVolumes.getNextVolume());
                    }
                }
                break;
            }
            case 2: {
                LastPagePresenter presenter = mPresenter;
                ViewerContentsResponse contentsModel = mContentsModel;
                if (presenter != null && contentsModel != null) {
                    Volumes contentsModelVolumes = contentsModel.getVolumes();
                    if (contentsModelVolumes != null) {
                        presenter.onClickNextContent(contentsModelVolumes.getNextVolume());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
