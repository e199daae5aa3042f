/*
 * Wires dependency injection into ComicRankingActivity. A listener registered at construction
 * injects the activity once a context becomes available, taking the injector from a lazily built
 * activity component manager. The default view model factory is routed through the activity's
 * component, so view models with injected dependencies can be created.
 */
package com.naver.series.home.comic.ranking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ComicRankingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ComicRankingActivity() {
    // The listener is registered in the constructor so that it fires during the activity's
    // creation, before subclass code that runs after super.onCreate reads injected fields.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the volatile read avoids locking once the manager is set, and the
    // lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectComicRankingActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectComicRankingActivity() {
    // The flag makes repeated context callbacks harmless, so injection happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ComicRankingActivity_GeneratedInjector injector = (ComicRankingActivity_GeneratedInjector) generatedComponent();
      injector.injectComicRankingActivity(UnsafeCasts.<ComicRankingActivity>unsafeCast(this));
    }
  }
}
