package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.StringValue;
import com.google.android.material.appbar.MaterialToolbar;

import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.protobuf.sdk.Regs;
import io.bidmachine.protobuf.sdk.RestrictionKind;
import io.bidmachine.protobuf.sdk.RestrictionMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$drawable;
import ru.valronor.R$string;
import ru.valronor.app.ValroNorApplication;

/**
 * Every member is static, so the class is used only as a holder of functions and shared objects;
 * being abstract, it cannot be instantiated directly.
 */
public abstract class AppUtils3 {
    public static final CacheConfig2 primaryCache;
    public static final CacheConfig2 secondaryCache;
    public static final Object lock;
    public static final IntHolder emptyHolder;
    public static final ProviderFactory defaultSelector;
    /**
     * Written once by initSharedInstance while it holds the class lock, then returned unchanged to
     * every later caller of that method.
     */
    public static PrewarmClient instance;
    public static Method cachedMethod;
    public static boolean traceEnabled;

    static {
        // The static block runs once, when the class is first used, so these cache configurations,
        // the lock object, the zero holder and the selector are single instances shared by all
        // code that reads them.
        primaryCache = new CacheConfig2(210148896, false, new EmptyLambda(20));
        secondaryCache = new CacheConfig2(58568928, false, new ConfigSource(19));
        lock = new Object();
        emptyHolder = new IntHolder(0);
        defaultSelector = new ProviderFactory(22);
    }

    /**
     * Returns the chain formed by appending a ContentCollector wrapping the callback after the
     * given modifier, so the new element comes after every element already in the chain.
     */
    public static final Modifier2 applyModifier(Modifier2 modifier, UnaryCallback callback) {
        return modifier.then(new ContentCollector(callback));
    }

