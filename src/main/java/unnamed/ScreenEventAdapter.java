/*
 * Routes one argument to one of many receivers, chosen by a case number fixed at construction.
 * Each branch of invoke casts the stored receiver and the argument to the types it expects. The
 * receivers include a text editor's key handling, screen view models and their state flows, icon
 * setters, a locked step registry and a purchases request. Most view-model branches either replace
 * state through compare-and-set retry loops or launch coroutine blocks on the view model's scope.
 * A receiver whose type does not match the case number fails with a ClassCastException when the
 * branch casts it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import io.appmetrica.analytics.AppMetrica;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import ru.valronor.R;

/**
 * A single function object whose behaviour depends entirely on caseIndex. invoke returns
 * UnitResult.INSTANCE for side-effect branches, the callee's own return value for the icon, fetch,
 * request and key branches, and null when an event matches none of a branch's known subtypes.
 */
public final class ScreenEventAdapter extends FunctionReferenceAdapter implements CoroutineScopeMarker {
    /**
     * Chooses the branch taken by invoke. Values 0 to 28 select their own case, 27 routes to
     * handleKeyEvent, and any other value, including negative ones, falls to the default branch
     * that forwards to a ResultController.
     */
    public final int caseIndex;

    /**
     * The super constructor receives its arguments in a different order (arity, flags, owner,
     * receiver, name, signature), so keep that order when editing. caseIndex is kept only here and
     * is read on every invoke.
     */
    public ScreenEventAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    /**
     * Turns one key event into either typed text or an editor command and returns whether it was
     * consumed, as a Boolean. A printable key-down produces text, which is dispatched only when
     * the state is editable. Any other event that passes the type check is looked up in a fixed
     * chain of modifier and key tables. The first non-null command is run against a fresh
     * EditOperation. The text state is reported through onChange only if that run changed the text
     * or the selection.
     */
    private final Object handleKeyEvent(Object o) {
        KeyEvent keyEvent = ((KeyEventHolder) o).event;
        KeyInputState state = (KeyInputState) this.receiver;
        EditorState editor = state.editor;
        boolean editable = state.editable;
        int action = keyEvent.getAction();
        // Stays true only for typed text accepted by an editable state; each other path overwrites
        // it, and on the command path it takes the handled holder's final value.
        boolean consumed = true;
        KeyInput input;
        // Action 0 is KeyEvent.ACTION_DOWN, so key-up events never type text. getUnicodeChar
        // returns 0 for keys with no character, and Character.isISOControl(0) is true, so keys
        // such as arrows skip to the command lookup.
        if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
            DeadKeyState deadKey = state.deadKey;
            int unicodeChar = keyEvent.getUnicodeChar();
            Integer codePoint;
            // A set high bit marks a dead key: remember it and combine it with the next character.
            if ((0x80000000 & unicodeChar) != 0) {
                // Masking off the flag keeps the accent's own code point; codePoint stays null, so
                // the dead key itself types nothing and the event continues to the command check
                // below.
                deadKey.pendingDeadChar = unicodeChar & 0x7fffffff;
                codePoint = null;
            } else {
                Integer pendingDeadChar = deadKey.pendingDeadChar;
                if (pendingDeadChar != null) {
                    // Cleared before combining so the stored accent affects only the next
                    // character and is not reapplied to later keys.
                    deadKey.pendingDeadChar = null;
                    // KeyCharacterMap.getDeadChar returns 0 when the accent and the character have
                    // no combined form. In that case the plain character is typed and the accent
                    // is dropped; otherwise the combined code point replaces it.
                    int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                    Integer combined = deadChar;
                    if (deadChar == 0) {
                        combined = null;
                    }
                    codePoint = combined != null ? combined.intValue() : unicodeChar;
                } else {
                    codePoint = unicodeChar;
                }
            }
            if (codePoint != null) {
                int intValue = codePoint;
                // appendCodePoint writes a supplementary code point as a surrogate pair, so the
                // text may hold two chars for one typed character.
                String text = new StringBuilder().appendCodePoint(intValue).toString();
                input = new KeyInput(text, 1);
            } else {
                input = null;
            }
        } else {
            input = null;
        }
        // Text input takes priority: when a character was produced, the command tables are never
        // consulted for this event.
        if (input != null) {
            if (editable) {
                // The typed text is wrapped in a one-element list before dispatch. Clearing
                // composing afterwards drops any pending composition once the text is committed.
                state.dispatch(ListBuilders.listOf(input));
                editor.composing = null;
            } else {
                // A read-only state rejects typed characters by returning false instead of
                // dispatching them.
                consumed = false;
            }
        } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
            // Each table compares the whole modifier state with == against a fixed value. Holding
            // any additional modifier therefore makes that table produce no match rather than a
            // partial one.
            int modifiers = KeyModifiers.metaState(keyEvent);
            int shift = MetaMasks.SHIFT;
            KeyAction command;
            // The first table covers modifier state 9 with arrows, mapping them to line and
            // document selection. Modifier state 1 with arrows and Backspace maps to line movement
            // and deleting to line start.
            if (modifiers == 9) {
                long key = KeyChords.toKeyChord(keyEvent.getKeyCode());
                if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                    command = KeyAction.SELECT_LINE_LEFT;
                } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                    command = KeyAction.SELECT_LINE_RIGHT;
                } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                    command = KeyAction.SELECT_HOME;
                } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                    command = KeyAction.SELECT_END;
                } else {
                    command = null;
                }
            } else if (modifiers == 1) {
                long key = KeyChords.toKeyChord(keyEvent.getKeyCode());
                if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                    command = KeyAction.LINE_LEFT;
                } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                    command = KeyAction.LINE_RIGHT;
                } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                    command = KeyAction.HOME;
                } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                    command = KeyAction.END;
                } else if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                    command = KeyAction.DELETE_FROM_LINE_START;
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            // When the first table has no match, Backspace and Enter are tried next. This table
            // runs before the navigation and default tables, so its answers for those two keys
            // take precedence over theirs.
            if (command == null) {
                int alt = MetaMasks.ALT;
                int editModifiers = KeyModifiers.metaState(keyEvent);
                long chord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                boolean isBackspace = KeyCodes.matches(chord, KeyCodes.BACKSPACE);
                KeyAction newLine = KeyAction.NEW_LINE;
                KeyAction deletePrevChar = KeyAction.DELETE_PREV_CHAR;
                if (isBackspace) {
                    // Backspace maps to DELETE_PREV_CHAR under modifier states 0, 8 or 12 and to
                    // DELETE_PREV_WORD under 2 or 10. Any other state yields null, so for example
                    // state 1 with Backspace is only handled by the first table.
                    if (editModifiers != 0 && editModifiers != 8) {
                        int meta = MetaMasks.META;
                        if (editModifiers != 12) {
                            if (editModifiers == 2 || editModifiers == 10) {
                                command = KeyAction.DELETE_PREV_WORD;
                            } else {
                                command = null;
                            }
                        } else {
                            command = deletePrevChar;
                        }
                    } else {
                        command = deletePrevChar;
                    }
                } else if ((KeyCodes.matches(chord, KeyCodes.ENTER) || KeyCodes.matches(chord, KeyCodes.ENTER_ALT))
                        && (editModifiers == 0 || editModifiers == 8 || editModifiers == 2 || editModifiers == 10)) {
                    command = newLine;
                } else {
                    command = null;
                }
                // The navigation table covers word and paragraph movement (10 selects, 2 moves),
                // line-edge selection under 8 with Home/End, and delete to line end under 1 with
                // Delete. Under state 2 it also maps H to DELETE_PREV_CHAR, Delete to
                // DELETE_NEXT_WORD and Backslash to DESELECT.
                if (command == null) {
                    int navigationModifiers = KeyModifiers.metaState(keyEvent);
                    KeyAction selectLineStart = KeyAction.SELECT_LINE_START;
                    KeyAction selectLineEnd = KeyAction.SELECT_LINE_END;
                    if (navigationModifiers == 10) {
                        long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        if (KeyCodes.matches(keyChord, KeyCodes.LEFT) || KeyCodes.matches(keyChord, KeyCodes.LEFT_ALT)) {
                            command = KeyAction.SELECT_LEFT_WORD;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.RIGHT) || KeyCodes.matches(keyChord, KeyCodes.RIGHT_ALT)) {
                            command = KeyAction.SELECT_RIGHT_WORD;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.UP) || KeyCodes.matches(keyChord, KeyCodes.UP_ALT)) {
                            command = KeyAction.SELECT_PREV_PARAGRAPH;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.DOWN) || KeyCodes.matches(keyChord, KeyCodes.DOWN_ALT)) {
                            command = KeyAction.SELECT_NEXT_PARAGRAPH;
                        } else {
                            command = null;
                        }
                    } else if (navigationModifiers == 2) {
                        long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        if (KeyCodes.matches(keyChord, KeyCodes.LEFT) || KeyCodes.matches(keyChord, KeyCodes.LEFT_ALT)) {
                            command = KeyAction.LEFT_WORD;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.RIGHT) || KeyCodes.matches(keyChord, KeyCodes.RIGHT_ALT)) {
                            command = KeyAction.RIGHT_WORD;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.UP) || KeyCodes.matches(keyChord, KeyCodes.UP_ALT)) {
                            command = KeyAction.PREV_PARAGRAPH;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.DOWN) || KeyCodes.matches(keyChord, KeyCodes.DOWN_ALT)) {
                            command = KeyAction.NEXT_PARAGRAPH;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.LETTER_H)) {
                            command = deletePrevChar;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.DELETE)) {
                            command = KeyAction.DELETE_NEXT_WORD;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.BACKSLASH)) {
                            command = KeyAction.DESELECT;
                        } else {
                            command = null;
                        }
                    } else if (navigationModifiers == 8) {
                        long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        if (KeyCodes.matches(keyChord, KeyCodes.HOME) || KeyCodes.matches(keyChord, KeyCodes.HOME_ALT)) {
                            command = selectLineStart;
                        } else if (KeyCodes.matches(keyChord, KeyCodes.END) || KeyCodes.matches(keyChord, KeyCodes.END_ALT)) {
                            command = selectLineEnd;
                        } else {
                            command = null;
                        }
                    } else if (navigationModifiers == 1 && KeyCodes.matches(KeyChords.toKeyChord(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                        command = KeyAction.DELETE_TO_LINE_END;
                    } else {
                        command = null;
                    }
                    // The default table is the last one consulted; any key it does not recognise
                    // leaves the command null and the method returns false.
                    if (command == null) {
                        Object defaultMapping = KeyMappingHolder.DEFAULT.mapping;
                        int commandModifiers = KeyModifiers.metaState(keyEvent);
                        // Preset to REDO so that two outcomes keep it without an explicit
                        // assignment. Modifier state 10 with Z yields REDO, and state 2 with Y
                        // also yields REDO because the Y test skips the inner branch. For example,
                        // state 2 with Z gives UNDO, while state 10 with any key other than Z
                        // gives null.
                        command = KeyAction.REDO;
                        if (commandModifiers != 10) {
                            KeyAction copy = KeyAction.COPY;
                            KeyAction cut = KeyAction.CUT;
                            KeyAction paste = KeyAction.PASTE;
                            // Modifier state 2 covers clipboard and history: C or Insert copies, V
                            // pastes, X cuts and A selects all, besides the Y and Z cases above.
                            if (commandModifiers == 2) {
                                long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyCodes.matches(keyChord, KeyCodes.LETTER_C) || KeyCodes.matches(keyChord, KeyCodes.INSERT) || KeyCodes.matches(keyChord, KeyCodes.INSERT_ALT)) {
                                    command = copy;
                                } else if (!KeyCodes.matches(keyChord, KeyCodes.LETTER_V)) {
                                    if (KeyCodes.matches(keyChord, KeyCodes.LETTER_X)) {
                                        command = cut;
                                    } else if (KeyCodes.matches(keyChord, KeyCodes.LETTER_A)) {
                                        command = KeyAction.SELECT_ALL;
                                    } else if (!KeyCodes.matches(keyChord, KeyCodes.LETTER_Y)) {
                                        if (KeyCodes.matches(keyChord, KeyCodes.LETTER_Z)) {
                                            command = KeyAction.UNDO;
                                        } else {
                                            command = null;
                                        }
                                    }
                                } else {
                                    command = paste;
                                }
                            } else if (commandModifiers == 8) {
                                long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyCodes.matches(keyChord, KeyCodes.LEFT) || KeyCodes.matches(keyChord, KeyCodes.LEFT_ALT)) {
                                    command = KeyAction.SELECT_LEFT_CHAR;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.RIGHT) || KeyCodes.matches(keyChord, KeyCodes.RIGHT_ALT)) {
                                    command = KeyAction.SELECT_RIGHT_CHAR;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.UP) || KeyCodes.matches(keyChord, KeyCodes.UP_ALT)) {
                                    command = KeyAction.SELECT_UP;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.DOWN) || KeyCodes.matches(keyChord, KeyCodes.DOWN_ALT)) {
                                    command = KeyAction.SELECT_DOWN;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.PAGE_UP) || KeyCodes.matches(keyChord, KeyCodes.PAGE_UP_ALT)) {
                                    command = KeyAction.SELECT_PAGE_UP;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.PAGE_DOWN) || KeyCodes.matches(keyChord, KeyCodes.PAGE_DOWN_ALT)) {
                                    command = KeyAction.SELECT_PAGE_DOWN;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.HOME) || KeyCodes.matches(keyChord, KeyCodes.HOME_ALT)) {
                                    command = selectLineStart;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.END) || KeyCodes.matches(keyChord, KeyCodes.END_ALT)) {
                                    command = selectLineEnd;
                                } else if (!KeyCodes.matches(keyChord, KeyCodes.INSERT) && !KeyCodes.matches(keyChord, KeyCodes.INSERT_ALT)) {
                                    command = null;
                                } else {
                                    command = paste;
                                }
                            } else if (commandModifiers != 0) {
                                command = null;
                            } else {
                                // With no modifiers, plain navigation, editing and clipboard keys
                                // map directly. The dedicated PASTE, CUT and COPY key codes are
                                // tested after Delete, and TAB is the last key tried.
                                long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyCodes.matches(keyChord, KeyCodes.LEFT) || KeyCodes.matches(keyChord, KeyCodes.LEFT_ALT)) {
                                    command = KeyAction.LEFT_CHAR;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.RIGHT) || KeyCodes.matches(keyChord, KeyCodes.RIGHT_ALT)) {
                                    command = KeyAction.RIGHT_CHAR;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.UP) || KeyCodes.matches(keyChord, KeyCodes.UP_ALT)) {
                                    command = KeyAction.UP;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.DOWN) || KeyCodes.matches(keyChord, KeyCodes.DOWN_ALT)) {
                                    command = KeyAction.DOWN;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.CENTER)) {
                                    command = KeyAction.CENTER;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.PAGE_UP) || KeyCodes.matches(keyChord, KeyCodes.PAGE_UP_ALT)) {
                                    command = KeyAction.PAGE_UP;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.PAGE_DOWN) || KeyCodes.matches(keyChord, KeyCodes.PAGE_DOWN_ALT)) {
                                    command = KeyAction.PAGE_DOWN;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.HOME) || KeyCodes.matches(keyChord, KeyCodes.HOME_ALT)) {
                                    command = KeyAction.LINE_START;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.END) || KeyCodes.matches(keyChord, KeyCodes.END_ALT)) {
                                    command = KeyAction.LINE_END;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.ENTER) || KeyCodes.matches(keyChord, KeyCodes.ENTER_ALT)) {
                                    command = newLine;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.BACKSPACE)) {
                                    command = deletePrevChar;
                                } else if (KeyCodes.matches(keyChord, KeyCodes.DELETE)) {
                                    command = KeyAction.DELETE_NEXT_CHAR;
                                } else if (!KeyCodes.matches(keyChord, KeyCodes.PASTE)) {
                                    if (KeyCodes.matches(keyChord, KeyCodes.CUT)) {
                                        command = cut;
                                    } else if (KeyCodes.matches(keyChord, KeyCodes.COPY)) {
                                        command = copy;
                                    } else if (KeyCodes.matches(keyChord, KeyCodes.TAB)) {
                                        command = KeyAction.TAB;
                                    } else {
                                        command = null;
                                    }
                                } else {
                                    command = paste;
                                }
                            }
                        } else if (!KeyCodes.matches(KeyChords.toKeyChord(keyEvent.getKeyCode()), KeyCodes.LETTER_Z)) {
                            command = null;
                        }
                    }
                }
            }
            // Commands marked editRequired run only on an editable state, so navigation, selection
            // and copy still work when editing is off. A blocked edit command returns false.
            if (command != null && (!command.editRequired || editable)) {
                // The holder starts true and is handed to the runner, which may change it. Its
                // value after the run becomes the method's return value.
                BooleanHolder handled = new BooleanHolder(0);
                handled.value = true;
                KeyActionLambda runner = new KeyActionLambda(command, state, handled, 24);
                TextState textState;
                // The operation is built from the current text state, options, the source's
                // current value and the editor. The runner works on this operation, and its text
                // and selection are read back afterwards.
                EditOperation operation = new EditOperation(textState = state.textState, state.options, state.source.current(), editor);
                runner.invoke(operation);
                // The new state is published only if the selection differs or the text is not
                // equal to the old text. A command that leaves both as they were emits no onChange
                // call.
                boolean sameSelection = SelectionRules.isSameSelection(operation.selection, textState.selection);
                StyledText text = operation.text;
                if (!sameSelection || !Equality.areEqual(text, textState.text)) {
                    state.onChange.invoke(TextState.copy(textState, text, operation.selection, 4));
                }
                // The pending-restart flag is set after every command that ran, whether or not it
                // changed the text, and only when a timer is present.
                TimerState timer = state.timer;
                if (timer != null) {
                    timer.restartPending = true;
                }
                consumed = handled.value;
            } else {
                consumed = false;
            }
        } else {
            consumed = false;
        }
        return consumed;
    }

    /**
     * Casts the argument to the type the current caseIndex expects. A wrong argument type throws
     * ClassCastException rather than being ignored.
     */
    @Override
    public final Object invoke(Object o) {
        int caseIndex = this.caseIndex;
        // Default return for side-effect branches. Event branches that match none of their known
        // subtypes call WhenBranches.noMatch() and then set this to null.
        UnitResult result = UnitResult.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    // true shows the content. false first relaunches the pending tasks (only when
                    // a callback is set), then clears them and hides the content.
                    boolean visible = (Boolean) o;
                    ModPageController controller = (ModPageController) this.receiver;
                    PendingMap pending = controller.pending;
                    if (visible) {
                        controller.showContent();
                    } else {
                        // Without a callback no task is launched, but the clearing below still
                        // runs, so pending tasks are dropped in that case.
                        if (controller.callback != null) {
                            Object[] keys = pending.keys;
                            long[] metadata = pending.metadata;
                            // Groups are scanned from 0 through lastIndex. A metadata array
                            // shorter than two words gives a negative lastIndex and skips the
                            // scan.
                            int lastIndex = metadata.length - 2;
                            // Walks the occupied slots of the hash set, eight control bytes per group.
                            if (lastIndex >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // Each metadata word packs eight one-byte slot markers. The
                                    // negative decimal is the same high-bit mask as
                                    // 0x8080808080808080L written as a signed long. The test
                                    // equals that mask exactly when every byte has its high bit
                                    // set and its low bit clear, so such groups hold no occupied
                                    // slot and are skipped.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Evaluates to 8 for every group before the last and to 7
                                        // for the last. For example, with lastIndex 3: group 1
                                        // gives ~(-2) = 1, shifted right by 31 gives 0, so count
                                        // is 8; group 3 gives ~0 = -1, shifted gives 1, so count
                                        // is 7.
                                        int count = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A marker byte below 128 has its high bit clear and
                                            // marks an occupied slot. Its key sits at index group
                                            // times eight plus slot in the parallel keys array.
                                            if ((slots & 0xffL) < 128L) {
                                                TaskItem task = (TaskItem) keys[(group << 3) + slot];
                                                Launcher.launch(controller.scope(), null, null, new PendingTaskBlock(controller, task, null, 0), 3);
                                            }
                                            // Shifting by one byte brings the next slot's marker
                                            // into the low byte for the following test.
                                            slots >>= 8;
                                        }
                                        // A count below 8 happens only on the last group, so the
                                        // scan ends right after it.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    // Ends the scan when the last group was skipped by the
                                    // occupancy test, since the inner break is then never reached.
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The separately held pending task is launched after the map entries
                            // and uses a different block mode from them.
                            TaskItem task = controller.pendingTask;
                            if (task != null) {
                                Launcher.launch(controller.scope(), null, null, new PendingTaskBlock(controller, task, null, 1), 3);
                            }
                        }
                        // Runs whether or not a callback existed. It empties the set and forgets
                        // the single task before hiding, so a later hide does not relaunch them.
                        pending.clear();
                        controller.pendingTask = null;
                        controller.hideContent();
                    }
                    return result;
                }
            case 1:
                {
                    // Cases 1 and 2 behave the same, each passing the payload to
                    // ActionDispatcher.dispatch with the receiver.
                    ActionPayload payload = (ActionPayload) o;
                    ActionDispatcher.dispatch((ActionDispatcher) this.receiver, payload);
                    return result;
                }
            case 2:
                {
                    ActionPayload payload = (ActionPayload) o;
                    ActionDispatcher.dispatch((ActionDispatcher) this.receiver, payload);
                    return result;
                }
            case 3:
                {
                    ProgressUpdate update = (ProgressUpdate) o;
                    ((CommentsViewModel) this.receiver).handleAction(update);
                    return result;
                }
            case 4:
                {
                    ResourceEvent resourceEvent = (ResourceEvent) o;
                    ResourceListViewModel viewModel = (ResourceListViewModel) this.receiver;
                    ModPageStateFlow state = viewModel.state;
                    // Refresh empties the last message, shows the loading state and requests page
                    // 1 with the reset flag set.
                    if (resourceEvent.equals(RefreshEvent.INSTANCE)) {
                        viewModel.lastMessage = "";
                        state.updateState(null, LoadingState.INSTANCE);
                        viewModel.load(1, true);
                    } else if (resourceEvent.equals(LoadMoreEvent.INSTANCE)) {
                        // Load-more acts only on a loaded ResourceState that is not already
                        // loading and has pages left. For example, page 2 of 5 requests page 3,
                        // while page 5 of 5 does nothing.
                        Object value = state.getValue();
                        ResourceState resourceState = value instanceof ResourceState ? (ResourceState) value : null;
                        if (resourceState != null) {
                            int page = resourceState.page;
                            if (!resourceState.loading && page < resourceState.lastPage) {
                                // The loading flag is written before the next page is requested,
                                // so a repeated load-more that arrives meanwhile fails the loading
                                // check and is ignored.
                                state.updateState(null, ResourceState.copy(resourceState, null, true, null, 23));
                                viewModel.load(page + 1, false);
                            }
                        }
                    } else if (resourceEvent instanceof OpenModEvent) {
                        OpenModRequest request = new OpenModRequest(((OpenModEvent) resourceEvent).modId);
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new EmitEffectBlock(viewModel, request, null, 29), 3);
                    } else if (resourceEvent instanceof ToggleSelectEvent) {
                        int id = ((ToggleSelectEvent) resourceEvent).id;
                        Object value = state.getValue();
                        ResourceState resourceState = value instanceof ResourceState ? (ResourceState) value : null;
                        // Selection only adds: an id already in the selected set causes no state
                        // change and no SelectionBlock launch.
                        if (resourceState != null && !resourceState.selected.contains(id)) {
                            Object expected;
                            ResourceScreenState updated;
                            // Compare-and-set retry loop: the value is re-read and the copy
                            // rebuilt until no other writer changed the flow in between. The body
                            // may run several times, so it must stay free of side effects. If the
                            // state is no longer a ResourceState, the current value is written
                            // back unchanged.
                            do {
                                Object current;
                                expected = current = state.getValue();
                                updated = (ResourceScreenState) current;
                                if (updated instanceof ResourceState) {
                                    ResourceState currentState = (ResourceState) updated;
                                    updated = ResourceState.copy(currentState, null, false, SetUtils.plus(currentState.selected, id), 15);
                                }
                            } while (!state.compareAndSet(expected, updated));
                            // Runs once, after the state update succeeds, with the id that was
                            // added.
                            viewModel.launch(new SelectionBlock(viewModel, id, null, 2));
                        }
                    } else if (resourceEvent.equals(RetryEvent.INSTANCE)) {
                        // Retry does not touch the state here; it only emits a retry request
                        // through EmitEffectBlock.
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new EmitEffectBlock(viewModel, RetryRequest.INSTANCE, null, 29), 3);
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 5:
                {
                    // Cases 5 to 8 return whatever the ImageBuilder setter returns instead of
                    // UnitResult, so callers get the setter's result.
                    int intValue = ((Number) o).intValue();
                    return ((ImageBuilder) this.receiver).setIconRes(intValue);
                }
            case 6:
                {
                    Drawable drawable = (Drawable) o;
                    return ((ImageBuilder) this.receiver).setIcon(drawable);
                }
            case 7:
                {
                    int intValue = ((Number) o).intValue();
                    return ((ImageBuilder) this.receiver).setEndIconRes(intValue);
                }
            case 8:
                {
                    Drawable drawable = (Drawable) o;
                    return ((ImageBuilder) this.receiver).setEndIcon(drawable);
                }
            case 9:
                {
                    SuspendCallback continuation = (SuspendCallback) o;
                    // The fetch result is returned unchanged, so a suspended call reports its
                    // outcome through the given continuation.
                    return ((DataSource) this.receiver).source.fetch(continuation);
                }
            case 10:
                {
                    StepRunner stepRunner = (StepRunner) this.receiver;
                    // The step values are copied into a list while the lock is held. Iterating
                    // that copy afterwards does not hold the lock, and later changes to the map do
                    // not affect it.
                    ReentrantLock lock = stepRunner.lock;
                    lock.lock();
                    List list;
                    try {
                        list = ListUtils.toList((Iterable) stepRunner.steps.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = ((Iterable) list).iterator();
                    if (iterator.hasNext()) {
                        ((Step) iterator.next()).getClass();
                        throw null;
                    }
                    return result;
                }
            case 11:
                {
                    Throwable e = (Throwable) o;
                    ((CancellationListener) this.receiver).onCancellation(e);
                    return result;
                }
            case 12:
                {
                    LoginEvent loginEvent = (LoginEvent) o;
                    LoginViewModel viewModel = (LoginViewModel) this.receiver;
                    ModPageStateFlow state = viewModel.state;
                    // Each text field change rebuilds LoginState through a compare-and-set loop,
                    // so concurrent updates to other fields are not lost.
                    if (loginEvent instanceof UsernameChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), LoginState.copy((LoginState) value, ((UsernameChanged) loginEvent).value, null, false, false, 14))) {}
                    } else if (loginEvent instanceof PasswordChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), LoginState.copy((LoginState) value, null, ((PasswordChanged) loginEvent).value, false, false, 13))) {}
                    } else if (loginEvent.equals(PasswordVisibilityToggled.INSTANCE)) {
                        Object expected;
                        LoginState loginState;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            loginState = (LoginState) value;
                        } while (!state.compareAndSet(expected, LoginState.copy(loginState, null, null, !loginState.passwordVisible, false, 11)));
                    } else if (loginEvent.equals(LoginClicked.INSTANCE)) {
                        // A click while a login is already running is ignored, which prevents
                        // duplicate requests.
                        LoginState loginState = (LoginState) state.getValue();
                        if (!loginState.loading) {
                            // Both login and password must be non-null and non-empty. Otherwise
                            // the failure is recorded as "empty_fields" and an error message is
                            // sent instead of starting a login.
                            if (!StringsUtils.isNullOrEmpty(loginState.login) && !StringsUtils.isNullOrEmpty(loginState.password)) {
                                Telemetry.trackStart("login");
                                Object value;
                                // Loading is set before the LoginBlock launches. The block
                                // receives the snapshot read above the check, which still shows
                                // the state as not loading.
                                while (!state.compareAndSet(value = state.getValue(), LoginState.copy((LoginState) value, null, null, false, true, 7))) {}
                                viewModel.launch(new LoginBlock(viewModel, loginState, null, 27));
                            } else {
                                Telemetry.trackResult("login", "empty_fields", false);
                                viewModel.sendEffect(new ShowFillFieldsError(R.string.fillAllFields, false));
                            }
                        }
                    } else if (loginEvent.equals(SignUpClick.INSTANCE)) {
                        // Navigation requests are sent as one-off effects and do not change the
                        // state.
                        viewModel.sendEffect(NavigateSignUp.INSTANCE);
                    } else if (loginEvent.equals(ForgotPasswordClick.INSTANCE)) {
                        viewModel.sendEffect(NavigateForgot.INSTANCE);
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 13:
                {
                    ModPageEvent modPageEvent = (ModPageEvent) o;
                    ((ModPageViewModel) this.receiver).handleEvent(modPageEvent);
                    return result;
                }
            case 14:
                {
                    ToggleEvent toggleEvent = (ToggleEvent) o;
                    ((ToggleViewModel) this.receiver).handleEvent(toggleEvent);
                    return result;
                }
            case 15:
                {
                    FlowEvent flowEvent = (FlowEvent) o;
                    FlowHolderUseCase viewModel = (FlowHolderUseCase) this.receiver;
                    // Clear resets the state to idle before launching its follow-up block, so
                    // observers see the idle state first.
                    if (flowEvent.equals(ClearEvent.INSTANCE)) {
                        ModPageStateFlow state = viewModel.state;
                        state.updateState(null, IdleState.INSTANCE);
                        viewModel.launch(new ViewModelBlock(viewModel, null, 7));
                    } else if (flowEvent.equals(LoadEvent.INSTANCE)) {
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new ViewModelBlock(viewModel, LoadEffect.INSTANCE, null, 6), 3);
                    } else if (flowEvent.equals(LogoutEvent.INSTANCE)) {
                        // Logout records a successful result and clears the AppMetrica user
                        // profile ID by passing null, then launches the logout task.
                        Telemetry.trackResult("logout", null, true);
                        AppMetrica.setUserProfileID(null);
                        viewModel.launch(new ViewModelTask(viewModel, null, 18));
                    } else if (flowEvent.equals(ReloadEvent.INSTANCE)) {
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new ViewModelBlock(viewModel, ReloadEffect.INSTANCE, null, 6), 3);
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 16:
                {
                    RegistrationEvent registrationEvent = (RegistrationEvent) o;
                    RegistrationViewModel viewModel = (RegistrationViewModel) this.receiver;
                    ModPageStateFlow state = viewModel.state;
                    if (registrationEvent instanceof UserNameChanged) {
                        Object value;
                        // Each field change runs the same compare-and-set loop as the login
                        // screen, with copyWith given only the changed value.
                        while (!state.compareAndSet(value = state.getValue(),
                                RegistrationScreenState.copyWith((RegistrationScreenState) value, ((UserNameChanged) registrationEvent).value, null, null, false, false, false, 62))) {}
                    } else if (registrationEvent instanceof EmailChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                RegistrationScreenState.copyWith((RegistrationScreenState) value, null, ((EmailChanged) registrationEvent).value, null, false, false, false, 61))) {}
                    } else if (registrationEvent instanceof RegistrationPasswordChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                RegistrationScreenState.copyWith((RegistrationScreenState) value, null, null, ((RegistrationPasswordChanged) registrationEvent).value, false, false, false, 59))) {}
                    } else if (registrationEvent.equals(RegistrationPasswordToggled.INSTANCE)) {
                        Object expected;
                        RegistrationScreenState screenState;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            screenState = (RegistrationScreenState) value;
                        } while (!state.compareAndSet(expected, RegistrationScreenState.copyWith(screenState, null, null, null, !screenState.passwordVisible, false, false, 55)));
                    } else if (registrationEvent instanceof PrivacyChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                RegistrationScreenState.copyWith((RegistrationScreenState) value, null, null, null, false, ((PrivacyChanged) registrationEvent).value, false, 47))) {}
                    } else if (registrationEvent.equals(PrivacyPolicyClick.INSTANCE)) {
                        viewModel.sendEffect(PrivacyPolicyEvent.INSTANCE);
                    } else if (registrationEvent.equals(SubmitClick.INSTANCE)) {
                        RegistrationScreenState screenState = (RegistrationScreenState) state.getValue();
                        if (!screenState.loading) {
                            // Empty fields are checked before privacy acceptance. With an empty
                            // email and unaccepted privacy, only the "fill all fields" message is
                            // sent and only "empty_fields" is recorded.
                            if (!StringsUtils.isNullOrEmpty(screenState.userName) && !StringsUtils.isNullOrEmpty(screenState.email) && !StringsUtils.isNullOrEmpty(screenState.password)) {
                                if (!screenState.privacyAccepted) {
                                    Telemetry.trackResult("register", "privacy_not_accepted", false);
                                    viewModel.sendEffect(new RegistrationMessage(R.string.acceptPrivacy, false));
                                } else {
                                    Telemetry.trackStart("register");
                                    Object value;
                                    // Loading is set before the ViewModelBlock launches. The block
                                    // receives the snapshot read before the check.
                                    while (!state.compareAndSet(value = state.getValue(),
                                            RegistrationScreenState.copyWith((RegistrationScreenState) value, null, null, null, false, false, true, 31))) {}
                                    viewModel.launch(new ViewModelBlock(viewModel, screenState, null, 9));
                                }
                            } else {
                                Telemetry.trackResult("register", "empty_fields", false);
                                viewModel.sendEffect(new RegistrationMessage(R.string.fillAllFields, false));
                            }
                        }
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 17:
                {
                    PinEvent pinEvent = (PinEvent) o;
                    PinAttemptsViewModel viewModel = (PinAttemptsViewModel) this.receiver;
                    String code = pinEvent.value;
                    ModPageStateFlow state = viewModel.attemptsState;
                    // Input is ignored entirely while a check is running, so the stored code
                    // cannot change mid-request.
                    if (!((AttemptsState) state.getValue()).loading) {
                        Object value;
                        // Every accepted input replaces the stored code, whatever its length.
                        while (!state.compareAndSet(value = state.getValue(), AttemptsState.copyWith((AttemptsState) value, code, false, 6))) {}
                        // Submission happens only at exactly six characters. For example, "12345"
                        // is only stored, "123456" starts the check, and a seven-character value
                        // is stored but not submitted.
                        if (code.length() == 6) {
                            Telemetry.trackStart("restore_code");
                            Object updatedValue;
                            // Loading is set before RestoreCodeBlock launches, so further input is
                            // ignored until the block updates the state.
                            while (!state.compareAndSet(updatedValue = state.getValue(), AttemptsState.copyWith((AttemptsState) updatedValue, null, true, 13))) {}
                            viewModel.launch(new RestoreCodeBlock(viewModel, code, null));
                        }
                    }
                    return result;
                }
            case 18:
                {
                    RestoreEvent restoreEvent = (RestoreEvent) o;
                    RestoreViewModel viewModel = (RestoreViewModel) this.receiver;
                    ModPageStateFlow state = viewModel.state;
                    if (restoreEvent instanceof RestoreCodeChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), RestoreState.copy((RestoreState) value, ((RestoreCodeChanged) restoreEvent).value, null, false, false, 14))) {}
                    } else if (restoreEvent instanceof RestorePasswordChanged) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), RestoreState.copy((RestoreState) value, null, ((RestorePasswordChanged) restoreEvent).value, false, false, 13))) {}
                    } else if (restoreEvent.equals(ToggleVisibility.INSTANCE)) {
                        Object expected;
                        RestoreState restoreState;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            restoreState = (RestoreState) value;
                        } while (!state.compareAndSet(expected, RestoreState.copy(restoreState, null, null, !restoreState.passwordVisible, false, 11)));
                    } else if (restoreEvent.equals(RequestRestore.INSTANCE)) {
                        RestoreState restoreState = (RestoreState) state.getValue();
                        if (!restoreState.loading) {
                            // Both code and password must be non-null and non-empty; otherwise
                            // "empty_fields" is recorded and a message is emitted.
                            if (!StringsUtils.isNullOrEmpty(restoreState.code) && !StringsUtils.isNullOrEmpty(restoreState.password)) {
                                Telemetry.trackStart("restore_request");
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(), RestoreState.copy((RestoreState) value, null, null, false, true, 7))) {}
                                viewModel.launch(new ViewModelBlock(viewModel, restoreState, null, 11));
                            } else {
                                Telemetry.trackResult("restore_request", "empty_fields", false);
                                RestoreMessage message = new RestoreMessage(R.string.fillAllFields);
                                // The empty-fields message goes through a launched block, not
                                // through sendEffect as on the login and registration screens.
                                Launcher.launch(ViewModelScopes.of(viewModel), null, null, new ViewModelBlock(viewModel, message, null, 10), 3);
                            }
                        }
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 19:
                {
                    SearchEvent searchEvent = (SearchEvent) o;
                    ModSearchViewModel viewModel = (ModSearchViewModel) this.receiver;
                    ModPageStateFlow resultsFlow = viewModel.resultsFlow;
                    ModPageStateFlow queryFlow = viewModel.queryFlow;
                    if (searchEvent instanceof QueryChanged) {
                        // The raw text is stored without trimming; trimming happens only when
                        // loading more pages.
                        queryFlow.setValue(((QueryChanged) searchEvent).value);
                    } else if (searchEvent.equals(ClearQuery.INSTANCE)) {
                        // Clearing cancels any running search job first, so its results cannot
                        // overwrite the idle state set below.
                        JobHandle searchJob = viewModel.searchJob;
                        if (searchJob != null) {
                            searchJob.cancel(null);
                        }
                        queryFlow.updateState(null, "");
                        resultsFlow.updateState(null, SearchIdle.INSTANCE);
                    } else if (searchEvent.equals(SubmitSearch.INSTANCE)) {
                        // Submit and retry-click both run the same search.
                        viewModel.runSearch();
                    } else if (searchEvent.equals(RetryClick.INSTANCE)) {
                        viewModel.runSearch();
                    } else if (searchEvent.equals(LoadMore.INSTANCE)) {
                        // Load-more needs a PagingState that is not loading, has pages left and
                        // has a non-blank query. For example, a query of "  " trims to "" and
                        // requests nothing.
                        Object value = resultsFlow.getValue();
                        PagingState pagingState = value instanceof PagingState ? (PagingState) value : null;
                        if (pagingState != null) {
                            int page = pagingState.page;
                            if (!pagingState.loading && page < pagingState.maxPage) {
                                String query = StringsUtils.trim((String) queryFlow.getValue()).toString();
                                if (query.length() != 0) {
                                    resultsFlow.updateState(null, PagingState.copyWith(pagingState, null, false, 0, 0, true, 31));
                                    // The new job is stored so that a later clear can cancel this
                                    // page load.
                                    viewModel.searchJob = viewModel.launch(new SearchPageBlock(viewModel, page + 1, query, null, 3));
                                }
                            }
                        }
                    } else if (searchEvent instanceof ResultsEvent) {
                        viewModel.launch(new ViewModelBlock(viewModel, searchEvent, null, 15));
                    } else if (searchEvent.equals(RetrySearch.INSTANCE)) {
                        viewModel.launch(new ViewModelTask(viewModel, null, 22));
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 20:
                {
                    SettingsEvent settingsEvent = (SettingsEvent) o;
                    SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                    // Every branch except clear-cache and the context-launched event starts its
                    // work on Dispatch.BACKGROUND. Theme changes update the state first and then
                    // save.
                    if (settingsEvent instanceof ThemeChanged) {
                        ModPageStateFlow state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                ConfigState.copy((ConfigState) value, ((ThemeChanged) settingsEvent).value, null, false, false, false, 30))) {}
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new SettingsSaveBlock(viewModel, null, 1));
                    } else if (settingsEvent instanceof ThemeSelected) {
                        ThemeMode themeMode = ((ThemeSelected) settingsEvent).value;
                        String lowerCase = themeMode.name().toLowerCase(Locale.ROOT);
                        // trackSetting takes the value first and the setting name second, here the
                        // lower-cased theme name under Locale.ROOT, so the result does not depend
                        // on the device locale.
                        Telemetry.trackSetting(lowerCase, "theme");
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new ViewModelBlock(viewModel, themeMode, null, 20));
                    } else if (settingsEvent instanceof DynamicColor) {
                        boolean enabled = ((DynamicColor) settingsEvent).value;
                        Telemetry.trackSetting(enabled, "dynamic_color");
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new SettingsToggleBlock(viewModel, enabled, null, 0));
                    } else if (settingsEvent instanceof LanguageSelected) {
                        LanguageValue languageValue = ((LanguageSelected) settingsEvent).value;
                        Telemetry.trackSetting(languageValue.code, "language");
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new ViewModelBlock(viewModel, languageValue, null, 19));
                    } else if (settingsEvent instanceof NotificationsChanged) {
                        boolean enabled = ((NotificationsChanged) settingsEvent).value;
                        Telemetry.trackSetting(enabled, "notifications");
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new SettingsToggleBlock(viewModel, enabled, null, 1));
                    } else if (settingsEvent.equals(ClearCacheClick.INSTANCE)) {
                        // Clear-cache uses the view model's own launch without an explicit
                        // dispatcher.
                        viewModel.launch(new ViewModelBlock(viewModel, ClearCacheAction.INSTANCE, null, 17));
                    } else if (settingsEvent instanceof InstallMethodSelected) {
                        InstallMethod installMethod = ((InstallMethodSelected) settingsEvent).value;
                        Telemetry.trackSetting(installMethod.name(), "install_method");
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new ViewModelBlock(viewModel, installMethod, null, 18));
                    } else if (settingsEvent instanceof ContextSelected) {
                        Context context = ((ContextSelected) settingsEvent).value;
                        ScopeHandle scope = ViewModelScopes.of(viewModel);
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        // This is the only branch that passes 2 as the final launch argument; the
                        // others here pass 3.
                        Launcher.launch(scope, Dispatch.BACKGROUND, null, new ContextTaskBlock(context, viewModel, null, 26), 2);
                    } else if (settingsEvent instanceof ContextLaunched) {
                        Context context = ((ContextLaunched) settingsEvent).value;
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new ContextSettingsBlock(context, viewModel, null, 1), 3);
                    } else if (settingsEvent instanceof LoadExternalModsEnabled) {
                        Context context = ((LoadExternalModsEnabled) settingsEvent).context;
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new ContextSettingsBlock(context, viewModel, null, 0));
                    } else if (settingsEvent instanceof ConfigChanged) {
                        ConfigChanged configChanged = (ConfigChanged) settingsEvent;
                        Context context = configChanged.context;
                        boolean enabled = configChanged.enabled;
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new ConfigChangeBlock(context, enabled, viewModel, null));
                    } else if (settingsEvent.equals(ResetClick.INSTANCE)) {
                        DispatcherRef dispatcherRef = DispatcherHolder.dispatcher;
                        viewModel.launchOn(Dispatch.BACKGROUND, new SettingsSaveBlock(viewModel, null, 0));
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 21:
                {
                    ModInfoEvent modInfoEvent = (ModInfoEvent) o;
                    ModInfoRepository repository = (ModInfoRepository) this.receiver;
                    // Loading is shown before the load block starts, so the screen shows progress
                    // until the block replaces it.
                    if (modInfoEvent.equals(LoadInfo.INSTANCE)) {
                        ModPageStateFlow state = repository.state;
                        state.updateState(null, Loading.INSTANCE);
                        repository.launch(new InfoLoadBlock(repository, null));
                    } else if (modInfoEvent instanceof InfoSelected) {
                        repository.launch(new EventBlock(repository, modInfoEvent, null, 3));
                    } else if (modInfoEvent.equals(InfoClick.INSTANCE)) {
                        // The four click events differ only in the mode number given to
                        // InfoActionBlock, from 1 to 4.
                        repository.launch(new InfoActionBlock(repository, null, 1));
                    } else if (modInfoEvent.equals(InfoClick2.INSTANCE)) {
                        repository.launch(new InfoActionBlock(repository, null, 2));
                    } else if (modInfoEvent.equals(InfoClick3.INSTANCE)) {
                        repository.launch(new InfoActionBlock(repository, null, 3));
                    } else if (modInfoEvent.equals(InfoClick4.INSTANCE)) {
                        repository.launch(new InfoActionBlock(repository, null, 4));
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 22:
                {
                    RatingEvent ratingEvent = (RatingEvent) o;
                    RatingViewModel viewModel = (RatingViewModel) this.receiver;
                    ModPageStateFlow stateFlow = viewModel.stateFlow;
                    // Reload shows the loading state and requests page 1 with the reset flag set.
                    if (ratingEvent.equals(ReloadMarker.INSTANCE)) {
                        stateFlow.updateState(null, RatingLoading.INSTANCE);
                        viewModel.requestUpdate(1, true);
                    } else if (ratingEvent.equals(NextMarker.INSTANCE)) {
                        // Paging works as in case 4: only a RatingState that is not loading and is
                        // below maxPage advances. It is marked loading before page plus one is
                        // requested, so repeated requests are ignored meanwhile.
                        Object value = stateFlow.getValue();
                        RatingState ratingState = value instanceof RatingState ? (RatingState) value : null;
                        if (ratingState != null) {
                            int page = ratingState.page;
                            if (!ratingState.loading && page < ratingState.maxPage) {
                                stateFlow.updateState(null, RatingState.copy(ratingState, false, true, 223));
                                viewModel.requestUpdate(page + 1, false);
                            }
                        }
                    } else if (ratingEvent instanceof MarkerSelected) {
                        MarkerValue markerValue = new MarkerValue(((MarkerSelected) ratingEvent).value);
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new EventBlock(viewModel, markerValue, null, 26), 3);
                    } else if (ratingEvent.equals(MarkerClear.INSTANCE)) {
                        Launcher.launch(ViewModelScopes.of(viewModel), null, null, new EventBlock(viewModel, ClearMarkerRequest.INSTANCE, null, 26), 3);
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 23:
                {
                    StreamEvent streamEvent = (StreamEvent) o;
                    StreamSession session = (StreamSession) this.receiver;
                    // Start sets the running state before launching, so observers see it before
                    // the session block begins.
                    if (streamEvent.equals(StreamStart.INSTANCE)) {
                        ModPageStateFlow stateFlow = session.stateFlow;
                        stateFlow.updateState(null, StreamRunning.INSTANCE);
                        session.launch(new SessionStartBlock(session, null, 1));
                    } else if (streamEvent instanceof StreamItem) {
                        session.launch(new EventBlock(session, streamEvent, null, 2));
                    } else if (streamEvent.equals(StreamStop.INSTANCE)) {
                        // Stop, pause, resume and skip differ only in the mode number given to
                        // StreamActionBlock, from 0 to 3.
                        session.launch(new StreamActionBlock(session, null, 0));
                    } else if (streamEvent.equals(StreamPause.INSTANCE)) {
                        session.launch(new StreamActionBlock(session, null, 1));
                    } else if (streamEvent.equals(StreamResume.INSTANCE)) {
                        session.launch(new StreamActionBlock(session, null, 2));
                    } else if (streamEvent.equals(StreamSkip.INSTANCE)) {
                        session.launch(new StreamActionBlock(session, null, 3));
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 24:
                {
                    CollectorEvent collectorEvent = (CollectorEvent) o;
                    ModPageEventSource eventSource = (ModPageEventSource) this.receiver;
                    if (collectorEvent instanceof ItemSelected) {
                        int value = ((ItemSelected) collectorEvent).value;
                        eventSource.launch(new ItemSelectBlock(value, eventSource, null, 0));
                    } else if (collectorEvent.equals(LinkClick.INSTANCE)) {
                        // The four link clicks differ only in the mode number given to
                        // LinkOpenBlock, from 0 to 3.
                        eventSource.launch(new LinkOpenBlock(eventSource, null, 0));
                    } else if (collectorEvent.equals(LinkClick2.INSTANCE)) {
                        eventSource.launch(new LinkOpenBlock(eventSource, null, 1));
                    } else if (collectorEvent.equals(LinkClick3.INSTANCE)) {
                        eventSource.launch(new LinkOpenBlock(eventSource, null, 2));
                    } else if (collectorEvent.equals(LinkClick4.INSTANCE)) {
                        eventSource.launch(new LinkOpenBlock(eventSource, null, 3));
                    } else {
                        WhenBranches.noMatch();
                        result = null;
                    }
                    return result;
                }
            case 25:
                {
                    long id = ((IdWrapper) o).id;
                    Request request = (Request) this.receiver;
                    // The handler is looked up from the request by HandlerKey. When none is found,
                    // the id is dropped and nothing is launched.
                    KeyedHandler handler = (KeyedHandler) HandlerLookup.find(request, HandlerKey.INSTANCE);
                    if (handler != null) {
                        HandlerEvent handlerEvent = new HandlerEvent(request, id);
                        // The block runs on the request's own scope and gets both the raw id and
                        // the event wrapping it.
                        Launcher.launch(request.scope(), null, null, new HandlerBlock(request, id, handler, handlerEvent, null, 4), 3);
                    }
                    return result;
                }
            case 26:
                {
                    CoroutineScopeMarker marker = (CoroutineScopeMarker) o;
                    ((EventSink) this.receiver).sink.emit(marker);
                    return result;
                }
            case 27:
                // The key handler's Boolean is returned directly, so the caller learns whether the
                // event was consumed.
                return handleKeyEvent(o);
            case 28:
                {
                    SuspendCallback continuation = (SuspendCallback) o;
                    PurchasesApi purchasesApi = (PurchasesApi) this.receiver;
                    ApiClient client = purchasesApi.client;
                    // The application id is read at call time and inserted into the purchases
                    // path.
                    String path = String.format("gmarkt/v2/applications/%s/purchases", purchasesApi.appId.get());
                    // The continuation is passed through, so the request result or suspension
                    // comes back to the caller unchanged.
                    return ApiClient.request(client, path, 5, new ResponseParser(purchasesApi, 2), continuation);
                }
            // Reached for every caseIndex outside 0 to 28; the event is forwarded to the
            // controller's dispatcher.
            default:
                {
                    ResultEvent resultEvent = (ResultEvent) o;
                    ((ResultController) this.receiver).dispatcher.dispatch(resultEvent, 4, null);
                    return result;
                }
        }
    }
}
