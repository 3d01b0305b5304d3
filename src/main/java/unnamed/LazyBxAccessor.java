/*
 * Adapts one of thirty static accessors on yads.bx2 to a no-argument call, chosen by the index
 * fixed at construction. Each invoke calls the accessor again on the same target and returns its
 * result without keeping it.
 */
package unnamed;

public final class LazyBxAccessor implements BrushSpec {

    /**
     * Passed unchanged to whichever accessor the index picks.
     */
    public final yads.bx2 target;
    public final int index;

    public LazyBxAccessor(yads.bx2 bx2Var, int i) {
        this.index = i;
        this.target = bx2Var;
    }

    @Override
    public final Object invoke() {
        // Indexes do not follow the alphabetical order of the accessor names: 10 selects c, 11
        // selects h1 and 13 selects G. Renumbering a case changes which accessor an index reaches.
        int i = this.index;
        yads.bx2 bx2Var = this.target;
        switch (i) {
            case 0:
                return yads.bx2.a(bx2Var);
            case 1:
                return yads.bx2.v(bx2Var);
            case 2:
                return yads.bx2.w(bx2Var);
            case 3:
                return yads.bx2.z(bx2Var);
            case 4:
                return yads.bx2.A(bx2Var);
            case 5:
                return yads.bx2.B(bx2Var);
            case 6:
                return yads.bx2.C(bx2Var);
            case 7:
                return yads.bx2.D(bx2Var);
            case 8:
                return yads.bx2.E(bx2Var);
            case 9:
                return yads.bx2.F(bx2Var);
            case 10:
                return yads.bx2.c(bx2Var);
            case 11:
                return yads.bx2.h1(bx2Var);
            case 12:
                return yads.bx2.H(bx2Var);
            case 13:
                return yads.bx2.G(bx2Var);
            case 14:
                return yads.bx2.I(bx2Var);
            case 15:
                return yads.bx2.J(bx2Var);
            case 16:
                return yads.bx2.K(bx2Var);
            case 17:
                return yads.bx2.x(bx2Var);
            case 18:
                return yads.bx2.y(bx2Var);
            case 19:
                return yads.bx2.L(bx2Var);
            case 20:
                return yads.bx2.M(bx2Var);
            case 21:
                return yads.bx2.N(bx2Var);
            case 22:
                return yads.bx2.k(bx2Var);
            case 23:
                return yads.bx2.d(bx2Var);
            case 24:
                return yads.bx2.O(bx2Var);
            case 25:
                return yads.bx2.P(bx2Var);
            case 26:
                return yads.bx2.Q(bx2Var);
            case 27:
                return yads.bx2.R(bx2Var);
            case 28:
                return yads.bx2.S(bx2Var);
            // Any index not listed, including negatives and values above 28, reaches T.
            default:
                return yads.bx2.T(bx2Var);
        }
    }
}
