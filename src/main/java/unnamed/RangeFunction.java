/*
 * Builds content transforms from TransitionSpecs, with kind choosing one of three modes. Kinds 0
 * and 1 delegate to the default and reverse transforms. Any other kind builds a directional
 * slide-and-fade, whose direction comes from comparing the segment's initial and target states as
 * numbers.
 */
package unnamed;

public final class RangeFunction implements UnaryCallback {
    public final int kind;
    public final TransitionSpecs specs;

    public RangeFunction(TransitionSpecs transitionSpecs, int i) {
        this.kind = i;
        this.specs = transitionSpecs;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TransitionSpecs transitionSpecs = this.specs;
        TransitionSegment segment = (ContentTransitionScope) obj;
        switch (i) {
            case 0:
                // getClass makes a null segment throw a NullPointerException before any transform
                // is built.
                segment.getClass();
                return ContentTransforms.defaultTransform(transitionSpecs);
            case 1:
                segment.getClass();
                return ContentTransforms.reverseTransform(transitionSpecs);
            default:
                segment.getClass();
                int iIntValue = ((Number) segment.getInitialState()).intValue();
                int iIntValue2 = ((Number) segment.getTargetState()).intValue();
                // The direction is 1 when moving to a lower state and -1 otherwise, equal states
                // included. Example: 3 to 1 gives 1, 1 to 3 gives -1, and 2 to 2 gives -1.
                int i2 = iIntValue > iIntValue2 ? 1 : -1;
                AnimationSpec slideSpec = transitionSpecs.slideAnimation;
                AnimationSpec fadeSpec = transitionSpecs.fadeAnimation;
                SlideOffset enterOffset = new SlideOffset(i2, 6);
                FunctionPair offsetConverter = Transitions.offsetConverter;
                OffsetFunction enterFunction = new OffsetFunction(0, enterOffset);
                // The enter side slides with slideAnimation and fades in with fadeAnimation, and
                // plus combines the two.
                EnterTransition enter = new EnterTransition(new TransitionData(null, new Slide(enterFunction, slideSpec), null, null, null, 125)).plus(Transitions.fadeIn(fadeSpec, 2));
                AnimationSpec exitSlideSpec = transitionSpecs.slideAnimation;
                SlideOffset exitOffset = new SlideOffset(i2, 7);
                OffsetFunction exitFunction = new OffsetFunction(2, exitOffset);
                // The exit side mirrors the enter side with its own offset and a fade-out.
                // togetherWith pairs enter and exit into one transform.
                return ContentTransformUtils.togetherWith(enter, new ExitTransition(new TransitionData(null, new Slide(exitFunction, exitSlideSpec), null, null, null, 125)).plus(Transitions.fadeOut(fadeSpec, 2)));
        }
    }
}
