/*
 * Click listener that forwards the clicked view and its hg owner to one of three static hg
 * methods, chosen by the caseId fixed at construction.
 */
package unnamed;

import android.view.View;

import com.my.target.hg;

public final class ClickDispatcher implements View.OnClickListener {
    public final int caseId;
    public final hg owner;

    public ClickDispatcher(hg owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        hg owner = this.owner;
        switch (i) {
            case 0:
                hg.f(owner, view);
                break;
            case 1:
                hg.g(owner, view);
                break;
            // Every caseId other than 0 or 1 lands here.
            default:
                hg.h(owner, view);
                break;
        }
    }
}
