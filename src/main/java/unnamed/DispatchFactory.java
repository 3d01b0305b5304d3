/*
 * Performs one of 30 single-argument conversions, picked by a case index fixed at construction.
 * Several cases restore saved text styling from lists: each slot goes to its field's saver, and a
 * Boolean.FALSE or null slot means the field is absent. Other cases pack and unpack float pairs in
 * a long, work out cursor deltas for deleting one character backward or forward, and read distinct
 * ids from a SQLite table. The rest look up serializers or return a constant after touching the
 * argument.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.valronor.feature.search_page.domain.model.SearchListModel;

public final class DispatchFactory implements UnaryFunction {
    public final int caseIndex;

    public DispatchFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // requireNonNull turns a null input into a NullPointerException rather than a
                // value that holds null.
                return new TextAnnotationValue((String) Objects.requireNonNull((String) obj));
            case 1:
                List paragraphParts = (List) obj;
                Object alignItem = paragraphParts.get(0);
                AlignValue align = alignItem == null ? null : (AlignValue) FieldSpecs.alignSaver.restore.invoke(alignItem);
                // Align, direction, line height, line break and hyphens are required: getClass on
                // a null result throws NullPointerException, so a missing slot fails the whole
                // restore, while the other slots may be null.
                align.getClass();
                int alignRaw = align.value;
                Object directionItem = paragraphParts.get(1);
                DirectionValue direction = directionItem == null ? null : (DirectionValue) FieldSpecs.directionSaver.restore.invoke(directionItem);
                direction.getClass();
                int directionRaw = direction.value;
                Object lineHeightItem = paragraphParts.get(2);
                UnitSizeValue lineHeight = lineHeightItem == null ? null : (UnitSizeValue) FieldSpecs.unitSizeSaver.restore.invoke(lineHeightItem);
                lineHeight.getClass();
                long lineHeightRaw = lineHeight.packedValue;
                // Boolean.FALSE in a saved list stands for a missing value
                Object indentItem = paragraphParts.get(3);
                IndentValue indent = ObjectChecks.isEqual(indentItem, Boolean.FALSE) || indentItem == null ? null : (IndentValue) ((UnaryFunction) FieldSpecs.indentSaver.restore).invoke(indentItem);
                Object platformItem = paragraphParts.get(4);
                PlatformStyleValue platformStyle = ObjectChecks.isEqual(platformItem, Boolean.FALSE) || platformItem == null ? null : (PlatformStyleValue) ((UnaryFunction) Icons.platformStyleSaver.restore).invoke(platformItem);
                Object lineHeightStyleItem = paragraphParts.get(5);
                LineHeightStyleValue lineHeightStyle = ObjectChecks.isEqual(lineHeightStyleItem, Boolean.FALSE) || lineHeightStyleItem == null ? null : (LineHeightStyleValue) ((UnaryFunction) FieldSpecs.lineHeightStyleSaver.restore).invoke(lineHeightStyleItem);
                Object lineBreakItem = paragraphParts.get(6);
                LineBreakValue lineBreak = ObjectChecks.isEqual(lineBreakItem, Boolean.FALSE) || lineBreakItem == null ? null : (LineBreakValue) ((UnaryFunction) Icons.lineBreakSaver.restore).invoke(lineBreakItem);
                lineBreak.getClass();
                int lineBreakRaw = lineBreak.value;
                Object hyphensItem = paragraphParts.get(7);
                HyphensValue hyphens = hyphensItem == null ? null : (HyphensValue) FieldSpecs.hyphensSaver.restore.invoke(hyphensItem);
                hyphens.getClass();
                int hyphensRaw = hyphens.value;
                Object motionItem = paragraphParts.get(8);
                // The motion value in slot 8 is optional and is passed straight into the
                // constructor, null when absent.
                return new ParagraphSpec(alignRaw, directionRaw, lineHeightRaw, indent, platformStyle, lineHeightStyle, lineBreakRaw, hyphensRaw, ObjectChecks.isEqual(motionItem, Boolean.FALSE) || motionItem == null ? null : (MotionValue) ((UnaryFunction) Icons.motionSaver.restore).invoke(motionItem));
            case 2:
                List spanParts = (List) obj;
                Object colorItem = spanParts.get(0);
                // Color slots follow a three-way rule. A null slot leaves the value null, so the
                // next getClass throws. FALSE becomes the unspecified color. Any other item must
                // be an Integer, which colorFromInt converts.
                ColorValue color = colorItem == null ? null : colorItem.equals(Boolean.FALSE) ? new ColorValue(ColorValue.UNSPECIFIED) : new ColorValue(Objects2.colorFromInt((Integer) colorItem));
                color.getClass();
                long colorRaw = color.value;
                Object fontSizeItem = spanParts.get(1);
                UnitSizeValue fontSize = fontSizeItem == null ? null : (UnitSizeValue) FieldSpecs.unitSizeSaver.restore.invoke(fontSizeItem);
                fontSize.getClass();
                long fontSizeRaw = fontSize.packedValue;
                Object weightItem = spanParts.get(2);
                WeightValue weight = ObjectChecks.isEqual(weightItem, Boolean.FALSE) || weightItem == null ? null : (WeightValue) ((UnaryFunction) FieldSpecs.weightSaver.restore).invoke(weightItem);
                Object fontStyleItem = spanParts.get(3);
                FontStyleValue fontStyle = ObjectChecks.isEqual(fontStyleItem, Boolean.FALSE) || fontStyleItem == null ? null : (FontStyleValue) ((UnaryFunction) FieldSpecs.fontStyleSaver.restore).invoke(fontStyleItem);
                Object synthesisItem = spanParts.get(4);
                SynthesisValue synthesis = ObjectChecks.isEqual(synthesisItem, Boolean.FALSE) || synthesisItem == null ? null : (SynthesisValue) ((UnaryFunction) FieldSpecs.synthesisSaver.restore).invoke(synthesisItem);
                // Slot 5 is never read and null is passed in that constructor position; the
                // feature settings string in slot 6 is taken by a plain cast and may be null.
                Object featureItem = spanParts.get(6);
                String featureSettings = (String) featureItem;
                Object spacingItem = spanParts.get(7);
                UnitSizeValue letterSpacing = spacingItem == null ? null : (UnitSizeValue) FieldSpecs.unitSizeSaver.restore.invoke(spacingItem);
                letterSpacing.getClass();
                long letterSpacingRaw = letterSpacing.packedValue;
                Object shiftItem = spanParts.get(8);
                BaselineShiftValue baselineShift = ObjectChecks.isEqual(shiftItem, Boolean.FALSE) || shiftItem == null ? null : (BaselineShiftValue) ((UnaryFunction) FieldSpecs.baselineShiftSaver.restore).invoke(shiftItem);
                Object transformItem = spanParts.get(9);
                GeometricTransformValue geometricTransform = ObjectChecks.isEqual(transformItem, Boolean.FALSE) || transformItem == null ? null : (GeometricTransformValue) ((UnaryFunction) FieldSpecs.geometricTransformSaver.restore).invoke(transformItem);
                Object localeItem = spanParts.get(10);
                LocaleListValue localeList = ObjectChecks.isEqual(localeItem, Boolean.FALSE) || localeItem == null ? null : (LocaleListValue) ((UnaryFunction) FieldSpecs.localeListSaver.restore).invoke(localeItem);
                Object backgroundItem = spanParts.get(11);
                ColorValue background = backgroundItem == null ? null : backgroundItem.equals(Boolean.FALSE) ? new ColorValue(ColorValue.UNSPECIFIED) : new ColorValue(Objects2.colorFromInt((Integer) backgroundItem));
                background.getClass();
                long backgroundRaw = background.value;
                Object decorationItem = spanParts.get(12);
                DecorationValue decoration = ObjectChecks.isEqual(decorationItem, Boolean.FALSE) || decorationItem == null ? null : (DecorationValue) ((UnaryFunction) FieldSpecs.decorationSaver.restore).invoke(decorationItem);
                Object shadowItem = spanParts.get(13);
                return new SpanSpec(colorRaw, fontSizeRaw, weight, fontStyle, synthesis, null, featureSettings, letterSpacingRaw, baselineShift, geometricTransform, localeList, backgroundRaw, decoration, !ObjectChecks.isEqual(shadowItem, Boolean.FALSE) && shadowItem != null ? (ShadowValue) ((UnaryFunction) FieldSpecs.shadowSaver.restore).invoke(shadowItem) : null, 49184);
            case 3:
                List platformParts = (List) obj;
                Object flagItem = platformParts.get(0);
                // The flag slot is unboxed, so a null slot throws NullPointerException; the emoji
                // match slot is required in the same way through the getClass check below.
                boolean booleanValue = ((Boolean) (flagItem == null ? null : (Boolean) flagItem)).booleanValue();
                Object emojiItem = platformParts.get(1);
                EmojiMatchValue emojiMatch = ObjectChecks.isEqual(emojiItem, Boolean.FALSE) || emojiItem == null ? null : (EmojiMatchValue) ((UnaryFunction) Icons.emojiMatchSaver.restore).invoke(emojiItem);
                emojiMatch.getClass();
                return new PlatformStyleValue(emojiMatch.value, booleanValue);
            case 4:
                // Cases 4, 5, 7 and 10 wrap a raw Integer, and a null input throws when it is
                // unboxed.
                return new EmojiMatchValue(((Integer) obj).intValue());
            case 5:
                return new LineBreakValue(((Integer) obj).intValue());
            case 6:
                List motionParts = (List) obj;
                Object linearityItem = motionParts.get(0);
                LinearityValue linearity = ObjectChecks.isEqual(linearityItem, Boolean.FALSE) || linearityItem == null ? null : (LinearityValue) ((UnaryFunction) Icons.linearitySaver.restore).invoke(linearityItem);
                linearity.getClass();
                int linearityRaw = linearity.value;
                Object motionFlagItem = motionParts.get(1);
                return new MotionValue(linearityRaw, ((Boolean) (motionFlagItem != null ? (Boolean) motionFlagItem : null)).booleanValue());
            case 7:
                return new LinearityValue(((Integer) obj).intValue());
            case 8:
                return ((SpannedEntry) obj).payload;
            case 9:
                IntSpan span = ((SpannedEntry) obj).span;
                // Length of the span, end minus start: a span from 3 to 7 gives 4.
                return Integer.valueOf(span.end - span.start);
            case 10:
                return new ConfigModel(((Integer) obj).intValue());
            case 11:
                SearchListModel searchListModel = (SearchListModel) obj;
                searchListModel.getClass();
                return searchListModel.getPost();
            case 12:
                PackedPoint point = (PackedPoint) obj;
                // Bits 63 to 32 hold the first float and bits 31 to 0 hold the second, the same
                // layout case 13 writes.
                long packed = point.packed;
                // the packed value marks an unspecified point regardless of sign bits
                return ((packed & 0x7fffffff7fffffffL) == 9205357640488583168L) ? PairDefaults.UNSPECIFIED : new FloatPair(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (point.packed & 4294967295L)));
            case 13:
                FloatPair pair = (FloatPair) obj;
                // The second float's bits are masked to 32 bits because a negative int would
                // sign-extend: -1.0f has bits 0xBF800000, and without the mask the upper half
                // would be filled with ones. For the pair 1.0f and 2.0f the packed value is
                // 0x3F80000040000000.
                long floatToRawIntBits = (((long) Float.floatToRawIntBits(pair.first)) << 32) | (Float.floatToRawIntBits(pair.second) & 4294967295L);
                return new PackedPoint(floatToRawIntBits);
            case 14:
                return ((ItemSequence) obj).iterator();
            case 15:
                ((Iterable) obj).getClass();
                // The getClass call above rejects a null iterable with NullPointerException before
                // iterator is reached.
                return ((Iterable) obj).iterator();
            case 16:
                return obj;
            case 17:
                return Boolean.valueOf(io.bidmachine.analytics.internal.h.a.class.isInstance(obj));
            case 18:
                return Boolean.valueOf(obj == null);
            case 19:
                TypeRef typeRef = (TypeRef) obj;
                typeRef.getClass();
                // A serializer found by the lookup wins. Only when none is found and the type is
                // an interface is an interface serializer created; otherwise the result is null.
                TypeSerializer serializer = SerializerLookup.find(typeRef);
                if (serializer == null && TypeChecks.isInterface(typeRef)) {
                    serializer = new InterfaceSerializer(typeRef);
                }
                return serializer;
            case 20:
                TypeRef nullableTypeRef = (TypeRef) obj;
                nullableTypeRef.getClass();
                // Repeats the lookup of case 19, then wraps a found serializer in its nullable
                // form and keeps null when nothing matched.
                TypeSerializer nullableSerializer = SerializerLookup.find(nullableTypeRef);
                if (nullableSerializer == null && TypeChecks.isInterface(nullableTypeRef)) {
                    nullableSerializer = new InterfaceSerializer(nullableTypeRef);
                }
                if (nullableSerializer == null) {
                    return null;
                }
                return AnimationUtils2.toNullable(nullableSerializer);
            case 21:
                BuilderScope builderScope = (BuilderScope) obj;
                // Cases 21, 23 and 24 ignore their scope argument and return the unit value.
                return UnitValue.INSTANCE;
            case 22:
                MutableSettings settings = (MutableSettings) obj;
                // Changes the passed settings object by storing TRUE under the enabled key, then
                // returns the unit value.
                settings.set(SettingKeys.enabledKey, Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 23:
                RenderScope renderScope = (RenderScope) obj;
                return UnitValue.INSTANCE;
            case 24:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                return UnitValue.INSTANCE;
            case 25:
                SqliteConnection _connection = (SqliteConnection) obj;
                // Reads one string column per result row, so an empty table gives an empty list.
                // The finally block closes the statement whether stepping succeeds or throws.
                SqliteStatement prepare = _connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                try {
                    ArrayList workSpecIds = new ArrayList();
                    while (prepare.step()) {
                        workSpecIds.add(prepare.getString(0));
                    }
                    return workSpecIds;
                } finally {
                    prepare.close();
                }
            // Cases 26 and 27 only unbox the argument, which throws on null or a wrong type, and
            // then return fixed results.
            case 26:
                ((Float) obj).floatValue();
                return UnitValue.INSTANCE;
            case 27:
                ((Integer) obj).intValue();
                return NoOpResult.INSTANCE;
            case 28:
                EditingState editState = (EditingState) obj;
                String editText = editState.content.text;
                long selection = editState.selection;
                // The cursor is the low 32 bits of the packed selection.
                int cursor = (int) (selection & 4294967295L);
                // start of the code point before the cursor
                int previous = cursor <= 0 ? -1 : Character.offsetByCodePoints(editText, cursor, -1);
                if (previous != -1) {
                    // The delta reaches back over a whole code point, so a surrogate pair is
                    // removed at once: with "a" followed by a surrogate pair and the cursor at 3,
                    // previous is 1 and the delta is (2, 0). A cursor at 0 yields null.
                    return new EditDelta(((int) (editState.selection & 4294967295L)) - previous, 0);
                }
                return null;
            default:
                EditingState nextState = (EditingState) obj;
                String nextText = nextState.content.text;
                long nextSelection = nextState.selection;
                // Forward deletion runs to the next character boundary, which can span several
                // chars. In "ab" with the cursor at 0, following returns 1 and the delta is (0,
                // 1). At the end of the text, following returns BreakIterator.DONE, -1, and the
                // result is null.
                BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                characterInstance.setText(nextText);
                int following = characterInstance.following((int) (4294967295L & nextSelection));
                if (following != -1) {
                    return new EditDelta(0, following - ((int) (nextState.selection & 4294967295L)));
                }
                return null;
        }
    }
}
