/*
 * Declares the data-binding fields of the reading-notes detail fragment: header buttons, an edit
 * TextView, the list, the root layout, an included empty-state binding and a view model slot.
 * inflate delegates to ViewDataBinding.inflateInternal, which builds
 * R.layout.locker_reading_notes_detail_fragment and returns the concrete subclass, so callers only
 * handle this abstract type. setViewModel is left to that subclass, and getViewModel reads back
 * the protected mViewModel field that it fills.
 */
package com.naver.series.feature.locker.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.feature.locker.R;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel;

public abstract class LockerReadingNotesDetailFragmentBinding extends ViewDataBinding {

    public final Button btnFilter;

    public final Button btnSort;

    /**
     * Nested binding for the included empty-state layout; the subclass passes null when it finds
     * no view for it.
     */
    public final LockerScrapEmptyDefaultBinding emptyView;

    public final ConstraintLayout headerContainer;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final TextView textviewNoteEdit;

    protected LockerReadingNotesDetailFragmentViewModel mViewModel;

    /**
     * Argument order differs from field order: button is btnFilter and button2 is btnSort. The
     * first ConstraintLayout is rootLayout and the second is headerContainer.
     */
    protected LockerReadingNotesDetailFragmentBinding(Object obj, View view, int i, Button button, Button button2, ConstraintLayout constraintLayout, LockerScrapEmptyDefaultBinding lockerScrapEmptyDefaultBinding, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.btnFilter = button;
        this.btnSort = button2;
        this.rootLayout = constraintLayout;
        this.emptyView = lockerScrapEmptyDefaultBinding;
        this.headerContainer = constraintLayout2;
        this.recyclerView = recyclerView;
        this.textviewNoteEdit = textView;
    }

    public static LockerReadingNotesDetailFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil's default component when the caller has none.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LockerReadingNotesDetailFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LockerReadingNotesDetailFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_reading_notes_detail_fragment, viewGroup, z, obj);
    }

    public abstract void setViewModel(LockerReadingNotesDetailFragmentViewModel lockerReadingNotesDetailFragmentViewModel);

  @Nullable
  public LockerReadingNotesDetailFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
