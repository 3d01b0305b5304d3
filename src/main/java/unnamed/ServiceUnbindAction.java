/*
 * Callback invoked with the outcome of a service call. Mode 0 treats the argument as a
 * VersionRecord and passes it to the owner, and any other mode treats it as a ServiceError and
 * passes it to the owner's callbacks. In both cases the service connection held in binding is then
 * unbound from the tracker's context.
 */
package unnamed;

import android.content.ServiceConnection;

public final class ServiceUnbindAction extends FunctionBase implements CoroutineScopeMarker {
    public final int mode;
    public final ServiceResultHandler owner;
    public final ServiceBindingState tracker;
    public final ValueHolder binding;

    public ServiceUnbindAction(ServiceResultHandler owner, ServiceBindingState tracker, ValueHolder binding, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.tracker = tracker;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ValueHolder binding = this.binding;
        ServiceBindingState tracker = this.tracker;
        ServiceResultHandler owner = this.owner;
        switch (i) {
            case 0:
                VersionRecord record = (VersionRecord) obj;
                record.getClass();
                owner.onResult(record);
                // Unbinding follows the callback, so an exception thrown by the callback skips it.
                LoggerUtils.unbindSafely(tracker.context, (ServiceConnection) binding.value);
                return unit;
            default:
                ServiceError error = (ServiceError) obj;
                error.getClass();
                owner.getClass();
                owner.callbacks.onError(error);
                LoggerUtils.unbindSafely(tracker.context, (ServiceConnection) binding.value);
                return unit;
        }
    }
}
