/*
 * Registers MyCommentViewModel with Hilt's view model lookup in two maps keyed by the view model
 * class. KeyModule, installed in the activity-retained component, adds the class to the key set
 * that marks it as a Hilt view model. BindsModule, installed in the ViewModelComponent, maps the
 * same key to the injected MyCommentViewModel as a ViewModel.
 */
package com.naver.series.feature.comment.my;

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
    topLevelClass = MyCommentViewModel.class
)
public final class MyCommentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyCommentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here; the value true just fills the entry.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MyCommentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyCommentViewModel vm);

  }
}
