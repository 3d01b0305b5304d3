/*
 * Handles a tap on one row of a choice dialog. Kind 0 selects a single item and any other kind
 * toggles an item in a multi-choice host; both then dismiss the host's dialog.
 */
package unnamed;

import android.view.View;

public final class DialogItemClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.l adapter;
    public final int position;

    public DialogItemClickListener(androidx.recyclerview.widget.l adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        // The adapter must be a ChoiceDialog whose host matches the kind, or these casts throw
        // ClassCastException; position indexes items as captured at construction.
        ChoiceDialog choiceDialog = (ChoiceDialog) this.adapter;
        switch (i) {
            case 0:
                SingleChoiceHost singleChoiceHost = (SingleChoiceHost) choiceDialog.host;
                // Tapping the row that is already selected skips select but still dismisses.
                if (i2 != choiceDialog.selectedIndex) {
                    SingleChoiceHost.select(singleChoiceHost, choiceDialog.items[i2]);
                }
                singleChoiceHost.dialog.dismiss();
                return;
            default:
                MultiChoiceHost multiChoiceHost = (MultiChoiceHost) choiceDialog.host;
                MultiChoiceHost.toggle(multiChoiceHost, choiceDialog.items[i2]);
                multiChoiceHost.dialog.dismiss();
                return;
        }
    }
}
