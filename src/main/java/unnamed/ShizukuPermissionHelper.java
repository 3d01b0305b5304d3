/*
 * Checks the remote-service permission before loading a package's cache file, and asks for
 * permission through the package source when needed. checkAndDownload works in steps: if the
 * service is not running it shows a retry dialog; if permission has not yet been recorded it asks
 * the binder; and only when both checks pass does it start the file load. A granted result is
 * cached in ShizukuUtil.binderReceived, so later calls skip the binder query.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import ru.valronor.R$drawable;
import ru.valronor.R$string;

public final class ShizukuPermissionHelper {
    public final Activity activity;
    public final ModPageEventSource fileLoader;
    public final RemoteDataSource binderStore;
    public final PackageSource packageSource;
    public final CoroutineScope coroutineScope;
    public final BrushSpec onComplete;
    public final Settings2 dialogState;

    public ShizukuPermissionHelper(Activity activity,
                                   ModPageEventSource fileLoader,
                                   RemoteDataSource binderStore,
                                   PackageSource packageSource,
                                   CoroutineScope coroutineScope,
                                   BrushSpec onComplete) {
        this.activity = activity;
        this.fileLoader = fileLoader;
        this.binderStore = binderStore;
        this.packageSource = packageSource;
        this.coroutineScope = coroutineScope;
        this.onComplete = onComplete;
        dialogState = new Settings2();
    }

    /**
     * Builds a path relative to external storage: for "com.example" it gives
     * "Android/data/com.example/files/packs/dvpl_file_info_cache.txt".
     */
    public static String buildCachePath(String packageName) {
        return StringUtils.join("Android/data/", packageName, "/files/packs/dvpl_file_info_cache.txt");
    }

    public final void requestPermission(String packageName) {
        // Without a package source, no permission request is made.
        if (packageSource == null) {
            return;
        }
        Settings2 ss = new Settings2();
        Activity observerGlobal = activity;
        InstallerHelper helper = new InstallerHelper(observerGlobal, ss);
        // The callback is installed before request is called, so it is in place when the result
        // arrives.
        packageSource.callback = new PermissionCallback(helper, this, packageName, false, 25);
        packageSource.request(new String[]{packageName}, new ShizukuListener(this, packageName, 1));
    }

    public final void checkAndDownload(String packageId) {
        // The relative cache path is prefixed with the device's primary external storage root to
        // give the absolute file path.
        String reason = "/storage/emulated/0/".concat(buildCachePath(packageId));
        if (!ShizukuUtil.isInstalled()) {
            Object ssObj = Settings2.defaults;
            Integer left = R$drawable.error_warning_line;
            int title = R$string.shizuku_not_running_title;
            Activity a = activity;
            String titleStr = a.getString(title);
            String content = a.getString(R$string.shizuku_not_running_message);
            String info = a.getString(R$string.try_again);
            ShizukuListener retryListener = new ShizukuListener(this, packageId, 0);
            String buttonLink = a.getString(R$string.what_is_shizuku);
            DialogCallback linkClick = new DialogCallback(this, 0);
            // The retry button reruns the flow through a ShizukuListener of kind 0, and the link
            // button goes through DialogCallback. The method then returns without loading
            // anything.
            DialogSettings settings = new DialogSettings(left, titleStr, content, false, info, 0, retryListener, false, buttonLink, 0, linkClick, 0, null, false, null, 129704);
            Settings2.show(settings);
            return;
        }
        if (!ShizukuUtil.binderReceived) {
            final boolean granted;
            try {
                ShizukuBinder binder = ShizukuUtil.binder;
                if (binder == null) {
                    // Only RemoteException is caught below, so a missing binder propagates this
                    // IllegalStateException to the caller.
                    throw new IllegalStateException("binder haven't been received");
                }
                ShizukuBinderProxy service = (ShizukuBinderProxy) binder;
                granted = service.isGranted();
                ShizukuUtil.binderReceived = granted;
            } catch (RemoteException e) {
                ErrorLogger.log(e);
                return;
            }
            if (!granted) {
                // When permission is denied, a task is posted with the path and package id, and
                // the load is skipped.
                RunnableContext ctx = new RunnableContext(this, reason, packageId);
                Threads.post(ctx);
                return;
            }
        }

        // Reached only when the service is running and permission is granted, whether freshly or
        // from the cached flag.
        ModPageEventSource b = fileLoader;
        b.launch(new CacheFileLoad(reason, b, null));
    }
}
