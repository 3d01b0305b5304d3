/*
 * A worker factory with two modes chosen at construction. Mode 0, used by DEFAULT, only checks its
 * arguments for null. Any other mode searches the registered providers for a worker class that is
 * a subclass of the requested class name. The method returns nothing in either mode.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Map;

public final class WorkerFactoryAdapter extends WorkerCreator {

    public static final WorkerFactoryAdapter DEFAULT = new WorkerFactoryAdapter(0);
    public final int mode;

    public WorkerFactoryAdapter(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void createWorker(Context appContext, String workerClassName, WorkerParameters params) {
        switch(mode) {
            case 0:
                appContext.getClass();
                workerClassName.getClass();
                params.getClass();
                break;
            default:
                appContext.getClass();
                workerClassName.getClass();
                params.getClass();
                Map.Entry entry;
                try {
                    // Class.forName runs on every step of the walk. An unknown class name or an
                    // exhausted iterator returns with nothing created.
                    ReadOnlyIterator iterator = ((RegistryEntrySet) WorkerRegistry.providers.entrySet()).entryIterator();
                    Object local;
                    Map.Entry candidate;
                    // first registered class that extends the requested worker class
                    do {
                        BaseIterator cursor = (BaseIterator) iterator;
                        if (!cursor.hasNext()) {
                            local = null;
                            break;
                        }
                        local = cursor.next();
                        candidate = (Map.Entry) local;
                    } while (!Class.forName(workerClassName).isAssignableFrom((Class) candidate.getKey()));
                    entry = (Map.Entry) local;
                    if (entry == null) return;
                } catch (ClassNotFoundException e) {
                    return;
                }
                // When a provider is found, its get() result is null-checked before
                // RemoteExceptionHandler.handle runs; a null provider ends quietly.
                WorkerProvider provider = (WorkerProvider) entry.getValue();
                if (provider != null) {
                    provider.get().getClass();
                    RemoteExceptionHandler.handle();
                }
                break;
        }
    }
}
