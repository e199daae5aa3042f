/*
 * Registers LockerReadingNotesEditFragmentViewModel in Hilt's view model map through two modules,
 * each keyed lazily by the class.
 */
package com.naver.series.feature.locker.scrap.detail.edit;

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
    topLevelClass = LockerReadingNotesEditFragmentViewModel.class
)
public final class LockerReadingNotesEditFragmentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * In the view model component, binds the concrete view model as a ViewModel entry under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LockerReadingNotesEditFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LockerReadingNotesEditFragmentViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * In the activity-retained component, adds the same class key to the key set. The constant
     * true value only marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LockerReadingNotesEditFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
