/*
 * Registers RecommendHomeViewModel for the Hilt ViewModel factory in two parts. BindsModule adds
 * the ViewModel to the ViewModel component's map of ViewModel bindings, and KeyModule adds the
 * same class key to the activity-retained component's key set. The shared lazy class key ties the
 * two entries together.
 */
package com.naver.series.feature.home.recommend;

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
    topLevelClass = RecommendHomeViewModel.class
)
public final class RecommendHomeViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The map value for this key is the injected RecommendHomeViewModel itself, exposed as
     * ViewModel rather than built by a provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecommendHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendHomeViewModel vm);

  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    /**
     * The value true only marks the class as present in the key set; the key carries the
     * information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecommendHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
