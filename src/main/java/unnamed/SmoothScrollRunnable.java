/*
 * Runnable that scrolls a target to a stored position, with the target kind chosen by type. Type 0
 * calls scrollTo on a FontFamilyBase. Type 1 smooth-scrolls through field i of the date-picker
 * class e. Any other value smooth-scrolls the target as a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollRunnable implements Runnable {
    public final int type;
    public final int position;
    public final Object target;

    /**
     * Fixes type 2, the RecyclerView branch, so run casts this target to RecyclerView.
     */
    public SmoothScrollRunnable(int position, ScrollingRecyclerView target) {
        this.type = 2;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
          case 0: {
            ((FontFamilyBase) this.target).scrollTo(this.position);
          }
            return;
          case 1: {
            ((com.google.android.material.datepicker.e) this.target).i.smoothScrollToPosition(this.position);
          }
            return;
          default: {
            ((RecyclerView) this.target).smoothScrollToPosition(this.position);
          }
        }
    }

    public SmoothScrollRunnable(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }
}
