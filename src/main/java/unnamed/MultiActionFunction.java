/*
 * Bundles many unrelated single-argument callbacks into one UnaryFunction, cases 0 to 28 plus a
 * default. The kind fixed at construction selects a branch of invoke; target is the captured
 * object and obj the call argument, each cast to what that branch expects. A mismatched kind and
 * target fail with ClassCastException at the cast. Branches cover progress updates, clipped
 * drawing, session and dialog lifetimes, drag scrolling, install checks, descriptor building,
 * logging and recomposer shutdown. Branches that only act return UnitValue.INSTANCE, and the
 * others return a value derived from the argument.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;

import com.chartboost.sdk.internal.interruption.InterruptionController;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CancellationException;

import ru.valronor.R$string;
import ru.valronor.feature.current_mod_page.domain.model.ModModel;
import ru.valronor.pusher.PusherResult;

public final class MultiActionFunction implements UnaryFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 takes the default branch, which
     * treats target as a ConnectionHandle.
     */
    public final int kind;
    public final Object target;

    public MultiActionFunction(int kind, Object target, Object additional) {
        this.kind = kind;
        this.target = target;
    }

    public MultiActionFunction(Object target, int kind1) {
        kind = kind1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Shared scratch values: i is the search index in case 2 and the allow flag in case 12, f
        // holds the consumed drag in case 9, and result is the return of cases 9 and 17.
        int i = 0;
        float f = 0.0F;
        boolean defaultAccepted = true;
        PageSnapshot snapshot = null;
        Object result = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Applies the event to the tracker, then forwards the same event to the
                    // optional onUpdate listener.
                    ProgressTracker progressTracker = (ProgressTracker) target;
                    ProgressEvent progressEvent = (ProgressEvent) obj;
                    progressTracker.update(progressEvent);
                    UnaryFunction listener = progressTracker.onUpdate;
                    if (listener != null) {
                        listener.invoke(progressEvent);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    // Builds a path from the shape outline and a band along the bottom edge whose
                    // height is the cutoff converted to pixels. It combines the two with path op 1
                    // and draws the content through the combined path.
                    TextLayoutState state = (TextLayoutState) target;
                    FontScaleProvider scope = (FontScaleProvider) obj;
                    float cutoff = ((DpValue) state.cutoffState.getCurrent()).value;
                    float cutoffPx = scope.getDensity() * cutoff;
                    PathHolder shapePath = Paths.create();
                    ShapeSpec shape = state.shape;
                    // When the state has no shape of its own, one is resolved from the current
                    // theme's shapes.
                    OutlineHelper.addOutline(shapePath,
                            (shape == null
                                    ? ShapeResolver.resolve(((AppTheme) NodeLocals.currentValueOf(state, LocalAppTheme.KEY)).shapes, 5)
                                    : shape)
                            .createOutline(scope.drawScope.getSize(), scope.drawScope.getLayoutDirection(), scope));
                    PathHolder clipPath = Paths.create();
                    // Size is packed into a long with width in the high 32 bits and height in the
                    // low 32, each as float bits. With density 2 and cutoff 8, cutoffPx is 16, so
                    // at height 100 the band spans y 84 to 100 across the full width.
                    PathHolder.addRect(clipPath,
                            new BoundsRect(0.0F, Float.intBitsToFloat((int) (scope.drawScope.getSize() & 0xffffffffL)) - cutoffPx,
                            Float.intBitsToFloat((int) (scope.drawScope.getSize() >> 32)),
                            Float.intBitsToFloat((int) (scope.drawScope.getSize() & 0xffffffffL))));
                    PathHolder combinedPath = Paths.create();
                    combinedPath.op(clipPath, shapePath, 1);
                    return scope.onDrawWithContent(new DrawLambda(25, combinedPath, state));
                }
            case 2:
                {
                    // Closes and detaches the holder's connection, then removes the holder from
                    // the observers by a linear equality search. onEmpty is called whenever the
                    // list is empty afterwards, even if the holder was not found.
                    Session session = (Session) target;
                    MessageHolder messageHolder = (MessageHolder) obj;
                    ConnectionHandle handle = messageHolder.connection;
                    if (handle != null) {
                        handle.closeConnection();
                        messageHolder.connection = null;
                    }
                    ObserverList observerList = session.observers;
                    Object[] items = observerList.items;
                    int size = observerList.size;
                    // The search leaves i at the matching index, or at -1 when nothing matches.
                    while (true) {
                        if (i >= size) {
                            i = -1;
                            break;
                        }
                        if (ObjectChecks.areEqual((SessionMember) items[i], messageHolder)) {
                            break;
                        }
                        i++;
                    }
                    if (i >= 0) {
                        observerList.removeAt(i);
                    }
                    if (observerList.size == 0) {
                        session.onEmpty.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    ModInstaller modInstaller = (ModInstaller) target;
                    InstallerEvent installerEvent = (InstallerEvent) obj;
                    // Only cleans up; the event itself is ignored.
                    modInstaller.cleanup();
                    return UnitValue.INSTANCE;
                }
            case 4:
                // Cases 4 and 5 pass target and reference to a static helper and return whatever
                // it returns.
                return InterruptionController.a((com.chartboost.sdk.impl.xa) target, (WeakReference) obj);
            case 5:
                return InterruptionController.a((com.chartboost.sdk.impl.x6) target, (WeakReference) obj);
            case 6:
                {
                    // Cases 6, 7, 8, 14 and 24 return a CallbackAdapter around their target, each
                    // with its own tag; case 8 passes tag 9.
                    FragmentController fragmentController = (FragmentController) target;
                    ((EffectScope) obj).getClass();
                    return new CallbackAdapter(fragmentController, 6);
                }
            case 7:
                {
                    PageHolder pageHolder = (PageHolder) target;
                    EffectScope scope = (EffectScope) obj;
                    return new CallbackAdapter(pageHolder, 7);
                }
            case 8:
                {
                    PageState pageState = (PageState) target;
                    EffectScope scope = (EffectScope) obj;
                    return new CallbackAdapter(pageState, 9);
                }
            case 9:
                {
                    // Drag handler: returns the consumed part of the scroll delta.
                    LazyScrollState scrollState = (LazyScrollState) target;
                    // The incoming value is negated. When the state cannot scroll in the resulting
                    // direction, nothing is consumed and zero is returned.
                    float delta = -(Float) obj;
                    if ((!(delta < 0.0F) || scrollState.canScrollBackward()) && (!(delta > 0.0F) || scrollState.canScrollForward())) {
                        // A pending scroll above 0.5 at entry is reported as an illegal state, but
                        // processing continues.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                            Diagnostics.illegalState("entered drag with non-zero pending scroll");
                        }
                        scrollState.dragging = true;
                        // The delta accumulates in pendingScroll, and the rounded amount is
                        // applied to the snapshot only once the total exceeds 0.5.
                        if (Math.abs(scrollState.pendingScroll += delta) > 0.5F) {
                            float pending = scrollState.pendingScroll;
                            int rounded = Math.round(pending);
                            // offsetBy may return null. When a secondary snapshot exists it must
                            // also offset successfully; otherwise the move fails and neither
                            // snapshot is replaced.
                            PageSnapshot next = ((PageSnapshot) ((ObservableState) scrollState.snapshotState).getValue())
                                    .offsetBy(rounded, !scrollState.reversed);
                            if (next != null) {
                                PageSnapshot secondary = scrollState.secondarySnapshot;
                                if (secondary != null) {
                                    PageSnapshot secondaryNext = secondary.offsetBy(rounded, true);
                                    if (secondaryNext != null) {
                                        scrollState.secondarySnapshot = secondaryNext;
                                        snapshot = next;
                                        result = snapshot;
                                    }
                                } else {
                                    snapshot = next;
                                    result = snapshot;
                                }
                            } else {
                                snapshot = next;
                                result = snapshot;
                            }
                            // On success the new snapshot is applied and the scroll event fired;
                            // on failure prefetching is cancelled and the current snapshot
                            // reported. Both paths report the pending amount minus what remains in
                            // pendingScroll as scrolled.
                            if (result != null) {
                                scrollState.applySnapshot(snapshot, scrollState.reversed, true);
                                scrollState.scrollEvent.setValue(UnitValue.INSTANCE);
                                scrollState.notifyScrolled(pending - scrollState.pendingScroll, snapshot);
                            } else {
                                Prefetcher prefetcher = scrollState.prefetcher;
                                if (prefetcher != null) {
                                    prefetcher.cancel();
                                }
                                scrollState.notifyScrolled(pending - scrollState.pendingScroll, scrollState.currentSnapshot());
                            }
                        }
                        // A remainder still above 0.5 was not consumed, so it is taken off delta
                        // and dropped. For input -10, delta is 10: with 10 still pending it
                        // returns 0, and with 0.3 pending it returns -10.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                            delta -= scrollState.pendingScroll;
                            scrollState.pendingScroll = 0.0F;
                        }
                        f = delta;
                    }
                    return -f;
                }
            case 10:
                {
                    ItemFilter filter = (ItemFilter) target;
                    // A null filter accepts every item.
                    return filter != null ? filter.accepts(obj) : defaultAccepted;
                }
            case 11:
                return ((IndexedLookup) target).valueAt((Integer) obj);
            case 12:
                {
                    // Returns whether installation may proceed. It is false when no model is
                    // loaded and true for any method ordinal other than 0 or 1. For ordinals 0 and
                    // 1 it is true when the matching micropatch flag is set; otherwise the SDLC
                    // flags decide.
                    ModInstallGuard guard = (ModInstallGuard) target;
                    InstallMethod installMethod = (InstallMethod) obj;
                    installMethod.getClass();
                    ModPageViewModel viewModel = guard.viewModel;
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                    ModModel modModel = viewModel.getModel();
                    if (modModel != null) {
                        int ordinal = installMethod.ordinal();
                        boolean micropatched;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                i = 1;
                                return i != 0;
                            }
                            micropatched = modModel.getMicropatchStatus().getLesta();
                        } else {
                            micropatched = modModel.getMicropatchStatus().getWargaming();
                        }
                        if (!micropatched) {
                            if (modModel.getSDLC()) {
                                guard.showError(R$string.sdlc_required);
                            } else if (modModel.getSDLC1080p() && Math.min(widthPixels, heightPixels) < 1080) {
                                guard.showError(R$string.sdlc_1080p_required);
                            } else {
                                i = 1;
                            }
                        } else {
                            i = 1;
                        }
                    }
                    return i != 0;
                }
            case 13:
                {
                    // Launches a task on the view model for the given option index.
                    ModPageViewModel modPageViewModel = (ModPageViewModel) target;
                    int intValue = (Integer) obj;
                    modPageViewModel.launch(new ModOptionTask(intValue, modPageViewModel, null));
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    Dialog dialog = (ModDialog) target;
                    EffectScope scope = (EffectScope) obj;
                    dialog.show();
                    return new CallbackAdapter(dialog, 10);
                }
            case 15:
                {
                    // Starts a delete task for the given id through the delete handler with
                    // default launch options.
                    ModNotificationManager notificationManager = (ModNotificationManager) target;
                    int intValue = (Integer) obj;
                    ModDeleteHandler modDeleteHandler = notificationManager.deleteHandler;
                    DispatcherHandle dispatcher = DispatcherHolder.defaultDispatcher;
                    modDeleteHandler.launchTask(LaunchOptions.DEFAULT, new ModDeleteEvent(intValue, modDeleteHandler, null, 1));
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    CompletionSignal signal = (CompletionSignal) target;
                    // Completes the signal with null whatever throwable arrives.
                    Throwable error = (Throwable) obj;
                    signal.complete(null);
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    StateResolver resolver = (StateResolver) target;
                    MutableStateOwner owner = (MutableStateOwner) obj;
                    owner.getClass();
                    // Returns null when the owner has no state or the resolver yields null. It
                    // returns the owner itself when the resolved state equals the current one, and
                    // otherwise a new instance built from the resolved state carrying the owner's
                    // payload.
                    ComposeState current = owner.state;
                    if (current == null) {
                        current = null;
                    }
                    if (current != null) {
                        owner.payload();
                        ComposeState resolved = resolver.resolve(current);
                        if (resolved != null) {
                            if (resolved.equals(current)) {
                                result = owner;
                            } else {
                                result = resolver.factory().create(resolved, resolved.withPayload(owner.payload()));
                            }
                        }
                    }
                    return result;
                }
            case 18:
                ((ItemSource) target).add((ItemValue) obj);
                // Always reports TRUE after adding.
                return Boolean.TRUE;
            case 19:
                ListHolder.submit((ListHolder) target, (List) obj);
                return UnitValue.INSTANCE;
            case 20:
                {
                    SeekBarController seekBarController = (SeekBarController) target;
                    float floatValue = (Float) obj;
                    SeekState seekState = seekBarController.state;
                    // Converts the value into whole steps, zero when the step size is 0, then
                    // scrolls to the clamped index. With step size 10 and value 34 that is 3
                    // steps, so index 5 becomes 8 if coerceIndex allows it.
                    int steps = MathUtils.roundToInt(seekState.getStepSize() != 0 ? floatValue / seekState.getStepSize() : f);
                    int index = seekState.coerceIndex(seekState.currentIndex() + steps);
                    seekState.scroller.scrollTo(index);
                    return UnitValue.INSTANCE;
                }
            case 21:
                return DescriptorUtils.getElement((TypeDescriptor) target, (Integer) obj);
            case 22:
                {
                    TouchInterceptor interceptor = (TouchInterceptor) target;
                    MotionEvent motionEvent = (MotionEvent) obj;
                    ((MotionHandler) interceptor.getHandler()).invoke(motionEvent);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    PolymorphicSpec spec = (PolymorphicSpec) target;
                    DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                    descriptorBuilder.getClass();
                    // Describes the wrapper as two elements, a string "type" and a contextual
                    // "value" named after the base class's simple name, then copies the spec's
                    // annotations onto the builder.
                    DescriptorBuilder.addElement(descriptorBuilder, "type", TextSerializer.INSTANCE.getDescriptor());
                    DescriptorBuilder.addElement(descriptorBuilder, "value",
                            DescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((TypeRef) spec.baseClass).simpleName() + ">",
                                    ContextualKind.INSTANCE, new TypeDescriptor[0]));
                    AnnotationList annotations = spec.annotations;
                    annotations.getClass();
                    descriptorBuilder.annotations = annotations;
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    ProviderHolder providerHolder = (ProviderHolder) target;
                    ((EffectScope) obj).getClass();
                    return new CallbackAdapter(providerHolder, 12);
                }
            case 25:
                {
                    FloatProvider progress = (FloatProvider) target;
                    DrawTarget drawTarget = (DrawTarget) obj;
                    // The arc is drawn only for positive progress; progress is read a second time
                    // for the arc itself.
                    if (progress.invoke() > 0.0F) {
                        Background.draw(drawTarget, new ArcShape(progress.invoke(), new ZeroBasedFloatRange(1.0F)));
                    }
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    Integer userId = (Integer) target;
                    PusherResult pusherResult = (PusherResult) obj;
                    pusherResult.getClass();
                    // Logs the outcome for the user id: debug on success, and a warning carrying
                    // code and body on failure.
                    String str = "привязка к пользователю " + userId;
                    if (pusherResult.getSuccess()) {
                        Log.d("PushManager", str.concat(": успешно"));
                    } else {
                        Log.w("PushManager", str + ": ошибка code=" + pusherResult.getCode() + " " + pusherResult.getBody());
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                ((EventSink) target).send(obj);
                return UnitValue.INSTANCE;
            case 28:
                {
                    RecomposerHost recomposer = (RecomposerHost) target;
                    Throwable th = (Throwable) obj;
                    CancellationException cancellation = ObjectChecks.cancellationException("Recomposer effect job completed", th);
                    // Runs under the recomposer's lock. With a runner job, the state goes to
                    // ShuttingDown through compareAndSet, the job is cancelled with the wrapped
                    // cause, workContinuation is cleared and a completion handler is registered.
                    // Without a job, the cancellation is kept as closeCause and the state goes to
                    // ShutDown.
                    synchronized (recomposer.stateLock) {
                        JobHandle job = recomposer.runnerJob;
                        if (job != null) {
                            MutableStateHolder stateHolder = recomposer.state;
                            RecomposerPhase phase = RecomposerPhase.ShuttingDown;
                            stateHolder.getClass();
                            stateHolder.compareAndSet(null, phase);
                            job.cancel(cancellation);
                            recomposer.workContinuation = null;
                            job.invokeOnCompletion(new DispatchingLambda(24, recomposer, th));
                        } else {
                            recomposer.closeCause = cancellation;
                            MutableStateHolder stateHolder = recomposer.state;
                            RecomposerPhase phase = RecomposerPhase.ShutDown;
                            stateHolder.getClass();
                            stateHolder.compareAndSet(null, phase);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                ((ConnectionHandle) target).onEvent((ConnectionEvent) obj);
                return UnitValue.INSTANCE;
        }
    }
}
