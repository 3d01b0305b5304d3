/*
 * Supplier whose caseId picks the static mb1 method applied to source: 0 and 1 box the boolean
 * results of a and b, and any other value returns c's result unchanged.
 */
package unnamed;

public final class MbValueSupplier implements BrushSpec {

    public final yads.mb1 source;
    public final int caseId;

    public MbValueSupplier(yads.mb1 source, int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(caseId) {
            case 0:
                return Boolean.valueOf(yads.mb1.a(source));
            case 1:
                return Boolean.valueOf(yads.mb1.b(source));
        }
        return yads.mb1.c(source);
    }
}
