/*
 * The constructor rebuilds an ItemsLayout by mapping every range of the given layout to item
 * slices and building from the result. renderItems then draws, for each non-empty slice, a
 * clickable box with a link pointer icon. When the slice's item carries styles, it also runs an
 * effect that reads hover, focus and press bits and passes them on with the colors. renderItems
 * and renderWithKeys follow the Compose runtime's group protocol: every start…Group call has a
 * matching end, and remembered values are read in a fixed order so later compositions line up.
 * clipToLayout is a standalone helper that trims a slice to the text that fits in a laid-out
 * paragraph.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposeTextItems {
    /**
     * Set once in the constructor from the rebuilt builder; renderItems reads its ranges and text.
     */
    public ItemsLayout layoutResult;
    public final SnapshotStateList items;
    public final LazyValue textState = androidx.compose.runtime.d.j(null);

    public ComposeTextItems(ItemsLayout itemsLayout) {
        // The mapper returns a List of ItemSlice for each range's slice, so one range can yield
        // several entries or none.
        MapperLambda mapperLambda = new MapperLambda(6);
        itemsLayout.getClass();
        LayoutBuilder layoutBuilder = new LayoutBuilder(itemsLayout);
        ArrayList ranges = layoutBuilder.ranges;
        int size = ranges.size();
        ArrayList converted = new ArrayList<>(size);
        int rangeCount = ranges.size();
        for (int i = 0; i < rangeCount; i++) {
            // Each range is sliced with toSlice(Integer.MIN_VALUE) before mapping. The resulting
            // slices are copied field by field into new ItemEntry objects.
            List slices = (List) mapperLambda.invoke(((ItemEntry) ranges.get(i)).toSlice(Integer.MIN_VALUE));
            int slicesSize = slices.size();
            ArrayList entries = new ArrayList<>(slicesSize);
            int sliceCount = ((Collection) slices).size();
            for (int j = 0; j < sliceCount; j++) {
                ItemSlice itemSlice = (ItemSlice) slices.get(j);
                Object item = itemSlice.item;
                int start = itemSlice.start;
                int end = itemSlice.end;
                String tag = itemSlice.tag;
                entries.add(new ItemEntry(start, tag, end, item));
            }
            ListUtils.addAllTo(entries, converted);
        }
        // The mapped entries are collected separately so that the loop reads only the original
        // ranges. They then replace the builder's list wholesale; for example, two ranges mapping
        // to three slices each leave six entries.
        ranges.clear();
        ranges.addAll(converted);
        // build() runs only after the list is swapped, so the layout reflects the mapped entries.
        this.layoutResult = layoutBuilder.build();
        this.items = new SnapshotStateList<>();
    }

    /**
     * Clips the slice to the text shown up to the end of the last line, or returns null when it
     * starts after it.
     */
    public static ItemSlice clipToLayout(ItemSlice itemSlice, LayoutResult layoutResult) {
        ParagraphLayout paragraph = layoutResult.paragraph;
        // The end of the last line bounds the text shown. For example, a slice 40..70 with a last
        // line ending at 55 becomes 40..55, and a slice starting at 55 or later gives null.
        int lastLineEnd = paragraph.getLineEnd(paragraph.lineCount - 1, false);
        if (itemSlice.start < lastLineEnd) {
            return ItemSlice.copy(itemSlice, null, Math.min(itemSlice.end, lastLineEnd), 11);
        }
        return null;
    }

    public final void renderItems(int i, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Bit 4 marks that this instance changed and bit 2 that it did not, merged with the
        // caller's flags. If shouldExecute declines, the whole body is skipped with
        // skipToGroupEnd.
        int flags = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ComposeContext composeContext = (ComposeContext) composer.consume(CompositionLocals.localContext);
            ItemsLayout itemsLayout = this.layoutResult;
            // Requests ranges over the whole text, from offset 0 to its length.
            List list = itemsLayout.getRanges(itemsLayout.text.length());
            int size = ((Collection) list).size();
            for (int index = 0; index < size; index++) {
                ItemSlice itemSlice = (ItemSlice) list.get(index);
                int start = itemSlice.start;
                Object item = itemSlice.item;
                // An empty slice, with start equal to end, still opens and closes its own replace
                // group under a different key, so the group structure stays matched across
                // compositions.
                if (start != itemSlice.end) {
                    composer.startReplaceGroup(725478935);
                    // One remembered ModPageCallback per slice is shared by the interaction
                    // modifier, the click node and the style source wrapper, so all three refer to
                    // the same instance.
                    Object remembered = composer.rememberedValue();
                    EmptyValue emptyValue = ComposerDefaults.EMPTY;
                    if (remembered == emptyValue) {
                        remembered = new ModPageCallback();
                        composer.updateRememberedValue(remembered);
                    }
                    ModPageCallback modPageCallback = (ModPageCallback) remembered;
                    SwitchLambda switchLambda = new SwitchLambda(11, this, itemSlice);
                    Modifier2 attached = Dispatcher.attach(ModifierCompanion.INSTANCE, switchLambda);
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == emptyValue) {
                        rememberedMapper = new MapperLambda(7);
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    Modifier2 interactive = CollectorHelper.withInteractions(StateFlowBuilder.withSemantics(attached, false, (CoroutineScopeMarker) rememberedMapper)
                            .then(new FlowWrapper(new MultiplexCallback(1, this, itemSlice))), modPageCallback);
                    ModifierDefaults.INSTANCE.getClass();
                    Modifier2 withPointer = PointerIcons.withIcon(interactive, PointerIconTypes.LINK);
                    // The click handler is rebuilt when this object, the slice or the context
                    // changed, so it never holds an outdated slice or context.
                    boolean changed = composer.changedInstance(this) | composer.changed(itemSlice) | composer.changedInstance(composeContext);
                    Object rememberedClick = composer.rememberedValue();
                    if (changed || rememberedClick == emptyValue) {
                        rememberedClick = new BrushSpec(this, itemSlice, composeContext);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    ClickHandler clickHandler = (ClickHandler) rememberedClick;
                    LayoutBox.draw(withPointer.then(new TransitionNodeElement(clickHandler, modPageCallback)), composer, 0);
                    // The cast is unconditional, so every item reaching this point must be a
                    // LinkItem or a ClassCastException is thrown.
                    LinkItem linkItem = (LinkItem) item;
                    ItemStyle styles = linkItem.getStyles();
                    // The style branch runs only when at least one of the four colors is set.
                    // Otherwise an empty replace group is emitted so the groups stay paired.
                    if (styles != null && (styles.normal != null || styles.focused != null || styles.hovered != null || styles.pressed != null)) {
                        composer.startReplaceGroup(726303039);
                        Object rememberedSource = composer.rememberedValue();
                        if (rememberedSource == emptyValue) {
                            rememberedSource = new SourceWrapper(modPageCallback);
                            composer.updateRememberedValue(rememberedSource);
                        }
                        SourceWrapper sourceWrapper = (SourceWrapper) rememberedSource;
                        Object rememberedCollector = composer.rememberedValue();
                        ItemColor pressedColor = null;
                        if (rememberedCollector == emptyValue) {
                            rememberedCollector = new CollectorLambda(sourceWrapper, null, 27);
                            composer.updateRememberedValue(rememberedCollector);
                        }
                        Function2 collector = (Function2) rememberedCollector;
                        // The collector effect is keyed by the constant Unit, so its key never
                        // changes between compositions.
                        LaunchUtils.launchEffect(composer, Unit.INSTANCE, collector);
                        ValueFlags state = sourceWrapper.state;
                        ValueFlags currentState = sourceWrapper.state;
                        // Bit 2 is read as hovered, bit 1 as focused and bit 4 as pressed. For
                        // example, flags 6 means hovered and pressed but not focused.
                        Boolean isHovered = (state.getFlags() & 2) != 0;
                        Boolean isFocused = (currentState.getFlags() & 1) != 0;
                        Boolean isPressed = (currentState.getFlags() & 4) != 0;
                        ItemStyle normalStyles = linkItem.getStyles();
                        ItemColor normalColor = normalStyles != null ? normalStyles.normal : null;
                        ItemStyle focusedStyles = linkItem.getStyles();
                        ItemColor focusedColor = focusedStyles != null ? focusedStyles.focused : null;
                        ItemStyle hoveredStyles = linkItem.getStyles();
                        ItemColor hoveredColor = hoveredStyles != null ? hoveredStyles.hovered : null;
                        ItemStyle pressedStyles = linkItem.getStyles();
                        if (pressedStyles != null) {
                            pressedColor = pressedStyles.pressed;
                        }
                        // These seven values become the keys for renderWithKeys, so a change in
                        // any state bit or any of the four colors changes the key set.
                        Object[] keys = {isHovered, isFocused, isPressed, normalColor, focusedColor, hoveredColor, pressedColor};
                        boolean keysChanged = composer.changedInstance(this) | composer.changed(itemSlice);
                        Object rememberedUpdate = composer.rememberedValue();
                        if (keysChanged || rememberedUpdate == emptyValue) {
                            rememberedUpdate = new SwitchLambda(this, itemSlice, sourceWrapper);
                            composer.updateRememberedValue(rememberedUpdate);
                        }
                        // Shifting by 6 and masking with 0x380 moves this instance's change bits
                        // into the slot renderWithKeys checks with 0x180. For example, 4 (changed)
                        // becomes 256, so renderWithKeys skips its own comparison.
                        renderWithKeys(keys, (CoroutineScopeMarker) rememberedUpdate, composer, flags << 6 & 0x380);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(728331710);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(728345598);
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means the group can be recomposed; its block is given this instance and
        // the original flags i.
        ScopeUpdate r = composer.endRestartGroup();
        if (r != null) {
            r.block = new RecomposeLambda(this, i, 2);
        }
    }

    public final void renderWithKeys(Object[] keys, CoroutineScopeMarker coroutineScopeMarker, Composer composer, int i) {
        composer.startRestartGroup(-2083052099);
        int flags;
        // If the caller left bits 0x30 clear, the marker is compared here: 32 means changed and 16
        // unchanged. Bits 0x180 get the same treatment for this instance, with 256 and 128.
        if ((i & 0x30) == 0) {
            flags = (composer.changedInstance(coroutineScopeMarker) ? 32 : 16) | i;
        } else {
            flags = i;
        }
        int flags2 = (i & 0x180) == 0 ? flags | (composer.changedInstance(this) ? 256 : 128) : flags;
        // Keys are compared inside a movable group keyed by the array length. Bit 4 is set if the
        // length or any key instance changed.
        composer.startMovableGroup(-358306546, keys.length);
        boolean sizeChanged = composer.changedInt(keys.length);
        boolean markerChanged = false;
        int flags3 = flags2 | (sizeChanged ? 4 : 0);
        for (Object key : keys) {
            flags3 |= composer.changedInstance(key) ? 4 : 0;
        }
        composer.endGroup(false);
        // If no key bit was set, bit 2 records that the keys are unchanged.
        if ((flags3 & 0xe) == 0) {
            flags3 |= 2;
        }
        // The body can be skipped only when the masked flags equal 146 (2 + 16 + 128), meaning
        // keys, marker and this instance all reported unchanged.
        if (composer.shouldExecute(flags3 & 1, (flags3 & 0x93) != 146)) {
            // The effect's key array is the marker followed by every key, so the seven keys from
            // renderItems give eight entries.
            ArrayBuilder arrayBuilder = new ArrayBuilder(2);
            ArrayList builderItems = arrayBuilder.items;
            builderItems.add(coroutineScopeMarker);
            arrayBuilder.addSpread(keys);
            Object[] array = builderItems.toArray(new Object[builderItems.size()]);
            // markerChanged stays false, so the effect lambda is rebuilt only when this instance
            // changed or the marker bits read 32.
            boolean changed = composer.changedInstance(this) | ((flags3 & 0x70) == 32 ? true : markerChanged);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerDefaults.EMPTY) {
                remembered = new BlockLambda(this, coroutineScopeMarker, 1);
                composer.updateRememberedValue(remembered);
            }
            LaunchUtils.disposableEffect(array, (CoroutineScopeMarker) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate r = composer.endRestartGroup();
        if (r != null) {
            // The recompose block keeps the keys, the marker and the original flags i.
            r.block = new ComposeLambda4(this, keys, coroutineScopeMarker, i, 14);
        }
    }
}
