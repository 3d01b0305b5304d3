/*
 * Zero-argument lambda over an ActionFragment: caseId 0 refreshes the fragment's view model and
 * returns q49.a, and any other caseId returns an ImageRequestManager obtained for the fragment's
 * context.
 */
package unnamed;

public final class LazyFragmentAction extends LambdaBase implements Alignment2 {
    public final int caseId;
    public final ActionFragment fragment;

    public LazyFragmentAction(ActionFragment actionFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = actionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        ActionFragment actionFragment = this.fragment;
        switch (i) {
            case 0:
                actionFragment.viewModel().refresh();
                return q49.a;
            default:
                ImageRequestManager requestManager = com.bumptech.glide.a.c(actionFragment.requireContext());
                // A null manager fails here rather than at the caller.
                requestManager.getClass();
                return requestManager;
        }
    }
}
