/*
 * Turns the row values into view state: the checkbox's checked state and visibility, the arrow's
 * visibility, the title, content and date text, and which views match the scrap type. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears the flags under the lock, then updates only the views whose inputs have a bit
 * set. Bit 0x1 is item, 0x2 edit mode, 0x4 selected, and 0x8 comes from invalidateAll and forces a
 * full refresh. Nothing inside a ViewerScrap is observed, so a changed scrap shows only after
 * setItem is called again.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.domain.model.scrap.ViewerScrap;

public class LockerScrapBookmarkItemBindingImpl extends LockerScrapBookmarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root ConstraintLayout found at index 0 of the mapped views; it is kept so its tag can be
     * cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x8, which still
     * passes every mask used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LockerScrapBookmarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, the root plus seven children, into the array the private
        // constructor indexes. With sViewsWithIds null, no view is collected by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LockerScrapBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is registered. The indices map views to
        // fields, e.g. bindings[7] is the arrow and bindings[2] the title.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // The tags held the markers used to locate each view during mapping, so they are cleared
        // once every view has been captured.
        this.checkboxSelectItem.setTag(null);
        this.imageviewArrow.setTag(null);
        this.imageviewScrapImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewContent.setTag(null);
        this.textviewDate.setTag(null);
        this.textviewScrapImage.setTag(null);
        this.textviewTitle.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside the lock means a setter that runs at the same time either
        // lands in this pass or sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewerScrap item = this.mItem;
        Boolean editMode = this.mEditMode;
        boolean editModeGet = false;
        Boolean selected = this.mSelected;
        long imageviewArrowViewVisibilityEditModeBooleanViewVisibleViewGoneItemDate = 0L;
        boolean selectedGet = false;
        boolean imageviewArrowViewVisibilityEditMode = false;
        java.lang.String itemSelectedText = null;
        java.lang.String itemDisplayVolumeName = null;
        java.lang.String itemSelectedType = null;

        // Mask 0x9 covers an item change or a full refresh. If item is null, the four values keep
        // their defaults: date 0 and null strings, which are then written to the views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.scrapDate
                    imageviewArrowViewVisibilityEditModeBooleanViewVisibleViewGoneItemDate = item.getScrapDate();
                    // read item.selectedText
                    itemSelectedText = item.getSelectedText();
                    // read item.selectedType
                    itemSelectedType = item.getSelectedType();
                    // read item.displayVolumeName
                    itemDisplayVolumeName = item.getDisplayVolumeName();
                }
        }
        // Mask 0xa covers an edit-mode change or a full refresh. safeUnbox turns a null Boolean
        // into false, so a null edit mode gives editModeGet false and the arrow flag true.
        if ((dirtyFlags & 0xaL) != 0) {



                // read editMode
                editModeGet = safeUnbox(editMode);
            // read !editMode
            imageviewArrowViewVisibilityEditMode = !editModeGet;
        }
        // Mask 0xc covers a selection change or a full refresh. A null selected value unboxes to
        // false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read selected
                selectedGet = safeUnbox(selected);
        }
        // Example: after only setSelected(true), dirtyFlags is 0x4. 0x4 & 0x9 and 0x4 & 0xa are
        // both 0, while 0x4 & 0xc is 4, so only the checkbox's checked state is written.
        if ((dirtyFlags & 0xcL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkboxSelectItem, selectedGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The checkbox and the arrow get opposite flags, so for any edit mode exactly one of
            // them is passed true.
            ViewBindingAdapterKt.showHideDeprecated(this.checkboxSelectItem, editModeGet);
            ViewBindingAdapterKt.showHideDeprecated(this.imageviewArrow, imageviewArrowViewVisibilityEditMode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // One scrap type string drives visibility three ways: the image view and the
            // scrap-image text use the image check, and the content text uses the text check.
            ViewBindingAdapterKt.visibleIfImageType(this.imageviewScrapImage, itemSelectedType);
            TextViewBindingAdapter.setText(this.textviewContent, itemSelectedText);
            ViewBindingAdapterKt.visibleIfTextType(this.textviewContent, itemSelectedType);
            // The scrap date held in that long is formatted with the pattern yyyy.MM.dd HH:mm:ss.
            // The third argument is passed as null.
            CustomBindingAdapterKt.setSimpleDate(this.textviewDate, imageviewArrowViewVisibilityEditModeBooleanViewVisibleViewGoneItemDate, null, "yyyy.MM.dd HH:mm:ss");
            ViewBindingAdapterKt.visibleIfImageType(this.textviewScrapImage, itemSelectedType);
            TextViewBindingAdapter.setText(this.textviewTitle, itemDisplayVolumeName);
        }
    }
    @Override
    public void setItem(@Nullable ViewerScrap Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 122 is the same id that setVariable routes to setItem. Property listeners are notified
        // with it before the rebind is requested.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((ViewerScrap) variable);
        }
        else if (69 == variableId) {
            setEditMode((Boolean) variable);
        }
        else if (185 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet 0x8 alone still passes each of the masks 0x9,
                // 0xa and 0xc, so every view refreshes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
