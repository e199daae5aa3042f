/*
 * Registers SavedNotificationViewModel with Hilt in two maps keyed by its class. BindsModule adds
 * the ViewModel to the ViewModel-component map. KeyModule adds a true flag to the
 * activity-retained key set, marking the class as created by Hilt.
 */
package com.naver.series.feature.savednotification;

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
    topLevelClass = SavedNotificationViewModel.class
)
public final class SavedNotificationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SavedNotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SavedNotificationViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SavedNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
