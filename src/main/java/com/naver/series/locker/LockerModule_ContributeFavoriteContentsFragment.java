/*
 * Declares a Dagger module that attaches a fragment-scoped subcomponent able to inject
 * FavoriteContentsFragment, so dagger.android can build one through its Factory.
 */
package com.naver.series.locker;

import com.naver.series.di.FragmentScoped;
import com.naver.series.locker.favorite.FavoriteContentsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent.class)
public abstract class LockerModule_ContributeFavoriteContentsFragment {
  /**
   * The private constructor keeps the module from being instantiated, since it only carries
   * annotations.
   */
  private LockerModule_ContributeFavoriteContentsFragment() {
  }

  @FragmentScoped
  @Subcomponent
  public interface FavoriteContentsFragmentSubcomponent extends AndroidInjector<FavoriteContentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteContentsFragment> { }
  }
}
