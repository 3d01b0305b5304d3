/*
 * Compose content lambda that lays out a row of two equally sized boxes with a faded divider
 * between them. Each box is sized to size, animated with its item, given a brush layout and
 * centred, and then runs its content callback. Every layout node is emitted by hand. The node is
 * started, then created or reused depending on whether the composer is inserting. Its measure
 * policy, scope, hash and modifier are set, its children run, and the node is ended.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final float size;

    public final AnimatedItem firstItem;

    public final BrushSpec firstBrush;

    public final long dividerColor;

    public final AnimatedItem secondItem;

    public final BrushSpec secondBrush;

    public final CacheConfig2 firstContent;

    public final CacheConfig2 secondContent;

    public ContentLambda(float size, AnimatedItem firstItem, BrushSpec firstBrush, long dividerColor, AnimatedItem secondItem, BrushSpec secondBrush, CacheConfig2 firstContent, CacheConfig2 secondContent) {
        this.size = size;
        this.firstItem = firstItem;
        this.firstBrush = firstBrush;
        this.dividerColor = dividerColor;
        this.secondItem = secondItem;
        this.secondBrush = secondBrush;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false when the low two bits of changed equal 2, e.g. changed = 2,
        // which lets the composer skip this body. On a skip, skipToGroupEnd keeps the nodes
        // emitted earlier.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The row measure policy combines a start arrangement with a centring alignment.
            RowMeasurePolicy rowPolicy = RowLayoutHelper.create(ArrangementUtils.startAligner, ComposeHelper.horizontalCenter, composer, 48);
            // The composition id is hashed to an int and stored on the new node under the hash
            // tag.
            int hashCode = Long.hashCode(composer.compositionId);
            ComposerScope currentScope = composer.getCurrentScope();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = ChannelFactory.materialize(composer, modifierCompanion);
            ComposeUiNode.Constructor.getClass();
            composer.startNode();
            // While inserting, a fresh node is built from the factory; otherwise the node already
            // at this position is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(ComposeRestart.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, UpdaterTags.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, currentScope, UpdaterTags.SET_SCOPE);
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), UpdaterTags.SET_HASH);
            // The row node calls prepareModifier before its modifier is set, while the two boxes
            // write their hash through HashUpdater instead.
            ComposeUpdater.prepareModifier(composer);
            ComposeUpdater.set(composer, rowModifier, UpdaterTags.SET_MODIFIER);
            float itemSize = this.size;
            // The item animation wraps the size modifier, and the brush layout with zero insets
            // wraps both.
            Modifier2 firstLayout = Spacer.layout(LaunchUtils.animateItem(SizeModifiers.size(modifierCompanion, itemSize), this.firstItem), false, null, new EdgeInsets(0), this.firstBrush, 11);
            MeasurePolicy firstBoxPolicy = BoxLayout.measurePolicy(ComposeHelper.center, false);
            int hashCode2 = Long.hashCode(composer.compositionId);
            ComposerScope currentScope2 = composer.getCurrentScope();
            Modifier2 firstModifier = ChannelFactory.materialize(composer, firstLayout);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeRestart.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, firstBoxPolicy, UpdaterTags.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, currentScope2, UpdaterTags.SET_SCOPE);
            HashUpdater.updateHash(hashCode2, composer, UpdaterTags.SET_HASH, composer);
            ComposeUpdater.set(composer, firstModifier, UpdaterTags.SET_MODIFIER);
            // Content runs between startNode and endNode with changed flags 0, so whatever it
            // emits becomes a child of this box.
            this.firstContent.invoke(composer, 0);
            // The first box is closed before the divider is drawn, so the divider becomes its
            // sibling inside the row.
            composer.endNode(true);
            // The divider's height is half the box size, e.g. size 48 gives 24, and its colour is
            // the divider colour at alpha 0.25.
            AnimationUtils2.drawLine(SizeModifiers.height(modifierCompanion, itemSize / 2.0f), 0.0f, ColorValue.withAlpha(0.25f, this.dividerColor), composer, 0);
            Modifier2 secondLayout = Spacer.layout(LaunchUtils.animateItem(SizeModifiers.size(modifierCompanion, itemSize), this.secondItem), false, null, new EdgeInsets(0), this.secondBrush, 11);
            MeasurePolicy secondBoxPolicy = BoxLayout.measurePolicy(ComposeHelper.center, false);
            int hashCode3 = Long.hashCode(composer.compositionId);
            ComposerScope currentScope3 = composer.getCurrentScope();
            Modifier2 secondModifier = ChannelFactory.materialize(composer, secondLayout);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeRestart.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, secondBoxPolicy, UpdaterTags.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, currentScope3, UpdaterTags.SET_SCOPE);
            HashUpdater.updateHash(hashCode3, composer, UpdaterTags.SET_HASH, composer);
            ComposeUpdater.set(composer, secondModifier, UpdaterTags.SET_MODIFIER);
            this.secondContent.invoke(composer, 0);
            composer.endNode(true);
            // This final endNode closes the row; every startNode above needs exactly one matching
            // endNode, in reverse order.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
