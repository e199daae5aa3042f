// Stand-in for androidx.hilt:hilt-work, which the registry does not serve: declares the map of
// assisted worker factories that each generated Worker_HiltModule adds to (empty when none does).
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;

import java.util.Map;

@Module
@InstallIn(SingletonComponent.class)
public abstract class WorkerFactoryModule {
    @Multibinds
    abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();
}
