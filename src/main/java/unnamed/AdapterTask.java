/*
 * Packs six values and a kind tag into one deferred call; invoke casts the stored fields back to
 * the types each kind expects and runs the matching action. Kind 0 updates a QueryKey's registry,
 * key, saver, value and inputs, and re-registers its entry when the registry or key changed. Kind
 * 1 launches an install job on a coroutine scope. Kinds 2 to 4, and any other value, forward the
 * fields to static helpers. The three constructors store their arguments into different fields, so
 * each kind relies on the field order its constructor used.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.yandex.mobile.ads.mediation.inmobi.imq;
import com.yandex.mobile.ads.mediation.inmobi.imt;
import com.yandex.mobile.ads.mediation.inmobi.imu;

import java.util.List;

import ru.valronor.app.ValroNorApplication;

public final class AdapterTask implements Alignment2 {
    public final Object application;
    public final Object listener;

    public final Object key;
    public final Object view;
    public final Object scope;
    public final Object context;
    public final int kind;

    /**
     * Fixes kind 2: key goes to key, parent to listener and target to context, which is the order
     * case 2 reads them back in.
     */
    public AdapterTask(List items, yads.qy1 source, String key, yads.hq0 parent, yads.xo0 target, View view) {
        this.kind = 2;
        this.scope = items;
        this.application = source;
        this.key = key;
        this.listener = parent;
        this.context = target;
        this.view = view;
    }

    /**
     * Here the caller picks the kind and must pass each value in the type that kind's case casts
     * it to, or invoke throws ClassCastException.
     */
    public AdapterTask(Object scope, Object application, Object listener, Object key, Object context, Object view, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.application = application;
        this.listener = listener;
        this.key = key;
        this.context = context;
        this.view = view;
    }

    /**
     * Fixes kind 1, keeping the second callback in view and the string in key, where case 1 reads
     * them back.
     */
    public AdapterTask(CoroutineScope coroutineScope, ValroNorApplication application, Alignment2 callback, Context context, String key, Alignment2 callback2) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.application = application;
        this.listener = callback;
        this.context = context;
        this.key = key;
        this.view = callback2;
    }

    @Override
    public Object invoke() {
        // The locals do not match the field names: app holds scope, supportListener holds
        // application and scope holds listener.
        int tag = this.kind;
        Object context = this.context;
        Object key = this.key;
        Object view = this.view;
        Object app = this.scope;
        Object supportListener = this.application;
        Object scope = this.listener;
        switch (tag) {
            case 0:
                QueryKey utmLoader = (QueryKey) app;
                QueryContext supportUtmLoader = (QueryContext) supportListener;
                StateRegistry utmListener = (StateRegistry) scope;
                String version = (String) key;
                Object[] extras = (Object[]) view;
                // changed becomes true only when the registry identity or the key differs; saver,
                // value and inputs are always overwritten but never trigger re-registration on
                // their own.
                boolean changed = false;
                if (utmLoader.registry != utmListener) {
                    utmLoader.registry = utmListener;
                    changed = true;
                }
                if (!ObjectEquality.areEqual(utmLoader.key, version)) {
                    utmLoader.key = version;
                    changed = true;
                }
                utmLoader.saver = supportUtmLoader;
                utmLoader.value = context;
                utmLoader.inputs = extras;
                // When there is no current entry, nothing is registered here even if changed is
                // true.
                RegistryEntry loader = utmLoader.entry;
                // An outdated entry is dropped and registered again
                if (loader != null && changed) {
                    ((RegistryEntryImpl) loader).unregister();
                    // entry is cleared after unregistering and before register() runs, so the
                    // holder never points at the unregistered entry.
                    utmLoader.entry = null;
                    utmLoader.register();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) app;
                ValroNorApplication application = (ValroNorApplication) supportListener;
                Alignment2 callback = (Alignment2) scope;
                Context context2 = (Context) context;
                String str = (String) key;
                Alignment2 callback2 = (Alignment2) view;
                // Returns Unit right after launching, without waiting for the install job.
                CoroutineDelays.launch(coroutineScope, null, null, new InstallJob(application, callback, context2, str, callback2, null, 18), 3);
                return Unit.INSTANCE;
            case 2:
                return yads.hq0.a((List) app, (yads.qy1) supportListener, (String) key, (yads.hq0) scope, (yads.xo0) context, (View) view);
            case 3:
                return yads.hq0.a((yads.hq0) app, (yads.dt) supportListener, (View) scope, (yads.tp0) key, (yads.my1) context, (yads.nx3) view);
            case 4:
                return imq.a((imq) app, (Boolean) supportListener, (com.yandex.mobile.ads.mediation.inmobi.a) scope, (Context) key, (MediatedBannerAdapter.MediatedBannerAdapterListener) context, (com.yandex.mobile.ads.mediation.inmobi.ima) view);
            // Every kind outside 0 to 4 takes this branch.
            default:
                return imu.a((imu) app, (com.yandex.mobile.ads.mediation.inmobi.a) supportListener, (Context) scope, (Long) key, (byte[]) context, (imt) view);
        }
    }
}
