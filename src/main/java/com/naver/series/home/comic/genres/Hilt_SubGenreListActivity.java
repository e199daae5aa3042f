/*
 * Base activity that gives SubGenreListActivity Hilt field injection. The constructor registers a
 * listener that calls inject when the activity's context becomes available. inject then takes the
 * activity component from the lazily created component manager and injects through
 * SubGenreListActivity_GeneratedInjector. The default ViewModel factory is wrapped with Hilt's
 * activity factory.
 */
package com.naver.series.home.comic.genres;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubGenreListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SubGenreListActivity() {
    // Registering here ties injection to context availability instead of to a lifecycle override
    // in the subclass.
    addListener();
  }

  private void addListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is checked and set before the injector runs, so repeated context callbacks inject
    // only once.
    if (!injected) {
      injected = true;
      ((SubGenreListActivity_GeneratedInjector) generatedComponent()).injectSubGenreListActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means at most one manager is created, even when
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
