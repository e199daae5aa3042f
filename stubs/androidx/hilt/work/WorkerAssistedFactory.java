// Stand-in for androidx.hilt:hilt-work, which the registry does not serve: the factory that each
// generated Worker_AssistedFactory implements.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}
