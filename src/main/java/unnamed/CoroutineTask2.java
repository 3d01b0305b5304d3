/*
 * Runs thirty small coroutine bodies from one suspend-lambda class, and caseIndex picks which body
 * runs. The coroutine runtime calls create to copy the captured values into a fresh instance for
 * the same case, and invoke then runs that copy's invokeSuspend with Unit as the resume result.
 * firstValue and secondValue carry each case's inputs, and their types change from case to case.
 * In some cases create fills firstValue from the receiver it is given, so that receiver must
 * arrive through create before the body runs. The bodies post listener callbacks, show or dismiss
 * dialogs, compare-and-set state flows, write preferences, build the store product list, and
 * bridge blocking calls into coroutines.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.ProductDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import ru.valronor.R$drawable;
import ru.valronor.R$string;
import ru.valronor.app.MainActivity;

/**
 * A two-argument suspend lambda (receiver, continuation); the arity 2 passed to every super call
 * matches the Function2 contract that invoke fulfils.
 */
public final class CoroutineTask2 extends SuspendLambda implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend alike, so a copy made by create must
     * keep the same index; any value other than 0 to 28 ends up in the default branch.
     */
    public final int caseIndex;
    /**
     * Left non-final because create assigns it after construction in the cases that capture the
     * lambda receiver (3, 4, 11, 12, 13, 17, 20, 21, 23, 25 and 27); in the other cases it holds a
     * value captured when the lambda was built.
     */
    public Object firstValue;
    /**
     * Captured input fixed for the life of an instance; create passes it to each copy unchanged.
     */
    public final Object secondValue;

    /**
     * Used by cases 6, 7 and 8, where the processor goes into firstValue and the request, item or
     * batch goes into secondValue.
     */
    public CoroutineTask2(Continuation completion, ItemProcessor processor, Object value, int index) {
        super(2, completion);
        this.caseIndex = index;
        this.firstValue = processor;
        this.secondValue = value;
    }

    /**
     * Leaves firstValue null; create fills it with the receiver straight after construction, so
     * the body never sees the null.
     */
    public CoroutineTask2(Object value, Continuation completion, int index) {
        super(2, completion);
        this.caseIndex = index;
        this.secondValue = value;
    }

    /**
     * Stores two captured values when the body does not need the receiver.
     */
    public CoroutineTask2(Object value, Object value2, Continuation completion, int index) {
        super(2, completion);
        this.caseIndex = index;
        this.firstValue = value;
        this.secondValue = value2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int caseIndex = this.caseIndex;
        Object secondValue = this.secondValue;
        switch (caseIndex) {
            case 0:
                return new CoroutineTask2((AdCacheParamsCollector) this.firstValue, (AdCacheParams) secondValue, continuation, 0);
            case 1:
                return new CoroutineTask2((Throwable) this.firstValue, (AppContext) secondValue, continuation, 1);
            case 2:
                return new CoroutineTask2((Context) this.firstValue, (LazyValue) secondValue, continuation, 2);
            case 3: {
                final CoroutineTask2 coroutineLambda = new CoroutineTask2((Retrier) secondValue, continuation, 3);
                coroutineLambda.firstValue = value;
                return coroutineLambda;
            }
            case 4: {
                final CoroutineTask2 coroutineLambda2 = new CoroutineTask2((TrackedState) secondValue, continuation, 4);
                coroutineLambda2.firstValue = value;
                return coroutineLambda2;
            }
            case 5:
                return new CoroutineTask2((Context) this.firstValue, (File) secondValue, continuation, 5);
            case 6:
                return new CoroutineTask2(continuation, (ItemProcessor) this.firstValue, (PendingRequest) secondValue, 6);
            case 7:
                return new CoroutineTask2(continuation, (ItemProcessor) this.firstValue, (ProcessorItem) secondValue, 7);
            case 8:
                return new CoroutineTask2(continuation, (ItemProcessor) this.firstValue, (PendingBatch) secondValue, 8);
            case 9:
                return new CoroutineTask2((InstallerHelper) this.firstValue, (String) secondValue, continuation, 9);
            case 10:
                return new CoroutineTask2((ProfileHost) this.firstValue, (String) secondValue, continuation, 10);
            case 11: {
                final CoroutineTask2 coroutineLambda3 = new CoroutineTask2((BrushSpec) secondValue, continuation, 11);
                coroutineLambda3.firstValue = value;
                return coroutineLambda3;
            }
            case 12: {
                final CoroutineTask2 coroutineLambda4 = new CoroutineTask2((nn4) secondValue, continuation, 12);
                coroutineLambda4.firstValue = value;
                return coroutineLambda4;
            }
            case 13: {
                final CoroutineTask2 coroutineLambda5 = new CoroutineTask2((SessionViewModel) secondValue, continuation, 13);
                coroutineLambda5.firstValue = value;
                return coroutineLambda5;
            }
            case 14:
                return new CoroutineTask2((MainActivity) this.firstValue, (RemoteDataSource) secondValue, continuation, 14);
            case 15:
                return new CoroutineTask2((List) this.firstValue, (LazyValue) secondValue, continuation, 15);
            case 16:
                return new CoroutineTask2((Context) this.firstValue, (String) secondValue, continuation, 16);
            case 17: {
                final CoroutineTask2 coroutineLambda6 = new CoroutineTask2((StreamSource) secondValue, continuation, 17);
                coroutineLambda6.firstValue = value;
                return coroutineLambda6;
            }
            case 18:
                return new CoroutineTask2((ValueHolder) this.firstValue, (ResourceHolder) secondValue, continuation, 18);
            case 19:
                return new CoroutineTask2((ContentWarning) this.firstValue, (ResourceHolder) secondValue, continuation, 19);
            case 20: {
                final CoroutineTask2 coroutineLambda7 = new CoroutineTask2((InstallMethod) secondValue, continuation, 20);
                coroutineLambda7.firstValue = value;
                return coroutineLambda7;
            }
            case 21: {
                final CoroutineTask2 coroutineLambda8 = new CoroutineTask2((List) secondValue, continuation, 21);
                coroutineLambda8.firstValue = value;
                return coroutineLambda8;
            }
            case 22:
                return new CoroutineTask2((ToggleState) this.firstValue, (BillingHelper) secondValue, continuation, 22);
            case 23: {
                final CoroutineTask2 coroutineLambda9 = new CoroutineTask2((Function2) secondValue, continuation, 23);
                coroutineLambda9.firstValue = value;
                return coroutineLambda9;
            }
            case 24:
                return new CoroutineTask2((ResourceHandle) this.firstValue, (ReleaseListener) secondValue, continuation, 24);
            case 25: {
                final CoroutineTask2 coroutineLambda10 = new CoroutineTask2((CacheConfig) secondValue, continuation, 25);
                coroutineLambda10.firstValue = value;
                return coroutineLambda10;
            }
            case 26:
                return new CoroutineTask2((Context) this.firstValue, (CacheConfig) secondValue, continuation, 26);
            case 27: {
                final CoroutineTask2 coroutineLambda11 = new CoroutineTask2((Set) secondValue, continuation, 27);
                coroutineLambda11.firstValue = value;
                return coroutineLambda11;
            }
            case 28:
                return new CoroutineTask2((StateValue) this.firstValue, (CoroutineScopeMarker) secondValue, continuation, 28);
            // Any index outside 0 to 28 builds a copy with index 29, and that copy also falls into
            // the default branch of invokeSuspend.
            default:
                return new CoroutineTask2((TokenOwner) this.firstValue, (NamedToken) secondValue, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        final int caseIndex = this.caseIndex;
        // Unit is not a failure result, so the throwOnFailure call at the start of each body lets
        // it through.
        final Unit instance = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 3: {
                return ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
            }
            case 1: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 22: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 25: {
                ((CoroutineTask2)this.create((StorageScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 21: {
                ((CoroutineTask2)this.create((nq5)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 20: {
                ((CoroutineTask2)this.create((nq5)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 15: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 14: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 13: {
                ((CoroutineTask2)this.create((SessionResult)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 12: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 11: {
                return ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
            }
            case 27: {
                return ((CoroutineTask2)this.create((nq5)value, (Continuation)continuation)).invokeSuspend(instance);
            }
            case 7: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 10: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 23: {
                return ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
            }
            case 5: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 17: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                throw null;
            }
            case 8: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 18: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 16: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 24: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 9: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 28: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 6: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 4: {
                return ((CoroutineTask2)this.create((TrackedState)value, (Continuation)continuation)).invokeSuspend(instance);
            }
            case 2: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 26: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 19: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            default: {
                ((CoroutineTask2)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Catches every Throwable, checked ones included, and hands it to rethrow, which throws
        // the same object without wrapping it.
        try {
            final int caseIndex = this.caseIndex;
            boolean flag = false;
            // Null unless a branch assigns Unit; the session and warning cases return it as their
            // result.
            Unit outcome = null;
            // Stays true, so in the session branch the test on idle or expired states always leads
            // to the event push.
            boolean matched = true;
            switch (caseIndex) {
                // Hands the captured AdCacheParams to the collector's listener on the coroutine's
                // thread.
                case 0:
                    ResultKt.throwOnFailure(object);
                    ((AdCacheParamsCollector) this.firstValue).listener.onCollected((AdCacheParams) this.secondValue);
                    return Unit.INSTANCE;
                case 1: {
                    ResultKt.throwOnFailure(object);
                    String message = ((Throwable) this.firstValue).getMessage();
                    AppContext appContext = (AppContext) this.secondValue;
                    // Posts error code 1 only when the throwable has a message and wc8.p0 accepts
                    // it against the host-resolution text; a null message posts nothing.
                    if (message != null && wc8.p0(message, "Unable to resolve host", false)) {
                        appContext.errorEvents.post(new Integer(1));
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(object);
                    ValueSource adUnavailable = (LazyValue) this.secondValue;
                    uo4 localValue = f11.a;
                    // Reads the lazy flag at run time, so the toast shows only if the flag is true
                    // when the coroutine runs; duration 0 is Toast.LENGTH_SHORT.
                    if ((Boolean) adUnavailable.getValue()) {
                        Toast.makeText((Context) this.firstValue, R$string.ad_not_avalible, 0).show();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(object);
                    CoroutineScope scope = (CoroutineScope) this.firstValue;
                    Retrier retrier = (Retrier) this.secondValue;
                    // Takes the current job and clears the slot in one atomic step, so two
                    // concurrent callers cannot both get the same previous job.
                    p84 previousJob = (p84) retrier.job.getAndSet(null);
                    AtomicReference jobReference = retrier.job;
                    // The previous job (possibly null) is handed to the new ReplaceJobTask, and
                    // the started job is what this branch tries to publish.
                    u98 newJob = va3.T(scope, null, null, new ReplaceJobTask(previousJob, retrier, null, 24), 3);
                    // Stores the new job only if no other job was set meanwhile
                    while (true) {
                        // Returns true when the slot is still null and takes the new job. If
                        // another caller stored a job first, the compareAndSet fails, the slot
                        // reads non-null, and the branch returns false. Only a failed
                        // compareAndSet followed by a null read loops again.
                        if (jobReference.compareAndSet(null, newJob)) {
                            flag = true;
                        } else if (jobReference.get() == null) {
                            continue;
                        }
                        return flag;
                    }
                }
                case 4: {
                    ResultKt.throwOnFailure(object);
                    TrackedState state = (TrackedState) this.firstValue;
                    // True only when the receiver is a CountedState whose count is at most the
                    // captured state's count; any other receiver type gives false. Example:
                    // receiver count 3 against captured count 5 gives true, and 6 against 5 gives
                    // false.
                    return state instanceof CountedState
                            && ((CountedState) state).count <= ((CountedState) (TrackedState) this.secondValue).count ? true : flag;
                }
                case 5: {
                    File configFile = (File) this.secondValue;
                    Unit unit = Unit.INSTANCE;
                    // Checked before the settings read, so a failed resume never touches the file.
                    ResultKt.throwOnFailure(object);
                    try {
                        // Reads a global setting through the content resolver; a missing setting
                        // returns null and nothing is written.
                        String debugConfig = Settings.Global.getString(((Context) this.firstValue).getContentResolver(),
                                "bmsdk_dfp");
                        if (debugConfig != null) {
                            Log.d("Debugger", "Debug config found, restart the app to apply");
                            // Parent directories are created first so that ir2.l0 has a folder to
                            // write into; getParentFile is null for a bare file name, and then no
                            // directories are created.
                            File parentFile = configFile.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            ir2.l0(configFile, debugConfig);
                        }
                    } catch (Throwable e) {
                        // Failures reading the setting or writing the file are logged as warnings
                        // and not thrown, so this body always returns Unit.
                        Log.w("Debugger", e);
                    }
                    return unit;
                }
                // Case 6 and case 8 only check the resume result; the request and the batch they
                // capture are never read.
                case 6:
                    ResultKt.throwOnFailure(object);
                    return Unit.INSTANCE;
                case 7:
                    // Passes the captured item to the processor in one call, without any check of
                    // its own.
                    ResultKt.throwOnFailure(object);
                    ((ItemProcessor) this.firstValue).process((ProcessorItem) this.secondValue);
                    return Unit.INSTANCE;
                case 8:
                    ResultKt.throwOnFailure(object);
                    return Unit.INSTANCE;
                case 9:
                    ResultKt.throwOnFailure(object);
                    // Opens the captured link with the installer's application context.
                    ContextUtils.openLink(((InstallerHelper) this.firstValue).context, (String) this.secondValue);
                    return Unit.INSTANCE;
                case 10: {
                    String source = (String) this.secondValue;
                    ResultKt.throwOnFailure(object);
                    ProfileHost host = (ProfileHost) this.firstValue;
                    // Refreshed first so that gameVariant reflects current state before the branch
                    // reads it.
                    host.refresh();
                    GameVariant variant = host.gameVariant;
                    // Installs only for a known variant other than the modded build; a null
                    // variant or the modded one takes the error-dialog path. ProfileHostAction
                    // codes 0 and 1 are the two callbacks the install call receives.
                    if (variant != null && variant != GameVariant.TANKS_BLITZ_MODDED_APK) {
                        ProfileHost.getInstaller(host).install(source, new ProfileHostAction(host, 0), new ProfileHostAction(host, 1));
                    } else {
                        // The error dialog puts the source string into the message and offers a
                        // contact-support button that runs ProfileHostAction code 2.
                        InstallerHelper installer = ProfileHost.getInstaller(host);
                        ProfileHostAction supportAction = new ProfileHostAction(host, 2);
                        Integer icon = R$drawable.error_warning_line;
                        Context context = installer.context;
                        String title = context.getString(R$string.installation_error_title);
                        String message = context.getString(R$string.installation_error_message, source);
                        String support = context.getString(R$string.contact_support);
                        DialogData dialog = new DialogData(icon, title, message, false, support, 0, supportAction, false, null, 0,
                                null, 0, null, false, null, 130984);
                        DialogsManager.show(dialog);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(object);
                    // The calling scope's context is captured so the blocking run below is tied to
                    // that coroutine's job.
                    CoroutineContext coroutineContext = ((CoroutineScope) this.firstValue).getCoroutineContext();
                    BrushSpec block = (BrushSpec) this.secondValue;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        eq8 threadState = new eq8();
                        // The eq8 object takes the value of q35.z into its g field before the
                        // state loop reads its state.
                        threadState.g = q35.z(q35.v(coroutineContext), true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = eq8.h;
                        while (true) {
                            // Only states 0, 2 and 3 reach the block; when the compareAndSet on
                            // state 0 fails because another thread changed the state, the loop
                            // reads it again.
                            int state = stateUpdater.get(threadState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    eq8.l(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                                continue;
                            }
                            try {
                                // The block's result is returned as this lambda's result, and the
                                // finally call on threadState runs whether the block returns or
                                // throws.
                                return block.invoke();
                            } finally {
                                threadState.k();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the blocking call becomes a CancellationException
                        // that keeps the interrupt as its cause, so coroutine callers see
                        // cancellation and not a checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 12: {
                    ResultKt.throwOnFailure(object);
                    CoroutineScope scope = (CoroutineScope) this.firstValue;
                    nn4 lifecycleScope = (nn4) this.secondValue;
                    Lifecycle lifecycle = lifecycleScope.b;
                    // Lifecycle.State is ordered DESTROYED before INITIALIZED, so only a destroyed
                    // lifecycle skips addObserver and goes to q35.j on the scope's context.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        q35.j(scope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(object);
                    SessionResult sessionResult = (SessionResult) this.firstValue;
                    SessionViewModel viewModel = (SessionViewModel) this.secondValue;
                    // The UI state is updated with the result before any branching, so None and
                    // Skipped results still reach the UI even though nothing else happens for
                    // them.
                    StateUtils.update(viewModel.uiState, new StateUpdate(sessionResult, 6));
                    // Only results other than None and Skipped go on; Success and Failure have
                    // their own branches, and any other result type does nothing more.
                    if (Intrinsics.areEqual(sessionResult, SessionResultNone.INSTANCE) ? false
                            : !Intrinsics.areEqual(sessionResult, SessionResultSkipped.INSTANCE)) {
                        if (sessionResult instanceof SessionResultSuccess) {
                            SessionController session = viewModel.session;
                            CredentialPair credentials = (CredentialPair) ((SessionResultSuccess) sessionResult).value;
                            String primary = credentials.primary;
                            String secondary = credentials.secondary;
                            SessionState state = session.state;
                            // A pending session becomes authorized with the new credentials and
                            // keeps its original request; in that case no event is pushed.
                            if (state instanceof ClosedSessionState) {
                                throw null;
                            }
                            if (state instanceof PendingSessionState) {
                                SessionRequest request = ((PendingSessionState) state).request();
                                state = new AuthorizedSessionState(primary, secondary, request);
                            } else {
                                if (state instanceof FailedSessionState) {
                                    throw null;
                                }
                                // Idle, expired and cancelled states are kept as they are but push
                                // a state-update event (code 2); any other state type calls
                                // kw9.c() and returns null, so no session task starts.
                                if (!(state instanceof IdleSessionState ? true : state instanceof ExpiredSessionState)
                                        ? !(state instanceof CancelledSessionState) : !matched) {
                                    kw9.c();
                                    return outcome;
                                }
                                StateUtils.push(session.events, new SessionStateUpdate(state, 2));
                            }
                            // Written for every path that reaches here, so the pending case stores
                            // its new authorized state and the other cases write back the same
                            // object.
                            session.state = state;
                            String accountId = credentials.primary;
                            // Starts the follow-up task in the view model's scope, using the
                            // primary credential as the account id.
                            va3.T(nh9.a(viewModel), null, null, new SessionTask(viewModel, accountId, null, 9), 3);
                        } else if (sessionResult instanceof SessionResultFailure) {
                            SessionController session = viewModel.session;
                            SessionFailure failure = ((SessionResultFailure) sessionResult).failure;
                            // The controller records the failure before the view model reacts, so
                            // handleFailure sees the failed session.
                            session.fail(failure);
                            viewModel.handleFailure(failure);
                        }
                    }
                    outcome = Unit.INSTANCE;
                    return outcome;
                }
                case 14: {
                    ResultKt.throwOnFailure(object);
                    MainActivity activity = (MainActivity) this.firstValue;
                    // The dialog manager is a late-initialised property; showing the dialog before
                    // it is set throws the uninitialised-property exception rather than a null
                    // pointer.
                    if (activity.dialogsManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogsManager");
                        throw null;
                    }
                    int shield_check_line = R$drawable.shield_check_line;
                    Integer icon = new Integer(shield_check_line);
                    String title = activity.getString(R$string.terms_of_use);
                    // getText keeps any styling in the message resource, unlike getString, which
                    // the other labels use.
                    CharSequence text = activity.getText(R$string.privacy_policy_dialog_message);
                    String accept = activity.getString(R$string.accept);
                    RemoteDataSource dataSource = (RemoteDataSource) this.secondValue;
                    // Accept runs ConsentAction code 7 with the data source and activity, and
                    // decline runs ActivityAction code 1 on the activity.
                    ConsentAction acceptAction = new ConsentAction(7, dataSource, activity);
                    String decline = activity.getString(R$string.decline);
                    ActivityAction declineAction = new ActivityAction(activity, 1);
                    DialogsManager.show(new DialogData(icon, title, text, false, accept, 0, acceptAction, false, decline, 0,
                            declineAction, 0, null, false, null, 96936));
                    return Unit.INSTANCE;
                }
                case 15:
                    // Replaces the lazy holder's value with the captured list as a whole, not by
                    // merging.
                    ResultKt.throwOnFailure(object);
                    ((LazyValue) this.secondValue).setValue((List) this.firstValue);
                    return Unit.INSTANCE;
                case 16:
                    ResultKt.throwOnFailure(object);
                    // Same link opening as the installer case, but with any captured context.
                    ContextUtils.openLink((Context) this.firstValue, (String) this.secondValue);
                    return Unit.INSTANCE;
                case 17: {
                    ResultKt.throwOnFailure(object);
                    CoroutineScope scope = (CoroutineScope) this.firstValue;
                    throw null;
                }
                case 18: {
                    ResultKt.throwOnFailure(object);
                    // The holder may be empty, and then nothing is dismissed; otherwise the dialog
                    // is closed by its numeric id.
                    DialogHandle handle = (DialogHandle) ((ValueHolder) this.firstValue).value;
                    if (handle != null) {
                        long id = handle.id;
                        DialogsManager.dismiss(id);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResourceHolder holder = (ResourceHolder) this.secondValue;
                    ResultKt.throwOnFailure(object);
                    ContentWarning warning = (ContentWarning) this.firstValue;
                    int mapped;
                    // A null warning maps to -1, which shows no dialog and still returns Unit.
                    if (warning == null) {
                        mapped = -1;
                    } else {
                        mapped = ContentWarningMappings.$EnumSwitchMapping$0[warning.ordinal()];
                    }
                    // Mapped value 1 shows the adult-content warning with open and dismiss
                    // actions, 2 shows the PC-modification warning with only a close action, and
                    // any other value calls kw9.c() and returns null.
                    if (mapped != -1) {
                        if (mapped != 1) {
                            if (mapped != 2) {
                                kw9.c();
                                return outcome;
                            }
                            int error_warning_line = R$drawable.error_warning_line;
                            Context context = holder.context;
                            String title = context.getString(R$string.warning);
                            String message = context.getString(R$string.pcModification);
                            String close = context.getString(R$string.close);
                            Integer icon = error_warning_line;
                            // WarningDialogAction code 1 closes this dialog; the adult warning
                            // uses codes 2 and 3 for its open and dismiss buttons.
                            WarningDialogAction closeAction = new WarningDialogAction(holder, 1);
                            DialogData dialog = new DialogData(icon, title, message, false, null, 0, null, false, close, 0,
                                    closeAction, 0, null, false, null, 97008);
                            DialogsManager.show(dialog);
                        } else {
                            Integer icon = R$drawable.error_warning_line;
                            Context context = holder.context;
                            String title = context.getString(R$string.warning);
                            String message = context.getString(R$string.adultsWarning);
                            String open = context.getString(R$string.open);
                            WarningDialogAction openAction = new WarningDialogAction(holder, 2);
                            WarningDialogAction dismissAction = new WarningDialogAction(holder, 3);
                            DialogData dialog = new DialogData(icon, title, message, false, open, 0, openAction, false, null, 0,
                                    dismissAction, 0, null, false, null, 97192);
                            DialogsManager.show(dialog);
                        }
                    }
                    outcome = Unit.INSTANCE;
                    return outcome;
                }
                case 20: {
                    nq5 preferences = (nq5) this.firstValue;
                    ResultKt.throwOnFailure(object);
                    gp6 key = PreferenceKeys.installMethod;
                    // Stores the enum's numeric code rather than its name, so reading it back
                    // depends on those codes staying stable.
                    int code = ((InstallMethod) this.secondValue).code;
                    preferences.e(key, new Integer(code));
                    return Unit.INSTANCE;
                }
                case 21: {
                    nq5 preferences = (nq5) this.firstValue;
                    ResultKt.throwOnFailure(object);
                    gp6 key = PreferenceKeys.installedMods;
                    h94 json = RemoteDataSource.json;
                    List mods = (List) this.secondValue;
                    bd4 serializer = InstalledModModel.Companion.serializer();
                    // The whole list is encoded by the shared json instance, using the mod model's
                    // serializer wrapped by ux, and the result is stored under the installed-mods
                    // key, replacing any earlier value.
                    preferences.e(key, json.c(new ux(serializer), mods));
                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(object);
                    ToggleState state = (ToggleState) this.firstValue;
                    BillingHelper billing = (BillingHelper) this.secondValue;
                    Iterable productIds = (Iterable) StoreProducts.productIds;
                    ArrayList list = new ArrayList<>();
                    // Builds one StoreProduct for each product id that has details; ids with no
                    // details are dropped, so the list can be shorter than the id list.
                    for (String productId : (Iterable<String>) productIds) {
                        ProductDetails details = billing.findProductDetails(productId);
                        StoreProduct product;
                        if (details == null) {
                            product = null;
                        } else {
                            String title = details.getTitle();
                            String formattedPrice;
                            // One-time products take the price of their single purchase offer; a
                            // missing offer leaves the price null.
                            if (Intrinsics.areEqual(details.getProductType(), "inapp")) {
                                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = details.getOneTimePurchaseOfferDetails();
                                if (oneTimePurchaseOfferDetails != null) {
                                    formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                                } else {
                                    formattedPrice = null;
                                }
                            } else {
                                try {
                                    // Subscriptions take the formatted price of the first pricing
                                    // phase of their first offer; an empty offer or phase list at
                                    // any level gives null.
                                    if (Intrinsics.areEqual(details.getProductType(), "subs")) {
                                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = details.getSubscriptionOfferDetails();
                                        ProductDetails.SubscriptionOfferDetails firstOffer;
                                        if (subscriptionOfferDetails != null) {
                                            Iterator iterator = ((Iterable) subscriptionOfferDetails).iterator();
                                            Object first;
                                            if (iterator.hasNext()) {
                                                first = iterator.next();
                                            } else {
                                                first = null;
                                            }
                                            firstOffer = (ProductDetails.SubscriptionOfferDetails) first;
                                        } else {
                                            firstOffer = null;
                                        }
                                        ProductDetails.PricingPhases pricingPhases;
                                        List<ProductDetails.PricingPhase> pricingPhaseList;
                                        ProductDetails.PricingPhase phase;
                                        if (firstOffer != null
                                                && (pricingPhases = firstOffer.getPricingPhases()) != null
                                                && (pricingPhaseList = pricingPhases.getPricingPhaseList()) != null
                                                && (phase = (ProductDetails.PricingPhase) z11.x0(0,
                                                pricingPhaseList)) != null) {
                                            formattedPrice = phase.getFormattedPrice();
                                        } else {
                                            formattedPrice = null;
                                        }
                                    } else {
                                        formattedPrice = null;
                                    }
                                } catch (Exception e) {
                                    formattedPrice = null;
                                }
                            }
                            // A missing price is shown as an empty string, so the product is still
                            // listed.
                            if (formattedPrice == null) {
                                formattedPrice = "";
                            }
                            StoreSource source = StoreSource.GOOGLE_PLAY;
                            product = new StoreProduct(productId, title, formattedPrice, source);
                        }
                        if (product != null) {
                            list.add(product);
                        }
                    }
                    // The owned flag is computed over every configured id, including ids that had
                    // no details. Example: ids a and b with only b owned gives true, and none
                    // owned gives false.
                    Iterable allIds = (Iterable) StoreProducts.productIds;
                    anyOwned: {
                        // An empty id collection skips the loop and leaves the flag false.
                        if (!(allIds instanceof Collection) || !((Collection) allIds).isEmpty()) {
                            Iterator iterator = allIds.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break anyOwned;
                                }
                            } while (!billing.isOwned((String) iterator.next()));
                            flag = true;
                        }
                    }
                    // The product list and the owned flag go out together in one state update.
                    state.setState(new StoreUiState(list, flag));
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(object);
                    // Looks up the dispatcher element in the caller's context under the zc2.i key;
                    // it may be null when the context has none.
                    oh1 element = ((CoroutineScope) this.firstValue).getCoroutineContext().get(zc2.i);
                    sh1 dispatcher = (sh1) element;
                    a94 deferred = new f71();
                    rb3 targetScope = rb3.b;
                    ei1 start = ei1.UNDISPATCHED;
                    Function2 block = (Function2) this.secondValue;
                    // The block runs inside DeferredBodyTask, started with the UNDISPATCHED start
                    // mode on that dispatcher, and its outcome goes into the deferred.
                    va3.S(targetScope, dispatcher, start, new DeferredBodyTask(deferred, block, null, 10));
                    Object value;
                    // While the deferred is unfinished, va3.b0 waits on it through
                    // DeferredAwaitTask; an interrupt restarts the wait instead of failing.
                    while (!deferred.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            value = va3.b0(dispatcher, new DeferredAwaitTask(deferred, null, 21));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    // Reached only if the deferred was already complete at the first check, so the
                    // wait call is skipped.
                    value = deferred.G();
                    return value;
                }
                case 24: {
                    ResultKt.throwOnFailure(object);
                    // The handle is released before the listener is told, so the listener never
                    // runs while the resource is still held.
                    ResourceHandle.release((ResourceHandle) this.firstValue);
                    ReleaseListener listener = (ReleaseListener) this.secondValue;
                    // The listener is optional; when it is null the release still happens.
                    if (listener != null) {
                        ((ReleaseListenerImpl) listener).onReleased();
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    ResultKt.throwOnFailure(object);
                    // Read once, before the update loop, so every retry uses the same existence
                    // result.
                    boolean exists = StorageUtils.markerFile.exists();
                    ModPageStateFlow stateFlow = ((CacheConfig) this.secondValue).state;
                    Object value;
                    // Reads, copies and compareAndSets until no other writer changed the value in
                    // between, so concurrent updates to other fields are not lost;
                    // ModPageState.copy gets the marker result, a true flag and mask 7.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ModPageState.copy((ModPageState) value, null, null, false, true, exists, 7))) {}
                    return Unit.INSTANCE;
                }
                case 26: {
                    ResultKt.throwOnFailure(object);
                    Context context = (Context) this.firstValue;
                    String packageName = GameVariant.TANKS_BLITZ_MODDED_APK.packageName(context);
                    boolean installed;
                    try {
                        // An application-info lookup that succeeds counts as installed.
                        context.getPackageManager().getApplicationInfo(packageName, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // When that lookup throws NameNotFoundException, the package still counts
                        // as installed if it has a launch intent.
                        installed = context.getPackageManager().getLaunchIntentForPackage(packageName) != null ? true : flag;
                    }
                    ModPageStateFlow stateFlow = ((CacheConfig) this.secondValue).state;
                    Object value;
                    // Same compare-and-set retry as the marker case, but it sets only the
                    // installed flag and clears the other two through mask 27.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ModPageState.copy((ModPageState) value, null, null, installed, false, false, 27))) {}
                    return Unit.INSTANCE;
                }
                case 27: {
                    ResultKt.throwOnFailure(object);
                    // Turns the current preference keys into a list of their names, so the check
                    // below works on names only.
                    Iterable keys = (Iterable) ((nq5) this.firstValue).a().keySet();
                    int capacity = a21.n(keys, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (gp6 key : (Iterable<gp6>) keys) {
                        list.add(key.a);
                    }
                    Set keysToMigrate = (Set) this.secondValue;
                    // The f18.a set returns true at once. Any other set returns true only when it
                    // has a name missing from the current keys; an empty set returns false.
                    // Example: stored names a and b with the set {a, c} gives true because c is
                    // missing.
                    if (keysToMigrate != f18.a) {
                        Iterable pending = (Iterable) keysToMigrate;
                        if (!(pending instanceof Collection) || !((Collection) pending).isEmpty()) {
                            Iterator iterator = pending.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    return flag;
                                }
                            } while (list.contains((String) iterator.next()));
                            flag = true;
                        }
                    } else {
                        flag = true;
                    }
                    return flag;
                }
                case 28: {
                    ResultKt.throwOnFailure(object);
                    StateValue stateValue = (StateValue) this.firstValue;
                    // The callback runs only while the status is not Settled, and it receives the
                    // value as it is at that moment.
                    if ((SettleState) ((StatusHolder) stateValue.source.status).getValue() != SettleState.Settled) {
                        ((CoroutineScopeMarker) this.secondValue).invoke(stateValue.currentValue());
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(object);
                    TokenRegistry registry = (TokenRegistry) ((TokenOwner) this.firstValue).registry;
                    // Registers the captured token with the registry's target, once per run.
                    NamedToken token = (NamedToken) this.secondValue;
                    ((TokenTarget) registry.target).register(token);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Throws the original throwable and not a wrapper, so callers can catch the exact
            // checked or unchecked type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Never returns normally: the unchecked cast to T is erased, so checked exceptions pass
     * without a throws clause, and the RuntimeException return type only lets callers write a
     * throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
