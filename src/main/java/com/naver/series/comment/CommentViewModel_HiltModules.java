/*
 * Registers CommentViewModel with Hilt's view model support. BindsModule puts it into the
 * ViewModel map keyed by its class in the ViewModelComponent. KeyModule adds the same class key to
 * the key set in the ActivityRetainedComponent, so the factory knows the class is injectable.
 */
package com.naver.series.comment;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CommentViewModel.class
)
public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key is lazy, so the map is keyed by the class without loading it at startup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence counts; the value is a fixed true.
      return true;
    }
  }
}
