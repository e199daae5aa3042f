/*
 * Declares the view fields and bindable variables for the locker_download_item layout: a selection
 * check box, size, title and volume texts, and two images. The abstract setters for edit mode,
 * download content and selected state are implemented by the Impl subclass, which turns them into
 * view updates. The static inflate and bind helpers create or attach a binding for that layout,
 * using either the default binding component or a given one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.locker.storage.model.DownloadContents;

public abstract class LockerDownloadItemBinding extends ViewDataBinding {

    /**
     * These final view references are assigned once in the constructor and never change.
     */
    public final CheckBox checkboxSelectItem;

    public final TextView downloadSize;

    public final ImageView imageView8;

    public final RoundImageView imageviewHomeListItemThumbnail;

    public final TextView titleName;

    public final TextView volumeNumber;

    /**
     * The variables are boxed, so they may be null; the Impl treats a null editMode or selected as
     * false.
     */
    @Bindable
    protected Boolean mEditMode;
    @Bindable
    protected DownloadContents mDownloadContent;
    @Bindable
    protected Boolean mSelected;

    protected LockerDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkboxSelectItem, TextView downloadSize, ImageView imageView8, RoundImageView imageviewHomeListItemThumbnail, TextView titleName,
            TextView volumeNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelectItem = checkboxSelectItem;
        this.downloadSize = downloadSize;
        this.imageView8 = imageView8;
        this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
        this.titleName = titleName;
        this.volumeNumber = volumeNumber;
    }

    /**
     * Implementations store the value and schedule a rebind; the matching getter only returns the
     * stored field.
     */
    public abstract void setEditMode(Boolean editMode);

    public Boolean getEditMode() {
        return mEditMode;
    }

    /**
     * Implementations refresh title, thumbnail, size and volume text together from this object.
     */
    public abstract void setDownloadContent(DownloadContents downloadContent);

    public DownloadContents getDownloadContent() {
        return mDownloadContent;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    public static LockerDownloadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerDownloadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_download_item, root, attachToRoot, bindingComponent);
    }
    public static LockerDownloadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerDownloadItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_download_item, null, false, bindingComponent);
    }
    public static LockerDownloadItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerDownloadItemBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from locker_download_item and casts the result to this
        // type.
        return (LockerDownloadItemBinding)bind(bindingComponent, view, R.layout.locker_download_item);
    }
}
