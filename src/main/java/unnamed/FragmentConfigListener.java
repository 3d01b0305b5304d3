/*
 * Consumer that forwards one kind of system event to a fragment manager. Kind 0 takes
 * configurations, kind 1 trim-memory levels, kind 2 mode changes, and any other kind picture-mode
 * changes. Each event is passed on only while manager.I() returns true, and every forwarding call
 * includes a literal false flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConfigListener implements ValueConsumer {
    public final int kind;
    public final androidx.fragment.app.s fragment;

    public FragmentConfigListener(androidx.fragment.app.s fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The argument is cast without a check, so its type must match kind.
     */
    public final void accept(Object obj) {
        androidx.fragment.app.s manager = this.fragment;
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (manager.I()) {
                    manager.h(false, configuration);
                }
                return;
            case 1:
                // The argument must be an Integer. Every level other than 80 is ignored.
                Integer level = (Integer) obj;
                // 80 is the "complete" memory trim level.
                if (manager.I() && level.intValue() == 80) {
                    manager.l(false);
                }
                return;
            case 2:
                ModeChangeEvent modeChange = (ModeChangeEvent) obj;
                if (manager.I()) {
                    manager.m(modeChange.enabled, false);
                }
                return;
            default:
                PictureModeEvent pictureMode = (PictureModeEvent) obj;
                if (manager.I()) {
                    manager.r(pictureMode.enabled, false);
                }
                return;
        }
    }
}