    /**
     * Loads the whole file into memory as a gzip-compressed byte array, so memory use grows with
     * the compressed size of the file; an IOException from opening or reading the file reaches the
     * caller.
     */
    public static final byte[] gzipFileToBytes(File file) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        OutputStream gzipStream = new GZIPOutputStream(byteStream);
        FileInputStream input = new FileInputStream(file);
        try {
            // Copies every byte of the file through the gzip stream into the in-memory buffer.
            FontFamilyBase.copyStream(input, gzipStream);
        } catch (Throwable e) {
            // On any failure the input file is closed through closeQuietly together with the
            // caught throwable, and the original throwable is rethrown to the caller.
            try {
                throw e;
            } finally {
                ThrowableUtils.closeQuietly(input, e);
            }
        }
        input.close();
        // The gzip stream must be closed before the buffer is read: closing finishes compression
        // and writes the gzip trailer, so reading earlier would yield an incomplete archive.
        gzipStream.close();
        byte[] bytes = byteStream.toByteArray();
        return bytes;
    }

    /**
     * Delivers the result only while the continuation is still active; for a cancelled or already
     * completed continuation the result is dropped without any call on it.
     */
    public static final void resumeIfActive(ActiveContinuation continuation, ResultValue result) {
        if (continuation.isActive()) {
            continuation.resumeWith(result);
        }
    }

    /**
     * Always posts through a new Handler on the main looper with zero delay, so even a caller
     * already on the main thread gets the runnable run on a later loop iteration, never inline.
     */
    public static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
    }

    /**
     * Writes the key count, then for each key the key object, its value count and each value in
     * collection order. Example: {a=[1, 2], b=[3]} produces 2, a, 2, 1, 2, b, 1, 3. A reader must
     * consume the same sequence in the same order; an empty map writes only the int 0.
     */
    public static void writeMultimap(MultimapBase map, ObjectOutputStream stream) throws IOException {
        stream.writeInt(map.backingMap().size());
        for (Map.Entry entry : (Set<Map.Entry>) map.backingMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(((Collection) entry.getValue()).size());
            for (Object value : (Collection) entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single client. Only the
     * first call's context and intent are used; later calls return the existing instance and
     * ignore their arguments. The client keeps the application context rather than the passed one.
     */
    public static synchronized PrewarmHandle initSharedInstance(Context context, Intent intent) {
        if (instance == null) {
            PrewarmClient client = new PrewarmClient(context.getApplicationContext(), intent);
            // The callback is attached and the client registered as a listener on its own
            // connection before the instance is published, so no caller can obtain a client that
            // is not yet wired up.
            client.callback = new PrewarmCallback(client);
            ((CopyOnWriteArrayList) client.connection.listeners).add(client);
            instance = client;
        }
        return instance;
    }

    /**
     * Renders the reply area as a column: an animated preview of the current reply action above
     * either a text field with a send button or a single full-width reply button. The choice comes
     * from the item: only a ReplyData whose isLoading flag is true shows the text input; any other
     * item, including a non-ReplyData one, shows the button.
     */
    public static final void renderReplySection(ReplyItem item, UnaryCallback onSend, Modifier2 modifier, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(314636376);
        // Each parameter gets a three-bit slot starting at bit 1: 4 marks the item as changed and
        // 2 as unchanged, then 32/16 for onSend and 256/128 for modifier, all merged with the
        // caller's flags.
        int dirty = changedFlags | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(onSend) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot; the result equals 146 only when all three
        // slots read "unchanged" and bit 0 is clear, which is the one case in which the composer
        // may skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ReplyData replyData;
            // Any item that is not a ReplyData is treated as having no data, which makes the
            // action null and hides the text input.
            if (item instanceof ReplyData) {
                replyData = (ReplyData) item;
            } else {
                replyData = null;
            }
            View view = (View) composer.consume(CompositionLocals.localView);
            Object remembered = composer.rememberedValue();
            Sentinel empty = ComposerDefaults.emptyValue;
            // The typed text lives in a remembered state created once with the empty string, so it
            // survives recomposition and is only reset when this slot leaves the composition.
            if (remembered == empty) {
                remembered = androidx.compose.runtime.d.j("");
                composer.updateRememberedValue(remembered);
            }
            LazyValue textState = (LazyValue) remembered;
            // Stored as 0 or 1 and only compared with zero later; it selects between the input
            // branch and the button branch.
            int inputVisible = replyData != null && replyData.isLoading ? 1 : 0;
            ReplyAction action;
            if (replyData != null) {
                action = replyData.action;
            } else {
                action = null;
            }
            Modifier2 paddedModifier = LayoutHelpers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 14.0F, 8.0F, 14.0F, 28.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, true, new AlignmentSpec(7)),
                    ComposeHelper.startAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            // Node pattern repeated throughout: create a node when the composer is inserting for
            // the first time, otherwise reuse the existing one, then set measure policy, local
            // map, key hash and modifier on it. Each startReusableNode here is closed by
            // endGroup(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UpdaterTags.setMeasurePolicy;
            LayoutHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UpdaterTags.setLocalMap;
            LayoutHelpers.setNodeValue(composer, localMap, setLocalMap);
            Integer hashValue = hashCode;
            NodeSetter setCompositeKeyHash = UpdaterTags.setCompositeKeyHash;
            LayoutHelpers.setNodeValue(composer, hashValue, setCompositeKeyHash);
            LayoutHelpers.reconcileNode(composer);
            NodeSetter setModifier = UpdaterTags.setModifier;
            LayoutHelpers.setNodeValue(composer, materialized, setModifier);
            boolean hasAction = action != null;
            // The preview above the input animates in and out with the presence of a reply action;
            // its content lambda is remembered under a fixed key and captures the action and
            // onSend.
            VisibilityAnimations.animatedVisibility(hasAction, null, Transitions.enterTransition(15), Transitions.exitTransition(), null,
                    ComposableLambdas.rememberComposableLambda(537914918, new ReplyPreviewContent(1, action, onSend), composer), composer, 1600518);
            ModifierCompanion companion = ModifierCompanion.Instance;
            if (inputVisible != 0) {
                // The two branches open replace groups with different keys so that switching
                // between input and button replaces the subtree instead of reusing slots meant for
                // the other branch.
                composer.startReplaceGroup(1184966159);
                boolean blank = StringsUtils.isBlank((String) textState.getValue());
                boolean sendEnabled = !blank;
                Object rememberedRef = composer.rememberedValue();
                if (rememberedRef == empty) {
                    rememberedRef = new RememberedRef();
                    composer.updateRememberedValue(rememberedRef);
                }
                RememberedRef focusRef = (RememberedRef) rememberedRef;
                FocusController focusController = (FocusController) composer.consume(CompositionLocals2.focusManager);
                // The effect object is rebuilt, and so relaunched, when the action instance or the
                // focus controller changes; otherwise the remembered one is kept. The effect
                // receives the action as its key together with the focus requester and focus
                // controller.
                boolean effectChanged = composer.changedInstance(action) | composer.changed(focusController);
                Object rememberedEffect = composer.rememberedValue();
                Object effect;
                ReplyAction effectKey;
                if (!effectChanged && rememberedEffect != empty) {
                    effect = rememberedEffect;
                    effectKey = action;
                } else {
                    effect = new CoroutineTask(effectKey = action, focusRef, focusController, null, 0);
                    composer.updateRememberedValue(effect);
                }
                LaunchUtils.launchedEffect(composer, effectKey, (Function2) effect);
                // Target width of the send slot: 58 dp when the text has a non-blank character, 0
                // dp otherwise, so typing makes the button slide in and clearing the field makes
                // it collapse. The spring keeps the change animated instead of jumping.
                float slotWidth = !blank ? 58.0F : 0.0F;
                AnimatedState slotState = StateAnimations.animateDp(slotWidth, AnimationSpecs.spring(0.75F, 500.0F, null, 4), "sendSlot", composer, 432, 8);
                VerticalAlignment centerVertically = ComposeHelper.centerVertically;
                RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                Modifier2 rowModifier = ModifierMaterializer.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                LayoutHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy);
                LayoutHelpers.setNodeValue(composer, rowLocalMap, setLocalMap);
                ComposeNodeHelpers.applyCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                LayoutHelpers.setNodeValue(composer, rowModifier, setModifier);
                String text = (String) textState.getValue();
                RoundedShape fieldShape = CornerShapes.roundedCornerDp(24.0F);
                ThemeLocal themeLocal = LocalAppTheme.current;
                // Both the focused and the unfocused container take the theme's surfaceContainer
                // colour, so focus does not change the field background; the three transparent
                // arguments are the only other values overridden in the copy, and every
                // unspecified argument keeps the default.
                long focusedContainer = ((AppTheme) composer.consume(themeLocal)).colors.surfaceContainer;
                long unfocusedContainer = ((AppTheme) composer.consume(themeLocal)).colors.surfaceContainer;
                long transparent = ColorValue.transparent;
                long unspecified = ColorValue.unspecified;
                TextFieldColorsValue fieldColors = ComposeHelper.buildTextFieldColors(((AppTheme) composer.consume(themeLocal)).colors,
                        (SelectionColors) composer.consume(SelectionLocals.current))
                        .copy(unspecified, unspecified, unspecified, unspecified, focusedContainer, unfocusedContainer, unspecified,
                        unspecified, unspecified, unspecified, null, transparent, transparent, transparent, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
                // The field takes the remaining row width through weight 1 and is bound to the
                // remembered focus requester that the launched effect also receives.
                Modifier2 fieldModifier = FocusModifiers.focusRequester(new WeightModifier(1.0F, true), focusRef);
                Object rememberedSetter = composer.rememberedValue();
                LazyValue textStateRef;
                // The value setter is remembered once and writes into the text state; since that
                // state object never changes identity, the setter never needs rebuilding.
                if (rememberedSetter == empty) {
                    rememberedSetter = new ValueSetter(textStateRef = textState, 4);
                    composer.updateRememberedValue(rememberedSetter);
                } else {
                    textStateRef = textState;
                }
                TextFields.outlinedTextField(text, (UnaryCallback) rememberedSetter, fieldModifier, false, null, ReplyLambdas.placeholder, null, null,
                        null, true, 0, 0, fieldShape, fieldColors, composer, 12582960);
                // The send button sits in a 48 dp high box whose width follows the animated slot
                // width, clipped so the button is hidden while the width is below its own size.
                Modifier2 slotModifier = LaunchUtils.clipToBounds(SizeModifiers.height(
                        SizeModifiers.width(companion, ((DpState) slotState.getValue()).value), 48.0F));
                LayoutPolicy boxPolicy = BoxLayout.measurePolicy(ComposeHelper.boxAlignment, false);
                int boxHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap boxLocalMap = composer.currentLocalMap();
                Modifier2 boxModifier = ModifierMaterializer.materialize(composer, slotModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                LayoutHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy);
                LayoutHelpers.setNodeValue(composer, boxLocalMap, setLocalMap);
                ComposeNodeHelpers.applyCompositeKeyHash(boxHash, composer, setCompositeKeyHash, composer);
                LayoutHelpers.setNodeValue(composer, boxModifier, setModifier);
                Modifier2 buttonModifier = CommonModifiers.background(LaunchUtils.clip(SizeModifiers.size(
                        LayoutHelpers.paddingDefault(companion, 10.0F, 0.0F, 0.0F, 0.0F, 14), 48.0F), CornerShapes.circle),
                        ((AppTheme) composer.consume(themeLocal)).colors.primary, RectangleShapes.rectangle);
                // The send click handler is rebuilt when the view instance changes or when
                // onSend's slot reads "changed" (bits 0x70 equal to 32); it captures the view,
                // onSend and the text state, so it reads the text at click time.
                boolean clickChanged = composer.changedInstance(view) | (dirty & 0x70) == 32;
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged || rememberedClick == empty) {
                    rememberedClick = new ViewCallback(view, onSend, textStateRef, 0);
                    composer.updateRememberedValue(rememberedClick);
                }
                // The button is enabled only for non-blank text, matching the collapsed slot for
                // blank text.
                ButtonUtils.iconButton((ClickAction) rememberedClick, buttonModifier, sendEnabled, null, null, ReplyLambdas.sendIcon, composer, 1572864, 56);
                // Closes, in order, the box node, the row node and the replace group; the count
                // and kinds must mirror the start calls above or the composer's group stack goes
                // out of balance.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1188354025);
                RoundedShape buttonShape = AppShapes.buttonShape;
                ButtonDefaultsHolder buttonDefaults = ButtonColorDefaults.instance;
                ButtonColorsValue buttonColors = ButtonColorDefaults.buttonColors(((AppTheme) composer.consume(LocalAppTheme.current)).colors.primary,
                        0L, 0L, 0L, composer, 14);
                Modifier2 buttonModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
                // Set to 1 only when onSend's slot reads "changed", forcing a new click callback;
                // an unchanged onSend reuses the remembered one.
                int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedClick = composer.rememberedValue();
                if (callbackChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new IndexedCallback(0, onSend);
                    composer.updateRememberedValue(rememberedClick);
                }
                Buttons.button((ClickAction) rememberedClick, buttonModifier, false, buttonShape, buttonColors, null, null,
                        ReplyLambdas.replyButtonContent, composer, 805306416, 484);
                composer.endGroup(false);
            }
            // Closes the column node opened before the branch; both branches end their own groups
            // first, so this call closes the same group either way.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body was read that could trigger
        // recomposition; otherwise the update block re-calls this function with the original
        // arguments and the caller's flags, not the computed dirty mask.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FloatUpdate(item, onSend, modifier, changedFlags, 3);
        }
    }

    /**
     * The view model factory is built once per composition slot and remembered. The application
     * context must be the app's ValroNorApplication for the cast to succeed.
     */
    public static final void FavoritesScreen(UnaryCallback onOpen, ClickAction onBack, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1386147087);
        // Slot layout as elsewhere: 4/2 for onOpen and 32/16 for onBack; with mask 0x13 the value
        // 18 means both unchanged and bit 0 clear, the only case that may skip.
        int dirty = (composer.changedInstance(onOpen) ? 4 : 2) | changedFlags | (composer.changedInstance(onBack) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Object remembered = composer.rememberedValue();
            Sentinel empty = ComposerDefaults.emptyValue;
            // The provider graph and view model factory are built only on the first composition of
            // this slot; recompositions reuse the remembered holder.
            if (remembered == empty) {
                Resources resources = context.getResources();
                Context applicationContext = context.getApplicationContext();
                Class<ResourceViewModel2> viewModelClass = ResourceViewModel2.class;
                AppComponent component = ((ValroNorApplication) applicationContext).getComponent();
                Sentinel sentinel = new Sentinel(19);
                ModuleProvider moduleProvider = new ModuleProvider(2);
                InstanceFactory componentFactory = InstanceFactory.of(component);
                ProviderWrapper wrapper = new ProviderWrapper(moduleProvider, 8);
                ProviderChain chain = new ProviderChain(sentinel, wrapper, 2);
                ProviderAdapter adapter = new ProviderAdapter(chain, 2);
                CombinedProvider combined = new CombinedProvider(chain, componentFactory, 1);
                ProviderAdapter secondAdapter = new ProviderAdapter(chain, 1);
                InstanceFactory resourcesFactory = InstanceFactory.of(resources);
                ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(componentFactory, adapter, combined, secondAdapter, resourcesFactory);
                remembered = new ViewModelHolder(ViewModelFactories.createViewModel(viewModelClass, factoryProvider));
                composer.updateRememberedValue(remembered);
            }
            ViewModelHolder holder = (ViewModelHolder) remembered;
            // Without a store owner the screen cannot resolve its view model, so the failure
            // handler is called and the function returns at once.
            StoreOwner owner = ViewStoreUtils.currentStoreOwner(composer);
            if (owner == null) {
                IllegalStateHandler.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The saved-state extras derived from the owner go into the resolver together with the
            // remembered factory holder, so the view model is looked up in that owner's store.
            CreationData extras = SavedStateUtils.createSavedState(owner);
            ResourceViewModel2 viewModel = (ResourceViewModel2) ViewModelResolver.resolve(ClassReferences.kotlinClass(ResourceViewModel2.class),
                    owner, holder, extras, composer);
            // Collecting the state flow as composition state makes this screen recompose whenever
            // the view model emits a new FavoritesState.
            FavoritesState state = (FavoritesState) androidx.compose.runtime.d.b(viewModel.stateFlow, composer).getValue();
            EventFlow events = viewModel.eventFlow;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedHandler = composer.rememberedValue();
            // The event handler forwards to the view model's onEvent; it is rebuilt when a
            // different view model instance is resolved so events never reach a stale one.
            if (viewModelChanged || rememberedHandler == empty) {
                ScreenEventAdapter eventAdapter = new ScreenEventAdapter(1, viewModel, ResourceViewModel2.class, "onEvent",
                        "onEvent(Lru/valronor/feature/favorites_page/presentation/FavoritesEvent;)V", 0, 4);
                composer.updateRememberedValue(eventAdapter);
                rememberedHandler = eventAdapter;
            }
            // dirty << 9 moves each slot up three positions: onOpen's bits 1–3 land on 10–12 and
            // onBack's bits 4–6 on 13–15, and 0xfc00 keeps exactly those six bits, which are the
            // scaffold's fourth and fifth parameter slots.
            ComposeAppUtils.ContentStateScaffold(state, events, (UnaryCallback) (EventHandler) rememberedHandler, onOpen, onBack, composer,
                    0xfc00 & dirty << 9);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's flags and both callbacks, so a
            // recomposition of this scope calls the screen again with the same arguments.
            scope.updateBlock = new CoinsLambda2(changedFlags, 0, onBack, onOpen);
        }
    }

    /**
     * Draws a painter into a layout node that has no children, clipped to its bounds, adding a
     * semantics description only when one is given. Bits in defaultFlags mark arguments the caller
     * left at their defaults: 8 for alignment, 0x20 for alpha; these are resolved to center and
     * 1.0 inside the body.
     */
    public static final void LabeledImage(ImagePainter painter, String contentDescription, Modifier2 modifier, AlignmentValue alignment,
                                          ContentScaling contentScale, float alpha, UiComposer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(1142754848);
        int dirty;
        // A non-zero value in the caller's bits 1–2 means the caller already knows whether the
        // painter changed, so no comparison is made; otherwise bit 3 chooses between an instance
        // comparison and an equality comparison.
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? composer.changed(painter) : composer.changedInstance(painter)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int alignmentDefault = defaultFlags & 8;
        AlignmentValue resolvedAlignment;
        // A defaulted alignment is marked with 0xc00, both bits of its slot, so it never counts as
        // "unchanged" in the skip test below and needs no comparison.
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
            resolvedAlignment = alignment;
        } else if ((changedFlags & 0xc00) == 0) {
            resolvedAlignment = alignment;
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        } else {
            resolvedAlignment = alignment;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(contentScale) ? 16384 : 8192;
        }
        int alphaDefault = defaultFlags & 0x20;
        // Likewise a defaulted alpha sets 0x30000, and otherwise the float is compared directly;
        // e.g. a change from 1.0 to 0.5 sets 131072.
        if (alphaDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedFloat(alpha) ? 131072 : 65536;
        }
        if ((defaultFlags & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changedFlags & 0x180000) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of seven slots; 599186 is the value when every slot
        // reads "unchanged", so any changed or defaulted argument forces execution.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults are resolved only inside the executed body, so the restart lambda below
            // receives the resolved alignment while the caller's defaultFlags are passed along
            // unchanged.
            if (alignmentDefault != 0) {
                resolvedAlignment = ComposeHelper.center;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            Modifier2 semanticsModifier = ModifierCompanion.Instance;
            Sentinel empty = ComposerDefaults.emptyValue;
            // With a description, a semantics modifier carrying it is appended, rebuilt only when
            // the description slot reads "changed"; with none, an empty replace group keeps the
            // group structure the same in both cases.
            if (contentDescription != null) {
                composer.startReplaceGroup(1899222916);
                int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (descriptionChanged != 0 || remembered == empty) {
                    remembered = new TextModifierLambda(contentDescription, 9);
                    composer.updateRememberedValue(remembered);
                }
                semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, (UnaryCallback) remembered);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1899381698);
                composer.endGroup(false);
            }
            // Order matters: the semantics element is chained after the caller's modifier, the
            // result is clipped to bounds, and painting is applied last with the resolved
            // alignment, content scale and alpha.
            Modifier2 paintModifier = CommonModifiers.paint(LaunchUtils.clipToBounds(modifier.then(semanticsModifier)), painter, resolvedAlignment,
                    contentScale, alpha, null, 2);
            Object rememberedPolicy = composer.rememberedValue();
            // The measure policy is a shared instance, remembered once because it never depends on
            // arguments.
            if (rememberedPolicy == empty) {
                rememberedPolicy = EmptyLayouts.policy;
                composer.updateRememberedValue(rememberedPolicy);
            }
            LayoutPolicy policy = (LayoutPolicy) rememberedPolicy;
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Modifier2 materialized = ModifierMaterializer.materialize(composer, paintModifier);
            LocalMap localMap = composer.currentLocalMap();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeValue(composer, policy, UpdaterTags.setMeasurePolicy);
            LayoutHelpers.setNodeValue(composer, localMap, UpdaterTags.setLocalMap);
            LayoutHelpers.reconcileNode(composer);
            LayoutHelpers.setNodeValue(composer, materialized, UpdaterTags.setModifier);
            LayoutHelpers.setNodeValue(composer, hashCode, UpdaterTags.setCompositeKeyHash);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BoxLayoutUpdate(painter, contentDescription, modifier, resolvedAlignment, contentScale, alpha, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws a bottom navigation overlay filling its parent: a vertical gradient band behind the
     * bar and a pill-shaped row with four items for indices 0 to 3. The item whose index equals
     * selectedIndex shows its filled icon and selected styling; a value outside 0–3 selects none.
     */
    public static final void BottomNavBar(int selectedIndex, UnaryCallback onSelect, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-930485453);
        // changedInt compares the index by value: 4 when it differs from the last call, 2
        // otherwise; onSelect uses 32/16.
        int dirty = changedFlags | (composer.changedInt(selectedIndex) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            DensityHolder density = (DensityHolder) composer.consume(CompositionLocals2.density);
            Object remembered = composer.rememberedValue();
            Sentinel empty = ComposerDefaults.emptyValue;
            // The bar's measured height is remembered as a dp state starting at 0, so the gradient
            // starts 16 dp tall until the first size report arrives.
            if (remembered == empty) {
                remembered = androidx.compose.runtime.d.j(new DpState(0.0F));
                composer.updateRememberedValue(remembered);
            }
            LazyValue barHeight = (LazyValue) remembered;
            FillModifier fillMaxSize = SizeModifiers.fillMaxSizeModifier;
            LayoutPolicy rootPolicy = BoxLayout.measurePolicy(ComposeHelper.topStart, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UpdaterTags.setMeasurePolicy;
            LayoutHelpers.setNodeValue(composer, rootPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UpdaterTags.setLocalMap;
            LayoutHelpers.setNodeValue(composer, localMap, setLocalMap);
            Integer hashValue = hashCode;
            NodeSetter setCompositeKeyHash = UpdaterTags.setCompositeKeyHash;
            LayoutHelpers.setNodeValue(composer, hashValue, setCompositeKeyHash);
            LayoutHelpers.reconcileNode(composer);
            NodeSetter setModifier = UpdaterTags.setModifier;
            LayoutHelpers.setNodeValue(composer, materialized, setModifier);
            // The gradient runs from transparent, through surface at 80% alpha, to solid surface
            // at the bottom, fading content behind the bar into the background.
            ColorValue[] gradientColors = new ColorValue[3];
            ThemeLocal themeLocal = LocalAppTheme.current;
            long surface = ((AppTheme) composer.consume(themeLocal)).colors.surface;
            BiasAlignmentValue bottomCenter = ComposeHelper.bottomCenter;
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            ModifierCompanion companion = ModifierCompanion.Instance;
            // The band is aligned to the bottom centre and its height is the measured bar height
            // plus 16 dp; e.g. a 72 dp bar gives an 88 dp band.
            Modifier2 gradientModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(companion, bottomCenter), 1.0F),
                    ((DpState) barHeight.getValue()).value + 16.0F);
            long transparent = ColorValue.transparent;
            gradientColors[0] = new ColorValue(transparent);
            long faded = ColorValue.withAlpha(0.8F, surface);
            gradientColors[1] = new ColorValue(faded);
            gradientColors[2] = new ColorValue(surface);
            BoxLayout.box(CommonModifiers.gradientBackground(gradientModifier, Brushes.verticalGradient(ListUtils.listOf(gradientColors)), null, 6),
                    composer, 0);
            Modifier2 barModifier = SizeModifiers.fillMaxWidth(boxScope.align(companion, bottomCenter), 1.0F);
            boolean densityChanged = composer.changed(density);
            Object rememberedSize = composer.rememberedValue();
            // The size callback converts pixel sizes with the current density and writes into
            // barHeight; it is rebuilt when density changes so conversions use the new value.
            if (densityChanged || rememberedSize == empty) {
                rememberedSize = new SizeChangedCallback(density, barHeight, 3);
                composer.updateRememberedValue(rememberedSize);
            }
            Modifier2 sizeModifier = ModifierExtensions.onSizeChanged(barModifier, (UnaryCallback) rememberedSize);
            Object rememberedHandler = composer.rememberedValue();
            // The pointer handler is remembered once and keyed on a constant unit key, so its
            // input coroutine is never restarted by recomposition.
            if (rememberedHandler == empty) {
                rememberedHandler = PointerHandlers.consumeAll;
                composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            Modifier2 pointerModifier = PointerModifiers.pointerInput(sizeModifier, UnitKey.instance, handler);
            LayoutPolicy barPolicy = BoxLayout.measurePolicy(bottomCenter, false);
            int barHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap barLocalMap = composer.currentLocalMap();
            Modifier2 barMaterialized = ModifierMaterializer.materialize(composer, pointerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeValue(composer, barPolicy, setMeasurePolicy);
            LayoutHelpers.setNodeValue(composer, barLocalMap, setLocalMap);
            ComposeNodeHelpers.applyCompositeKeyHash(barHash, composer, setCompositeKeyHash, composer);
            LayoutHelpers.setNodeValue(composer, barMaterialized, setModifier);
            // Pill modifier built inside out: navigation bar insets, horizontal padding of 32 dp
            // and bottom 8, a 6 dp shadow and clip on a 50% rounded shape, the container
            // background, then symmetric inner padding of 6 and 4 dp.
            Modifier2 pillModifier = LayoutHelpers.paddingSymmetric(CommonModifiers.background(LaunchUtils.clip(ComposableLambdas.shadow(
                    LayoutHelpers.paddingDefault(InsetModifiers.navigationBarsPadding(companion), 32.0F, 0.0F, 32.0F, 8.0F, 2), 6.0F,
                    CornerShapes.roundedCornerPercent(50)), CornerShapes.roundedCornerPercent(50)),
                    ColorUtils.containerColor(((AppTheme) composer.consume(themeLocal)).colors, composer), RectangleShapes.rectangle), 6.0F, 4.0F);
            LayoutPolicy pillPolicy = BoxLayout.measurePolicy(ComposeHelper.center, false);
            int pillHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap pillLocalMap = composer.currentLocalMap();
            Modifier2 pillMaterialized = ModifierMaterializer.materialize(composer, pillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeValue(composer, pillPolicy, setMeasurePolicy);
            LayoutHelpers.setNodeValue(composer, pillLocalMap, setLocalMap);
            ComposeNodeHelpers.applyCompositeKeyHash(pillHash, composer, setCompositeKeyHash, composer);
            LayoutHelpers.setNodeValue(composer, pillMaterialized, setModifier);
            Modifier2 rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(4.0F, true, new AlignmentSpec(7)), ComposeHelper.centerVertically,
                    composer, 54);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy);
            LayoutHelpers.setNodeValue(composer, rowLocalMap, setLocalMap);
            ComposeNodeHelpers.applyCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
            LayoutHelpers.setNodeValue(composer, rowMaterialized, setModifier);
            // Each item is chosen by comparing selectedIndex with its fixed position; e.g.
            // selectedIndex 2 gives the filled folder icon to the third item and line icons to the
            // others.
            int homeIcon = selectedIndex == 0 ? R$drawable.ic_home_fill : R$drawable.ic_home_line;
            String homeTitle = StringResources.stringResource(R$string.mainFragmentTitle, composer);
            boolean homeSelected = selectedIndex == 0;
            // 32 in onSelect's bits means the callback changed, and then all four item callbacks
            // are rebuilt; otherwise each keeps its remembered instance.
            int callbackBits = dirty & 0x70;
            int homeChanged = callbackBits == 32 ? 1 : 0;
            Object homeClick = composer.rememberedValue();
            if (homeChanged != 0 || homeClick == empty) {
                homeClick = new IndexedCallback(13, onSelect);
                composer.updateRememberedValue(homeClick);
            }
            // Each item receives weight 1 inside the row, so the four items share the width
            // equally.
            NavBarItem(homeIcon, 0, (ClickAction) homeClick, composer, RowModifiers.fillWeight(companion), homeTitle, homeSelected);
            int gamesIcon = selectedIndex == 1 ? R$drawable.ic_gamepad_fill : R$drawable.ic_gamepad_line;
            String gamesTitle = StringResources.stringResource(R$string.gamesFragmentTitle, composer);
            boolean gamesSelected = selectedIndex == 1;
            int gamesChanged = callbackBits == 32 ? 1 : 0;
            Object gamesClick = composer.rememberedValue();
            if (gamesChanged != 0 || gamesClick == empty) {
                gamesClick = new IndexedCallback(14, onSelect);
                composer.updateRememberedValue(gamesClick);
            }
            NavBarItem(gamesIcon, 0, (ClickAction) gamesClick, composer, RowModifiers.fillWeight(companion), gamesTitle, gamesSelected);
            int managerIcon = selectedIndex == 2 ? R$drawable.baseline_rule_folder_24 : R$drawable.outline_rule_folder_24;
            String managerTitle = StringResources.stringResource(R$string.managerFragmentTitle, composer);
            boolean managerSelected = selectedIndex == 2;
            int managerChanged = callbackBits == 32 ? 1 : 0;
            Object managerClick = composer.rememberedValue();
            if (managerChanged != 0 || managerClick == empty) {
                managerClick = new IndexedCallback(15, onSelect);
                composer.updateRememberedValue(managerClick);
            }
            NavBarItem(managerIcon, 0, (ClickAction) managerClick, composer, RowModifiers.fillWeight(companion), managerTitle, managerSelected);
            int moreIcon = selectedIndex == 3 ? R$drawable.ic_more_fill : R$drawable.ic_more_line;
            String moreTitle = StringResources.stringResource(R$string.moreFragmentTitle, composer);
            boolean moreSelected = selectedIndex == 3;
            int moreChanged = callbackBits == 32 ? 1 : 0;
            Object moreClick = composer.rememberedValue();
            if (moreChanged != 0 || moreClick == empty) {
                moreClick = new IndexedCallback(16, onSelect);
                composer.updateRememberedValue(moreClick);
            }
            NavBarItem(moreIcon, 0, (ClickAction) moreClick, composer, RowModifiers.fillWeight(companion), moreTitle, moreSelected);
            // Closes the row, pill, bar and root nodes, in reverse order of their opening.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the index, the callback and the caller's flags for
            // recomposition of this scope.
            scope.updateBlock = new CoinsLambda(selectedIndex, onSelect, changedFlags);
        }
    }

    /**
     * One navigation entry: a clickable surface whose scale, content colour and container colour
     * follow the selected flag, with content showing the icon and title. The selected item is
     * disabled, so tapping the current entry does not call onClick again.
     */
    public static final void NavBarItem(int iconRes, int changedFlags, ClickAction onClick, UiComposer composer, Modifier2 modifier, String title, boolean selected) {
        composer.startRestartGroup(-1598064750);
        // Five slots: icon 4/2, title 32/16, selected 256/128, onClick 2048/1024, modifier
        // 16384/8192; 0x2493 against 9362 tests that all five read "unchanged" with bit 0 clear.
        int dirty = changedFlags | (composer.changedInt(iconRes) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Animates the scale to 1.04 when selected and back to 1.0 otherwise over a 200 ms
            // tween, so selection changes grow or shrink the entry smoothly.
            AnimatedState scaleState = StateAnimations.animateFloat(selected ? 1.04F : 1.0F, AnimationSpecs.tween(200, 6, null), "navScale", composer, 3120, 20);
            long contentColor;
            if (selected) {
                // Each colour read sits in its own replace group keyed per branch, so toggling
                // selection swaps the group rather than misaligning remembered slots.
                composer.startReplaceGroup(1858086244);
                contentColor = ((AppTheme) composer.consume(LocalAppTheme.current)).colors.onPrimaryContainer;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1858088578);
                contentColor = ((AppTheme) composer.consume(LocalAppTheme.current)).colors.onSurfaceVariant;
                composer.endGroup(false);
            }
            boolean enabled = !selected;
            RoundedShape shape = CornerShapes.roundedCornerPercent(50);
            long containerColor;
            if (selected) {
                composer.startReplaceGroup(1858094402);
                containerColor = ((AppTheme) composer.consume(LocalAppTheme.current)).colors.primaryContainer;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1858095293);
                composer.endGroup(false);
                // An unselected entry has a transparent container, so only the selected one shows
                // a primary container background.
                containerColor = ColorValue.transparent;
            }
            // dirty >> 9 & 0xe moves onClick's slot (bits 10–12) down to bits 1–3, the surface's
            // first parameter slot, passing on whether the click handler changed.
            Surfaces.surface(onClick, TransformModifiers.scale(modifier, ((Number) scaleState.getValue()).floatValue()), enabled, shape, containerColor, 0L, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(1421877085, new NavItemContent(iconRes, title, contentColor), composer), composer,
                    dirty >> 9 & 0xe, 992);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new NavItemUpdate(iconRes, title, selected, onClick, modifier, changedFlags, 0);
        }
    }

    /**
     * Draws a rounded, full-width header row: a 14 dp reply icon, the formatted "reply to" text
     * with userName taking the remaining width, and a 24 dp close button.
     */
    public static final void ReplyHeader(String userName, ClickAction onClose, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(655163446);
        int dirty = changedFlags | (composer.changed(userName) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            View view = (View) composer.consume(CompositionLocals.localView);
            VerticalAlignment centerVertically = ComposeHelper.centerVertically;
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new AlignmentSpec(7));
            ModifierCompanion companion = ModifierCompanion.Instance;
            Modifier2 clipped = LaunchUtils.clip(SizeModifiers.fillMaxWidth(companion, 1.0F), AppShapes.cardShape);
            ThemeLocal themeLocal = LocalAppTheme.current;
            // Background is applied after clipping to the card shape, so the surfaceContainer
            // colour follows the rounded corners; 12 and 8 dp padding sit inside it.
            Modifier2 headerModifier = LayoutHelpers.paddingSymmetric(CommonModifiers.background(clipped,
                    ((AppTheme) composer.consume(themeLocal)).colors.surfaceContainer, RectangleShapes.rectangle), 12.0F, 8.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(arrangement, centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeValue(composer, rowPolicy, UpdaterTags.setMeasurePolicy);
            LayoutHelpers.setNodeValue(composer, localMap, UpdaterTags.setLocalMap);
            LayoutHelpers.setNodeValue(composer, hashCode, UpdaterTags.setCompositeKeyHash);
            LayoutHelpers.reconcileNode(composer);
            LayoutHelpers.setNodeValue(composer, materialized, UpdaterTags.setModifier);
            ImagePainter replyIcon = ModifierExtensions.painterResource(R$drawable.reply_line, composer, 0);
            long iconTint = ((AppTheme) composer.consume(themeLocal)).colors.primary;
            IconComposables.icon(replyIcon, null, SizeModifiers.size(companion, 14.0F), iconTint, composer, 440, 0);
            // userName is inserted as the only format argument of the replyTo string resource.
            String replyText = StringResources.stringResourceFormatted(R$string.replyTo, new Object[]{userName}, composer);
            TextStyleValue textStyle = ((AppTheme) composer.consume(themeLocal)).typography.bodyMedium;
            long textColor = ((AppTheme) composer.consume(themeLocal)).colors.onSurfaceVariant;
            TextComposables.text(replyText, new WeightModifier(1.0F, true), textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 131064);
            // The close handler captures the view and onClose, so it is rebuilt when either
            // changes; onClose counts as changed only when its bits equal 32.
            boolean clickChanged = composer.changedInstance(view) | (dirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == ComposerDefaults.emptyValue) {
                remembered = new ViewAction(17, view, onClose);
                composer.updateRememberedValue(remembered);
            }
            ButtonUtils.iconButton((ClickAction) remembered, SizeModifiers.size(companion, 24.0F), false, null, null, ReplyLambdas.closeIcon, composer,
                    1572912, 60);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures onClose, userName and the caller's flags.
            scope.updateBlock = new ReplyHeaderUpdate(onClose, userName, changedFlags, 0);
        }
    }

    /**
     * Copies the publisher consent, the CMP consent, the persisted restriction mode, the masked
     * signals and the restriction list from config into the protobuf builder. Each nullable field
     * is set only when present, and wrapping values in StringValue and BoolValue lets a receiver
     * tell "absent" from false or empty.
     */
    public static final void fillRegulations(Regs.Builder builder, MaskedSignals.Builder maskedSignals, RegsConfig config) {
        ConsentData pubConsent = config.pubConsent;
        Regs.Pub.Builder pubBuilder = Regs.Pub.newBuilder();
        // Pattern repeated per field: null leaves the field unset on the builder; any non-null
        // value, even an empty string or false, is wrapped and set.
        String consentString = pubConsent.consentString;
        if (consentString != null) {
            StringValue value = SharedHelpers.toStringValue(consentString);
            pubBuilder.setConsentString(value);
        }
        Boolean gdprZone = pubConsent.gdprZone;
        if (gdprZone != null) {
            BoolValue value = SharedHelpers.toBoolValue(gdprZone);
            pubBuilder.setGdprZone(value);
        }
        Boolean gdprConsent = pubConsent.gdprConsent;
        if (gdprConsent != null) {
            BoolValue value = SharedHelpers.toBoolValue(gdprConsent);
            pubBuilder.setGdprConsent(value);
        }
        Boolean coppa = pubConsent.coppa;
        if (coppa != null) {
            BoolValue value = SharedHelpers.toBoolValue(coppa);
            pubBuilder.setCoppa(value);
        }
        String ccpa = pubConsent.ccpa;
        if (ccpa != null) {
            StringValue value = SharedHelpers.toStringValue(ccpa);
            pubBuilder.setCcpa(value);
        }
        String gpp = pubConsent.gpp;
        if (gpp != null) {
            StringValue value = SharedHelpers.toStringValue(gpp);
            pubBuilder.setGpp(value);
        }
        Boolean nonPersonalized = pubConsent.nonPersonalized;
        if (nonPersonalized != null) {
            BoolValue value = SharedHelpers.toBoolValue(nonPersonalized);
            pubBuilder.setNonPersonalized(value);
        }
        // An empty SID list is treated as null, so neither null nor empty adds anything; e.g. [7,
        // 8] adds 7 then 8 in list order.
        List gppSids = pubConsent.gppSids;
        Iterable restrictions = null;
        if (gppSids != null) {
            if (gppSids.isEmpty()) {
                gppSids = null;
            }
            if (gppSids != null) {
                Iterator iterator = gppSids.iterator();
                while (iterator.hasNext()) {
                    pubBuilder.addGppSid(((Number) iterator.next()).intValue());
                }
            }
        }
        // The publisher and CMP sections are set on the builder before the mode switch, so they
        // are already filled even when the mode turns out to be unknown.
        builder.setPub(pubBuilder);
        ConsentCmp cmpConsent = config.cmpConsent;
        Regs.CMP.Builder cmpBuilder = Regs.CMP.newBuilder();
        String tcfV1String = cmpConsent.tcfV1String;
        if (tcfV1String != null) {
            StringValue value = SharedHelpers.toStringValue(tcfV1String);
            cmpBuilder.setTcfV1String(value);
        }
        Boolean tcfV1Zone = cmpConsent.tcfV1Zone;
        if (tcfV1Zone != null) {
            BoolValue value = SharedHelpers.toBoolValue(tcfV1Zone);
            cmpBuilder.setTcfV1Zone(value);
        }
        String tcfV2String = cmpConsent.tcfV2String;
        if (tcfV2String != null) {
            StringValue value = SharedHelpers.toStringValue(tcfV2String);
            cmpBuilder.setTcfV2String(value);
        }
        Boolean tcfV2Zone = cmpConsent.tcfV2Zone;
        if (tcfV2Zone != null) {
            BoolValue value = SharedHelpers.toBoolValue(tcfV2Zone);
            cmpBuilder.setTcfV2Zone(value);
        }
        String cmpCcpa = cmpConsent.ccpa;
        if (cmpCcpa != null) {
            StringValue value = SharedHelpers.toStringValue(cmpCcpa);
            cmpBuilder.setCcpa(value);
        }
        String cmpGpp = cmpConsent.gpp;
        if (cmpGpp != null) {
            StringValue value = SharedHelpers.toStringValue(cmpGpp);
            cmpBuilder.setGpp(value);
        }
        List cmpGppSids = cmpConsent.gppSids;
        if (cmpGppSids != null) {
            if (cmpGppSids.isEmpty()) {
                cmpGppSids = null;
            }
            if (cmpGppSids != null) {
                Iterator iterator = cmpGppSids.iterator();
                while (iterator.hasNext()) {
                    cmpBuilder.addGppSid(((Number) iterator.next()).intValue());
                }
            }
        }
        builder.setCmp(cmpBuilder);
        int persistedMode = config.persistedMode;
        RestrictionMode mode;
        // The persisted mode is mapped through an ordinal table; cases 1, 2 and 3 give strict,
        // moderate and open.
        switch (RestrictionModeMapping.modeIndex[EnumOrdinals.ordinal(persistedMode)]) {
            case 1:
                mode = RestrictionMode.RESTRICTION_MODE_STRICT;
                break;
            case 2:
                mode = RestrictionMode.RESTRICTION_MODE_MODERATE;
                break;
            case 3:
                mode = RestrictionMode.RESTRICTION_MODE_OPEN;
                break;
            // An unmapped mode is reported and the method returns, leaving persisted mode, masked
            // signals and restriction kinds unset on the builder.
            default:
                ErrorReporter2.reportIllegalState();
                return;
        }
        builder.setPersistedMode(mode);
        // Masked signals are attached only after a valid mode was found.
        builder.setMaskedSignals(maskedSignals);
        List restrictionList = config.restrictions;
        // An empty restriction list leaves restrictions null, so no kinds are added; only a
        // non-empty list is converted.
        if (!restrictionList.isEmpty()) {
            restrictions = restrictionList;
        }
        if (restrictions != null) {
            // Kinds are first collected into a list and only added afterwards, so an unknown
            // reason stops the method before any kind is written: all of the list is added or
            // none.
            ArrayList kinds = new ArrayList<>(ListUtils.collectionSizeOrDefault(restrictions, 10));
            for (RestrictionReason reason : (Iterable<RestrictionReason>) restrictions) {
                int ordinal = reason.ordinal();
                RestrictionKind kind;
                // Reason ordinals map in order: 0 to COPPA, 1 to non-personalized, 2 to GDPR no
                // consent, 3 to CCPA opt-out, 4 to none; e.g. reasons with ordinals [0, 3] add
                // COPPA then CCPA opt-out.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    ErrorReporter2.reportIllegalState();
                                    return;
                                }
                                kind = RestrictionKind.RESTRICTION_KIND_NONE;
                            } else {
                                kind = RestrictionKind.RESTRICTION_KIND_CCPA_OPT_OUT;
                            }
                        } else {
                            kind = RestrictionKind.RESTRICTION_KIND_GDPR_NO_CONSENT;
                        }
                    } else {
                        kind = RestrictionKind.RESTRICTION_KIND_NON_PERSONALIZED;
                    }
                } else {
                    kind = RestrictionKind.RESTRICTION_KIND_COPPA;
                }
                kinds.add(kind);
            }
            int size = kinds.size();
            int index = 0;
            while (index < size) {
                Object kind = kinds.get(index);
                index++;
                builder.addRestrictionKinds((RestrictionKind) kind);
            }
        }
    }

    /**
     * Tests whether a root-relative offset falls inside the node's bounds, edges included. It
     * returns false whenever the modifier node or its layout coordinator's tail is not attached,
     * so detached nodes never report a hit.
     */
    public static final boolean isOffsetInsideNode(ModifierNodeState node, long offset) {
        if (node.node.isAttached) {
            LayoutCoordinator coordinator = (LayoutCoordinator) LayoutHelpers.requireLayoutNode(node).nodeChain.outerCoordinator;
            if (coordinator.tailNode.isAttached) {
                // The node's top-left corner in root coordinates; a packed offset keeps x as float
                // bits in the high 32 bits and y in the low 32 bits.
                long position = coordinator.localToRoot(0L);
                float left = Float.intBitsToFloat((int) (position >> 32));
                float top = Float.intBitsToFloat((int) (position & 0xffffffffL));
                // The size is packed as integer width in the high half and integer height in the
                // low half, unlike the float-packed offsets.
                long size = node.size;
                float bottom = (int) (size & 0xffffffffL) + top;
                float x = Float.intBitsToFloat((int) (offset >> 32));
                // Example: corner (10, 20) and size 100×50 accept x from 10 to 110 and y from 20
                // to 70; a point at (110, 70) lies on the edge and counts as inside.
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isNearZeroOrNaN(float value) {
        // NaN and any magnitude below half a unit return true; e.g. 0.49 and -0.3 return true,
        // while 0.5 and -0.5 return false.
        return Float.isNaN(value) || Math.abs(value) < 0.5F;
    }

    /**
     * Adds the platform's set-progress accessibility action, labelled with the node's own label,
     * only when the node has progress semantics and also defines a setProgress action; otherwise
     * the info is left unchanged.
     */
    public static final void addProgressAccessibilityAction(AccessibilityBuilder info, SemanticsNodeInfo node) {
        if (SemanticsChecks.hasProgress(node)) {
            SemanticsConfig config = node.config;
            SemanticsKey key = SemanticsActionKeys.setProgress;
            Object value = config.properties.getOrNull(key);
            ProgressInfo action = (ProgressInfo) (value == null ? null : value);
            if (action != null) {
                info.addAction(new AccessibilityActionInfo(android.R.id.accessibilityActionSetProgress, action.label));
            }
        }
    }

    public static final String randomRangeEmptyMessage(Number from, Number until) {
        // Builds a message with a half-open interval, e.g. from 5 and until 5 gives "Random range
        // is empty: [5, 5).".
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Reads the current span's context through cached reflective handles and returns its trace id,
     * span id and trace flags as hex, or null when reflection is disabled or the context is not
     * valid. The calls run in a fixed order: current span, its context, validity, then the three
     * values.
     */
    public static SpanContextReflection currentTraceContext() {
        boolean enabled = SpanContextReflection.reflectionEnabled;
        try {
            if (enabled) {
                Method currentMethod = SpanContextReflection.currentMethod;
                // Each handle is checked before use; a missing one calls throwUninitialized with
                // the handle's name.
                if (currentMethod == null) {
                    CommonModifiers.throwUninitialized("current");
                    throw null;
                }
                Object span = currentMethod.invoke(null, Arrays.copyOf(new Object[0], 0));
                Method getSpanContextMethod = SpanContextReflection.getSpanContextMethod;
                if (getSpanContextMethod == null) {
                    CommonModifiers.throwUninitialized("getSpanContext");
                    throw null;
                }
                Object spanContext = getSpanContextMethod.invoke(span, Arrays.copyOf(new Object[0], 0));
                Method isValidMethod = SpanContextReflection.isValidMethod;
                if (isValidMethod == null) {
                    CommonModifiers.throwUninitialized("isValid");
                    throw null;
                }
                Object valid = isValidMethod.invoke(spanContext, Arrays.copyOf(new Object[0], 0));
                // An invalid context yields null without touching the remaining handles.
                if ((Boolean) valid) {
                    Method getTraceIdMethod = SpanContextReflection.getTraceIdMethod;
                    if (getTraceIdMethod == null) {
                        CommonModifiers.throwUninitialized("getTraceId");
                        throw null;
                    }
                    Object traceIdValue = getTraceIdMethod.invoke(spanContext, Arrays.copyOf(new Object[0], 0));
                    String traceId = (String) traceIdValue;
                    Method getSpanIdMethod = SpanContextReflection.getSpanIdMethod;
                    if (getSpanIdMethod == null) {
                        CommonModifiers.throwUninitialized("getSpanId");
                        throw null;
                    }
                    Object spanIdValue = getSpanIdMethod.invoke(spanContext, Arrays.copyOf(new Object[0], 0));
                    String spanId = (String) spanIdValue;
                    Method getTraceFlagsMethod = SpanContextReflection.getTraceFlagsMethod;
                    if (getTraceFlagsMethod == null) {
                        CommonModifiers.throwUninitialized("getTraceFlags");
                        throw null;
                    }
                    Object traceFlags = getTraceFlagsMethod.invoke(spanContext, Arrays.copyOf(new Object[0], 0));
                    Method asHexMethod = SpanContextReflection.asHexMethod;
                    if (asHexMethod == null) {
                        CommonModifiers.throwUninitialized("asHex");
                        throw null;
                    }
                    Object flagsHexValue = asHexMethod.invoke(traceFlags, Arrays.copyOf(new Object[0], 0));
                    String flagsHex = (String) flagsHexValue;
                    return new SpanContextReflection(traceId, spanId, flagsHex);
                }
            }
            return null;
        } catch (Exception e) {
            SpanContextReflection.reflectionEnabled = false;
            return null;
        }
    }

    /**
     * Accepts indices from 0 to size - 1; e.g. with size 3, index 3 fails while 2 passes. The
     * failure message is built from the index, the size and their labels.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        IndexChecks.fail(MessageFormats.format(index, size, "index: ", ", size: "));
    }

    /**
     * Unlike the element check, size itself is accepted, since a position may sit just past the
     * last element; with size 3, index 3 passes and 4 fails.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        IndexChecks.fail(MessageFormats.format(index, size, "index: ", ", size: "));
    }

    /**
     * Checks a sub-range against a collection size; out-of-bounds ends and reversed ends take
     * different error paths.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            // Reached when both ends are in bounds but reversed, e.g. fromIndex 3 and toIndex 2
            // with size 5; the message names both indices.
            ErrorReporter2.reportMessage(MessageFormats.format(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
            return;
        }
        // A negative fromIndex or a toIndex above size, e.g. -1 or 6 with size 5, goes to the
        // index error path with the size and both indices.
        ExceptionLogger.throwIndex(size, MessageFormats.concat("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "));
    }

    /**
     * Looks up the deserializer registered for className under the serializer's base class; a
     * missing registration calls the not-registered error with the class name and base class.
     */
    public static final DeserializerRef findPolymorphicSerializer(PolymorphicSerializerBase serializer, DecoderRef decoder, String className) {
        DeserializerRef found = serializer.findPolymorphicSerializerOrNull(decoder, className);
        if (found != null) {
            return found;
        }
        SerializationUtils.throwSubtypeNotRegistered(className, serializer.getBaseClass());
        IllegalStateHandler.failUnreachable();
        // Satisfies the declared return type after the calls that report the missing registration.
        return null;
    }

    public static final SerializationStrategyRef findSerializerForObject(PolymorphicSerializerBase serializer, EncoderRef encoder, Object value) {
        SerializationStrategyRef found = serializer.findPolymorphicSerializerOrNull(encoder, value);
        if (found != null) {
            return found;
        }
        // For encoding, the lookup uses the value's runtime class, so the error names the concrete
        // class that has no registered serializer.
        SerializationUtils.throwSubtypeNotRegistered(ClassReferences.kotlinClass(value.getClass()), serializer.getBaseClass());
        IllegalStateHandler.failUnreachable();
        return null;
    }

    /**
     * getDeclaredField finds only fields declared on this exact class, public or not, and none
     * inherited; a missing field is logged and null is returned.
     */
    public static ValueWrapper getDeclaredFieldWrapper(Class type, String name) {
        try {
            Field declaredField = type.getDeclaredField(name);
            return new ValueWrapper(declaredField);
        } catch (NoSuchFieldException e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

    public static final long getKeyEventKey(KeyEvent event) {
        // Converts the Android key code into the key value used by the key mapping helper; the
        // event's action and modifiers play no part.
        return KeyCodes.toKey(event.getKeyCode());
    }

    /**
     * Collects the toolbar's direct children that are TextViews whose text equals the given text
     * by content; nested views are not searched, and no match gives an empty list.
     */
    public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView view = (TextView) childAt;
                if (TextUtils.equals(view.getText(), text)) {
                    list.add(view);
                }
            }
        }
        return list;
    }

    public static final int getChangedRowCount(SqliteConnection connection) {
        // SQLite's changes() returns the row count changed by the most recent INSERT, UPDATE or
        // DELETE on this connection, so it must run right after that statement on the same
        // connection.
        SqliteStatement statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(statement, e);
            }
        }
        CloseUtils.closeFinally(statement, null);
        // The 64-bit count is narrowed to int; counts above Integer.MAX_VALUE would wrap.
        return (int) changes;
    }

    public static final int mapKeyActionToType(KeyEvent event) {
        // Android's ACTION_DOWN (0) maps to 2, ACTION_UP (1) to 1, and every other action, such as
        // ACTION_MULTIPLE, to 0.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Hands the exception to each registered handler service in turn, then always delivers it to
     * the current thread's uncaught-exception handler, so it is reported even when no service is
     * registered.
     */
    public static final void handleUncaughtCoroutineException(CollectorContext context, Throwable exception) {
        for (CoroutineExceptionHandlerService handler : (Collection<CoroutineExceptionHandlerService>) ExceptionHandlers.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the same exception passes it on as is; any other failure
                // is wrapped and gets the original attached as suppressed, so both traces reach
                // the thread handler.
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ThrowableUtils.addSuppressed(reported, exception);
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        try {
            // Debug information about the context is attached as a suppressed throwable; a failure
            // while attaching is ignored so the exception is still delivered.
            ThrowableUtils.addSuppressed(exception, new CoroutineDebugInfo(context));
        } catch (Throwable ignored) {}
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /**
     * Returns true as soon as any annotation holds a URL span type and its range intersects the
     * whole text span from 0 to length; null or empty annotations give false.
     */
    public static final boolean containsUrlSpan(AnnotatedText annotatedText) {
        int length = annotatedText.text.length();
        List annotations = annotatedText.annotations;
        if (annotations != null) {
            int size = ((Collection) annotations).size();
            for (int i = 0; i < size; i++) {
                AnnotationRange range = (AnnotationRange) annotations.get(i);
                if (range.item instanceof UrlSpanType && SpanUtils.intersects(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasSpanOfType(Spanned spanned, Class type) {
        // Starting the scan at -1 lets a span that begins at offset 0 count; with no span of that
        // type the next transition is the limit, so the result is false.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    /**
     * Returns a uniformly chosen value from the inclusive range first..last, handling ranges that
     * touch Long.MAX_VALUE without overflowing the upper argument.
     */
    public static final long nextRandomLong(LongInterval range) {
        RandomSource emptyRandom = RandomUtils.emptyRandom;
        if (!range.isEmpty()) {
            long last = range.last;
            long first = range.first;
            // The upper argument is last + 1, so last itself can be drawn; e.g. 1..6 calls
            // nextLong(1, 7).
            if (last < Long.MAX_VALUE) {
                return RandomUtils.defaultRandom.nextLong(first, last + 1L);
            }
            // When last is Long.MAX_VALUE, adding one would overflow, so the range is shifted down
            // by one and the result back up; e.g. 10..MAX calls nextLong(9, MAX) and adds 1.
            if (first > Long.MIN_VALUE) {
                return RandomUtils.defaultRandom.nextLong(first - 1L, last) + 1L;
            }
            // Only the full range from Long.MIN_VALUE to Long.MAX_VALUE reaches here, and any
            // 64-bit value is then valid.
            return RandomUtils.defaultRandom.nextLong();
        }
        // An empty range, such as first greater than last, is reported with the range in the
        // message.
        RangeChecks.failEmpty(range, "Cannot get random in empty range: ");
        return 0L;
    }
}
