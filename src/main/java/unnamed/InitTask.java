/*
 * A Runnable that runs one of eleven context-based startup jobs, chosen by the mode passed to the
 * constructor. Modes 0, 2 and 5 to 9, and the default branch, each pass the context to a single
 * static call on an imported library class. Mode 1 runs only on API 33 and above, and only while
 * the locale holder service is not enabled. It copies locales into the platform locale service
 * when needed, then enables the service, and it always sets ft.g. Mode 3 schedules or cancels a
 * daily disk-usage worker based on tracer config. Mode 4 cleans up heap dump files and, when dumps
 * are enabled, queues a shrink worker for a previous dump.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.tiktok.appevents.TTIdentifierFactory;

import io.bidmachine.AdRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.ok.tracer.disk.usage.DiskUsageWorker;
import ru.ok.tracer.heap.dumps.exceptions.ShrinkDumpWorker;

public final class InitTask implements Runnable {
    public final int mode;
    public final Context context;

    /**
     * mode selects the branch that run takes, and any value outside 0 to 9, including a negative
     * one, goes to the default branch.
     */
    public InitTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        // Only modes 1 and 4 use these two locals: in mode 1, found holds the locale service, and
        // in mode 4 it holds the config.
        of3 heapDumpConfig = null;
        Object found = null;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                AdRequest.d(context);
                return;
            case 1: {
                int sdkInt = Build.VERSION.SDK_INT;
                // The platform locale service that this branch writes to exists from API 33
                // onward, so older devices only get the ft.g flag set.
                if (sdkInt >= 33) {
                    ComponentName holderService = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so once the service has
                    // been enabled at the end of this block, later runs skip the whole migration.
                    if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
                        qt4 locales;
                        if (sdkInt >= 33) {
                            ey delegates = ft.h;
                            delegates.getClass();
                            // Walks the weak references in ft.h, skipping entries that have been
                            // cleared. It stops at the first delegate whose context is non-null
                            // and takes that context's locale service.
                            wx delegateIterator = new wx(delegates);
                            while (delegateIterator.hasNext()) {
                                ft delegate = (ft) ((WeakReference) delegateIterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((rt) delegate).l;
                                if (delegateContext != null) {
                                    found = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            // If no live delegate context was found, locales falls back to qt4.b.
                            if (found != null) {
                                locales = qt4.c(q4.x(found));
                            } else {
                                locales = qt4.b;
                            }
                        } else {
                            locales = ft.d;
                            if (locales == null) {
                                locales = qt4.b;
                            }
                        }
                        // When locales.b() holds, the tags returned by ra3.G(context) are written
                        // to this context's own locale service, but only if that service is
                        // present.
                        if (locales.b()) {
                            String languageTags = ra3.G(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                q4.z(localeManager, LocaleList.forLanguageTags(languageTags));
                            }
                        }
                        // Enables the holder service with flag 1 (DONT_KILL_APP), so the app
                        // process keeps running and the enabled check above is skipped on later
                        // runs.
                        context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
                    }
                }
                // This is set on every mode 1 run, including below API 33 and when the service was
                // already enabled.
                ft.g = true;
                return;
            }
            case 2:
                Chartboost.a(context);
                return;
            case 3: {
                // Stores the context statically, and each later read of sf3.o below calls f24.k0
                // and throws if it is still null.
                sf3.o = context;
                gu8 tracer = gu8.a;
                // Looks up the disk-usage config in gu8's feature map. A missing entry, or one of
                // the wrong type, is replaced with a default built from t22(1, false).
                Object diskConfigValue = gu8.e().get(l9b.l);
                z22 diskConfig;
                if (diskConfigValue instanceof z22) {
                    diskConfig = (z22) diskConfigValue;
                } else {
                    diskConfig = null;
                }
                if (diskConfig == null) {
                    t22 diskConfigBuilder = new t22(1, false);
                    diskConfig = new z22(diskConfigBuilder);
                }
                // When the config's a flag is false, any work already queued under the name
                // tracer.disk.usage.worker is cancelled and nothing new is scheduled.
                if (!diskConfig.a) {
                    Context appContext = sf3.o;
                    if (appContext == null) {
                        f24.k0("context");
                        throw null;
                    }
                    ss9 workManager = ss9.b(appContext);
                    workManager.getClass();
                    rl0 operation = workManager.b.m;
                    // The resulting operation label is CancelWorkByName_tracer.disk.usage.worker.
                    String cancelName = "CancelWorkByName_".concat("tracer.disk.usage.worker");
                    mw7 executor = ((vs9) workManager.d).a;
                    executor.getClass();
                    mj.P(operation, cancelName, executor, new no0(workManager, 1));
                } else {
                    px5 networkRequest = new px5(null);
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    // A second config chooses the network constraint; it is read the same way,
                    // with a default built from xu3(7).
                    Object networkConfigValue = gu8.e().get(fw9.b);
                    lh1 networkConfig;
                    if (networkConfigValue instanceof lh1) {
                        networkConfig = (lh1) networkConfigValue;
                    } else {
                        networkConfig = null;
                    }
                    if (networkConfig == null) {
                        xu3 networkConfigBuilder = new xu3(7);
                        networkConfig = new lh1(networkConfigBuilder);
                    }
                    boolean strictConstraints;
                    xx5 networkType;
                    // If networkConfig.a is false, the worker needs an unmetered network and both
                    // strict flags passed to ee1 are true. Otherwise no network is required and
                    // both flags are false.
                    if (!networkConfig.a) {
                        networkRequest = new px5(null);
                        networkType = xx5.UNMETERED;
                        strictConstraints = true;
                    } else {
                        networkType = xx5.NOT_REQUIRED;
                        strictConstraints = false;
                    }
                    Set triggerSet = z11.Z0(triggers);
                    // The empty trigger set and the two -1L values are passed to ee1 as they are.
                    ee1 constraints = new ee1(networkRequest, networkType, false, strictConstraints, strictConstraints, false, -1L, -1L, triggerSet);
                    LinkedHashMap inputValues = new LinkedHashMap<>();
                    // The worker receives the disk config's b value under the input key
                    // probability.
                    inputValues.put("probability", diskConfig.b);
                    gn1 inputData = new gn1(inputValues);
                    su2.u0(inputData);
                    TimeUnit.DAYS.getClass();
                    ct9 requestBuilder = new bg6(DiskUsageWorker.class);
                    ft9 workSpec = (ft9) requestBuilder.b;
                    workSpec.getClass();
                    int specConstant = ft9.z;
                    // Repeats daily with the minimum flex interval.
                    workSpec.h = 86400000L;
                    workSpec.i = mj.A(86400000L, 300000L, 86400000L);
                    // The input data and then the constraints are written onto the work spec
                    // before the request is built.
                    ct9 builderWithInput = (bg6) requestBuilder.e(inputData);
                    ((ft9) builderWithInput.b).j = constraints;
                    cg6 request = (cg6) builderWithInput.b();
                    Context appContext = sf3.o;
                    if (appContext == null) {
                        f24.k0("context");
                        throw null;
                    }
                    ss9 workManager = ss9.b(appContext);
                    workManager.getClass();
                    List requests = Collections.singletonList(request);
                    // The request is enqueued as unique work named tracer.disk.usage.worker with
                    // policy yj2.KEEP, so every run refers to the same named work.
                    yj2 policy = yj2.KEEP;
                    new gs9(workManager, "tracer.disk.usage.worker", policy, requests, 0).a();
                }
                return;
            }
            case 4: {
                rf3 dumps = rf3.a;
                // rf3.c keeps the context, and it is read again below to locate the dump
                // directory.
                rf3.c = context;
                File dumpDir = kpa.g(context);
                gu8 tracer = gu8.a;
                Map features = gu8.e();
                // The same ubb.e key is used to look up the config and is later passed to kpa.f to
                // choose the target file.
                lc heapDumpKey = ubb.e;
                Object configValue = features.get(heapDumpKey);
                if (configValue instanceof of3) {
                    heapDumpConfig = (of3) configValue;
                    found = heapDumpConfig;
                }
                // If the map has no of3 entry, a default built from mi1 is used, so heapDumpConfig
                // is never null after this point.
                if (found == null) {
                    mi1 heapDumpConfigBuilder = new mi1();
                    heapDumpConfig = new of3(heapDumpConfigBuilder);
                    found = heapDumpConfig;
                }
                // The temporary dump file and its metadata file are deleted on every run, whether
                // dumps are enabled or not.
                rf3.a(ir2.h0(dumpDir, "dump-tmp.hprof"));
                rf3.a(ir2.h0(dumpDir, "dump-tmp-meta.json"));
                // When dumps are disabled, the finished dump and its metadata are deleted as well,
                // and the rf3.b flag is set to false.
                if (!heapDumpConfig.a) {
                    rf3.a(ir2.h0(dumpDir, "dump.hprof"));
                    rf3.a(ir2.h0(dumpDir, "dump-meta.json"));
                    rf3.b.set(false);
                } else {
                    vj1.I(new pf3());
                    Context savedContext = rf3.c;
                    if (savedContext != null) {
                        File savedDumpDir = kpa.g(savedContext);
                        File dumpFile = ir2.h0(savedDumpDir, "dump.hprof");
                        File metaFile = ir2.h0(savedDumpDir, "dump-meta.json");
                        // This only runs when a previous dump file or its metadata file exists.
                        // Any exception inside the try block deletes both files, so a failed dump
                        // is not picked up again on the next run.
                        if (dumpFile.exists() || metaFile.exists()) {
                            try {
                                qf3 meta = pa3.L(ir2.g0(metaFile, nt0.a));
                                w60.s(metaFile);
                                String dumpBuildUuid = meta.a;
                                String currentBuildUuid = (String) gu8.b().e;
                                // A dump whose metadata records a different build id than the
                                // current one throws here, and the catch below then deletes it.
                                if (!f24.n(dumpBuildUuid, currentBuildUuid)) {
                                    String message = "Dump from different buildUuid. Current " + currentBuildUuid + " != " + dumpBuildUuid;
                                    throw new IllegalStateException(message);
                                }
                                String tag = meta.b;
                                File targetFile = kpa.f(savedContext, heapDumpKey);
                                // The dump is moved or copied by w60.e0 to the target file from
                                // kpa.f. That path and the metadata tag become the
                                // ShrinkDumpWorker input.
                                w60.e0(dumpFile, targetFile);
                                LinkedHashMap params = new LinkedHashMap<>();
                                params.put("param_dump_path", targetFile.getPath());
                                params.put("param_tag", tag);
                                gn1 inputData = new gn1(params);
                                su2.u0(inputData);
                                b46 request = (b46) ((a46) new a46(ShrinkDumpWorker.class).e(inputData)).b();
                                dh8 executors = pu8.a;
                                lr0 enqueueTask = new lr0(28, savedContext, request);
                                Looper mainLooper = Looper.getMainLooper();
                                // Enqueueing through lr0 is posted to the main looper, so it runs
                                // later on the main thread rather than inside this call.
                                new Handler(mainLooper).post(new ou8(enqueueTask, 0));
                            } catch (Exception ex) {
                                // Every exception, including the build mismatch above, ends here
                                // and removes both the dump file and its metadata.
                                rf3.a(dumpFile);
                                rf3.a(metaFile);
                            }
                        }
                    }
                }
                return;
            }
            case 5:
                TTIdentifierFactory.a(context);
                return;
            case 6:
                com.my.target.bh.c(context);
                return;
            case 7:
                com.my.tracker.obfuscated.f1.e(context);
                return;
            case 8:
                com.applovin.impl.i1.c(context);
                return;
            case 9:
                com.startapp.sdk.internal.nh.e(context);
                return;
            default:
                // Every mode other than 0 through 9 ends up here.
                com.inmobi.media.sm.b(context);
                return;
        }
    }
}
