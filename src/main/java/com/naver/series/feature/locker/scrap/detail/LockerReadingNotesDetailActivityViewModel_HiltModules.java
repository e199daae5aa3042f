/*
 * Registers LockerReadingNotesDetailActivityViewModel with Hilt under its class key. KeyModule
 * marks the class as one Hilt can build, and BindsModule maps the class to the injected instance
 * inside a ViewModel component.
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
    topLevelClass = LockerReadingNotesDetailActivityViewModel.class
)
public final class LockerReadingNotesDetailActivityViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is only a presence flag. Installing it in the activity-retained component makes
     * the key set readable before any ViewModel component exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LockerReadingNotesDetailActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete type to ViewModel puts it in the map that Hilt's factory reads by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LockerReadingNotesDetailActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LockerReadingNotesDetailActivityViewModel vm);

  }
}
