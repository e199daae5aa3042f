/*
 * Exposes the views of the fragment_genre_contents_page layout through final fields set in the
 * constructor: a contents RecyclerView, plus included filter-header and empty-state layouts held
 * as their own bindings. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * shorter one supplies the default binding component.
 */
package com.naver.series.feature.collection.genre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.core.ui.databinding.DefaultEmptyContentsBinding;
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding;
import com.naver.series.feature.collection.genre.R;

public abstract class FragmentGenreContentsPageBinding extends ViewDataBinding {
  public final RecyclerView contentsRecyclerView;

  public final SectionFilterHeaderBinding headerOptions;

  public final DefaultEmptyContentsBinding layoutEmpty;

  protected FragmentGenreContentsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentsRecyclerView, SectionFilterHeaderBinding headerOptions,
      DefaultEmptyContentsBinding layoutEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsRecyclerView = contentsRecyclerView;
    this.headerOptions = headerOptions;
    this.layoutEmpty = layoutEmpty;
  }

  public static FragmentGenreContentsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGenreContentsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The caller chooses the parent and whether to attach. Passing a parent with attachToRoot
    // false still lets the inflater take layout params from that parent without adding the view to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_genre_contents_page, root, attachToRoot, component);
  }
}
