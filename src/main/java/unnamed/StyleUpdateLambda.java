/*
 * Callback with two modes chosen by the constructor. Mode 0 sets alpha, uniform scale and offset
 * on a layer. Each comes from an optional state value; while the style state is active and the
 * styler enables that property, it is combined with or replaced by the styler's value, and the
 * result is recorded back in StyleState. Mode 1 maps a SelectionKind to a packed offset taken from
 * a fixed value, from node measures or from the state's stored offset.
 */
package unnamed;

public final class StyleUpdateLambda extends BaseLambda implements UnaryFunction {
    public final int mode;
    public final StyleState state;
    /**
     * In mode 0 the three sources are SourceRef values, read as StateHolderValue; in mode 1 they
     * are the fixed PackedValue, the InputHolder and the ContextHolder.
     */
    public final Object sourceA;
    public final Object sourceB;
    public final Object sourceC;

    public StyleUpdateLambda(StyleState styleState, SourceRef sourceRef, SourceRef sourceRef2, SourceRef sourceRef3) {
        super(1);
        this.mode = 0;
        this.state = styleState;
        this.sourceA = sourceRef;
        this.sourceB = sourceRef2;
        this.sourceC = sourceRef3;
    }

    public StyleUpdateLambda(PackedValue offset, InputHolder inputHolder, ContextHolder contextHolder, StyleState styleState) {
        super(1);
        this.mode = 1;
        this.sourceA = offset;
        this.sourceB = inputHolder;
        this.sourceC = contextHolder;
        this.state = styleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                LayerProperties layerProperties = (LayerProperties) obj;
                StateHolderValue stateHolderValue = (StateHolderValue) this.sourceA;
                // A missing source counts as 1, so alpha defaults to full opacity; a source of 0.5
                // with an enabled styler alpha of 0.8 gives 0.4.
                float floatValue = stateHolderValue != null ? ((Number) stateHolderValue.getValue()).floatValue() : 1.0f;
                BackgroundStyler backgroundStyler = this.state.styler;
                float f = 1.0f;
                boolean z = true;
                float f2 = (this.state.isActive() && ((Boolean) ((StateValue) backgroundStyler.alphaEnabled).getValue()).booleanValue()) ? ((FloatHolder) backgroundStyler.alpha).getFloat() : 1.0f;
                float f3 = floatValue * f2;
                if (this.state.isActive()) {
                    // Only an active state records the computed value; an inactive one still has
                    // the alpha applied to the layer.
                    this.state.alpha = f3;
                }
                layerProperties.setAlpha(f3);
                StateHolderValue stateHolderValue2 = (StateHolderValue) this.sourceB;
                float floatValue2 = stateHolderValue2 != null ? ((Number) stateHolderValue2.getValue()).floatValue() : 1.0f;
                // z records whether the styler scale applies, and it also gates the spring filter
                // update below.
                if (!this.state.isActive() || !((Boolean) ((StateValue) backgroundStyler.scaleEnabled).getValue()).booleanValue()) {
                    z = false;
                }
                if (z) {
                    f = ((FloatHolder) backgroundStyler.scale).getFloat();
                }
                float f4 = floatValue2 * f;
                if (this.state.isActive()) {
                    this.state.scale = f4;
                    if (z) {
                        ((FloatHolder) backgroundStyler.scale).getFloat();
                    }
                    if (z) {
                        // The spring filter is created on the first active, scale-enabled pass.
                        // Each such pass then feeds it the scale together with the center of the
                        // layout bounds size.
                        if (this.state.springFilter == null) {
                            this.state.springFilter = new SpringFilter(false);
                        }
                        SpringFilter springFilter = this.state.springFilter;
                        if (springFilter != null) {
                            SharedValue sharedValue = SharedValues.CURRENT;
                            springFilter.update(f4, Packing.center(SizeMath.sizeOf(this.state.layoutBounds)));
                        }
                    }
                }
                layerProperties.setScaleX(f4);
                layerProperties.setScaleY(f4);
                StateHolderValue stateHolderValue3 = (StateHolderValue) this.sourceC;
                // Offset is not multiplied: an enabled styler offset replaces the source offset
                // outright, and a missing source gives PackedValue.UNSPECIFIED.
                long j = stateHolderValue3 != null ? ((PackedValue) stateHolderValue3.getValue()).packed : PackedValue.UNSPECIFIED;
                if (this.state.isActive() && ((Boolean) ((StateValue) backgroundStyler.offsetEnabled).getValue()).booleanValue()) {
                    j = ((PackedValue) ((StateValue) backgroundStyler.offset).getValue()).packed;
                }
                if (this.state.isActive()) {
                    this.state.offset = j;
                }
                layerProperties.setOffset(j);
                return UnitValue.INSTANCE;
            default:
                SelectionKind selectionKind = (SelectionKind) obj;
                ContextHolder contextHolder = (ContextHolder) this.sourceC;
                StyleState styleState = this.state;
                PackedValue value;
                // Cases follow the enum switch map, not raw ordinals. Case 1 returns the fixed
                // offset. Case 2 prefers the input node's measure and falls back to the context
                // node's. Case 3 uses the context node's measure or, without one, the state's
                // recorded offset.
                switch (ng2.$EnumSwitchMapping$0[selectionKind.ordinal()]) {
                    case 1:
                        value = (PackedValue) this.sourceA;
                        break;
                    case 2:
                        Measure measure = ((InputHolder) this.sourceB).node.measure;
                        value = measure != null ? new PackedValue(measure.packed) : null;
                        if (value == null) {
                            Measure measure2 = contextHolder.node.measure;
                            if (measure2 != null) {
                                value = new PackedValue(measure2.packed);
                            }
                        }
                        break;
                    case 3:
                        Measure measure3 = contextHolder.node.measure;
                        value = new PackedValue(measure3 != null ? measure3.packed : styleState.offset);
                        break;
                    default:
                        IllegalStateReporter.unreachable();
                        return null;
                }
                // A null result, possible in cases 1 and 2, becomes PackedValue.UNSPECIFIED.
                long j2 = value != null ? value.packed : PackedValue.UNSPECIFIED;
                return new PackedValue(j2);
        }
    }
}
