/*
 * Registers NewestCommentViewModel with Hilt's view model lookup in two halves that share one
 * class key. KeyModule, in the activity-retained component, marks the class as one that may be
 * requested. BindsModule, in the view model component, maps that key to the constructed
 * NewestCommentViewModel, exposed as a plain ViewModel.
 */
package com.naver.webtoon.comment.presenter.ui.newest;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NewestCommentViewModel.class
)
public final class NewestCommentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewestCommentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NewestCommentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewestCommentViewModel vm);

  }
}
