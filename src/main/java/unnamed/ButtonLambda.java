/*
 * A Function2 that, when invoked with a composer, calls CommonFunctions.button with the value,
 * modifier, mode and defaults stored in its fields. The second argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final float value;
    public final Modifier2 modifier;
    public final int mode;
    public final int changed;
    public final int defaults;

    public ButtonLambda(float value, Modifier2 modifier, int mode, int changed, int defaults) {
        this.value = value;
        this.modifier = modifier;
        this.mode = mode;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // Bit 1 is forced into the changed flags before they pass through BaseModel2.updateFlags.
        CommonFunctions.button(this.value, this.modifier, this.mode, composer, BaseModel2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
