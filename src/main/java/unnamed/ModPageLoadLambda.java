/*
 * Suspend lambda that restarts loading of a mod page. Calling it with a completion copies the
 * captured view model, actions, activity, holder and items into a fresh instance and runs its
 * body. The body sets the view model's loading flow to false and launches a PageLoadBlock on the
 * IO context in the view model's scope. It returns without waiting for that load.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class ModPageLoadLambda extends SuspendLambdaBase implements Callback1 {
    public final ModPageViewModel viewModel;
    public final ModActions actions;
    public final Activity activity;
    public final StateHolder holder;
    public final List items;

    public ModPageLoadLambda(ModPageViewModel viewModel, ModActions actions, Activity activity, StateHolder holder,
            List items, ContinuationHandle completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.actions = actions;
        this.activity = activity;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion) {
        StateHolder holder = this.holder;
        List items = this.items;
        // A fresh instance per call gives each invocation its own frame while sharing the same
        // captured references.
        return new ModPageLoadLambda(this.viewModel, this.actions, this.activity, holder, items, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ModPageLoadLambda lambda = (ModPageLoadLambda) create((ContinuationHandle) completion);
        UnitResult unit = UnitResult.INSTANCE;
        // The body is started with unit as its input; its return value is dropped, and unit is
        // returned in its place.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, throwOnFailure rethrows it before any state
        // changes.
        ResultChecks.throwOnFailure(obj);
        ModPageViewModel viewModel = this.viewModel;
        StateFlowValue loading = viewModel.loading;
        Boolean value = Boolean.FALSE;
        // The loading flag is set to false before the load is launched, so it is already false
        // when the background work starts.
        loading.update(null, value);
        ScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
        DispatcherRef defaultDispatcher = DispatcherHolder.DEFAULT;
        // The launched block gets the actions, activity, view model, holder and items, with kind
        // 5.
        EffectHelpers.launch(scope, BackgroundContexts.IO, null,
                new PageLoadBlock(this.actions, this.activity, viewModel, this.holder, this.items, null, 5), 2);
        return UnitResult.INSTANCE;
    }
}
