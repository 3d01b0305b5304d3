/*
 * Packs up to three captured arguments plus an int of flags so that one Function2 object can
 * replay any of fifteen different composable calls. A constructor fixes kind, either directly or
 * by which overload is used, and invoke later switches on kind, casts first, second and third back
 * to the types that call expects, and forwards them along with the composer it receives. Every
 * branch returns the shared UnitValue instance, so callers get the same value whichever call ran.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

// Holds the captured arguments of one of several composable calls; kind picks the call.
public final class ComposeCallLambda implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 13 each have their own case, and any value outside
     * that range falls to the default branch, which expects a ComposeTextItems and an Object
     * array.
     */
    public final int kind;
    /**
     * Bit flags handed on to the target call; most branches set bit 0 before passing them through
     * Icons.updateChangedFlags, while kinds 3, 5 and 7 pass them as a separate raw argument.
     */
    public final int flags;
    /**
     * Captured arguments are stored untyped and their meaning depends on kind; if the stored types
     * do not match what the chosen case casts to, the error appears only as a ClassCastException
     * when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 5 stores payment info, alignment and modifier in that order, and flags is the first
     * parameter here, unlike the other overloads.
     */
    public ComposeCallLambda(int flags, PaymentInfo paymentInfo, Alignment2 alignment, Modifier2 modifier, int defaultMask) {
        this.flags = flags;
        this.first = paymentInfo;
        this.second = alignment;
        this.third = modifier;
        this.kind = 5;
    }

    /**
     * Kind 2 puts the content object into third, while first and second stay untyped because case
     * 2 hands them to content.render without casting.
     */
    public ComposeCallLambda(CacheConfig2 content, Object first, Object second, int flags) {
        this.kind = 2;
        this.third = content;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * The caller chooses kind here, so the three objects must match the types the corresponding
     * case casts to; for example, kind 4 needs ListItems, Modifier2 and CacheConfig2 in that
     * order.
     */
    public ComposeCallLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 7 keeps second and third untyped because invoke reads them straight from the fields;
     * flags is the third parameter in this overload.
     */
    public ComposeCallLambda(ItemScope item, Object second, int flags, Object third, int defaultMask) {
        this.kind = 7;
        this.first = item;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Kind 3 takes defaultMask as the fourth parameter and flags as the last, and both are ints,
     * so swapping them at a call site would not be caught by the compiler.
     */
    public ComposeCallLambda(Modifier2 modifier, ListItems items, CoroutineScopeMarker scope, int defaultMask, int flags) {
        this.kind = 3;
        this.first = modifier;
        this.second = items;
        this.third = scope;
        this.flags = flags;
    }

    /**
     * Takes the composer and an Integer change mask; every branch casts the composer to
     * ComposerHandle, and the mask is only checked, never used in the call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        UnitValue unit = UnitValue.INSTANCE;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ComposeSpec spec = (ComposeSpec) first;
                    Theme theme = (Theme) second;
                    CacheConfig2 content = (CacheConfig2) third;
                    // The next statement only forces changed to be a non-null Integer; a null
                    // value or another type throws before the render call happens.
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // Bit 0 is set before updateChangedFlags, so with flags 6 the call receives
                    // updateChangedFlags(7); most branches below follow the same pattern.
                    PreviewRenderer.renderPreview(spec, theme, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 1:
                {
                    Modifier2 modifier = (Modifier2) first;
                    androidx.compose.runtime.e group = (androidx.compose.runtime.e) second;
                    CacheConfig2 content = (CacheConfig2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    ComposeRenderer.renderSection(modifier, group, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 2:
                {
                    CacheConfig2 content = (CacheConfig2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // Here bit 0 is set after updateChangedFlags instead of before, so the value
                    // passed is always odd; with flags 6 the call gets updateChangedFlags(6) | 1.
                    content.render(first, second, handle, Icons.updateChangedFlags(flags) | 1);
                    return unit;
                }
            case 3:
                {
                    Modifier2 modifier = (Modifier2) first;
                    ListItems items = (ListItems) second;
                    CoroutineScopeMarker scope = (CoroutineScopeMarker) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // Kind 3 passes a fixed argument of 1 through updateChangedFlags and appends
                    // the raw flags as a sixth argument instead of combining them.
                    ListRenderer.renderRows(modifier, items, scope, handle, Icons.updateChangedFlags(1), this.flags);
                    return unit;
                }
            case 4:
                {
                    ListItems items = (ListItems) first;
                    Modifier2 modifier = (Modifier2) second;
                    CacheConfig2 content = (CacheConfig2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    ListRenderer.renderList(items, modifier, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 5:
                {
                    PaymentInfo paymentInfo = (PaymentInfo) first;
                    Alignment2 alignment = (Alignment2) second;
                    Modifier2 modifier = (Modifier2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // The constant 65 goes through updateChangedFlags, while the stored flags are
                    // passed unchanged as the first argument to renderIcon.
                    int updatedFlags = Icons.updateChangedFlags(65);
                    Icons.renderIcon(this.flags, paymentInfo, alignment, modifier, handle, updatedFlags);
                    return unit;
                }
            case 6:
                {
                    BlockContent block = (BlockContent) first;
                    BlockStyle style = (BlockStyle) second;
                    Alignment2 alignment = (Alignment2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).intValue();
                    BlockRenderer.renderBlock(block, style, alignment, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 7:
                {
                    ItemScope item = (ItemScope) first;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // Kind 7 passes second and third uncast from the fields, with the raw flags
                    // placed between them.
                    int updatedFlags = Icons.updateChangedFlags(1);
                    ItemRenderer.renderItem(item, this.second, this.flags, this.third, handle, updatedFlags);
                    return unit;
                }
            case 8:
                {
                    TextRenderer renderer = (TextRenderer) first;
                    CacheConfig2 content = (CacheConfig2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    // second reaches the renderer without a cast, so kind 8, like kind 11, accepts
                    // any object in that slot.
                    renderer.render(second, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 9:
                {
                    SpacerData spacerData = (SpacerData) first;
                    SpacerConfig spacerConfig = (SpacerConfig) second;
                    CoroutineScopeMarker scope = (CoroutineScopeMarker) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).intValue();
                    SpacerRenderer.draw(spacerData, spacerConfig, scope, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 10:
                {
                    TextFieldModel textField = (TextFieldModel) first;
                    CoroutineScopeMarker scope = (CoroutineScopeMarker) second;
                    Alignment2 alignment = (Alignment2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).intValue();
                    TextFieldRenderer.renderTextField(textField, scope, alignment, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 11:
                {
                    ChipSpec chipSpec = (ChipSpec) first;
                    CacheConfig2 content = (CacheConfig2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    chipSpec.render(second, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 12:
                {
                    ContentConfig contentConfig = (ContentConfig) first;
                    CoroutineScopeMarker scope = (CoroutineScopeMarker) second;
                    Modifier2 modifier = (Modifier2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    ContentAnimator.animate(contentConfig, scope, modifier, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 13:
                {
                    SliderModel slider = (SliderModel) first;
                    Modifier2 modifier = (Modifier2) second;
                    // Kind 13 is the only branch that casts third to a Function2 rather than to a
                    // specific content type.
                    Function2 content = (Function2) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    SliderRenderer.renderSlider(slider, modifier, content, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
            // Reached for kind 14 and for any other kind no case matches; second must be an Object
            // array or the cast fails.
            default:
                {
                    ComposeTextItems composeTextItems = (ComposeTextItems) first;
                    Object[] keys = (Object[]) second;
                    CoroutineScopeMarker scope = (CoroutineScopeMarker) third;
                    ComposerHandle handle = (ComposerHandle) composer;
                    ((Integer) changed).getClass();
                    composeTextItems.renderWithKeys(keys, scope, handle, Icons.updateChangedFlags(flags | 1));
                    return unit;
                }
        }
    }
}
