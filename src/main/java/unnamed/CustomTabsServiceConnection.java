/*
 * Abstract service connection for a Custom Tabs service. The caller must set an application
 * context before the binding connects. onServiceConnected then wraps the binder as a TabsService
 * and bundles it with the component name and context into a ConnectedTabsClient. It passes that
 * client to the subclass's onCustomTabsServiceConnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Nullable
    private Context mApplicationContext;

    @Nullable
    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);

    @Override
    public final void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder service) {
        // Without a context, no client is built and throwIllegalStateWithMessage is called
        // instead.
        if (this.mApplicationContext != null) {
            int token = TabsServiceStub.initToken;
            TabsService tabsService;
            // A null binder yields a null service, which is still passed on inside the client.
            if (service == null) {
                tabsService = null;
            } else {
                // Use the local binder directly when available, otherwise talk to it through a proxy.
                IInterface local = service.queryLocalInterface(TabsService.DESCRIPTOR);
                if (local != null && local instanceof TabsService) {
                    tabsService = (TabsService) local;
                } else {
                    TabsServiceProxy proxy = new TabsServiceProxy();
                    proxy.remote = service;
                    tabsService = proxy;
                }
            }
            Context applicationContext = this.mApplicationContext;
            onCustomTabsServiceConnected(name, new ConnectedTabsClient(tabsService, name, applicationContext));
            return;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(@NonNull Context context) {
        // Must be called before binding, because onServiceConnected reads this field.
        this.mApplicationContext = context;
    }
}
