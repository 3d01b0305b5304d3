/*
 * A fragment that inflates the loading layout and reacts to the current payment state when
 * attached. Its view model is created lazily on first use from the router and this fragment.
 * onAttach either starts a fetch, navigates onward or does nothing, depending on the state. retry
 * re-signals pending requests and restarts the loader. The layout inflater is passed through the
 * injected factory before use.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import ru.rustore.sdk.billingclient.R;

public final class PaylibLoadingFragment extends Fragment implements Retryable {
    public final InflaterFactory viewModelFactory;
    public final LazyValue viewModel$delegate;

    public PaylibLoadingFragment(PaylibRouter router, InflaterFactory viewModelFactory) {
        super(R.layout.paylib_native_fragment_loading);
        this.viewModelFactory = viewModelFactory;
        this.viewModel$delegate = CommonFunctions.lazy(LazyMode.NONE, new MultiCaseInitializer(19, router, this));
    }

    @Override
    public void retry() {
        LoadingViewModel viewModel = (LoadingViewModel) this.viewModel$delegate.getValue();
        // A null is emitted as a bare signal on retryRequests before the loader is restarted.
        viewModel.retryRequests.emit(null);
        viewModel.loader.restart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LoadingViewModel viewModel = (LoadingViewModel) this.viewModel$delegate.getValue();
        // getClass is called only for its null check: a null config throws NullPointerException
        // here.
        viewModel.config.getClass();
        int mode = PaymentConstants.defaultMode;
        PaymentState state = viewModel.stateHolder.current;
        if (state instanceof UnsupportedState) {
            throw null;
        }
        // Initial and reload states both launch the repository fetch, with a suspend block bound
        // to this view model.
        if (state instanceof InitialState || state instanceof ReloadState) {
            viewModel.launch(viewModel.repository.fetch(), new MultiCaseSuspendBlock(viewModel, null, 13));
            return;
        }
        if (state instanceof DeprecatedState) {
            throw null;
        }
        if (state instanceof CompletedState) {
            viewModel.navigate(new NavigationTarget());
            return;
        }
        // In the idle state there is nothing to do; any state not listed above reaches
        // WhenBranches.noMatch.
        if (state instanceof IdleState) {
            return;
        }
        WhenBranches.noMatch();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return this.viewModelFactory.wrap(onGetLayoutInflater);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentHelpers.register(this, new MultiCaseSupplier(this, 22));
    }
}
