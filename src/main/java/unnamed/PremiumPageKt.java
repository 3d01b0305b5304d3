/*
 * Composes the premium screen from the Android context, the activity and the application. It
 * builds a product view-model factory from the application's billing client and preferences
 * service, then obtains a ToggleState through the ViewModelStoreOwner. It creates an ImageLoader
 * over the premium product ids with a callback bound to that ToggleState, and registers effects
 * keyed on the loader and the screen objects. The current stateFlow value and an onEvent adapter
 * are then passed to ScreenMetricsKt.PremiumContent. Each remembered object is rebuilt only when
 * composer.K() returns the shared empty marker, or when a checked key has changed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ru.valronor.app.ValroNorApplication;

public abstract class PremiumPageKt {
    /**
     * Product ids passed to the ImageLoader below.
     */
    public static final List premiumProductIds = a21.I(new String[]{"fprem_1m", "fprem_3m", "fprem_6m"});

    public static final void PremiumScreen(final z33 modifier, w73 composer, final int changed) {
        composer.Y(-1304267420);
        // Combines the caller's changed bits with a 4 or 2 for the modifier; for example, h true
        // with changed 0 gives 4, so (dirty & 3) != 2 holds, while h false gives 2 and makes it
        // false.
        int dirty = (composer.h(modifier) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(nj.b);
            Activity activity = (Activity) composer.j(dt4.a);
            Object rememberedApplication = composer.K();
            dm0 empty = y91.a;
            if (rememberedApplication == empty) {
                Context applicationContext = context.getApplicationContext();
                // The cast throws ClassCastException unless the application context is a
                // ValroNorApplication.
                rememberedApplication = (ValroNorApplication) applicationContext;
                composer.h0(rememberedApplication);
            }
            ValroNorApplication valroNorApplication = (ValroNorApplication) rememberedApplication;
            Object rememberedFactory = composer.K();
            if (rememberedFactory == empty) {
                zaa billingClient = valroNorApplication.billingClient;
                // The factory cannot be built without a billing client; throw null raises
                // NullPointerException if the call before it returns.
                if (billingClient == null) {
                    f24.k0("billingClient");
                    throw null;
                }
                Class<ToggleState> viewModelClass = ToggleState.class;
                PreferencesService preferencesService = valroNorApplication.getPreferencesService();
                LocalContent localContent = new LocalContent(8);
                BillingParams billingParams = new BillingParams(2);
                FlowHelper billingClientHelper = FlowHelper.of(billingClient);
                FlowHelper preferencesHelper = FlowHelper.of(preferencesService);
                ProductFilter productFilter = new ProductFilter(billingParams, 8);
                ProductMapper productMapper = new ProductMapper(localContent, productFilter, 3);
                ProductSource productSource = new ProductSource(productMapper, 1);
                // Products flow from the mapper into the source, and the factory combines that
                // source with the billing and preferences helpers.
                final ProductState productState = ls3.j(viewModelClass, new ProductViewModelFactory(billingClientHelper, preferencesHelper, productSource, 1));
                rememberedFactory = new ViewModelHolder(productState);
                composer.h0(rememberedFactory);
            }
            final ViewModelHolder viewModelHolder = (ViewModelHolder) rememberedFactory;
            uh9 viewModelStoreOwner = mt4.a(composer);
            // With no owner, ToggleState cannot be resolved, so composition of this screen stops
            // here.
            if (viewModelStoreOwner == null) {
                IllegalStateHandler.throwIllegalStateWithMessage("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            gj1 extras = vh9.p(viewModelStoreOwner);
            // The remembered holder acts as the factory, so the product chain above is built once
            // per remembered slot.
            final ToggleState toggleState = (ToggleState) mh9.g(o67.a(ToggleState.class), viewModelStoreOwner, viewModelHolder, extras, composer);
            Object rememberedScope = composer.K();
            if (rememberedScope == empty) {
                rememberedScope = va3.B(composer);
                composer.h0(rememberedScope);
            }
            bi1 coroutineScope = (bi1) rememberedScope;
            // One-slot holder so the callback can reach the loader it is handed to
            Object rememberedHolder = composer.K();
            if (rememberedHolder == empty) {
                rememberedHolder = new ImageLoader[1];
                composer.h0(rememberedHolder);
            }
            final ImageLoader[] imageLoaderArr = (ImageLoader[]) rememberedHolder;
            Object rememberedLoader = composer.K();
            if (rememberedLoader == empty) {
                ImageLoader imageLoader = new ImageLoader(context, premiumProductIds, new ImageLoaderCallback(imageLoaderArr, coroutineScope, toggleState));
                // The callback is created before the loader exists, so it can reach the loader
                // only through this slot.
                imageLoaderArr[0] = imageLoader;
                rememberedLoader = imageLoader;
                composer.h0(rememberedLoader);
            }
            final ImageLoader imageLoader2 = (ImageLoader) rememberedLoader;
            boolean loaderChanged = composer.h(imageLoader2);
            Object rememberedDisposable = composer.K();
            // A changed loader gets a new MultiActionFunction rather than reusing one that holds
            // the old loader.
            if (loaderChanged || rememberedDisposable == empty) {
                rememberedDisposable = new MultiActionFunction(imageLoader2, 24);
                composer.h0(rememberedDisposable);
            }
            va3.b(imageLoader2, (CoroutineScopeMarker) rememberedDisposable, composer);
            // Uses | rather than || so that all four h checks run on every pass, not just the
            // first that changes.
            boolean keysChanged = composer.h(toggleState) | composer.h(activity) | composer.h(imageLoader2) | composer.h(valroNorApplication);
            Object rememberedEffect = composer.K();
            if (keysChanged || rememberedEffect == empty) {
                // The block captures all four keys, so a change in any of them replaces it.
                SuspendBlock block = new SuspendBlock(toggleState, activity, valroNorApplication, imageLoader2, null, 16);
                composer.h0(block);
                rememberedEffect = block;
            }
            va3.f(composer, q49.a, (Function2) rememberedEffect);
            // Reads the latest PremiumState from toggleState.stateFlow on each composition.
            PremiumState premiumState = (PremiumState) androidx.compose.runtime.d.b(toggleState.stateFlow, composer).getValue();
            boolean stateChanged = composer.h(toggleState);
            Object rememberedOnEvent = composer.K();
            if (stateChanged || rememberedOnEvent == empty) {
                // Binds the event callback to this toggleState's onEvent, so it is rebuilt when
                // the view model changes.
                rememberedOnEvent = new ScreenEventAdapter(1, toggleState, ToggleState.class, "onEvent", "onEvent(Lru/valronor/feature/premium_page/presentation/PremiumEvent;)V", 0, 14);
                composer.h0(rememberedOnEvent);
            }
            // Shifts the modifier bits into the slot PremiumContent expects; for example, dirty 4
            // gives 256, and the 896 mask keeps only bits 7 to 9.
            ScreenMetricsKt.PremiumContent(premiumState, (CoroutineScopeMarker) (mc4) rememberedOnEvent, modifier, composer, (dirty << 6) & 896);
        } else {
            // Runs when N rejects the pass, so none of the setup above is redone.
            composer.Q();
        }
        r47 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // Stores the original changed flags and modifier, not dirty, for a later restart of
            // this group.
            endRestartGroup.d = new ScreenUpdater(changed, 3, modifier);
        }
    }
}
