/*
 * Zero-argument lambda over a TransitionFragment: caseId 0 builds a fade transition over the
 * fragment's header icon, title, subtitle, list, footer label and background, and any other caseId
 * returns an ImageRequestManager obtained for the fragment's context.
 */
package unnamed;

import android.widget.ImageView;

public final class LazyTransitionProvider extends LambdaBase implements Alignment2 {
    public final int caseId;
    public final TransitionFragment fragment;

    public LazyTransitionProvider(TransitionFragment transitionFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = transitionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        TransitionFragment transitionFragment = this.fragment;
        switch (i) {
            case 0:
                // binding() is read again for each target; all six targets share the single 300
                // duration set at the end of the chain.
                ViewTransition transition = new FadeEffect(1, (byte) 0).addTarget((ImageView) transitionFragment.binding().header.icon).addTarget(transitionFragment.binding().header.title).addTarget(transitionFragment.binding().header.subtitle).addTarget(transitionFragment.binding().list).addTarget(transitionFragment.binding().footer.label).addTarget(transitionFragment.binding().background).setDuration(300L);
                transition.getClass();
                return transition;
            default:
                ImageRequestManager requestManager = com.bumptech.glide.a.c(transitionFragment.requireContext());
                requestManager.getClass();
                return requestManager;
        }
    }
}
