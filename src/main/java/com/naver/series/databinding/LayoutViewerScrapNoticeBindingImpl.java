/*
 * Fills the scrap notice layout with one fixed string. The binding has no variables and a single
 * dirty bit; executeBindings reads novel_viewer_scrap_notice from resources and passes it to
 * setTextHtmlIfNull for the inner TextView. The constructor maps the two views, clears their tags
 * and calls invalidateAll, so the text is set on the first pending bind. After that only another
 * invalidateAll makes the binding dirty again.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerScrapNoticeBindingImpl extends LayoutViewerScrapNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-mapped views: both views are reached through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public LayoutViewerScrapNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the notice TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutViewerScrapNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the base class's volumeListBackground.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.volumeListBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and invalidateAll is the only method that sets it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    )
 {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled but stores nothing, because no variables are declared here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so that an invalidateAll arriving
            // mid-pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll, including the one in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {

                // read android.content.res.Resources.getString(@string/novel_viewer_scrap_notice)
                java.lang.String androidContentResResourcesGetStringAndroidStringNovelViewerScrapNotice = null;


                // Read through the TextView's own resources, so the string follows that view's
                // configuration, such as its locale.
                androidContentResResourcesGetStringAndroidStringNovelViewerScrapNotice = mboundView1.getResources().getString(R.string.novel_viewer_scrap_notice);

                // The string goes through setTextHtmlIfNull, with null as the last argument,
                // instead of a plain setText.
                com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.mboundView1, androidContentResResourcesGetStringAndroidStringNovelViewerScrapNotice, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
