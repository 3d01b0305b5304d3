/*
 * Each invoke call switches on the classId fixed at construction and casts both arguments to the
 * types that branch expects, so the caller must pair an id with matching argument types or get a
 * ClassCastException. Composable branches take a Composer and an Integer flags value, interop
 * branches take a LayoutNode plus one property to push onto its view, and the helper branches
 * build lists, strings or ids. Most branches return Unit; the list, string, id and StringBuilder
 * branches return their computed value, and the layout direction branch returns null when the
 * direction maps to no known case.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$drawable;
import ru.valronor.R$string;
import ru.valronor.feature.coins_page.domain.CoinsScreenContent;

// Two-argument lambdas picked by classId: composable contents, interop view setters and small helpers.
public final class EmptyLambda implements Function2 {
    /**
     * Read on every invoke call; 0 to 28 select their own branch, and any other value, negative or
     * larger, runs the default placeholder column.
     */
    public final int classId;

    public EmptyLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        int classId = this.classId;
        Unit result = null;
        NodeFactory nodeFactory = LayoutNode.FACTORY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Stays 0 everywhere except case 8, so in cases 20, 21, 24, 27 and 28 the term direction
        // != 0 is false and the second shouldExecute argument reduces to (flags & 3) != 2; in case
        // 8 it is the value handed to setLayoutDirection.
        int direction = 0;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                Composer composer = (Composer) param1;
                int intValue = ((Integer) param2).intValue();
                // The low bit of the flags and a test on the two low bits go to shouldExecute,
                // e.g. flags 2 passes (0, false) and flags 3 passes (1, true); when it returns
                // false the whole group is skipped to its end instead of being emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Case 0 emits one row node from a remembered box policy and a modifier from a
                    // padding call on fillWidth, then inside it a 20-size coin icon and the
                    // bonuses label, both colored with the theme's primary color.
                    Modifier2 padding = AnimationUtils2.padding(SizeModifiers.fillWidth, 16.0f, 0.0f, 2);
                    RowAlignment alignment = ComposeHelper.centerVertically;
                    BoxInset boxInset = new BoxInset(7);
                    BoxConfig boxConfig = new BoxConfig(8.0f, true, boxInset);
                    BoxMeasurePolicy rememberBox = BoxUtils.rememberBox(boxConfig, alignment, composer, 54);
                    int hashCode = Long.hashCode(composer.compositionKey);
                    ComposerScope currentScope = composer.currentScope();
                    Modifier2 resolveModifier = ChannelFactory.resolveModifier(composer, padding);
                    ComposeNodes.node.getClass();
                    // Emission order matters: start a group, create a node from the factory when
                    // inserting or reuse the current one otherwise, set measure policy, scope and
                    // key hash, call endNode, then set the modifier; the children that follow land
                    // inside this group until endGroup(true) closes it, and skipping either end
                    // call would leave the composer's groups unbalanced.
                    composer.startGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    AnimationUtils2.set(composer, rememberBox, UpdaterTags.measurePolicy);
                    AnimationUtils2.set(composer, currentScope, UpdaterTags.compositionScope);
                    AnimationUtils2.set(composer, Integer.valueOf(hashCode), UpdaterTags.changes);
                    AnimationUtils2.endNode(composer);
                    AnimationUtils2.set(composer, resolveModifier, UpdaterTags.modifier);
                    PainterResource painter = PainterUtils.painterResource(R$drawable.ic_for_coin_icon, composer, 0);
                    Modifier2 iconSize = SizeModifiers.size(modifier, 20.0f);
                    LocalKey themeKey = LocalAppTheme.key;
                    // The theme is read through composer.consume with the same key for the icon
                    // tint, the text style and the text color, so all three follow the current app
                    // theme.
                    IconComposables.Icon(painter, null, iconSize, ((AppTheme) composer.consume(themeKey)).colors.primary, composer, 440, 0);
                    String stringResource = CollectorHelper.stringResource(R$string.bonuses, composer);
                    TextStyle textStyle = ((AppTheme) composer.consume(themeKey)).typography.labelLarge;
                    FontWeight fontWeight = FontWeight.defaultWeight;
                    TextComposables.Text(stringResource, null, ((AppTheme) composer.consume(themeKey)).colors.primary, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) param1;
                int intValue2 = ((Integer) param2).intValue();
                // Case 1 repeats the row skeleton with plain fillWidth as modifier, an 18-size
                // filter icon with a 0L tint argument, and the filters label in labelMedium with
                // FontWeight.secondary.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    FillModifier fillWidth = SizeModifiers.fillWidth;
                    BoxMeasurePolicy rememberBox2 = BoxUtils.rememberBox(new BoxConfig(8.0f, true, new BoxInset(5)), ComposeHelper.centerVertically, composer2, 54);
                    int hashCode2 = Long.hashCode(composer2.compositionKey);
                    ComposerScope currentScope2 = composer2.currentScope();
                    Modifier2 resolveModifier2 = ChannelFactory.resolveModifier(composer2, fillWidth);
                    ComposeNodes.node.getClass();
                    composer2.startGroup();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    AnimationUtils2.set(composer2, rememberBox2, UpdaterTags.measurePolicy);
                    AnimationUtils2.set(composer2, currentScope2, UpdaterTags.compositionScope);
                    AnimationUtils2.set(composer2, Integer.valueOf(hashCode2), UpdaterTags.changes);
                    AnimationUtils2.endNode(composer2);
                    AnimationUtils2.set(composer2, resolveModifier2, UpdaterTags.modifier);
                    IconComposables.Icon(PainterUtils.painterResource(R$drawable.filter_line, composer2, 0), null, SizeModifiers.size(modifier, 18.0f), 0L, composer2, 440, 8);
                    String stringResource2 = CollectorHelper.stringResource(R$string.filters, composer2);
                    TextStyle textStyle2 = ((AppTheme) composer2.consume(LocalAppTheme.key)).typography.labelMedium;
                    TextComposables.Text(stringResource2, null, 0L, null, 0L, null, FontWeight.secondary, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 1572864, 0, 131006);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                // Cases 2 to 7 each find the interop view attached to the layout node and set one
                // property on it: update block, release block, modifier, density, lifecycle owner
                // and saved-state registry owner, in that order of ids.
                LayoutNode layoutNode = (LayoutNode) param1;
                CoroutineScopeMarker updateBlock = (CoroutineScopeMarker) param2;
                InteropViews.viewOf(layoutNode).setUpdateBlock(updateBlock);
                return unit;
            case 3:
                LayoutNode layoutNode2 = (LayoutNode) param1;
                CoroutineScopeMarker releaseBlock = (CoroutineScopeMarker) param2;
                InteropViews.viewOf(layoutNode2).setReleaseBlock(releaseBlock);
                return unit;
            case 4:
                LayoutNode layoutNode3 = (LayoutNode) param1;
                Modifier2 nodeModifier = (Modifier2) param2;
                InteropViews.viewOf(layoutNode3).setModifier(nodeModifier);
                return unit;
            case 5:
                LayoutNode layoutNode4 = (LayoutNode) param1;
                Density density = (Density) param2;
                InteropViews.viewOf(layoutNode4).setDensity(density);
                return unit;
            case 6:
                LayoutNode layoutNode5 = (LayoutNode) param1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) param2;
                InteropViews.viewOf(layoutNode5).setLifecycleOwner(lifecycleOwner);
                return unit;
            case 7:
                LayoutNode layoutNode6 = (LayoutNode) param1;
                SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) param2;
                InteropViews.viewOf(layoutNode6).setSavedStateRegistryOwner(registryOwner);
                return unit;
            case 8:
                LayoutNode layoutNode7 = (LayoutNode) param1;
                LayoutDirection layoutDirection = (LayoutDirection) param2;
                View viewOf = InteropViews.viewOf(layoutNode7);
                // The mapping table turns the enum ordinal into a case number: 1 keeps direction 0
                // and 2 sets it to 1 before falling through, matching View.LAYOUT_DIRECTION_LTR
                // (0) and View.LAYOUT_DIRECTION_RTL (1); any other number reports an unexpected
                // state and the branch returns null instead of Unit.
                switch (LayoutDirectionMappings.$EnumSwitchMapping$0[layoutDirection.ordinal()]) {
                    case 2:
                        direction = 1;
                        // falls through
                    case 1:
                        viewOf.setLayoutDirection(direction);
                        result = unit;
                        break;
                    default:
                        ErrorReporter2.reportUnexpected();
                        break;
                }
                return result;
            // Cases 9 to 12, 15 and 17 do not test the flags: they unbox them and delegate to a
            // helper with Icons.iconFor(1) or Icons.iconFor(7), so a null second argument still
            // throws.
            case 9:
                Composer composer3 = (Composer) param1;
                ((Integer) param2).intValue();
                AppUtils2.IconComposable(Icons.iconFor(1), composer3);
                return unit;
            case 10:
                Composer composer4 = (Composer) param1;
                ((Integer) param2).intValue();
                AppUtils2.IconComposable(Icons.iconFor(1), composer4);
                return unit;
            case 11:
                Composer composer5 = (Composer) param1;
                ((Integer) param2).intValue();
                LaunchUtils.spacer(Icons.iconFor(7), composer5);
                return unit;
            case 12:
                Composer composer6 = (Composer) param1;
                ((Integer) param2).intValue();
                LaunchUtils.spacer(Icons.iconFor(7), composer6);
                return unit;
            case 13:
                // Builds a three-item list of the holder's key, its value clamped to the range
                // -0.5 to 0.5, and the state's current value; e.g. a value of 0.8 is stored as 0.5
                // and -0.2 stays -0.2.
                QueryKey queryKey = (QueryKey) param1;
                Object[] values = new Object[3];
                ValueHolder valueHolder = (ValueHolder) param2;
                values[0] = valueHolder.key();
                values[1] = MathUtils.clampFloat(valueHolder.value(), -0.5f, 0.5f);
                values[2] = ((StateValue) valueHolder.state).getValue();
                return ListUtils.listOf(values);
            case 14:
                // Builds a three-item list of key, raw value and label, all taken from the pair's
                // first holder.
                QueryKey queryKey2 = (QueryKey) param1;
                Object[] values2 = new Object[3];
                PairHolder pairHolder = (PairHolder) param2;
                values2[0] = pairHolder.first.key();
                ValueHolder valueHolder2 = pairHolder.first;
                values2[1] = valueHolder2.value();
                values2[2] = valueHolder2.label();
                return ListUtils.listOf(values2);
            case 15:
                Composer composer7 = (Composer) param1;
                ((Integer) param2).intValue();
                WorkerTasks.badge(Icons.iconFor(1), composer7);
                return unit;
            case 16:
                ((Integer) param1).intValue();
                CoinsScreenContent.Premium premium = (CoinsScreenContent.Premium) param2;
                premium.getClass();
                return premium.getId();
            case 17:
                Composer composer8 = (Composer) param1;
                ((Integer) param2).intValue();
                WorkerTasks.counter(Icons.iconFor(1), composer8);
                return unit;
            case 18:
                // Folds context elements into one string: an empty accumulator yields just the
                // element's text, otherwise ", " joins them, e.g. ("a", e) gives "a, e"; a null
                // string or element throws.
                String str = (String) param1;
                ContextElement contextElement = (ContextElement) param2;
                str.getClass();
                contextElement.getClass();
                return str.length() == 0 ? contextElement.toString() : str + ", " + contextElement;
            case 19:
                // Adds ", " only once the builder holds more than one character, so a builder
                // seeded with a single opening character such as "[" gets no separator before its
                // first element; the same builder is returned so the call can fold over a
                // collection.
                StringBuilder sb = (StringBuilder) param1;
                Element element = (Element) param2;
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(element);
                return sb;
            case 20:
                Composer composer9 = (Composer) param1;
                int intValue3 = ((Integer) param2).intValue();
                // Cases 20, 21, 27 and 28 emit nothing of their own; they only skip to the group
                // end when shouldExecute returns false.
                if (!composer9.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : direction != 0)) {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer10 = (Composer) param1;
                int intValue4 = ((Integer) param2).intValue();
                if (!composer10.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : direction != 0)) {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer11 = (Composer) param1;
                int intValue5 = ((Integer) param2).intValue();
                if (composer11.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Cases 22 and 23 call a preview helper with a null first argument and 0 as
                    // the last argument.
                    PreviewHelpers.preview(null, composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer12 = (Composer) param1;
                int intValue6 = ((Integer) param2).intValue();
                if (composer12.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    PreviewHelpers.previewDialog(null, composer12, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer13 = (Composer) param1;
                int intValue7 = ((Integer) param2).intValue();
                if (composer13.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2 ? true : direction != 0)) {
                    // Shows the write-comment prompt in the theme's bodyLarge style, other text
                    // arguments left at defaults.
                    TextComposables.Text(CollectorHelper.stringResource(R$string.writeComment, composer13), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer13.consume(LocalAppTheme.key)).typography.bodyLarge, composer13, 0, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer14 = (Composer) param1;
                int intValue8 = ((Integer) param2).intValue();
                if (composer14.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Unlike the icons in cases 0, 1 and 26, this one receives a string, the send
                    // label, as its second argument rather than null.
                    IconComposables.Icon(PainterUtils.painterResource(R$drawable.send_plane_line, composer14, 0), CollectorHelper.stringResource(R$string.send, composer14), null, ((AppTheme) composer14.consume(LocalAppTheme.key)).colors.primary, composer14, 8, 4);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer15 = (Composer) param1;
                int intValue9 = ((Integer) param2).intValue();
                if (composer15.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    PainterResource closePainter = PainterUtils.painterResource(R$drawable.close_line, composer15, 0);
                    long secondary = ((AppTheme) composer15.consume(LocalAppTheme.key)).colors.secondary;
                    // A 14-size close icon tinted with the theme's secondary color.
                    IconComposables.Icon(closePainter, null, SizeModifiers.size(modifier, 14.0f), secondary, composer15, 440, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer16 = (Composer) param1;
                int intValue10 = ((Integer) param2).intValue();
                if (!composer16.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2 ? true : direction != 0)) {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer17 = (Composer) param1;
                int intValue11 = ((Integer) param2).intValue();
                if (!composer17.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2 ? true : direction != 0)) {
                    composer17.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer18 = (Composer) param1;
                int intValue12 = ((Integer) param2).intValue();
                if (composer18.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // The default branch emits a column padded by 8 holding a full-width box, then
                    // a nested column from a paddingEach call with 10, 12, 10, 10 that holds boxes
                    // sized 88 by 18, fraction 0.7 by 20 and 150 by 14, with 10-high spaces
                    // between them.
                    Modifier2 padding2 = AnimationUtils2.paddingAll(modifier, 8.0f);
                    ColumnAlignment start = ComposeHelper.start;
                    VerticalArrangement top = ArrangementUtils.top;
                    ColumnMeasurePolicy rememberLayoutPolicy = LayoutPolicies.rememberLayoutPolicy(top, start, composer18, 0);
                    int hashCode6 = Long.hashCode(composer18.compositionKey);
                    ComposerScope currentScope6 = composer18.currentScope();
                    Modifier2 resolveModifier6 = ChannelFactory.resolveModifier(composer18, padding2);
                    ComposeNodes.node.getClass();
                    composer18.startGroup();
                    if (composer18.inserting) {
                        composer18.createNode(nodeFactory);
                    } else {
                        composer18.useNode();
                    }
                    // The four updater setters are held in locals so the nested column below
                    // reuses the same ones.
                    ComposableContentLambda measurePolicySetter = UpdaterTags.measurePolicy;
                    AnimationUtils2.set(composer18, rememberLayoutPolicy, measurePolicySetter);
                    ComposableContentLambda scopeSetter = UpdaterTags.compositionScope;
                    AnimationUtils2.set(composer18, currentScope6, scopeSetter);
                    Integer keyHash = hashCode6;
                    ComposableContentLambda keyHashSetter = UpdaterTags.changes;
                    AnimationUtils2.set(composer18, keyHash, keyHashSetter);
                    AnimationUtils2.endNode(composer18);
                    ComposableContentLambda modifierSetter = UpdaterTags.modifier;
                    AnimationUtils2.set(composer18, resolveModifier6, modifierSetter);
                    SpacerComposables.spacerBox(16.0f, 54, 0, composer18, ModifierEffects.decorate(SizeModifiers.fraction(modifier, 1.0f)));
                    Modifier2 paddingEach2 = AnimationUtils2.paddingEach(modifier, 10.0f, 12.0f, 10.0f, 10.0f);
                    ColumnMeasurePolicy rememberLayoutPolicy2 = LayoutPolicies.rememberLayoutPolicy(top, start, composer18, 0);
                    int hashCode7 = Long.hashCode(composer18.compositionKey);
                    ComposerScope currentScope7 = composer18.currentScope();
                    Modifier2 resolveModifier7 = ChannelFactory.resolveModifier(composer18, paddingEach2);
                    composer18.startGroup();
                    if (composer18.inserting) {
                        composer18.createNode(nodeFactory);
                    } else {
                        composer18.useNode();
                    }
                    AnimationUtils2.set(composer18, rememberLayoutPolicy2, measurePolicySetter);
                    AnimationUtils2.set(composer18, currentScope7, scopeSetter);
                    NodeUpdaters.setKeyHash(hashCode7, composer18, keyHashSetter, composer18);
                    AnimationUtils2.set(composer18, resolveModifier7, modifierSetter);
                    SpacerComposables.spacerBox(50.0f, 54, 0, composer18, SizeModifiers.height(SizeModifiers.width(modifier, 88.0f), 18.0f));
                    Spacers.space(composer18, SizeModifiers.height(modifier, 10.0f));
                    SpacerComposables.spacerBox(0.0f, 6, 2, composer18, SizeModifiers.height(SizeModifiers.fraction(modifier, 0.7f), 20.0f));
                    Spacers.space(composer18, SizeModifiers.height(modifier, 10.0f));
                    SpacerComposables.spacerBox(0.0f, 6, 2, composer18, SizeModifiers.height(SizeModifiers.width(modifier, 150.0f), 14.0f));
                    // Two endGroup calls close the inner column and then the outer one, matching
                    // the two startGroup calls above.
                    composer18.endGroup(true);
                    composer18.endGroup(true);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The leading int is not stored; only classId decides which branch invoke runs.
     */
    public EmptyLambda(int i, int classId) {
        this.classId = classId;
    }
}
