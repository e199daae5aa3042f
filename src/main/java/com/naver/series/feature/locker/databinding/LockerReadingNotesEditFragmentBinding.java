/*
 * Declares the data-binding fields of the reading-notes edit fragment: a ComposeView, the
 * RecyclerView and a view model slot. inflate hands R.layout.locker_reading_notes_edit_fragment to
 * ViewDataBinding.inflateInternal, which returns the concrete subclass. That subclass implements
 * setViewModel and fills mViewModel; getViewModel reads it back and returns null until it has been
 * set.
 */
package com.naver.series.feature.locker.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.feature.locker.R;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel;

public abstract class LockerReadingNotesEditFragmentBinding extends ViewDataBinding {

    public final ComposeView composeViewDelete;

    public final RecyclerView recyclerView;

    protected LockerReadingNotesEditFragmentViewModel mViewModel;

    /**
     * The ComposeView argument comes before the RecyclerView, the reverse of the field
     * declarations.
     */
    protected LockerReadingNotesEditFragmentBinding(Object obj, View view, int i, ComposeView composeView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.composeViewDelete = composeView;
        this.recyclerView = recyclerView;
    }

    public static LockerReadingNotesEditFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The three-argument form fills in DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LockerReadingNotesEditFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LockerReadingNotesEditFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_reading_notes_edit_fragment, viewGroup, z, obj);
    }

    public abstract void setViewModel(LockerReadingNotesEditFragmentViewModel lockerReadingNotesEditFragmentViewModel);

  @Nullable
  public LockerReadingNotesEditFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
