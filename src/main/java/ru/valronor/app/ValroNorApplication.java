package ru.valronor.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import com.vojtkovszky.billinghelper.BillingEvent;
import com.vojtkovszky.billinghelper.BillingHelper;
import com.vojtkovszky.billinghelper.BillingListener;
import com.yandex.mobile.ads.common.MobileAds;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory;
import ru.rustore.sdk.core.tasks.Task;
import ru.valronor.R;
import ru.valronor.app.di.DaggerApplicationComponent;
import ru.valronor.common.core.utils.LanguageManager;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.core.utils.SAFPermissionsHelper;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.pusher.PusherConfig;
import ru.valronor.pusher.ValroNorPusher;

/**
 * Application entry point; it also receives billing events through onBillingEvent.
 */
public final class ValroNorApplication extends Application implements Configuration.Provider, BillingListener {

    public static final int DEFAULT_FLAG = 0;
    // RuStore console values of the release build; the billing stand-in in stubs/ answers unpaid whatever they are.
    private static final String RUSTORE_CONSOLE_APP_ID = "YOUR_RUSTORE_CONSOLE_APP_ID";
    private static final String RUSTORE_DEEPLINK_SCHEME = "valronor";
    // The push server's token for this app (X-Pusher-App-Token) is not in the sources; the stand-in takes any.
    private static final String PUSHER_APP_TOKEN = "YOUR_PUSHER_APP_TOKEN";
    public WorkerFactory workerFactory;
    public ProfileRepository profileRepository;
    public MainActivity mainActivity;

    public PreferencesService preferencesService;

    public RuStoreBillingClient billingClient;
    public BillingHelper purchaseManager;
    // Set by MainActivity on Android R and later; the mod page and the More tab ask for folder access through it.
    public SAFPermissionsHelper safPermissionsHelper;


    /**
     * Wraps the base context before the framework attaches it, so every resource lookup uses the
     * locale LanguageManager picks.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageManager.INSTANCE.wrapContext(base));
    }


    /**
     * Throws rather than returning null when read before onCreate has assigned the field.
     */
    public final PreferencesService getPreferencesService() {
        PreferencesService service = preferencesService;
        if (service != null) return service;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesService");
            throw null;
        }
    }

    /**
     * WorkManager builds its workers through the injected factory (a build whose manifest merges the libraries'
     * must take WorkManager's own initializer out, or it is started without this configuration).
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Sets workerFactory, profileRepository and preferencesService.
        DaggerApplicationComponent.factory().create(this.getApplicationContext()).inject(this);
        RemoteConfig.INSTANCE.init(this);
        BanPreferences.INSTANCE.init(this);
        startProcessLifecycle();
        // The push server is at the backend's base URL, the setting that NetworkModule reads too.
        ValroNorPusher.INSTANCE.initialize(this, new PusherConfig(System.getProperty("valronor.baseUrl", "https://api.example/"), PUSHER_APP_TOKEN, R.drawable.ic_push_notification));
        // The language sync runs in the background only until the "synced" flag in
        // "language_prefs" is true; a missing flag counts as false.
        if (!this.getApplicationContext().getSharedPreferences("language_prefs", Context.MODE_PRIVATE).getBoolean("synced", false)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, 2));
        }
        // The release build's API key goes here; AppMetrica accepts only a key in UUID form.
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        AppMetrica.activate(this, config);
        Context applicationContext2 = this.getApplicationContext();


        // Must be assigned before the purchases query below reads billingClient.
        this.billingClient = RuStoreBillingClientFactory.INSTANCE.create(applicationContext2, RUSTORE_CONSOLE_APP_ID, RUSTORE_DEEPLINK_SCHEME);


        // These ids go to the purchase manager; the query below uses "fprem" instead of
        // "fprem_1m".
        final List<String> productIds = CollectionsKt.listOf("fprem_1m", "fprem_3m", "fprem_6m");
        this.purchaseManager = new BillingHelper(Objects.requireNonNull(this.getApplicationContext()), null, productIds, null, this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher background = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(background), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, 0));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(background), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, 1));
        // billingClient was just assigned, so the else branch is only reached if the factory
        // above yields null.
        RuStoreBillingClient client = this.billingClient;
        if (client != null) {
            final List<String> queryProductIds = CollectionsKt.listOf("fprem", "fprem_3m", "fprem_6m");

            Ref.IntRef appConfig = new Ref.IntRef();
            Task<List<ru.rustore.sdk.billingclient.model.purchase.Purchase>> pendingResult = client.getPurchases().getPurchases();
            // Success and failure handlers are registered in separate calls on the same pending
            // result.
            pendingResult.addOnSuccessListener(new ProductDetailsHandler(queryProductIds, appConfig, this));
            pendingResult.addOnFailureListener(error -> LoggingKt.logError("ValroNorApplication", "RuStore purchases", error));
            MobileAds.INSTANCE.initialize(this, () -> { });
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(background), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, 3));
            // The previous handler is captured first and handed to CrashHandler; without this the
            // default chain would be lost.
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultUncaughtExceptionHandler));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }



    /**
     * Only QUERY_PRODUCT_DETAILS_COMPLETE is handled; all other events are ignored.
     */
    @Override
    public final void onBillingEvent(BillingEvent type, String message, Integer responseCode) {
        if(type == BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE){
            List<String> productIds = CollectionsKt.listOf("fprem_1m", "fprem_3m", "fprem_6m");
            Ref.IntRef appConfig = new Ref.IntRef();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The completion callback receives the same counter that the task was given.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(productIds, this, appConfig)).invokeOnCompletion(new CompletionCallback(appConfig, this));
        }

    }

    /**
     * The manifest's androidx.startup provider sets up ProcessLifecycleOwner before onCreate, where the host installs
     * content providers; where it installs none (Robolectric), the provider is attached here, once.
     */
    private void startProcessLifecycle() {
        if (AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer.class)) return;
        try {
            new InitializationProvider().attachInfo(this, getPackageManager().getProviderInfo(new ComponentName(this, InitializationProvider.class), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            LoggingKt.logError("ValroNorApplication", "androidx.startup provider", e);
        }
    }

    // True when the error, or any of its causes, is a failed lookup of the tracer SDK host
    public static boolean isHostUnreachable(Throwable e) {
        // Only an UnknownHostException whose message names the tracer host matches; the match is
        // case-sensitive.
        if (e instanceof UnknownHostException) {
            String message = e.getMessage();

            if (message != null && StringsKt.contains(message, "sdk-api.apptracer.ru", false)) {
                return true;
            }
        }

        Throwable cause = e.getCause();

        // Recursion ends at the first null cause, so a chain of any depth is walked once.
        return cause != null && isHostUnreachable(cause);
    }

}
