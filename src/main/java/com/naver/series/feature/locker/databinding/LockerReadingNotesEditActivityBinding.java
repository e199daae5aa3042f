/*
 * Exposes the views of the reading-notes edit layout as final fields on an abstract data binding:
 * an app bar, a cancel TextView, a fragment container, a title and a toolbar. Both inflate methods
 * go through ViewDataBinding.inflateInternal with no parent and no attaching, so the returned root
 * has no parent. The one-argument form supplies DataBindingUtil's default component.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.feature.locker.R;

public abstract class LockerReadingNotesEditActivityBinding extends ViewDataBinding {

    public final AppBarLayout appbarLockerScrapEdit;

    public final TextView buttonCancel;

    public final FragmentContainerView fragmentContainer;

    public final TextView textviewTitle;

    public final Toolbar toolbarHome;

    /**
     * buttonCancel is the first TextView argument and textviewTitle is the second.
     */
    protected LockerReadingNotesEditActivityBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, FragmentContainerView fragmentContainerView, TextView textView2, Toolbar toolbar) {
        super(obj, view, i);
        this.appbarLockerScrapEdit = appBarLayout;
        this.buttonCancel = textView;
        this.fragmentContainer = fragmentContainerView;
        this.textviewTitle = textView2;
        this.toolbarHome = toolbar;
    }

    public static LockerReadingNotesEditActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LockerReadingNotesEditActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LockerReadingNotesEditActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_reading_notes_edit_activity, null, false, obj);
    }
}
