/*
 * Returns the RequestManager to use for loads from a given Context. On the main thread, a
 * FragmentActivity gets a manager tied to its Lifecycle and cached in a map, while other wrapper
 * contexts are unwrapped to their base context and retried. Null contexts and destroyed activities
 * are reported and yield null. Every other case, including other threads and Application contexts,
 * shares one application-wide manager created lazily under a lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final ArrayPool arrayPool = new ArrayPool(10);
    public volatile RequestManager requestManager;
    public final DataHolder lifecycleManagers = new DataHolder(arrayPool);
    /**
     * Chosen once per instance: the real monitor when both flags hold, otherwise an EmptyMarker.
     */
    public final ConnectivityMonitorFactory connectivityMonitor = Flags.enabled && Flags.available ? new RealConnectivityMonitor() : new EmptyMarker(13);

    /**
     * Walks the ContextWrapper chain until it finds an Activity. Returns null when the chain ends
     * in a non-wrapper that is not an Activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final RequestManager getRequestManager(Context context) {
        if (context == null) {
            ErrorReporter2.report("You cannot start a load on a null Context");
            return null;
        } else {
            char[] chars = ThreadUtils.chars;
            // Off the main thread, or for an Application, the per-activity path is skipped and the
            // shared manager is returned.
            if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    Looper looper = Looper.myLooper();
                    Looper mainLooper = Looper.getMainLooper();
                    boolean b = looper == mainLooper;
                    if (!b) {
                        return getRequestManager(activity.getApplicationContext());
                    }
                    if (!activity.isDestroyed()) {
                        this.connectivityMonitor.register(activity);
                        Activity activity2 = findActivity(activity);
                        // A context chain with no Activity counts as not finishing.
                        boolean isNotFinishing = activity2 == null || !activity2.isFinishing();
                        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity.getApplicationContext());
                        DataHolder lifecycleRequestManagerRetriever = this.lifecycleManagers;
                        Lifecycle lifecycle = activity.getLifecycle();
                        androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

                        lifecycleRequestManagerRetriever.getClass();
                        ThreadUtils.check();
                        ThreadUtils.check();
                        // Managers are keyed by Lifecycle, so repeated calls for the same activity
                        // return the manager already built.
                        RequestManager requestManager = (RequestManager) ((HashMap) lifecycleRequestManagerRetriever.managers).get(lifecycle);
                        RequestManager requestManager2;
                        if (requestManager == null) {
                            LifecycleListener lifecycleListener = new LifecycleListener(lifecycle);
                            ArrayPool pool = (ArrayPool) lifecycleRequestManagerRetriever.pool;
                            GifEncoder gifEncoder = new GifEncoder(lifecycleRequestManagerRetriever, supportFragmentManager);
                            pool.getClass();
                            requestManager2 = new RequestManager(glide, lifecycleListener, gifEncoder, activity);
                            ((HashMap) lifecycleRequestManagerRetriever.managers).put(lifecycle, requestManager2);
                            // A LifecycleRemover bound to this map and lifecycle is added as a
                            // listener on the new LifecycleListener.
                            lifecycleListener.addListener(new LifecycleRemover(lifecycleRequestManagerRetriever, lifecycle));
                            // The new manager is started at once unless the activity is already
                            // finishing.
                            if (isNotFinishing) {
                                requestManager2.onStart();
                            }
                        } else {
                            requestManager2 = requestManager;
                        }
                        return requestManager2;
                    } else {
                        ErrorReporter2.report("You cannot start a load for a destroyed activity");
                        return null;
                    }
                } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                    return getRequestManager(((ContextWrapper) context).getBaseContext());
                }
            }
            // The unsynchronized read skips the lock once the manager exists, and the second read
            // inside the lock stops two threads from each creating one.
            if (this.requestManager == null) {
                synchronized (this) {
                    if (this.requestManager == null) {
                        com.bumptech.glide.Glide glide2 = com.bumptech.glide.Glide.get(context.getApplicationContext());
                        LinkMerger linkMerger = new LinkMerger(24);
                        RequestTracker requestTracker = new RequestTracker(15);
                        Context appContext = context.getApplicationContext();
                        this.requestManager = new RequestManager(glide2, linkMerger, requestTracker, appContext);
                    }
                }
            }
            return this.requestManager;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false tells the Handler that this callback did not handle the message.
        return false;
    }
}
