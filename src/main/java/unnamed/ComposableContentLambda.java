/*
 * Bundles many two-argument lambda bodies in one Function2 class, and the int given at
 * construction picks which body invoke runs. Cases 0 to 20 are composable content: each takes a
 * Composer and a changed-flags int, and either emits UI (icons, placeholder layouts, a support
 * row) or tells the composer to skip. Cases 21 to 24 apply a value to a LayoutNode, in the form of
 * the ComposableContentLambda updaters taken from UpdaterTags by the layout cases. Cases 25 to 27
 * are fold steps over context elements, and case 28 fails a DataStoreRequest. Every other value
 * builds a three-item list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$drawable;
import ru.valronor.R$string;

public final class ComposableContentLambda implements Function2 {
    /**
     * Fixed per instance and the only state, so two instances with the same value behave the same.
     * Values outside 0 to 28 fall to the default list-building body.
     */
    public final int switching_field;

    public ComposableContentLambda(int i) {
        this.switching_field = i;
    }

    // Each case is a separate lambda body, selected by switching_field.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Used by the cases that open layout nodes; it goes to createNode only when the composer
        // is inserting new content.
        NodeFactory nodeFactory = LayoutNode.FACTORY;
        // Base on which every modifier chain below is built, through size, width, height and
        // padding helpers.
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        // Cases 0 to 20 share one guard: shouldRender gets bit 0 of changed and whether the low
        // two bits differ from 2. For changed = 2 the second argument is false, and for changed =
        // 0 or 3 it is true. When the guard fails, the composer skips the group's content instead
        // of emitting it again.
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Renders the header, then the body, then opens a group with the fixed key
                    // 65741099 and closes it at once with nothing inside.
                    HeaderContent.render(null, composer, 0);
                    BodyContent.render(0, composer);
                    composer.startGroup(65741099);
                    composer.endGroup(false);
                } else {
                    composer.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // All content comes from AppThemeDefaults.render, called with both flags
                    // false.
                    AppThemeDefaults.render(false, false, composer2, 384);
                } else {
                    composer2.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The content comes entirely from LaunchUtils.showContent.
                    LaunchUtils.showContent(6, composer3);
                } else {
                    composer3.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int changed = (Integer) obj2;
                // Emits nothing in either branch; the guard only decides whether the composer is
                // told to skip.
                if (!composer4.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer4.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer5.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The drag-handle vector is built only when the static field is still empty,
                    // and then it is stored there. Later renders, and any other reader of
                    // RoundedIcons.dragHandle, reuse the cached icon.
                    VectorIcon icon = RoundedIcons.dragHandle;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Rounded.DragHandle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.BLACK);
                        PathCommands path = new PathCommands(4, (byte) 0);
                        path.moveTo(19.0f, 9.0f);
                        HorizontalToNode horizontalTo = new HorizontalToNode(5.0f);
                        // The path's own nodes list is appended to directly here and again for the
                        // second subpath. addPath receives that same list, so the manual adds and
                        // the builder calls stay in one ordered sequence.
                        ArrayList nodes = path.nodes;
                        nodes.add(horizontalTo);
                        path.curveBy(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.smoothCurveBy(0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalTo(14.0f);
                        path.curveBy(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.smoothCurveBy(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.close();
                        // Starts the second closed subpath; the first one began at (19, 9).
                        path.moveTo(5.0f, 15.0f);
                        path.horizontalTo(14.0f);
                        path.curveBy(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.smoothCurveBy(-0.45f, -1.0f, -1.0f, -1.0f);
                        nodes.add(new HorizontalToNode(5.0f));
                        path.curveBy(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.smoothCurveBy(0.45f, 1.0f, 1.0f, 1.0f);
                        path.close();
                        VectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        RoundedIcons.dragHandle = icon;
                    }
                    IconViews.vectorIcon(icon, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer6.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Opens one box node whose measure policy centres its content. The box holds a
                    // 22-unit delete icon, and the icon's content description is the localized
                    // delete string.
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeHelper.CENTER, false);
                    int keyHash = Long.hashCode(composer6.keyHash);
                    ComposerScope locals = composer6.currentLocals();
                    Modifier modifier = ChannelFactory.materialize(composer6, baseModifier);
                    ComposeNodes.Companion.getClass();
                    // After startNode the composer either creates a node from nodeFactory (when
                    // inserting) or reuses the current one. The updaters below then set the
                    // measure policy, locals, key hash and modifier on that node.
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    AnimationUtils2.applyValue(composer6, boxPolicy, UpdaterTags.setMeasurePolicy);
                    AnimationUtils2.applyValue(composer6, locals, UpdaterTags.setLocals);
                    AnimationUtils2.applyValue(composer6, keyHash, UpdaterTags.setKeyHash);
                    // finishKeyHash runs after the key-hash update and before the modifier is set.
                    // In the nested nodes of the later cases, KeyHashUpdater.update replaces this
                    // pair.
                    AnimationUtils2.finishKeyHash(composer6);
                    AnimationUtils2.applyValue(composer6, modifier, UpdaterTags.setModifier);
                    IconViews.painterIcon(PainterLoader.load(R$drawable.delete_bin_line, composer6, 0), CollectorHelper.getString(R$string.delete, composer6), SizeModifiers.size(baseModifier, 22.0f), 0L, composer6, 392, 8);
                    // Closes the node opened by startNode; in these layout cases each startNode is
                    // paired with one endGroup(true).
                    composer6.endGroup(true);
                } else {
                    composer6.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer7.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconPainter painter = PainterLoader.load(R$drawable.ic_share_line, composer7, 0);
                    // The share icon is tinted with iconColor from the AppTheme read through the
                    // LocalAppTheme composition local, so it follows the current theme.
                    AppColors appColors = ((AppTheme) composer7.readLocal(LocalAppTheme.KEY)).colors;
                    AppColors defaultColors = AppThemeDefaults.defaultColors;
                    IconViews.painterIcon(painter, null, null, appColors.iconColor, composer7, 56, 4);
                } else {
                    composer7.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer8.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The outer box fills the width, has 16 units of horizontal padding and
                    // centres its child. Inside it, a row lays out a 16-unit icon, an 8-unit
                    // spacer and the support text, centred vertically.
                    Modifier boxModifier = AnimationUtils2.paddingHorizontal(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 16.0f, 0.0f, 2);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeHelper.CENTER, false);
                    int keyHash = Long.hashCode(composer8.keyHash);
                    ComposerScope locals = composer8.currentLocals();
                    Modifier materializedBox = ChannelFactory.materialize(composer8, boxModifier);
                    ComposeNodes.Companion.getClass();
                    composer8.startNode();
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    // The updater instances are held in locals so that the box and the nested row
                    // pass the same ones.
                    ComposableContentLambda setMeasurePolicy = UpdaterTags.setMeasurePolicy;
                    AnimationUtils2.applyValue(composer8, boxPolicy, setMeasurePolicy);
                    ComposableContentLambda setLocals = UpdaterTags.setLocals;
                    AnimationUtils2.applyValue(composer8, locals, setLocals);
                    Integer boxedKeyHash = keyHash;
                    ComposableContentLambda setKeyHash = UpdaterTags.setKeyHash;
                    AnimationUtils2.applyValue(composer8, boxedKeyHash, setKeyHash);
                    AnimationUtils2.finishKeyHash(composer8);
                    ComposableContentLambda setModifier = UpdaterTags.setModifier;
                    AnimationUtils2.applyValue(composer8, materializedBox, setModifier);
                    VerticalAlignment centerVertically = ComposeHelper.CENTER_VERTICALLY;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementUtils.START, centerVertically, composer8, 48);
                    int rowKeyHash = Long.hashCode(composer8.keyHash);
                    ComposerScope rowLocals = composer8.currentLocals();
                    Modifier rowModifier = ChannelFactory.materialize(composer8, baseModifier);
                    composer8.startNode();
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    AnimationUtils2.applyValue(composer8, rowPolicy, setMeasurePolicy);
                    AnimationUtils2.applyValue(composer8, rowLocals, setLocals);
                    KeyHashUpdater.update(rowKeyHash, composer8, setKeyHash, composer8);
                    AnimationUtils2.applyValue(composer8, rowModifier, setModifier);
                    IconViews.painterIcon(PainterLoader.load(R$drawable.ic_telegram, composer8, 0), null, SizeModifiers.size(baseModifier, 16.0f), 0L, composer8, 440, 8);
                    Spacer.show(composer8, SizeModifiers.width(baseModifier, 8.0f));
                    String text = CollectorHelper.getString(R$string.contact_support, composer8);
                    TextAppearance style = ((AppTheme) composer8.readLocal(LocalAppTheme.KEY)).typography.bodyStyle;
                    // The text uses the theme typography's bodyStyle with medium weight.
                    TextLabel.show(text, null, 0L, null, 0L, null, FontWeights.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, style, composer8, 1572864, 0, 131006);
                    // The first endGroup closes the row; the second closes the box opened before
                    // it.
                    composer8.endGroup(true);
                    composer8.endGroup(true);
                } else {
                    composer8.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer9.shouldRender(changed & 1, (changed & 3) != 2)) {
                    LinkMerger.INSTANCE.draw(null, 0.0f, 0.0f, null, 0L, composer9, 196608);
                } else {
                    composer9.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 20: {
                Composer emptyComposer = (Composer) obj;
                int changed = (Integer) obj2;
                // Seven case values share an empty body: nothing is emitted, and the composer
                // skips when the guard fails, the same as case 3.
                if (!emptyComposer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    emptyComposer.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer10 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer10.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The check vector is built at most once into Placeholders.checkIcon. It is an
                    // explicit node list: a move to (9, 16.17), absolute and relative lines
                    // tracing the mark, then a close.
                    VectorIcon icon = Placeholders.checkIcon;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.BLACK);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveToNode(9.0f, 16.17f));
                        nodes.add(new LineToNode(4.83f, 12.0f));
                        nodes.add(new RelativeLineToNode(-1.42f, 1.41f));
                        nodes.add(new LineToNode(9.0f, 19.0f));
                        nodes.add(new LineToNode(21.0f, 7.0f));
                        nodes.add(new RelativeLineToNode(-1.41f, -1.41f));
                        nodes.add(CloseNode.INSTANCE);
                        VectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        Placeholders.checkIcon = icon;
                    }
                    // The icon gets 6 units of padding and size 14, and it is tinted with the
                    // theme's checkColor.
                    Modifier modifierG = SizeModifiers.size(AnimationUtils2.padding(baseModifier, 6.0f), 14.0f);
                    AppColors appColors = ((AppTheme) composer10.readLocal(LocalAppTheme.KEY)).colors;
                    AppColors defaultColors = AppThemeDefaults.defaultColors;
                    appColors.getClass();
                    IconViews.vectorIcon(icon, modifierG, appColors.checkColor, composer10, 432, 0);
                } else {
                    composer10.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer11 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer11.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Builds an outer column with padding 8 and a full-width decorated placeholder
                    // box. An inner column padded 10, 12, 10, 10 follows, holding three
                    // placeholder boxes separated by 10-unit spacers. Their widths are 88, a 0.7
                    // fillMaxWidth fraction and 150, and their heights are 18, 20 and 14.
                    Modifier outerModifier = AnimationUtils2.padding(baseModifier, 8.0f);
                    HorizontalAlignment start = ComposeHelper.START;
                    VerticalArrangement top = ArrangementUtils.TOP;
                    ColumnPolicy outerPolicy = ColumnLayout.measurePolicy(top, start, composer11, 0);
                    int keyHash = Long.hashCode(composer11.keyHash);
                    ComposerScope locals = composer11.currentLocals();
                    Modifier materializedOuter = ChannelFactory.materialize(composer11, outerModifier);
                    ComposeNodes.Companion.getClass();
                    composer11.startNode();
                    if (composer11.inserting) {
                        composer11.createNode(nodeFactory);
                    } else {
                        composer11.useNode();
                    }
                    ComposableContentLambda setMeasurePolicy = UpdaterTags.setMeasurePolicy;
                    AnimationUtils2.applyValue(composer11, outerPolicy, setMeasurePolicy);
                    ComposableContentLambda setLocals = UpdaterTags.setLocals;
                    AnimationUtils2.applyValue(composer11, locals, setLocals);
                    Integer boxedKeyHash = keyHash;
                    ComposableContentLambda setKeyHash = UpdaterTags.setKeyHash;
                    AnimationUtils2.applyValue(composer11, boxedKeyHash, setKeyHash);
                    AnimationUtils2.finishKeyHash(composer11);
                    ComposableContentLambda setModifier = UpdaterTags.setModifier;
                    AnimationUtils2.applyValue(composer11, materializedOuter, setModifier);
                    Placeholders.box(16.0f, 54, 0, composer11, FlowUtils.decorate(SizeModifiers.fillMaxWidth(baseModifier, 1.0f)));
                    Modifier innerModifier = AnimationUtils2.paddingEach(baseModifier, 10.0f, 12.0f, 10.0f, 10.0f);
                    ColumnPolicy innerPolicy = ColumnLayout.measurePolicy(top, start, composer11, 0);
                    int innerKeyHash = Long.hashCode(composer11.keyHash);
                    ComposerScope innerLocals = composer11.currentLocals();
                    Modifier materializedInner = ChannelFactory.materialize(composer11, innerModifier);
                    composer11.startNode();
                    if (composer11.inserting) {
                        composer11.createNode(nodeFactory);
                    } else {
                        composer11.useNode();
                    }
                    AnimationUtils2.applyValue(composer11, innerPolicy, setMeasurePolicy);
                    AnimationUtils2.applyValue(composer11, innerLocals, setLocals);
                    KeyHashUpdater.update(innerKeyHash, composer11, setKeyHash, composer11);
                    AnimationUtils2.applyValue(composer11, materializedInner, setModifier);
                    Placeholders.box(50.0f, 54, 0, composer11, SizeModifiers.height(SizeModifiers.width(baseModifier, 88.0f), 18.0f));
                    Spacer.show(composer11, SizeModifiers.height(baseModifier, 10.0f));
                    Placeholders.box(0.0f, 6, 2, composer11, SizeModifiers.height(SizeModifiers.fillMaxWidth(baseModifier, 0.7f), 20.0f));
                    Spacer.show(composer11, SizeModifiers.height(baseModifier, 10.0f));
                    Placeholders.box(0.0f, 6, 2, composer11, SizeModifiers.height(SizeModifiers.width(baseModifier, 150.0f), 14.0f));
                    // Closes the inner column, then the outer one.
                    composer11.endGroup(true);
                    composer11.endGroup(true);
                } else {
                    composer11.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer12 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer12.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Cases 17, 18 and 19 have identical bodies, each drawing the left-arrow icon
                    // with no description and no modifier.
                    IconViews.painterIcon(PainterLoader.load(R$drawable.ic_arrow_left_line, composer12, 0), null, null, 0L, composer12, 56, 12);
                } else {
                    composer12.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer13 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer13.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconViews.painterIcon(PainterLoader.load(R$drawable.ic_arrow_left_line, composer13, 0), null, null, 0L, composer13, 56, 12);
                } else {
                    composer13.skipContent();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer14 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer14.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconViews.painterIcon(PainterLoader.load(R$drawable.ic_arrow_left_line, composer14, 0), null, null, 0L, composer14, 56, 12);
                } else {
                    composer14.skipContent();
                }
                return Unit.INSTANCE;
            }
            // Cases 21 to 24 take a LayoutNode and a value instead of a Composer, so the render
            // guard does not apply.
            case 21:
                ((LayoutNode) obj).setModifier((Modifier) obj2);
                return Unit.INSTANCE;
            case 22: {
                // Installs the new locals map on the node and pushes density, layout direction and
                // view configuration from it. It then notifies the modifier nodes that consume
                // locals.
                LayoutNode layoutNode = (LayoutNode) obj;
                LocalsMap localsMap = (LocalsMap) obj2;
                layoutNode.locals = localsMap;
                NodeChain nodeChain = layoutNode.nodes;
                layoutNode.setDensity((ScreenDensity) StateMarker.read((ComposerScope) localsMap, LocalKeys.DENSITY));
                Direction direction = (Direction) StateMarker.read((ComposerScope) localsMap, LocalKeys.LAYOUT_DIRECTION);
                // Work is done only when the direction actually changes. Measurements are
                // invalidated, and the parent is asked to remeasure, or the owner view is
                // invalidated for a root with no parent. Then relayout is requested and every
                // modifier node in the chain is reset.
                if (layoutNode.layoutDirection != direction) {
                    layoutNode.layoutDirection = direction;
                    layoutNode.invalidateMeasurements();
                    LayoutNode parent = layoutNode.getParent();
                    if (parent != null) {
                        parent.requestRemeasure();
                    } else {
                        NodeOwner owner = layoutNode.owner;
                        if (owner != null) {
                            ((OwnerView) owner).invalidate();
                        }
                    }
                    layoutNode.requestRelayout();
                    for (ModifierNode modifierNode = (ModifierNode) nodeChain.head; modifierNode != null; modifierNode = modifierNode.child) {
                        modifierNode.reset();
                    }
                }
                layoutNode.setViewConfiguration((ViewSettings) StateMarker.read((ComposerScope) localsMap, LocalKeys.VIEW_CONFIGURATION));
                // Notify every node that reads composition locals about the new values.
                ModifierNode modifierNode2 = (ModifierNode) nodeChain.head;
                // If the head's aggregateKindSet lacks bit 0x8000, the whole walk is skipped.
                if ((modifierNode2.aggregateKindSet & 0x8000) != 0) {
                    for (; modifierNode2 != null; modifierNode2 = modifierNode2.child) {
                        if ((modifierNode2.kindSet & 0x8000) != 0) {
                            ModifierNode current = modifierNode2;
                            // pending is created only when a delegating node has two or more
                            // matching delegates; a single match is followed in place without
                            // allocating.
                            NodeVector pending = null;
                            while (current != null) {
                                // A LocalsConsumer's node is invalidated now if it is attached;
                                // otherwise only its updatePending flag is set.
                                if (current instanceof LocalsConsumer) {
                                    ModifierNode consumer = ((ModifierNode) (LocalsConsumer) current).node;
                                    if (consumer.attached) {
                                        NodeInvalidation.invalidate(consumer);
                                    } else {
                                        consumer.updatePending = true;
                                    }
                                } else if ((current.kindSet & 0x8000) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    // Example with matching delegates A, B and C: A becomes
                                    // current; when B arrives, A and B go to pending and current
                                    // is cleared; C is added next. matches ends at 3, so the next
                                    // node comes from pending. With exactly one match, the loop
                                    // continues on that delegate. With none, pending is consulted.
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x8000) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // The inner while loop ends once popOrNull gives null.
                                current = AnimationUtils2.popOrNull(pending);
                            }
                        }
                        // Stops the outer walk at the first node whose aggregateKindSet lacks
                        // 0x8000, without visiting the rest of the chain.
                        if ((modifierNode2.aggregateKindSet & 0x8000) == 0) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 23:
                ((LayoutNode) obj).setMeasurePolicy((MeasurePolicy) obj2);
                return Unit.INSTANCE;
            // Only dereferences both arguments, so a null node or value throws
            // NullPointerException; nothing on the node changes.
            case 24:
                ((Integer) obj2).getClass();
                ((LayoutNode) obj).getClass();
                return Unit.INSTANCE;
            case 25: {
                CollectorContext collectorContext = (CollectorContext) obj;
                ContextElement contextElement = (ContextElement) obj2;
                collectorContext.getClass();
                contextElement.getClass();
                CollectorContext collectorContextMinusKey = collectorContext.minusKey(contextElement.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (collectorContextMinusKey == emptyContext) {
                    return (CollectorContext) contextElement;
                }
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                Interceptor interceptor = (Interceptor) collectorContextMinusKey.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(contextElement, collectorContextMinusKey);
                }
                CollectorContext collectorContextMinusKey2 = collectorContextMinusKey.minusKey(interceptorKey);
                return collectorContextMinusKey2 == emptyContext ? new CombinedContext(interceptor, (CollectorContext) contextElement) : new CombinedContext(interceptor, new CombinedContext(contextElement, collectorContextMinusKey2));
            }
            case 26: {
                // Fold step that reports whether any element is an rh3: once found is true it
                // stays true through the rest of the fold.
                boolean found = ((Boolean) obj).booleanValue();
                ContextElement contextElement2 = (ContextElement) obj2;
                return (found || (contextElement2 instanceof ads_mobile_sdk.rh3)) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 27: {
                // Fold step that rebuilds a context: each rh3 element is replaced by a new rh3
                // instance, and every other element is added unchanged.
                CollectorContext accumulated = (CollectorContext) obj;
                ContextElement element = (ContextElement) obj2;
                return (element instanceof ads_mobile_sdk.rh3 ? accumulated.plus(new ads_mobile_sdk.rh3()) : accumulated.plus((CollectorContext) element));
            }
            case 28: {
                DataStoreRequest dataStoreRequest = (DataStoreRequest) obj;
                Throwable th = (Throwable) obj2;
                dataStoreRequest.getClass();
                // A null cause is replaced by a CancellationException, so completeExceptionally
                // never receives null.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                dataStoreRequest.completion.completeExceptionally(th);
                return Unit.INSTANCE;
            }
            default: {
                // Reached when switching_field is 29 or more, or negative, and obj is unused.
                // Returns [start, offset, end], with offset passed through MathUtils.clamp using
                // bounds -0.5 and 0.5.
                Object[] objArr = new Object[3];
                ModListSource modListSource = (ModListSource) obj2;
                objArr[0] = modListSource.getStart();
                objArr[1] = MathUtils.clamp(modListSource.getOffset(), -0.5f, 0.5f);
                objArr[2] = modListSource.getEnd();
                return CollectionsKt.listOf(objArr);
            }
        }
    }
}
