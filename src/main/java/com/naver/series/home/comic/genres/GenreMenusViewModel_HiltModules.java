/*
 * Registers GenreMenusViewModel for injection by its class name. BindsModule puts the view model
 * into ViewModelComponent's map under a string key, and KeyModule adds the same string to
 * ActivityRetainedComponent's key set. Both strings must equal the class's full name and each
 * other.
 */
package com.naver.series.home.comic.genres;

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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The key set holds the view model's class name, the form GenreMenusViewModel_HiltModules_KeyModule_ProvideFactory
 * reads (a String key, not the boolean LazyClassKey entry of the newer modules).
 */
@OriginatingElement(
    topLevelClass = GenreMenusViewModel.class
)
public final class GenreMenusViewModel_HiltModules {
  /**
   * Private, because the class only holds the two modules and is never instantiated.
   */
  private GenreMenusViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.naver.series.home.comic.genres.GenreMenusViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GenreMenusViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey above; renaming or moving the class needs both strings changed
      // together.
      return "com.naver.series.home.comic.genres.GenreMenusViewModel";
    }
  }
}
