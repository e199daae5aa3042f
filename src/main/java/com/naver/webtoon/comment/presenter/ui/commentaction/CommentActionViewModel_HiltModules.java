/*
 * Registers CommentActionViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in the view-model component, puts the assisted CommentActionViewModel.Factory into a
 * map keyed by the view-model class. KeyModule, installed in the activity-retained component, adds
 * the same class key with a true marker to the key set.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CommentActionViewModel.class
)
public final class CommentActionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The binding is typed as Object because this map holds factories that still need a
     * CommentStateProvider, not finished ViewModel instances.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentActionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object binds(CommentActionViewModel.Factory factory);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CommentActionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
