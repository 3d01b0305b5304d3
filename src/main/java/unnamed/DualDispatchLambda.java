/*
 * Captures four bundles and a kind, then on invoke forwards them with the single argument to one
 * of two static fj1 entry points chosen by kind.
 */
package unnamed;

import yads.dj1;
import yads.fj1;
import yads.ij1;
import yads.qy1;

public final class DualDispatchLambda implements CoroutineScopeMarker {
    public final fj1 bundleA;
    public final ij1 bundleB;
    public final int kind;
    public final dj1 bundleC;
    public final qy1 bundleD;

    public DualDispatchLambda(fj1 bundleA, ij1 bundleB, dj1 bundleC, qy1 bundleD, int kind) {
        this.kind = kind;
        this.bundleA = bundleA;
        this.bundleB = bundleB;
        this.bundleC = bundleC;
        this.bundleD = bundleD;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        qy1 bundleD = this.bundleD;
        dj1 bundleC = this.bundleC;
        ij1 bundleB = this.bundleB;
        fj1 bundleA = this.bundleA;
        switch (kind) {
            case 0:
                return fj1.b(bundleA, bundleB, bundleC, bundleD, obj);
            // Every kind other than 0, not only 1, takes the fj1.a path.
            default:
                return fj1.a(bundleA, bundleB, bundleC, bundleD, obj);
        }
    }
}
