/*
 * Click handler that finishes the activity given at construction, whichever view was clicked.
 */
package sg.bigo.ads.close;

import android.view.View;

import sg.bigo.ads.controller.form.AdFormActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final AdFormActivity activity;

    public CloseClickListener(AdFormActivity adFormActivity) {
        this.activity = adFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
