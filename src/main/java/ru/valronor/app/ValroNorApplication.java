package ru.valronor.app;

import android.app.Application;
import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import unnamed.CollectionsKt;
import unnamed.SubscriptionRepository;
import unnamed.MagnifierFactory;
import unnamed.CoroutineTask;
import unnamed.LocaleHelper;
import unnamed.Objects2;
import unnamed.CachedProvider;
import unnamed.BillingEvent;
import unnamed.ProductDetailsHandler;
import unnamed.TaskDispatcher;
import unnamed.AppConfig;
import unnamed.RemoteDataSource;
import unnamed.DispatcherRegistry;
import unnamed.ImageLoader;
import unnamed.ClientProvider;
import unnamed.BillingEventListener;
import unnamed.DataClient;
import unnamed.FailureLogger;
import unnamed.WorkerFactoryAdapter;
import unnamed.FlowHelper;
import unnamed.MediaSourceExtractor;
import unnamed.BackgroundDispatcher;
import unnamed.MultiStateSuspendLambda2;
import unnamed.ValueProvider;
import unnamed.ComponentOwner;
import unnamed.ProductQuery;
import unnamed.CrashHandler;
import unnamed.LaunchUtils;
import unnamed.FlowUtils;
import unnamed.CompletionCallback;
import unnamed.ApplicationHost;
import unnamed.StringsUtils;
import unnamed.StartupTask;
import unnamed.BillingConnector;
import unnamed.PendingResult;

/**
 * Application entry point; it also receives billing events through onBillingEvent.
 */
public final class ValroNorApplication extends Application implements ComponentOwner, ApplicationHost, BillingEventListener {

    public static final int DEFAULT_FLAG = 0;
    public WorkerFactoryAdapter statsSender;
    public MainActivity mainActivity;

    public RemoteDataSource preferencesService;

    public BillingConnector billingClient;
    public SubscriptionRepository subscriptionRepository;
    public ImageLoader purchaseManager;


    /**
     * Wraps the base context before the framework attaches it, so every resource lookup uses the
     * locale LocaleHelper picks.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Context context = base;
        LocaleHelper localeHelper = LocaleHelper.INSTANCE;
        super.attachBaseContext(LocaleHelper.wrap(context));
    }


    /**
     * Throws rather than returning null when read before onCreate has assigned the field.
     */
    public final RemoteDataSource getPreferencesService() {
        RemoteDataSource remoteDataSource = preferencesService;
        if (remoteDataSource != null) return remoteDataSource;
        else {
            Objects2.throwUninitialized("preferencesService");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Context applicationContext = this.getApplicationContext();

        FlowHelper flowHelper = new FlowHelper(7);
        MediaSourceExtractor hiltWrapper_WorkerViewModelFactory = MediaSourceExtractor.from(applicationContext);
        ValueProvider clientProvider = CachedProvider.provider(new ClientProvider(flowHelper, hiltWrapper_WorkerViewModelFactory, 0));
        statsSender = new WorkerFactoryAdapter(1);
        preferencesService = new RemoteDataSource((DataClient) ((CachedProvider) clientProvider).get());
        LocaleHelper localeHelper = LocaleHelper.INSTANCE;
        Context applicationContext1 = this.getApplicationContext();
        // The language sync runs in the background only until the "synced" flag in
        // "language_prefs" is true; a missing flag counts as false.
        if (!applicationContext1.getSharedPreferences("language_prefs", 0).getBoolean("synced", false)) {
            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            LaunchUtils.launch(FlowUtils.scopeOf(BackgroundDispatcher.INSTANCE), null, null, new StartupTask(this, null, 2), 3);
        }
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);
        Context applicationContext2 = this.getApplicationContext();


        // Must be assigned before the product query below reads billingClient.
        this.billingClient = new BillingConnector(applicationContext2);


        // These ids go to the purchase manager; the query below uses "fprem" instead of
        // "fprem_1m".
        final List<String> productIds = CollectionsKt.listOf(new String[]{"fprem_1m", "fprem_3m", "fprem_6m"});
        this.purchaseManager = new ImageLoader(Objects.requireNonNull(this.getApplicationContext()), productIds, this);
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        BackgroundDispatcher background = BackgroundDispatcher.INSTANCE;
        LaunchUtils.launch(FlowUtils.scopeOf(background), null, null, new StartupTask(this, null, 0), 3);
        LaunchUtils.launch(FlowUtils.scopeOf(background), null, null, new StartupTask(this, null, 1), 3);
        // billingClient was just assigned, so the else branch is only reached if the constructor
        // above yields null.
        BillingConnector client = this.billingClient;
        if (client != null) {
            ProductQuery productQuery = client.productQuery;
            final List<String> queryProductIds = CollectionsKt.listOf(new String[]{"fprem", "fprem_3m", "fprem_6m"});

            AppConfig appConfig = new AppConfig();
            PendingResult pendingResult = productQuery.fetch();
            // Success and failure handlers are registered in separate calls on the same pending
            // result.
            pendingResult.addCallbacks(new ProductDetailsHandler(queryProductIds, appConfig, this, 8), null, null);
            pendingResult.addCallbacks(null, new FailureLogger(23), null);
            MagnifierFactory.initialize(this);
            LaunchUtils.launch(FlowUtils.scopeOf(background), null, null, new MultiStateSuspendLambda2(this, null, 1), 3);
            // The previous handler is captured first and handed to CrashHandler; without this the
            // default chain would be lost.
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultUncaughtExceptionHandler));
        } else {
            Objects2.throwUninitialized("billingClient");
            throw null;
        }
    }



    /**
     * Only QUERY_PRODUCT_DETAILS_COMPLETE is handled; all other events are ignored.
     */
    @Override
    public final void onBillingEvent(BillingEvent type) {
        if(type == BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE){
            List<String> productIds = CollectionsKt.listOf(new String[]{"fprem_1m", "fprem_3m", "fprem_6m"});
            AppConfig appConfig = new AppConfig();
            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // The completion callback receives the same AppConfig that the task was given.
            LaunchUtils.launch(FlowUtils.scopeOf(BackgroundDispatcher.INSTANCE), null, null, new CoroutineTask(productIds, this, appConfig, null, 3), 3).invokeOnCompletion(new CompletionCallback(appConfig, this, 1));
        }

    }

    // True when the error, or any of its causes, is a failed lookup of the tracer SDK host
    public static boolean isHostUnreachable(Throwable e) {
        // Only an UnknownHostException whose message names the tracer host matches; the match is
        // case-insensitive.
        if (e instanceof UnknownHostException) {
            String message = e.getMessage();

            if (message != null && StringsUtils.contains(message, "sdk-api.apptracer.ru", false)) {
                return true;
            }
        }

        Throwable cause = e.getCause();

        // Recursion ends at the first null cause, so a chain of any depth is walked once.
        return cause != null && isHostUnreachable(cause);
    }

}
