/*
 * Sets a view's pointer icon from a pointer type, changing it only when the resolved system icon
 * differs.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerType pointerType) {
        Context context = view.getContext();
        PointerIcon icon;
        // A SystemPointer supplies its own icon type, and any other pointer type falls back to one
        // fixed system icon type.
        if (pointerType instanceof SystemPointer) {
            icon = PointerIcon.getSystemIcon(context, ((SystemPointer) pointerType).type);
        } else {
            icon = PointerIcon.getSystemIcon(context, 1000);
        }
        // Skipping an equal icon avoids a needless setPointerIcon call.
        if (!Objects2.same(view.getPointerIcon(), icon)) {
            view.setPointerIcon(icon);
        }
    }
}
