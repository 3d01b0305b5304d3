/*
 * Captures every argument of a ConfigComposables.config call so that the same call can be repeated
 * by invoking the lambda with a composer. The constructor only stores values. invoke casts its
 * first argument to ComposerHandle, forwards the stored fields in constructor order and returns
 * unit.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
   public final Boolean $animated;
   public final List $builtInMarkup;
   public final float $duration;
   public final List $frames;
   public final boolean $loop;
   public final BrushSpec $offset;
   public final Function2 $onDone;
   public final CoroutineScopeMarker $onFinish;
   public final Function2 $onStart;
   public final CoroutineScopeMarker $onStop;
   public final CoroutineScopeMarker $onUpdate;
   public final boolean $reverse;
   public final boolean $roundColor;
   public final BrushSpec $scaleX;
   public final BrushSpec $scaleY;
   public final Modifier2 $startAt;
   public final Map $values;

   public ConfigLambda(float duration, Modifier2 startAt, Boolean animated, List frames, Map values, List builtInMarkup, boolean reverse, BrushSpec offset, Function2 onDone, CoroutineScopeMarker onStop, Function2 onStart, CoroutineScopeMarker onFinish, CoroutineScopeMarker onUpdate, boolean loop, boolean roundColor, BrushSpec scaleX, BrushSpec scaleY, int changed) {
      this.$duration = duration;
      this.$startAt = startAt;
      this.$animated = animated;
      this.$frames = frames;
      this.$values = values;
      this.$builtInMarkup = builtInMarkup;
      this.$reverse = reverse;
      this.$offset = offset;
      this.$onDone = onDone;
      this.$onStop = onStop;
      this.$onStart = onStart;
      this.$onFinish = onFinish;
      this.$onUpdate = onUpdate;
      this.$loop = loop;
      this.$roundColor = roundColor;
      this.$scaleX = scaleX;
      this.$scaleY = scaleY;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle)composerArg;
      // Flags come from ChangedFlags.update applied to the constant 1, so every invocation passes
      // the same flags whatever changedArg holds.
      int flags = ChangedFlags.update(1);
      // Argument order must match the config signature exactly; neighbouring parameters share
      // types, such as the three BrushSpec and three CoroutineScopeMarker values, so a swap would
      // still compile.
      ConfigComposables.config(this.$duration, this.$startAt, this.$animated, this.$frames, this.$values, this.$builtInMarkup, this.$reverse, this.$offset, this.$onDone, this.$onStop, this.$onStart, this.$onFinish, this.$onUpdate, this.$loop, this.$roundColor, this.$scaleX, this.$scaleY, composer, flags);
      return UnitValue.INSTANCE;
   }
}
