/*
 * Bridges one Android view's text field and the platform input method. It tracks the current
 * TextValue, IME options, input filters, weakly held input connections and the cursor rectangle.
 * The lifecycle callbacks queue TextInputCommands in eventBuffer, and sendEvent schedules one
 * IndexedTask on the executor only while pendingJob is null. onRequest pushes a new text value to
 * the connections and the InputMethodManager. onConnect and onRequest set and clear the layout
 * data CursorInfoController uses, always under its lock.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements EventCallbacks
{
    public final View view;
    public final ImeManagerWrapper imeWrapper;
    public final UiExecutor executor;
    public final CursorInfoController editProcessor;
    public boolean inputStarted;
    /**
     * Both filters start as DefaultEditCallback instances, are replaced by onSend and are restored
     * by onStart.
     */
    public CoroutineScopeMarker startInputFilter;
    public CoroutineScopeMarker endInputFilter;
    public TextValue textFieldValue;
    public ImeConfig imeOptions;
    /**
     * Holds WeakReferences to TrackedConnection objects. Entries whose referent has been collected
     * are skipped rather than removed.
     */
    public final ArrayList inputSessions;
    /**
     * Null until onBody supplies bounds, and reset to null by onStart.
     */
    public Rect cursorRect;
    public final LazyRef inputMethodManager;
    /**
     * Commands waiting for the scheduled job, with an initial capacity of 16.
     */
    public final ObjectVector eventBuffer;
    /**
     * Non-null once a job has been handed to the executor, and it blocks further scheduling while
     * set.
     */
    public IndexedTask pendingJob;

    public TextInputSession(final View view, final InputContext inputContext, final UiExecutor executor) {
        final ImeManagerWrapper imeWrapper = new ImeManagerWrapper(view);
        this.view = view;
        this.imeWrapper = imeWrapper;
        this.executor = executor;
        this.startInputFilter = (CoroutineScopeMarker)new DefaultEditCallback(18);
        this.endInputFilter = (CoroutineScopeMarker)new DefaultEditCallback(19);
        // Starts with empty text and a zero selection range.
        this.textFieldValue = new TextValue("", PackedRange.ZERO, 4);
        this.imeOptions = ImeConfig.DEFAULT;
        this.inputSessions = new ArrayList();
        this.inputMethodManager = Lazies.of(LazyMode.NONE, new ManagerSupplier(this, 11));
        this.editProcessor = new CursorInfoController(inputContext, imeWrapper);
        this.eventBuffer = new ObjectVector(new TextInputCommand[16]);
    }

    @Override
    public void onBody(final BoundsRect boundsRect) {
        // Rounds each edge of the float bounds to whole pixels.
        this.cursorRect = new Rect(Closeables.round(boundsRect.left), Closeables.round(boundsRect.top),
                Closeables.round(boundsRect.right), Closeables.round(boundsRect.bottom));
        // The view is asked to scroll the cursor into view only while no input connection is held.
        // It receives a copy, so cursorRect itself is never passed to it.
        if (this.inputSessions.isEmpty()) {
            final Rect cursorRect = this.cursorRect;
            if (cursorRect != null) {
                final Rect rect = new Rect(cursorRect);
                this.view.requestRectangleOnScreen(rect);
            }
        }
    }

    @Override
    public void onConnect(final TextValue value, final OffsetTranslator offsetTranslator,
            final LayoutSnapshot layoutSnapshot, final MatrixTransform transform, final BoundsRect innerBounds,
            final BoundsRect outerBounds) {
        final CursorInfoController editProcessor = this.editProcessor;
        // All six layout inputs are written under the controller's lock, so a reader holding that
        // lock sees them as one consistent set.
        synchronized (editProcessor.lock) {
            editProcessor.textValue = value;
            editProcessor.offsetTranslator = offsetTranslator;
            editProcessor.layoutSnapshot = layoutSnapshot;
            editProcessor.transform = transform;
            editProcessor.innerBounds = innerBounds;
            editProcessor.outerBounds = outerBounds;
            // Sends an update right away when monitoring is on or a request is outstanding.
            // Otherwise the data is only stored.
            if (editProcessor.monitorEnabled || editProcessor.updateRequested) {
                editProcessor.sendUpdate();
            }
        }
    }

    @Override
    public void onEnd() {
        this.sendEvent(TextInputCommand.ShowKeyboard);
    }

    @Override
    public void onFinish() {
        // Queues StartInput, the same command as onSend, but leaves the stored value, options and
        // filters unchanged.
        this.sendEvent(TextInputCommand.StartInput);
    }

    @Override
    public void onIdle() {
        this.sendEvent(TextInputCommand.HideKeyboard);
    }

    @Override
    public void onRequest(final TextValue oldValue, final TextValue newValue) {
        // The selection counts as changed when the selection or the composition differs from the
        // previously stored value, not from oldValue.
        final boolean selectionSame = PackedRange.isSame(this.textFieldValue.selection, newValue.selection);
        boolean selectionChanged;
        if (selectionSame && Objects2.areEqual(this.textFieldValue.composition, newValue.composition)) {
            selectionChanged = false;
        }
        else {
            selectionChanged = true;
        }
        // The stored value and every live connection's value are updated before the IME is
        // notified, so the calls below read the new value.
        this.textFieldValue = newValue;
        for (int size = this.inputSessions.size(), i = 0; i < size; ++i) {
            final TrackedConnection connection = (TrackedConnection)((WeakReference)this.inputSessions.get(i)).get();
            if (connection != null) {
                connection.value = newValue;
            }
        }
        final CursorInfoController editProcessor = this.editProcessor;
        // Drops the layout data stored by onConnect, which described the previous text.
        synchronized (editProcessor.lock) {
            editProcessor.textValue = null;
            editProcessor.offsetTranslator = null;
            editProcessor.layoutSnapshot = null;
            editProcessor.transform = MatrixTransforms.IDENTITY;
            editProcessor.innerBounds = null;
            editProcessor.outerBounds = null;
        }
        // When oldValue equals newValue, the IME only hears about a selection or composition
        // change. A missing composition is sent as -1 for both of its ends.
        if (Objects2.areEqual(oldValue, newValue)) {
            if (selectionChanged) {
                final ImeManagerWrapper imeWrapper = this.imeWrapper;
                final int selectionStart = PackedRange.start(newValue.selection);
                final int selectionEnd = PackedRange.end(newValue.selection);
                final PackedRange composition = this.textFieldValue.composition;
                final int compositionStart = (composition != null) ? PackedRange.start(composition.packed) : -1;
                final PackedRange composition2 = this.textFieldValue.composition;
                ((InputMethodManager)((LazyRef)imeWrapper.lazyManager).getValue()).updateSelection((View)imeWrapper.view,
                        selectionStart, selectionEnd, compositionStart,
                        (composition2 != null) ? PackedRange.end(composition2.packed) : -1);
            }
        }
        else if (oldValue == null || (Objects2.areEqual(oldValue.content.text, newValue.content.text)
                && (!PackedRange.isSame(oldValue.selection, newValue.selection)
                        || Objects2.areEqual(oldValue.composition, newValue.composition)))) {
            for (int size2 = this.inputSessions.size(), j = 0; j < size2; ++j) {
                final TrackedConnection connection = (TrackedConnection)((WeakReference)this.inputSessions.get(j)).get();
                if (connection != null) {
                    final TextValue currentValue = this.textFieldValue;
                    final ImeManagerWrapper wrapper = this.imeWrapper;
                    // Inactive connections keep the value set above but send nothing to the IME.
                    if (!connection.active) {
                        continue;
                    }
                    connection.value = currentValue;
                    if (connection.monitorExtracted) {
                        final int token = connection.extractedToken;
                        final ExtractedText extractedText = ExtractedTexts.fromValue(currentValue);
                        ((InputMethodManager)((LazyRef)wrapper.lazyManager).getValue())
                                .updateExtractedText((View)wrapper.view, token, extractedText);
                    }
                    final PackedRange composition = currentValue.composition;
                    final long selection = currentValue.selection;
                    final int compositionStart = (composition != null) ? PackedRange.start(composition.packed) : -1;
                    final PackedRange composition2 = currentValue.composition;
                    ((InputMethodManager)((LazyRef)wrapper.lazyManager).getValue()).updateSelection((View)wrapper.view,
                            PackedRange.start(selection), PackedRange.end(selection), compositionStart,
                            (composition2 != null) ? PackedRange.end(composition2.packed) : -1);
                }
            }
        }
        else {
            // Any other change restarts input, for example text going from "ab" to "abc", or the
            // same text and selection with a different composition.
            final ImeManagerWrapper wrapper = this.imeWrapper;
            ((InputMethodManager)((LazyRef)wrapper.lazyManager).getValue()).restartInput((View)wrapper.view);
        }
    }

    @Override
    public void onSend(final TextValue textFieldValue, final ImeConfig imeOptions, final EditCallback startInputFilter,
            final ActionCallback endInputFilter) {
        // Records everything needed to start input before queuing StartInput.
        this.inputStarted = true;
        this.textFieldValue = textFieldValue;
        this.imeOptions = imeOptions;
        this.startInputFilter = (CoroutineScopeMarker)startInputFilter;
        this.endInputFilter = (CoroutineScopeMarker)endInputFilter;
        this.sendEvent(TextInputCommand.StartInput);
    }

    @Override
    public void onStart() {
        // Restores the default filters and clears the cursor rectangle before queuing StopInput.
        this.inputStarted = false;
        this.startInputFilter = (CoroutineScopeMarker)new DefaultEditCallback(18);
        this.endInputFilter = (CoroutineScopeMarker)new DefaultEditCallback(19);
        this.cursorRect = null;
        this.sendEvent(TextInputCommand.StopInput);
    }

    /**
     * The command is always buffered. A new IndexedTask is scheduled only when none is pending, so
     * commands sent while a job is pending only join the buffer.
     */
    public final void sendEvent(final TextInputCommand command) {
        this.eventBuffer.add(command);
        if (this.pendingJob == null) {
            final IndexedTask pendingJob = new IndexedTask(this, 25);
            this.executor.execute(pendingJob);
            this.pendingJob = pendingJob;
        }
    }
}
