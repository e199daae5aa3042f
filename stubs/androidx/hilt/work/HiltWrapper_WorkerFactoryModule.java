// Stand-in for androidx.hilt:hilt-work, which the registry does not serve: the public wrapper of
// WorkerFactoryModule that the application's component installs.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module(includes = WorkerFactoryModule.class)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
}
