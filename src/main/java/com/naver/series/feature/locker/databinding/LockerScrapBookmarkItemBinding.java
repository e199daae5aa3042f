/*
 * Abstract data binding for R.layout.locker_scrap_bookmark_item. It exposes a CheckBox, three
 * ImageViews, five TextViews and a constraint Barrier, and holds three bound variables: a
 * ViewerScrap plus checked and editable flags. inflate goes through
 * ViewDataBinding.inflateInternal and returns the concrete subclass, which implements the three
 * setters. The getters here read the protected fields back and return null until a setter has
 * stored a value.
 */
package com.naver.series.feature.locker.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.domain.model.scrap.ViewerScrap;
import com.naver.series.feature.locker.R;

public abstract class LockerScrapBookmarkItemBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final CheckBox checkBox;

    public final ImageView imageBadge;

    public final ImageView imageBookmark;

    public final ImageView imageThumbnail;

    public final TextView textviewAuthor;

    public final TextView textviewDate;

    public final TextView textviewPages;

    public final TextView textviewSize;

    public final TextView textviewTitle;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mChecked;

    protected Boolean mEditable;

    protected ViewerScrap mViewerScrap;

    /**
     * Images arrive as thumbnail, badge, bookmark and texts as title, author, date, pages, size.
     * That argument order, not the field order, decides which view lands in which field.
     */
    protected LockerScrapBookmarkItemBinding(Object obj, View view, int i, Barrier barrier, CheckBox checkBox, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.barrier = barrier;
        this.checkBox = checkBox;
        this.imageThumbnail = imageView;
        this.imageBadge = imageView2;
        this.imageBookmark = imageView3;
        this.textviewTitle = textView;
        this.textviewAuthor = textView2;
        this.textviewDate = textView3;
        this.textviewPages = textView4;
        this.textviewSize = textView5;
    }

    public static LockerScrapBookmarkItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LockerScrapBookmarkItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LockerScrapBookmarkItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_scrap_bookmark_item, viewGroup, z, obj);
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setEditable(Boolean bool);

    public abstract void setViewerScrap(ViewerScrap viewerScrap);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  @Nullable
  public ViewerScrap getViewerScrap() {
    return mViewerScrap;
  }
}
