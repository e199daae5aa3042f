/*
 * Registers LockerReadingNotesDetailFragmentViewModel with Hilt under its class key. KeyModule
 * marks the class as buildable, and BindsModule maps the class to the injected instance inside a
 * ViewModel component.
 */
package com.naver.series.feature.locker.scrap.detail;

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
    topLevelClass = LockerReadingNotesDetailFragmentViewModel.class
)
public final class LockerReadingNotesDetailFragmentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is a presence flag only. The activity-retained install lets Hilt read the key set
     * before any ViewModel component exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LockerReadingNotesDetailFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts the ViewModel into the class-keyed map that Hilt's factory consults when the ViewModel
     * is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LockerReadingNotesDetailFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LockerReadingNotesDetailFragmentViewModel vm);

  }
}
