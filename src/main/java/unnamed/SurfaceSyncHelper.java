/*
 * Holds at most one pending SurfaceSyncGroup. Each static method adds the view's root surface
 * control to a new group, runs the task, and then asks for an empty transaction to be applied on
 * the next draw. markSyncReady later releases that group and forgets it. The two static methods
 * differ only in how they check the result of add.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;
    public final int mode;

    public SurfaceSyncHelper(int i) {
        this.mode = i;
    }

    public static void applyDrawSyncImmediate(SurfaceSyncHelper surfaceSyncHelper, SurfaceView surfaceView, SurfaceTask task) {
        surfaceSyncHelper.getClass();
        AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
        // A view with no attached root surface control gets no group, and the task is not run.
        if (rootSurfaceControl == null) {
            return;
        }
        surfaceSyncHelper.syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        // The root is added before the task runs, so the frame the task produces is covered by the
        // group.
        StateChecks.checkState(surfaceSyncHelper.syncGroup.add(rootSurfaceControl, new RoutedCallback(12)));
        task.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }

    public static void applyDrawSync(SurfaceSyncHelper surfaceSyncHelper, SurfaceView surfaceView, SurfaceTask task) {
        surfaceSyncHelper.getClass();
        AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
        if (rootSurfaceControl == null) {
            return;
        }
        surfaceSyncHelper.syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        SharedHelpers.assertTrueOrFail(surfaceSyncHelper.syncGroup.add(rootSurfaceControl, new RoutedCallback(12)));
        task.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }

    /**
     * Marks the held group ready and clears the field, so a second call with no new group does
     * nothing.
     */
    public final void markSyncReady() {
        switch (this.mode) {
            case 0:
                {
                    SurfaceSyncGroup group = this.syncGroup;
                    if (group != null) {
                        group.markSyncReady();
                        this.syncGroup = null;
                    }
                    return;
                }
            default:
                {
                    SurfaceSyncGroup group = this.syncGroup;
                    if (group != null) {
                        group.markSyncReady();
                        this.syncGroup = null;
                    }
                    return;
                }
        }
    }
}
