/*
 * Captures every argument of one text-field composable call so it can be replayed later as a
 * Function2 taking a Composer and an Integer. The two constructors set variant 0 or 1, and both
 * store their arguments in one shared set of fields, several of them typed Object, whose meaning
 * depends on the variant. invoke casts those slots back to the types its constructor took and
 * recomputes both change-flag words through Icons.updateChangedFlags. It then calls
 * ColorUtils.basicTextField for variant 0 or TextFieldComponents.textField for variant 1,
 * returning Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {

    // Selects which composable invoke calls.
    public final int variant;
    public final Object value;
    public final FlowCollector onValueChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final TextStyleSpec textStyle;
    /**
     * Variant 0 stores a FlowCollector here and variant 1 stores a Function2 cast to FunctionBase,
     * so the second constructor needs a Function2 that is also a FunctionBase, or it throws
     * ClassCastException.
     */
    public final FunctionBase firstSlot;
    /**
     * Holds variant 0's FlowCollector3 or variant 1's placeholder Function2; styleOption,
     * transformation and decoration are shared between the variants in the same way.
     */
    public final Object secondSlot;
    public final KeyboardSettings keyboardSettings;
    public final Object styleOption;
    public final KeyboardActionSet keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Object transformation;
    public final Object decoration;
    /**
     * Change-flag words from the caller, passed through Icons.updateChangedFlags before each
     * replay.
     */
    public final int changed;
    public final int changed1;

    public ComposableLambda(TextValue value, FlowCollector onValueChange, UiModifier modifier, TextStyleSpec textStyle,
            KeyboardSettings keyboardSettings, FlowCollector firstSlot, FlowCollector3 secondSlot, BrushSpec styleOption,
            boolean enabled, int maxLines, int minLines, VisualTransform transformation, KeyboardActionSet keyboardActions,
            boolean singleLine, DecorationLambda decoration, int changed, int changed1) {
        this.variant = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.keyboardSettings = keyboardSettings;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.styleOption = styleOption;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the shared slots back to the types its constructor stored, so these
        // casts must stay in step with the matching constructor or they throw ClassCastException.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed1 = this.changed1;
        int changed = this.changed;
        Object decoration = this.decoration;
        Object transformation = this.transformation;
        Object styleOption = this.styleOption;
        Object secondSlot = this.secondSlot;
        FunctionBase firstSlot = this.firstSlot;
        Object value = this.value;
        switch (variant) {
            case 0:
                TextValue textValue = (TextValue) value;
                FlowCollector onTextLayout = (FlowCollector) firstSlot;
                FlowCollector3 interactionSource = (FlowCollector3) secondSlot;
                BrushSpec brush = (BrushSpec) styleOption;
                VisualTransform visualTransform = (VisualTransform) transformation;
                DecorationLambda decorationBox = (DecorationLambda) decoration;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the first flag word is forced on before updating, while the second word
                // is updated as given.
                int updatedChanged = Icons.updateChangedFlags(changed | 1);
                int updatedChanged1 = Icons.updateChangedFlags(changed1);
                ColorUtils.basicTextField(textValue, this.onValueChange, this.modifier, this.textStyle, this.keyboardSettings,
                        onTextLayout, interactionSource, brush, this.enabled, this.maxLines, this.minLines, visualTransform,
                        this.keyboardActions, this.singleLine, decorationBox, composer, updatedChanged, updatedChanged1);
                return unit;
            default:
                String text = (String) value;
                Function2 label = (Function2) firstSlot;
                Function2 placeholder = (Function2) secondSlot;
                InputOptions inputOptions = (InputOptions) styleOption;
                FrameFactory frameFactory = (FrameFactory) transformation;
                FieldColors fieldColors = (FieldColors) decoration;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = Icons.updateChangedFlags(changed | 1);
                int updatedFlags1 = Icons.updateChangedFlags(changed1);
                // The argument order here differs from basicTextField: enabled comes before
                // textStyle, and maxLines and minLines come after singleLine.
                TextFieldComponents.textField(text, this.onValueChange, this.modifier, this.enabled, this.textStyle, label,
                        placeholder, this.keyboardSettings, inputOptions, this.keyboardActions, this.singleLine, this.maxLines,
                        this.minLines, frameFactory, fieldColors, composer2, updatedFlags, updatedFlags1);
                return unit;
        }
    }

    /**
     * Builds variant 1, where the label arrives as firstSlot, the placeholder as secondSlot,
     * InputOptions as styleOption, FrameFactory as transformation and FieldColors as decoration.
     */
    public ComposableLambda(String value, FlowCollector onValueChange, UiModifier modifier, boolean enabled,
            TextStyleSpec textStyle, Function2 firstSlot, Function2 secondSlot, KeyboardSettings keyboardSettings,
            InputOptions styleOption, KeyboardActionSet keyboardActions, boolean singleLine, int maxLines, int minLines,
            FrameFactory transformation, FieldColors decoration, int changed, int changed1) {
        this.variant = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.firstSlot = (FunctionBase) firstSlot;
        this.secondSlot = secondSlot;
        this.keyboardSettings = keyboardSettings;
        this.styleOption = styleOption;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
