/*
 * Registers ComicViewerOnboardingViewModel with Hilt through two Dagger modules keyed by the view
 * model class. KeyModule, in the activity-retained component, adds the class to the key set of
 * view models Hilt may create. BindsModule, in the view model component, maps the same key to the
 * concrete instance as a ViewModel.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding;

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
    topLevelClass = ComicViewerOnboardingViewModel.class
)
public final class ComicViewerOnboardingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ComicViewerOnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; the value is a constant true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ComicViewerOnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComicViewerOnboardingViewModel vm);

  }
}
