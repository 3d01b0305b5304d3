/*
 * Runs a coroutine body that looks up a named action in the registry and, on success, hands it to
 * TaskRunner as an ActionTask. Mode 0 requires a RepeatableAction, and any other mode requires a
 * VisibilityChanger. A missing or wrongly typed action is reported instead. invoke makes a fresh
 * instance through create and runs invokeSuspend on it at once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RepeatableActionCoroutine extends ArityContinuationLambda implements Function2 {
    public final int mode;
    public final ActionRegistry actions;
    public final String actionName;

    /**
     * The arity 2 passed to the base matches the scope and continuation that invoke takes.
     */
    public RepeatableActionCoroutine(ActionRegistry actions, String actionName, CoroutineContinuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.actions = actions;
        this.actionName = actionName;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        switch (this.mode) {
            case 0:
                return new RepeatableActionCoroutine(this.actions, this.actionName, continuation, 0);
            default:
                // Every nonzero mode collapses to 1 here, which keeps the same branch in
                // invokeSuspend.
                return new RepeatableActionCoroutine(this.actions, this.actionName, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                // The work runs on a new instance bound to the caller's continuation rather than
                // on this one.
                RepeatableActionCoroutine repeatableActionCoroutine = (RepeatableActionCoroutine) create((CoroutineScopeHandle) scope, (CoroutineContinuation) continuation);
                unit = UnitValue.INSTANCE;
                repeatableActionCoroutine.invokeSuspend(unit);
                return unit;
            default:
                RepeatableActionCoroutine repeatableActionCoroutine2 = (RepeatableActionCoroutine) create((CoroutineScopeHandle) scope, (CoroutineContinuation) continuation);
                unit = UnitValue.INSTANCE;
                repeatableActionCoroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        String name = this.actionName;
        ActionRegistry actionRegistry = this.actions;
        switch (mode) {
            case 0: {
                ResultUtils.checkResult(result);
                // A null lookup is reported as missing under the "repeat" label. A
                // RepeatableAction is queued with task code 4. Anything else is reported as not
                // being "Repeatable".
                Object action = actionRegistry.findAction(name);
                if (action == null) {
                    ActionRegistry.reportMissing(actionRegistry, "repeat", name);
                } else if (RepeatableAction.class.isInstance(action)) {
                    if (RepeatableAction.class.isInstance(action)) {
                        TaskRunner.run(new ActionTask(action, 4));
                    }
                } else {
                    ActionRegistry.reportWrongType(actionRegistry, "repeat", name, "Repeatable");
                }
                break;
            }
            // Every mode other than 0 ends up here: the label is "unlockVisibility", the required
            // type is VisibilityChanger, and the task code is 9.
            default: {
                ResultUtils.checkResult(result);
                Object action = actionRegistry.findAction(name);
                if (action == null) {
                    ActionRegistry.reportMissing(actionRegistry, "unlockVisibility", name);
                } else if (VisibilityChanger.class.isInstance(action)) {
                    if (VisibilityChanger.class.isInstance(action)) {
                        TaskRunner.run(new ActionTask(action, 9));
                    }
                } else {
                    ActionRegistry.reportWrongType(actionRegistry, "unlockVisibility", name, "VisibilityChanger");
                }
                break;
            }
        }
        // Unit comes back on every path, including the reporting ones, so the return value never
        // shows whether the action ran.
        return unit;
    }
}
