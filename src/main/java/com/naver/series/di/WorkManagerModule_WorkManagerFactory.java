package com.naver.series.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class WorkManagerModule_WorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerModule_WorkManagerFactory(WorkManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched on each call and passed straight through.
    return workManager(module, contextProvider.get());
  }

  public static WorkManager workManager(WorkManagerModule instance, Context context) {
    // The static entry point is named workManager while the module method is provideWorkManager,
    // and both paths run through the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
