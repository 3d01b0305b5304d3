/*
 * Bundles five composable bodies in one class, chosen by the $case index fixed at construction,
 * and invoke casts the four stored captures and the three call arguments to the types that branch
 * needs. Cases 0 to 4 emit UI and return Unit: a subcomposed lazy layout with optional
 * prefetching, a horizontally scrolling row with arrow buttons, rewarded coins content, a labelled
 * button and a vote button that switches on its state. Any other index builds a text cursor
 * modifier and returns it. Every branch caches objects with the rememberedValue and
 * updateRememberedValue pair, and rebuilds them only when the composer reports a key changed or
 * the slot still holds the empty marker.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import kotlin.jvm.functions.Function2;

import ru.valronor.R;

public final class ComposeBlockLambda implements CoroutineScopeOwner {
   /**
    * Branch selector read by invoke: values 0 to 4 pick their own case and every other value falls
    * to the cursor branch.
    */
   public final int $case;
   /**
    * The four captures hold unrelated objects in each branch, and each case casts them to its own
    * types, so a capture of the wrong type throws ClassCastException on the first invoke, not at
    * construction.
    */
   public final Object handler;
   public final Object state;
   public final Object dependency;
   public final Object content;

   /**
    * Always selects case 3, the labelled-button branch, which reads handler as the label provider,
    * dependency as the scope owner and content as the button colors.
    */
   public ComposeBlockLambda(Function2 handler, ButtonScope state, CoroutineScopeOwner dependency, Alignment2 content) {
      this.$case = 3;
      this.handler = handler;
      this.state = state;
      this.dependency = dependency;
      this.content = content;
   }

   @Override
   public final Object invoke(Object receiver, Object l, Object it) {
      NodeConstructor nodeConstructor = ComposeNodes.nodeConstructor;
      UiModifier modifier = Modifiers.empty;
      // The empty marker means a slot holds nothing remembered yet, and every remember step below
      // compares against it.
      EmptyMarker empty = ComposerSlots.empty;
      // Cases 0 to 4 return this Unit, while the default branch returns a modifier, which starts
      // as the empty modifier assigned just above.
      Unit unit = Unit.INSTANCE;
      switch (this.$case) {
         case 0: {
            PrefetchState surfaceVisible = (PrefetchState)this.handler;
            UiModifier verticalSlidingListState = (UiModifier)this.state;
            ItemProvider itemProvider = (ItemProvider)this.dependency;
            MutableStateHolder getTabPosition = (MutableStateHolder)this.content;
            SaveableHolder saveableHolder = (SaveableHolder)receiver;
            UiComposer composer = (UiComposer)l;
            Object factoryValue = composer.rememberedValue();
            // The factory is remembered without keys, so the saveable holder and getTabPosition
            // captured at first composition stay in use for as long as this slot lives.
            if (factoryValue == empty) {
               factoryValue = new ItemContentFactory(saveableHolder, new StateLambda(getTabPosition, 7));
               composer.updateRememberedValue(factoryValue);
            }

            ItemContentFactory sharedFlow = (ItemContentFactory)factoryValue;
            Object layoutStateValue = composer.rememberedValue();
            // The subcomposition state wraps a reuse policy built from that same factory and is
            // likewise remembered without keys.
            if (layoutStateValue == empty) {
               layoutStateValue = new SubcompositionState(new ItemReusePolicy(sharedFlow));
               composer.updateRememberedValue(layoutStateValue);
            }

            SubcompositionState state = (SubcompositionState)layoutStateValue;
            // Prefetch wiring runs only with a non-null prefetch state, and the else branch opens
            // and closes an empty group so both paths leave a group at this position.
            if (surfaceVisible != null) {
               composer.startReplaceGroup(1743490539);
               composer.startReplaceGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               PrefetchScheduler debounceEffectHandler2;
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  // Under Robolectric the scheduler is not bound to a view
                  composer.startReplaceGroup(1345548711);
                  Object h = composer.rememberedValue();
                  if (h == empty) {
                     h = new SimplePrefetchScheduler();
                     composer.updateRememberedValue(h);
                  }

                  debounceEffectHandler2 = (SimplePrefetchScheduler)h;
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1345729441);
                  View repository = (View)composer.consume(AndroidLocals.localView);
                  // A different local view forces the scheduler to be resolved again, so it
                  // follows the view that currently hosts the composition.
                  boolean viewChanged = composer.changed(repository);
                  Object h = composer.rememberedValue();
                  if (viewChanged || h == empty) {
                     // One scheduler is shared per view through its tag
                     PrefetchScheduler existingScheduler = null;
                     Object prefetchScheduler = repository.getTag(androidx.compose.foundation.R.id.compose_prefetch_scheduler);
                     // A tag that holds anything other than a PrefetchScheduler counts as absent
                     // and is overwritten with a new view scheduler.
                     if (prefetchScheduler instanceof PrefetchScheduler) {
                        existingScheduler = (PrefetchScheduler)prefetchScheduler;
                     }

                     if (existingScheduler == null) {
                        ViewPrefetchScheduler viewScheduler = new ViewPrefetchScheduler(repository);
                        repository.setTag(androidx.compose.foundation.R.id.compose_prefetch_scheduler, viewScheduler);
                        h = viewScheduler;
                     } else {
                        h = existingScheduler;
                     }

                     composer.updateRememberedValue(h);
                  }

                  debounceEffectHandler2 = (PrefetchScheduler)h;
                  composer.end(false);
               }

               // Closes the inner group; the outer group stays open until after the effect has
               // been started.
               composer.end(false);
               Object[] keys = new Object[]{surfaceVisible, sharedFlow, state, debounceEffectHandler2};
               // A change in any of the four keys rebuilds the collector and hands the effect new
               // keys; the prefetch state is compared with changed and the other three by
               // instance.
               boolean keysChanged = composer.changed(surfaceVisible) | composer.changedInstance(sharedFlow) | composer.changedInstance(state) | composer.changedInstance(debounceEffectHandler2);
               Object locals = composer.rememberedValue();
               if (keysChanged || locals == empty) {
                  locals = new JustNothingFlowCollector(surfaceVisible, sharedFlow, state, debounceEffectHandler2, 4);
                  composer.updateRememberedValue(locals);
               }

               CoroutineDelays.runEffect(keys, (FlowCollector)locals, composer);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1744076749);
               composer.end(false);
            }

            // Without a prefetch state the incoming modifier is passed to the layout unchanged.
            UiModifier surfaceVisible2 = verticalSlidingListState;
            if (surfaceVisible != null) {
               UiModifier withPrefetch = verticalSlidingListState.then(new TraversablePrefetchStateElement(surfaceVisible));
               if (withPrefetch != null) {
                  surfaceVisible2 = withPrefetch;
               }
            }

            // The measure policy is rebuilt whenever the factory or the item provider changes, so
            // a new provider reaches measurement on the next pass.
            boolean providerChanged = composer.changed(sharedFlow) | composer.changed(itemProvider);
            Object measurePolicy = composer.rememberedValue();
            if (providerChanged || measurePolicy == empty) {
               measurePolicy = new ContentLambda(18, sharedFlow, itemProvider);
               composer.updateRememberedValue(measurePolicy);
            }

            // The layout uses the remembered subcomposition state, so its item slots persist
            // across recompositions.
            SubcomposeLayouts.layout(state, surfaceVisible2, (Function2)measurePolicy, composer, 8);
            return unit;
         }
         case 1: {
            UiState onActionClick = (UiState)this.handler;
            FlowCollector onFavoriteClick = (FlowCollector)this.state;
            Context context3 = (Context)this.dependency;
            MutableStateHolder selectedTab = (MutableStateHolder)this.content;
            UiComposer composer = (UiComposer)l;
            int dirty = (Integer)it;
            // The second argument is false only when bit 16 is set and bit 1 is clear: dirty = 16
            // gives 16 & 17 = 16, which lets the composer skip to the group end.
            if (composer.shouldExecute(dirty & 1, (dirty & 17) != 16)) {
               ListScrollState pagerState = ListStates.remember(composer);
               Object scopeValue = composer.rememberedValue();
               if (scopeValue == empty) {
                  // The coroutine scope is remembered once, so every arrow click launches its
                  // scroll work in the same scope.
                  scopeValue = CoroutineDelays.rememberScope(composer);
                  composer.updateRememberedValue(scopeValue);
               }

               CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle)scopeValue;
               Object forwardValue = composer.rememberedValue();
               if (forwardValue == empty) {
                  // Both scroll flags are remembered once against the same list state; mode 2
                  // gates the left arrow and mode 1 the right arrow below.
                  forwardValue = androidx.compose.runtime.d.d(new ScrollCheckLambda(pagerState, 1));
                  composer.updateRememberedValue(forwardValue);
               }

               StateHolder canScrollForward2 = (StateHolder)forwardValue;
               Object tabsValue = composer.rememberedValue();
               if (tabsValue == empty) {
                  tabsValue = androidx.compose.runtime.d.d(new ScrollCheckLambda(pagerState, 2));
                  composer.updateRememberedValue(tabsValue);
               }

               StateHolder tabs = (StateHolder)tabsValue;
               // Box node: the measure policy, locals, key hash and modifier are written to a new
               // node while inserting, or to the reused node otherwise, and end(true) closes that
               // node after both arrows.
               LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap localMap = composer.currentLocalMap();
               UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               UiHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy);
               UiHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap);
               UiHelpers.setNodeValue(composer, hashCode, NodeSetters.setCompositeKeyHash);
               UiHelpers.updateKeyHash(composer);
               UiHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier);
               UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
               // Items in the row are spaced 12 apart.
               SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new AlignmentLambda(7));
               // Row content is rebuilt when the action callback, the favorite collector or the
               // context changes.
               boolean itemsChanged = composer.changedInstance(onActionClick) | composer.changed(onFavoriteClick) | composer.changedInstance(context3);
               Object rowContent = composer.rememberedValue();
               if (itemsChanged || rowContent == empty) {
                  rowContent = new JustNothingFlowCollector(onActionClick, onFavoriteClick, context3, selectedTab);
                  composer.updateRememberedValue(rowContent);
               }

               LazyLists.lazyRow(rowModifier, pagerState, null, arrangement, null, null, false, null, (FlowCollector)rowContent, composer, 24582, 492);
               BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
               // Each arrow is aligned inside the box at center start or center end, and a hidden
               // arrow still emits an empty replace group in its place.
               if ((Boolean)tabs.getValue()) {
                  composer.startReplaceGroup(-668541032);
                  UiModifier roundRippleIndication = boxScope.align(modifier, Alignments.centerStart);
                  ImagePainter leftIcon = Painters.fromResource(R.drawable.arrow_left_s_line, composer, 0);
                  // The click handler is rebuilt when the scope or list state changes;
                  // ScrollLambda mode 0 serves the left arrow and mode 1 serves the right arrow.
                  boolean leftChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                  Object indication2 = composer.rememberedValue();
                  if (leftChanged || indication2 == empty) {
                     indication2 = new ScrollLambda(coroutineScope, pagerState, 0);
                     composer.updateRememberedValue(indication2);
                  }

                  CoinsComponents.arrowButton(roundRippleIndication, leftIcon, (Alignment2)indication2, composer, 64);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-668039390);
                  composer.end(false);
               }

               if ((Boolean)canScrollForward2.getValue()) {
                  composer.startReplaceGroup(-667969733);
                  UiModifier ripple = boxScope.align(modifier, Alignments.centerEnd);
                  ImagePainter rightIcon = Painters.fromResource(R.drawable.arrow_right_s_line, composer, 0);
                  boolean rightChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                  Object indication2 = composer.rememberedValue();
                  if (rightChanged || indication2 == empty) {
                     indication2 = new ScrollLambda(coroutineScope, pagerState, 1);
                     composer.updateRememberedValue(indication2);
                  }

                  CoinsComponents.arrowButton(ripple, rightIcon, (Alignment2)indication2, composer, 64);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-667470974);
                  composer.end(false);
               }

               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            UiState uiState = (UiState)this.handler;
            RewardedAdLoader rewardedAdLoader = (RewardedAdLoader)this.state;
            AdHost context2 = (AdHost)this.dependency;
            StateHolder showAdLoading = (MutableStateHolder)this.content;
            UiComposer composer = (UiComposer)l;
            int changed = (Integer)it;
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               // uiState must be a CoinsContentState here, or the cast throws.
               CoinsContentState coinsState = (CoinsContentState)uiState;
               String nextManualAdTime = coinsState.data.getNextManualAdTime();
               int rewardCoins = coinsState.data.getRewardCoins();
               boolean loading = (Boolean)showAdLoading.getValue();
               boolean adChanged = composer.changedInstance(rewardedAdLoader) | composer.changed(context2);
               Object onWatchAd = composer.rememberedValue();
               // The watch-ad handler is rebuilt only when the loader or the host changes, and
               // showAdLoading is read again on every run to get the loading flag.
               if (adChanged || onWatchAd == empty) {
                  onWatchAd = new EventPayload(rewardedAdLoader, context2, showAdLoading, 7);
                  composer.updateRememberedValue(onWatchAd);
               }

               CoinsComponents.coinsContent(nextManualAdTime, rewardCoins, loading, (Alignment2)onWatchAd, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Function2 getContent = (Function2)this.handler;
            CoroutineScopeOwner hideAnimationScope = (CoroutineScopeOwner)this.dependency;
            Alignment2 buttonColors = (Alignment2)this.content;
            ActionRowScope rowScope = (ActionRowScope)receiver;
            UiComposer composer = (UiComposer)l;
            int flags = (Integer)it;
            // When the caller left bits 2 and 4 unset, the composer fills them in: 4 if the row
            // scope changed and 2 if it did not.
            if ((flags & 6) == 0) {
               flags |= composer.changed(rowScope) ? 4 : 2;
            }

            // Skipping needs bits 16 and 2 both set: flags = 18 gives 18 & 19 = 18, which makes
            // the second argument false.
            if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
               // The label provider is called as a composable each time the body runs, and a blank
               // label fails the precondition before anything is rendered.
               String label = (String)getContent.invoke(composer, 0);
               if (StringsUtils.isBlank(label)) {
                  Preconditions.fail("Label must not be blank");
               }

               // flags << 9 & 7168 moves bits 1 to 3 of flags up by nine places, so flags = 4
               // becomes 2048 and flags = 2 becomes 1024.
               Surface2.INSTANCE.render(label, Boolean.TRUE, rowScope, hideAnimationScope, buttonColors, composer, flags << 9 & 7168);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            VoteButtonState buttonState = (VoteButtonState)this.handler;
            Alignment2 loginText = (Alignment2)this.state;
            Alignment2 unVoteText = (Alignment2)this.dependency;
            FlowCollector voteContent = (FlowCollector)this.content;
            AnimatedScope animatedScope = (AnimatedScope)receiver;
            UiComposer composer = (UiComposer)l;
            int changed = (Integer)it;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            if ((changed & 6) == 0) {
               changed |= composer.changed(animatedScope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               // The state is compared by equality against singleton instances in this order:
               // loading, login, unvote, vote available.
               if (Equality.areEqual(buttonState, LoadingVoteState.INSTANCE)) {
                  composer.startReplaceGroup(1893525714);
                  // Loading shows a full-width box 48 high with a centered circular indicator of
                  // size 26, drawn in the theme's primary color with stroke 2; end(true) closes
                  // the box node and end(false) closes the replace group.
                  UiModifier boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 48.0F);
                  LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValueMap localMap = composer.currentLocalMap();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeConstructor);
                  } else {
                     composer.useNode();
                  }

                  UiHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy);
                  UiHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap);
                  UiHelpers.setNodeValue(composer, hashCode, NodeSetters.setCompositeKeyHash);
                  UiHelpers.updateKeyHash(composer);
                  UiHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier);
                  ProgressIndicators.circular(SizeModifiers.size(modifier, 26.0F), ((AppTheme)composer.consume(ThemeLocals.localTheme)).colors.primary, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                  composer.end(true);
                  composer.end(false);
               } else if (Equality.areEqual(buttonState, LoginVoteState.INSTANCE)) {
                  composer.startReplaceGroup(1893540027);
                  String loginLabel = StringResources.load(R.string.login, composer);
                  UiHelpers.textButton(0, 8, loginText, composer, new AlignedLayout(centerHorizontally), loginLabel, false);
                  composer.end(false);
               } else if (Equality.areEqual(buttonState, UnvoteState.INSTANCE)) {
                  composer.startReplaceGroup(-1429569921);
                  String unVoteLabel = StringResources.load(R.string.unVote, composer);
                  UiHelpers.textButton(3072, 0, unVoteText, composer, new AlignedLayout(centerHorizontally), unVoteLabel, false);
                  composer.end(false);
               } else {
                  // Any other state opens and closes an empty group and then calls
                  // WhenErrors.noBranchMatched; the return of null is reached only if that call
                  // returns.
                  if (!Equality.areEqual(buttonState, VoteAvailableState.INSTANCE)) {
                     composer.startReplaceGroup(1893524757);
                     composer.end(false);
                     WhenErrors.noBranchMatched();
                     return null;
                  }

                  composer.startReplaceGroup(1893556088);
                  UiHelpers.renderContent(voteContent, composer, 0);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            CursorBrush thumb = (CursorBrush)this.handler;
            TextInputState track = (TextInputState)this.state;
            TextValue interaction = (TextValue)this.dependency;
            long color = interaction.selection;
            OffsetMap intervals = (OffsetMap)this.content;
            UiModifier encoder = (UiModifier)receiver;
            UiComposer composer = (UiComposer)l;
            composer.startReplaceGroup(-84507373);
            // The blink-enabled local keys the CursorAnimation, so toggling it replaces the
            // animation object.
            boolean audioRecorder = (Boolean)composer.consume(CompositionLocals.cursorBlinkEnabled);
            boolean key4 = composer.changedFlag(audioRecorder);
            Object animationValue = composer.rememberedValue();
            if (key4 || animationValue == empty) {
               animationValue = new CursorAnimation(audioRecorder);
               composer.updateRememberedValue(animationValue);
            }

            CursorAnimation viewportSize = (CursorAnimation)animationValue;
            // A solid brush with the color value 16L draws no cursor
            boolean brushVisible = !(thumb instanceof SolidColorBrush && ((SolidColorBrush)thumb).color == 16L);
            // The cursor is drawn only when the window is focused, the field has focus, the
            // selection is a collapsed caret and the brush is visible; otherwise an empty group is
            // emitted and the empty modifier is returned.
            if (((WindowState)composer.consume(CompositionLocals.windowInfo)).isFocused() && track.hasFocus() && TextSelection.isCollapsed(color) && brushVisible) {
               composer.startReplaceGroup(-707487962);
               AnnotatedText text = interaction.text;
               TextSelection selection = new TextSelection(color);
               boolean animationChanged = composer.changedInstance(viewportSize);
               Object blinkEffect = composer.rememberedValue();
               if (animationChanged || blinkEffect == empty) {
                  blinkEffect = new CoroutineLambda(viewportSize, null, 26);
                  composer.updateRememberedValue(blinkEffect);
               }

               // The effect keys are the current text and the caret selection, so each edit or
               // caret move gives the blink effect new keys.
               CoroutineDelays.runKeyedEffect(text, selection, (Function2)blinkEffect, composer);
               // The draw lambda is rebuilt whenever any of its five captures changes.
               boolean drawChanged = composer.changedInstance(viewportSize) | composer.changedInstance(intervals) | composer.changed(interaction) | composer.changedInstance(track) | composer.changed(thumb);
               Object drawCursor = composer.rememberedValue();
               if (drawChanged || drawCursor == empty) {
                  drawCursor = new CursorDrawLambda(viewportSize, intervals, interaction, track, thumb);
                  composer.updateRememberedValue(drawCursor);
               }

               // When the cursor is shown the result wraps the incoming modifier, while the other
               // path returns the empty modifier rather than the receiver.
               modifier = DrawModifiers.drawWithContent(encoder, (FlowCollector)drawCursor);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-705473241);
               composer.end(false);
            }

            // Closes the group opened at the start of this branch, and it must run on both paths.
            composer.end(false);
            return modifier;
         }
      }
   }

   /**
    * caseIndex 0 to 4 selects that branch and any other value selects the cursor branch; the
    * captures are stored uncast and checked only when invoke casts them.
    */
   public ComposeBlockLambda(Object handler, Object state, Object dependency, Object content, int caseIndex) {
      this.$case = caseIndex;
      this.handler = handler;
      this.state = state;
      this.dependency = dependency;
      this.content = content;
   }
}
