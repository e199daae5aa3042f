package com.naver.series.home.novel.exclusive;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ExclusiveContentsListActivity extends AppCompatActivity implements m30.c_2 {
  Hilt_ExclusiveContentsListActivity() {
    initContextAvailableListener();
  }

  // Injects as soon as a context is available to the activity.
  private void initContextAvailableListener() {
    // The listener fires during super.onCreate, so injected fields are set before the subclass's
    // onCreate body runs.
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void a(Context context) {
        Hilt_ExclusiveContentsListActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k30.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object r0() {
    return S0().r0();
  }

  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager S0() {
    // Second check under the lock keeps a single manager when S0 races on several threads.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandles() {
    // When the application fails this check the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof m30.b_2) {
      savedStateHandleHolder = S0().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports invalid, so an existing holder keeps its
      // own.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Flagged first, so the listener and any direct call inject at most once, with no retry
      // after a failure.
      injected = true;
      ((ExclusiveContentsListEntryPoint) r0()).injectExclusiveContentsListActivity((ExclusiveContentsListActivity) m30.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so injection has already happened by this point.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = savedStateHandleHolder;
    // Null whenever initSavedStateHandles skipped setup or onCreate never ran.
    if (holder != null) {
      holder.clear();
    }
  }
}
