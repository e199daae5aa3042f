/*
 * Exposes typed references to the views of the activity_genre_collection layout (a Toolbar with a
 * title TextView, a search ImageView, a second TextView, a tab strip, a ViewPager2 and an included
 * network-error cover) as public final fields set once in the constructor. Both static inflate
 * methods end in ViewDataBinding.inflateInternal. The one-argument form only supplies the default
 * binding component.
 */
package com.naver.series.feature.collection.genre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.feature.collection.genre.R;

public abstract class ActivityGenreCollectionBinding extends ViewDataBinding {
  public final ImageView btnToolbarSearch;

  public final ViewPager2 fragmentPager;

  /**
   * Holds the included error cover's own binding rather than a raw view, so its children are
   * reached through it; this field can be null if the include is absent.
   */
  public final CoverNetworkErrorBinding layoutNetworkError;

  public final PaddingScalableTabLayout tabs;

  public final TextView textviewHomeToolbarLocker;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  protected ActivityGenreCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnToolbarSearch, ViewPager2 fragmentPager, CoverNetworkErrorBinding layoutNetworkError,
      PaddingScalableTabLayout tabs, TextView textviewHomeToolbarLocker, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToolbarSearch = btnToolbarSearch;
    this.fragmentPager = fragmentPager;
    this.layoutNetworkError = layoutNetworkError;
    this.tabs = tabs;
    this.textviewHomeToolbarLocker = textviewHomeToolbarLocker;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static ActivityGenreCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGenreCollectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent and the caller
    // must place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_genre_collection, null, false, component);
  }
}
