/*
 * A Function2 that, when invoked with a composer, calls CollectorScopeFactory.render with the
 * spec, range, count, scope marker and brush stored in its fields. The second argument is ignored,
 * and the constructor's flags parameter is not kept.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {

    public final ContentSpec spec;
    public final float startValue;
    public final float endValue;
    public final Integer count;
    public final CoroutineScopeMarker scopeMarker;
    public final BrushSpec brushSpec;

    public ScaffoldLambda(ContentSpec spec, float startValue, float endValue, Integer count, CoroutineScopeMarker scopeMarker, BrushSpec brushSpec, int flags) {
        this.spec = spec;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
        this.scopeMarker = scopeMarker;
        this.brushSpec = brushSpec;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // The flags passed are a fixed constant run through BaseModel2.updateFlags, not a value
        // taken from the instance.
        CollectorScopeFactory.render(this.spec, this.startValue, this.endValue, this.count, this.scopeMarker, this.brushSpec, composer, BaseModel2.updateFlags(196617));
        return Unit.INSTANCE;
    }
}
