/*
 * Registers NovelViewerPromptViewModel with Hilt in two places. BindsModule puts it into the
 * ViewModelComponent's view model map under its lazy class key. KeyModule adds the same key, with
 * value true, to the activity-retained key set that marks classes Hilt can create.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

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
    topLevelClass = NovelViewerPromptViewModel.class
)
public final class NovelViewerPromptViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * binds has no body: Dagger maps the concrete view model to ViewModel and builds it through
     * the view model's own injected constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NovelViewerPromptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NovelViewerPromptViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NovelViewerPromptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; only the presence of the key in the key set matters.
      return true;
    }
  }
}
