/*
 * Collects unrelated helpers around an abstract base whose insert prepares, binds, steps and
 * closes one SQL statement through subclass hooks. The companion holds shared lookup tables,
 * snapshot-list helpers that read under lock, rebuild outside it and commit only if a modification
 * count is unchanged, and small parsers for strings and variable-length bit fields. Its composable
 * functions drive the composer by hand: each opens a restart group, folds per-parameter change
 * flags into a dirty mask, runs or skips its body and registers a restart block. ToggleBox feeds
 * ToggleBoxImpl, which feeds ToggleBoxCanvas, and BottomActionBar hosts ProgressButton and
 * ActionSurface. The rest packs and clamps ranges, follows HTTP redirects, measures span-aware
 * text bounds and prepares byte arrays for a BitReader.
 */
package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import ru.valronor.R

/**
 * Subclasses supply the SQL text and the binding used by insert, plus three view hooks for a size,
 * an edge and a translation animator; the base keeps no fields of its own.
 */
abstract class AppUtils2 {

    /**
     * Writes one row: a null value returns before any statement is prepared, otherwise the text
     * from createQuery is prepared on the given connection, bind fills it and step runs it once.
     * The statement reaches CommonSupport.closeFinally on both paths, with null after success and
     * with the caught throwable after failure.
     */
    fun insert(connection: SqlConnection, value: Any?) {
        if (value == null) {
            return
        }
        val statement = connection.prepare(createQuery())
        try {
            bind(statement, value)
            statement.step()
        } catch (e: Throwable) {
            // The throw inside try/finally makes closeFinally run with the caught throwable before
            // that same throwable leaves insert, so the caller still sees the original error from
            // bind or step.
            try {
                throw e
            } finally {
                CommonSupport.closeFinally(statement, e)
            }
        }
        // Reached only when bind and step returned normally; the catch block never falls through
        // because it always rethrows.
        CommonSupport.closeFinally(statement, null)
    }

    abstract fun getSize(view: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun getEdge(): Int

    abstract fun getTranslationAnimator(offset: Int, view: View): ViewPropertyAnimator

    /**
     * Called only with a non-null value, since insert returns early on null, and always with the
     * statement just prepared from createQuery.
     */
    abstract fun bind(statement: SqlStatement, value: Any)

    /**
     * Called once per insert call, so every row prepares its own statement from this text.
     */
    abstract fun createQuery(): String

    companion object {
        /**
         * One 91-element array held by the companion and shared by every caller; anything written
         * into it is seen by all users of it.
         */
        @JvmField
        val floatBuffer = FloatArray(91)

        @JvmField
        val defaultPalette = ComposableBlock(-109994924, false, SharedLambda(2))

        /**
         * Sixteen entries, so any 4-bit value from 0 to 15 indexes it.
         */
        @JvmField
        val channelCounts = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        /**
         * Sixteen entries indexed by a 4-bit value; slots holding -1 carry no rate, so a lookup
         * has to test for -1 before using the result.
         */
        @JvmField
        val sampleRates = intArrayOf(
            -1,
            8000,
            16000,
            32000,
            -1,
            -1,
            11025,
            22050,
            44100,
            -1,
            -1,
            12000,
            24000,
            48000,
            -1,
            -1
        )

        /**
         * 29 ascending entries at indexes 0 to 28; any index above 28 throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val bitrates = intArrayOf(
            64,
            112,
            128,
            192,
            224,
            256,
            384,
            448,
            512,
            640,
            768,
            896,
            1024,
            1152,
            1280,
            1536,
            1920,
            2048,
            2304,
            2560,
            2688,
            2816,
            2823,
            2944,
            3072,
            3840,
            4096,
            6144,
            7680
        )

        /**
         * Sixteen entries, one per 4-bit index value, with no -1 gaps unlike sampleRates.
         */
        @JvmField
        val frequencies = intArrayOf(
            8000,
            16000,
            32000,
            64000,
            128000,
            22050,
            44100,
            88200,
            176400,
            352800,
            12000,
            24000,
            48000,
            96000,
            192000,
            384000
        )

        /**
         * Each four-entry table has the shape readVarBits needs, since it reads at most three
         * prefix bits and so indexes positions 0 to 3. With offsetsG the four classes cover 0-31,
         * 32-287, 288-1311 and 1312-5407.
         */
        @JvmField
        val offsetsG = intArrayOf(5, 8, 10, 12)

        @JvmField
        val offsetsH = intArrayOf(6, 9, 12, 15)

        @JvmField
        val offsetsI = intArrayOf(2, 4, 6, 8)

        @JvmField
        val offsetsJ = intArrayOf(9, 11, 13, 16)

        @JvmField
        val offsetsK = intArrayOf(5, 8, 10, 12)

        /**
         * Ten entries, 10^0 through 10^9; 10^9 is the largest power of ten below Int.MAX_VALUE, so
         * the table cannot hold an eleventh entry as an Int.
         */
        @JvmField
        val powersOfTen = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

        /**
         * bitIndexes lists 1 to 14 without the multiples of 3, smallCodes does the same for 1 to
         * 8, and pairCodes holds the multiples of 3 that smallCodes leaves out.
         */
        @JvmField
        val bitIndexes = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)

        @JvmField
        val pairCodes = intArrayOf(3, 6)

        @JvmField
        val smallCodes = intArrayOf(1, 2, 4, 5, 7, 8)

        /**
         * Guards the modification and list fields of every ListStateRecord handled here:
         * applySnapshotUpdate reads both under it and tryCommit compares and writes them under it,
         * so a reader never pairs a list with a count from another version. The same lock serves
         * every list.
         */
        @JvmField
        val lock = Any()

        @JvmField
        val tokenThree = IndexedToken(3)

        @JvmField
        val tokenOne = IndexedToken(1)

        /**
         * Goes through SnapshotAccess.readable for the list's first record, while getWriteCount
         * and applySnapshotUpdate use SnapshotAccess.current; the cast throws ClassCastException
         * if the record is not a ListStateRecord.
         */
        @JvmStatic
        fun readableRecord(list: SnapshotStateList<*>): ListStateRecord {
            val record = list.firstStateRecord
            return SnapshotAccess.readable(record, list) as ListStateRecord
        }

        /**
         * structuralChange rises only when tryCommit runs with structural set to true, so
         * comparing two readings tells a caller whether a structural commit happened in between,
         * whatever non-structural commits also occurred.
         */
        @JvmStatic
        fun getWriteCount(list: SnapshotStateList<*>): Int {
            val record = list.firstStateRecord
            return (SnapshotAccess.current(record) as ListStateRecord).structuralChange
        }

        /**
         * When the measurable's parent data has a weight of exactly zero it is measured with the
         * given constraints and the result is handed to content; any other weight skips measuring
         * and applies the intrinsic size obtained with an Int.MAX_VALUE argument.
         */
        @JvmStatic
        fun drawClipped(measurable: MeasurableNode, policy: FlowPolicy, constraints: Long, content: UnaryFunction) {
            if (CommonSupport.weight(CommonSupport.parentData(measurable)) == 0.0f) {
                CommonSupport.parentData(measurable)
                val measured = measurable.measure(constraints)
                content.invoke(measured)
                measured.width()
                measured.height()
                return
            }
            measurable.applySize(measurable.intrinsicSize(Int.MAX_VALUE))
        }

        /**
         * Mutates the list optimistically: it captures the record's modification count and list,
         * lets block edit a builder over that list, and commits only if no other write raised the
         * count meanwhile, retrying from fresh data otherwise. block can therefore run several
         * times and any side effect outside the builder repeats; its result must be a Boolean and
         * is returned after a successful commit or when the build left the list equal to before.
         */
        @JvmStatic
        fun applySnapshotUpdate(list: SnapshotStateList<*>, block: UnaryFunction): Boolean {
            while (true) {
                val modification: Int
                val items: PersistentItems
                // Count and list are read together under lock so they describe the same committed
                // version; tryCommit later compares against this count.
                synchronized(lock) {
                    val first = list.firstStateRecord
                    val record = SnapshotAccess.current(first) as ListStateRecord
                    modification = record.modification
                    items = record.list
                }
                // block runs with no lock held, so a slow block does not hold up readers or
                // committers, and its edits stay in the builder until tryCommit publishes them.
                val builder = items.builder()
                val result = block.invoke(builder)
                val updated = builder.build()
                // A result equal to the captured list skips the commit entirely, so no write is
                // recorded and notifyWrite is not called.
                if (updated != items) {
                    val first = list.firstStateRecord
                    val snapshot: SnapshotHandle
                    val committed: Boolean
                    // The writable record is obtained and committed while SnapshotAccess.lock is
                    // held, and tryCommit then takes lock inside it; other code taking both locks
                    // has to take them in this same order.
                    synchronized(SnapshotAccess.lock) {
                        snapshot = SnapshotAccess.currentSnapshot()
                        committed = tryCommit(
                            SnapshotAccess.writableRecord(first, list, snapshot) as ListStateRecord,
                            modification,
                            updated,
                            true
                        )
                    }
                    // Runs for both outcomes of tryCommit, so a failed attempt still produces a
                    // write notification before the retry.
                    SnapshotAccess.notifyWrite(snapshot, list)
                    // Example: the count read was 5, another thread committed and raised it to 6,
                    // so tryCommit sees 6 against 5 and returns false; the loop then rereads count
                    // 6 with the newer list and runs block again.
                    if (!committed) {
                        continue
                    }
                }
                // Reached after a successful commit or with no change; a non-Boolean result from
                // block throws ClassCastException here.
                return result as Boolean
            }
        }

        /**
         * Appends one ModifierElement after the existing chain; the same block is also handed to
         * InspectorLambda with index 15.
         */
        @JvmStatic
        fun withModifier(modifier: UiModifier, block: UnaryFunction): UiModifier =
            modifier.then(ModifierElement(block, InspectorLambda(15, block)))

        /**
         * Returns null when predicate accepts the character at index, or a ParseError describing
         * it. index is not bounds-checked, so a position past the end throws
         * StringIndexOutOfBoundsException instead of giving a ParseError. Example: s = "12x4",
         * index 2 and expected "a digit" give "Expected a digit, but got 'x' at position 2".
         */
        @JvmStatic
        fun expectChar(s: String, expected: String, index: Int, predicate: UnaryFunction): ParseError? {
            val ch = s[index]
            if (predicate.invoke(ch) as Boolean) {
                return null
            }
            return makeParseError(s, "Expected $expected, but got '$ch' at position $index")
        }

        /**
         * The message quotes at most 64 characters of the input followed by "...", so a
         * 70-character input shows 67 characters, while the full string still goes into the
         * ParseError as its second argument, with 0 as the third.
         */
        @JvmStatic
        fun makeParseError(s: String, message: String): ParseError {
            val str = "$message when parsing an Instant from \"${truncateWithEllipsis(64, s)}\""
            return ParseError(str, s, 0)
        }

        /**
         * Reads two ASCII digits with no validation: "07" at index 0 gives 0*10 + 7 = 7, but a
         * non-digit such as 'a' contributes 'a' - '0' = 49, and index + 1 past the end throws.
         */
        @JvmStatic
        fun parseTwoDigits(index: Int, string: String) = (string[index] - '0') * 10 + (string[index + 1] - '0')

        /**
         * Decodes a value with a unary prefix: up to three 1 bits pick a class k from 0 to 3, the
         * class reads ints[k] bits, and the sizes of all smaller classes are added so the classes
         * form one continuous range. Example with offsetsG = {5, 8, 10, 12}: bits 1 then 0 give k
         * = 1, the offset is 1 shl 5 = 32, and 8 more bits v give v + 32, between 32 and 287.
         */
        @JvmStatic
        fun readVarBits(reader: BitReader, ints: IntArray): Int {
            var readBits = 0
            var length = 0
            // The 0 bit ending the prefix is consumed by readBit; after three 1 bits the loop
            // stops without reading a terminator, so the prefix is at most three bits and ints
            // needs at least four entries.
            while (length < 3 && reader.readBit()) {
                readBits++
                length++
            }
            // length is reused as the running offset, summing 2^ints[j] for every class j below
            // readBits.
            length = 0
            for (bits in 0 until readBits) {
                length += 1 shl ints[bits]
            }

            return reader.readBits(ints[readBits]) + length
        }

        /**
         * Returns at once when the lifecycle is already DESTROYED; otherwise it suspends inside
         * coroutineScope running a LifecycleBlock built from the lifecycle and block, until that
         * scope completes.
         */
        @JvmStatic
        suspend fun repeatOnLifecycle(owner: LifecycleHolder, block: (Any?, Any?) -> Any?) {
            val lifecycle = owner.lifecycle
            if (lifecycle.currentState == LifecycleStage.DESTROYED) {
                return
            }
            ScopeBuilders.coroutineScope(LifecycleBlock(lifecycle, block, null, 8))
        }

        /**
         * holder is handed to ScrollByBlock together with the requested value, and its value is
         * read only after state.scroll has returned.
         */
        @JvmStatic
        suspend fun awaitFloat(state: ScrollableStateRef, value: Float): Float {
            val holder = FloatHolder()
            state.scroll(ScrollPriority.Default, ScrollByBlock(holder, value, null))
            return holder.value
        }

        /**
         * Chooses the name by the enum's ordinal, so reordering or inserting HashAlgorithm
         * constants changes which name each one gets. An ordinal above 4 goes to
         * Failures.unsupported, and null is returned if that call comes back.
         */
        @JvmStatic
        fun hashAlgorithmName(algorithm: HashAlgorithm): String? {
            return when (algorithm.ordinal) {
                0 -> "SHA-1"
                1 -> "SHA-224"
                2 -> "SHA-256"
                3 -> "SHA-384"
                4 -> "SHA-512"
                else -> {
                    Failures.unsupported(algorithm, "Unsupported hash ")
                    null
                }
            }
        }

        /**
         * Strings no longer than maxLength come back as they are; longer ones keep the first
         * maxLength characters plus "...", so the result can be three characters longer than
         * maxLength. Example: maxLength 64 and a 70-character string give 64 + 3 = 67 characters.
         * A negative maxLength makes substring throw.
         */
        @JvmStatic
        fun truncateWithEllipsis(maxLength: Int, value: String): String {
            return if (value.length <= maxLength) value else value.substring(
                0,
                maxLength
            ) + "..."
        }

        @JvmStatic
        fun withDefaultValue(map: LinkedHashMap<*, *>, provider: DefaultProvider): Map<*, *> =
            DefaultedMap(map, provider)

        /**
         * A cooperative stop point for long loops: a set interrupt flag throws
         * InterruptedException, otherwise the thread yields. isInterrupted does not clear the
         * flag, so it is still set when the exception propagates and later checks see it too.
         */
        @JvmStatic
        fun checkInterrupted() {
            if (Thread.currentThread().isInterrupted) {
                throw InterruptedException()
            }
            Thread.yield()
        }

        /**
         * Shows the dialog described by the current request from DialogLocals.localDialogRequest,
         * picking one of three renderers by the content's type and passing each a dismiss action
         * remembered for that request. With no request nothing is emitted and the function returns
         * after closing its restart group.
         */
        @JvmStatic
        fun DialogHost(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-627689552)
            // changed is the only parameter, so it alone feeds the skip decision; when the body is
            // skipped, the skip branch keeps whatever was emitted before.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val request = androidx.compose.runtime.d.b(DialogLocals.localDialogRequest, composer).value as DialogRequest?
                if (request == null) {
                    // The early return still ends the restart group and registers a restart block,
                    // matching the startRestartGroup call above; this block uses index 9 where the
                    // normal exit uses 10.
                    val restartScope = composer.endRestartGroup()
                    if (restartScope != null) {
                        restartScope.updateBlock = RestartLambda(changed, 9)
                    }
                    return
                }
                val requestChanged = composer.changedInstance(request)
                var dismiss = composer.rememberedValue()
                // A new DialogDismissAction is made only when a different request instance arrives
                // or the slot is empty, so one request keeps handing the same action object to the
                // renderers across recompositions.
                if (requestChanged || dismiss === ComposerConstants.EMPTY) {
                    dismiss = DialogDismissAction(request, 4)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Callback0
                val content = request.content
                // Each content type gets its own replace-group key, so switching from one dialog
                // type to another replaces the group's contents instead of reusing slots laid out
                // for the other renderer.
                if (content is PrimaryDialogContent) {
                    composer.startReplaceGroup(-1914225905)
                    UiHelpers.showPrimaryDialog(content, onDismiss, composer, 0)
                    composer.endGroup(false)
                } else if (content is SecondaryDialogContent) {
                    composer.startReplaceGroup(-1914223696)
                    DialogRenderer.showSecondaryDialog(content, onDismiss, composer, 0)
                    composer.endGroup(false)
                } else {
                    // Content matching none of the three types opens and closes an empty group,
                    // then calls WhenErrors.noBranch and returns without registering a restart
                    // block.
                    if (content !is TertiaryDialogContent) {
                        composer.startReplaceGroup(-1914228084)
                        composer.endGroup(false)
                        WhenErrors.noBranch()
                        return
                    }
                    composer.startReplaceGroup(-1914221456)
                    EffectHelpers.showTertiaryDialog(content, onDismiss, composer, 0)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures changed, so a recomposition started from this scope calls
            // back with the same flags.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RestartLambda(changed, 10)
            }
        }

        /**
         * Places content through subcomposeLayout with a box measure policy aligned to
         * LayoutDefaults.topStart; the alignment argument reaches only the restart block on the
         * skip path. Flags use a 3-bit slot per parameter from bit 1 upward: the code ORs 4 into a
         * slot when the composer reports a change and 2 when it does not, and bit 0 goes to
         * shouldExecute on its own.
         */
        @JvmStatic
        fun BoxLayout(
            modifier: UiModifier,
            alignment: AlignmentBase,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(380139498)
            // 0x1b0 sets the unchanged bit of the alignment and content slots, so of the
            // parameters only modifier can make the skip test fail; 1170 is what dirty and 0x493
            // equals when bit 0 is clear and every tested slot carries the unchanged bit.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or 0x1b0
            val usedAlignment: AlignmentBase
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val topStart = LayoutDefaults.topStart
                val policy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val policyChanged = composer.changed(policy)
                var block = composer.rememberedValue()
                // The measure block pairing policy and content is rebuilt only when the policy
                // changes or the slot is empty.
                if (policyChanged || block === ComposerConstants.EMPTY) {
                    block = IndexedPairLambda(4, policy, content)
                    composer.updateRememberedValue(block)
                }
                @Suppress("UNCHECKED_CAST")
                LayoutFactory.subcomposeLayout(modifier, block as (Any?, Any?) -> Any?, composer, dirty and 0xe, 0)
                // The restart block is given topStart, the alignment this pass actually used,
                // rather than the argument.
                usedAlignment = topStart
            } else {
                composer.skipToGroupEnd()
                usedAlignment = alignment
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = BoxRestartLambda(modifier, usedAlignment, content, changed, 1)
            }
        }

        /**
         * Entry point for a two-state toggle box: it resolves defaults, maps checked to
         * ToggleState.On or Off and hands everything to ToggleBoxImpl, wrapping onCheckedChange in
         * a ToggleClickLambda only when it is non-null, so a null callback gives ToggleBoxImpl a
         * null onClick.
         */
        @JvmStatic
        fun ToggleBox(
            checked: Boolean,
            onCheckedChange: UnaryFunction?,
            modifier: UiModifier,
            enabled: Boolean,
            colors: ToggleColors,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1406741137)
            val dirtyChecked = changed or (if (composer.changedBoolean(checked)) 4 else 2)
            // The callback's slot is filled from the composer only when the caller left it at
            // zero, and 0x32d80 sets the unchanged bit of each later slot, so the skip test
            // compared with 74898 depends only on checked, onCheckedChange and bit 0.
            val dirty = (if ((changed and 0x30) == 0) {
                dirtyChecked or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            } else {
                dirtyChecked
            }) or 0x32d80
            val usedModifier: UiModifier
            val usedColors: ToggleColors
            var usedEnabled = enabled
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                // With bit 0 of changed set and defaults still valid, the caller's modifier and
                // colors are kept; in every other case this branch takes the theme colours,
                // EmptyModifier.instance and enabled = true in place of the arguments.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedModifier = modifier
                    usedColors = colors
                } else {
                    // ToggleColors are built once per palette object and stored on
                    // palette.cachedToggleColors, so later compositions with the same palette skip
                    // the colour lookups, while a different palette instance builds its own set.
                    val palette = (composer.consume(ThemeLocals.localTheme) as ThemeValues).colors
                    var cached = palette.cachedToggleColors
                    if (cached == null) {
                        val checkColor = PaletteTokens.colorFor(palette, 9)
                        val transparent = ColorBox.TRANSPARENT
                        val outlineColor = PaletteTokens.colorFor(palette, 34)
                        val boxColor = PaletteTokens.colorFor(palette, 25)
                        // The five disabled entries all use the same palette colour at 0.38 alpha,
                        // and three entries are ColorBox.TRANSPARENT.
                        val disabledBox = ColorBox.withAlpha(0.38f, PaletteTokens.colorFor(palette, 17))
                        val disabledIndeterminateBox = ColorBox.withAlpha(0.38f, PaletteTokens.colorFor(palette, 17))
                        val borderColor = PaletteTokens.colorFor(palette, 25)
                        val uncheckedBorder = PaletteTokens.colorFor(palette, 18)
                        val disabledBorder = ColorBox.withAlpha(0.38f, PaletteTokens.colorFor(palette, 17))
                        val disabledUncheckedBorder = ColorBox.withAlpha(0.38f, PaletteTokens.colorFor(palette, 17))
                        val disabledIndeterminateBorder = ColorBox.withAlpha(0.38f, PaletteTokens.colorFor(palette, 17))
                        cached = ToggleColors(
                            checkColor,
                            transparent,
                            boxColor,
                            transparent,
                            disabledBox,
                            transparent,
                            disabledIndeterminateBox,
                            borderColor,
                            uncheckedBorder,
                            disabledBorder,
                            disabledUncheckedBorder,
                            disabledIndeterminateBorder,
                            outlineColor
                        )
                        palette.cachedToggleColors = cached
                    }
                    usedColors = cached
                    usedModifier = EmptyModifier.instance
                    usedEnabled = true
                }
                composer.endDefaults()
                ToggleBoxImpl(
                    usedModifier,
                    usedEnabled,
                    if (checked) ToggleState.On else ToggleState.Off,
                    usedColors,
                    if (onCheckedChange != null) ToggleClickLambda(onCheckedChange, 0, checked) else null,
                    composer,
                    12804150
                )
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedColors = colors
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock =
                    ToggleRestartLambda(checked, onCheckedChange, usedModifier, usedEnabled, usedColors, changed)
            }
        }

        /**
         * Chooses the checkmark, box and border colours for the current state and enabled flag and
         * passes them to ToggleBoxCanvas with ColorBox.UNSPECIFIED as ripple colour. Every slot of
         * changed that the caller left at zero is filled by asking the composer, and slots already
         * set are taken as they are.
         */
        @JvmStatic
        fun ToggleBoxImpl(
            modifier: UiModifier,
            enabled: Boolean,
            state: ToggleState,
            colors: ToggleColors,
            onClick: Callback0?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(587995643)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(state.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.changed(null) else composer.changedInstance(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (if ((0x40000 and changed) == 0) composer.changed(null) else composer.changedInstance(null)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 8388608 else 4194304)
            }
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                // Only the Off state takes the unchecked checkmark colour; every other state uses
                // the checked one.
                val checkmarkColor = if (state == ToggleState.Off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor
                val boxColor: Long
                // While enabled, mapping cases 1 and 2 share the checked box colour and case 3
                // takes the unchecked one; while disabled, each case has its own colour. Any other
                // mapping value calls WhenErrors.noBranch and returns without registering a
                // restart block.
                if (enabled) {
                    when (ToggleStateMapping.`$EnumSwitchMapping$0`[state.ordinal]) {
                        1, 2 -> boxColor = colors.checkedBoxColor
                        3 -> boxColor = colors.uncheckedBoxColor
                        else -> {
                            WhenErrors.noBranch()
                            return
                        }
                    }
                } else {
                    when (ToggleStateMapping.`$EnumSwitchMapping$0`[state.ordinal]) {
                        1 -> boxColor = colors.disabledCheckedBoxColor
                        2 -> boxColor = colors.disabledIndeterminateBoxColor
                        3 -> boxColor = colors.disabledUncheckedBoxColor
                        else -> {
                            WhenErrors.noBranch()
                            return
                        }
                    }
                }
                val borderColor: Long
                // Border colours follow the same split as the box: shared for cases 1 and 2 while
                // enabled, one per case while disabled.
                if (enabled) {
                    when (ToggleStateMapping.`$EnumSwitchMapping$0`[state.ordinal]) {
                        1, 2 -> borderColor = colors.checkedBorderColor
                        3 -> borderColor = colors.uncheckedBorderColor
                        else -> {
                            WhenErrors.noBranch()
                            return
                        }
                    }
                } else {
                    when (ToggleStateMapping.`$EnumSwitchMapping$0`[state.ordinal]) {
                        1 -> borderColor = colors.disabledBorderColor
                        2 -> borderColor = colors.disabledIndeterminateBorderColor
                        3 -> borderColor = colors.disabledUncheckedBorderColor
                        else -> {
                            WhenErrors.noBranch()
                            return
                        }
                    }
                }
                val rippleColor = ColorBox.UNSPECIFIED
                // dirty is repacked into ToggleBoxCanvas's slot order. Example: (dirty shr 3) and
                // 0x7e moves enabled from slot 1 (bits 4-6) and state from slot 2 (bits 7-9) into
                // slots 0 and 1, and (dirty shl 6) and 0x380 moves modifier from slot 0 (bits 1-3)
                // into slot 2 (bits 7-9), matching ToggleBoxCanvas's parameter order.
                val shifted = dirty shl 9
                ToggleBoxCanvas(
                    enabled, state, modifier, checkmarkColor, boxColor, borderColor, rippleColor, onClick, composer,
                    ((dirty shr 3) and 0x7e) or ((dirty shl 6) and 0x380) or 0x1000000 or (shifted and 0x1c00000) or
                        0x8000000 or (shifted and 0xe000000),
                    (dirty shr 15) and 0x3f0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ToggleImplRestartLambda(modifier, enabled, state, colors, onClick, changed)
            }
        }

        /**
         * Draws the animated toggle box: a transition over state drives checkmark opacity and
         * reveal progress, the three colours are animated, and one remembered draw lambda reads
         * all these values. Its flags are split across changed, with ten slots, and changed1, with
         * three, and the fixed sizes 20 and 2 occupy slots of their own.
         */
        @JvmStatic
        fun ToggleBoxCanvas(
            enabled: Boolean,
            state: ToggleState,
            modifier: UiModifier,
            checkmarkColor: Long,
            boxColor: Long,
            borderColor: Long,
            rippleColor: Long,
            onClick: Callback0?,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(-196083948)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(state.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(checkmarkColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedLong(boxColor)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedLong(borderColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedLong(rippleColor)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000000) == 0) composer.changed(null) else composer.changedInstance(null)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000000) == 0) composer.changed(null) else composer.changedInstance(null)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedFloat(20.0f)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                (if (composer.changedFloat(2.0f)) 4 else 2) or changed1
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changed(null)) 256 else 128)
            }
            // Skipping needs bit 0 clear and the unchanged bit in every slot of both words;
            // 306783378 and 146 are those all-unchanged patterns for dirty and dirty1.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
                // The ripple indication is created again on every run of the body rather than
                // remembered.
                val indication = Ripples.create(20.0f, rippleColor, IndicationShapes.create(25), 240)
                val empty = EmptyModifier.instance
                // Without onClick the box gets neither InteractiveSizeModifier nor
                // triStateToggleable, so it is drawn without click handling.
                val sizeModifier: UiModifier = if (onClick != null) InteractiveSizeModifier.instance else empty
                val canvasModifier = SizeModifiers.wrapContent(
                    SizeModifiers.fixedSize(
                        modifier.then(sizeModifier)
                            .then(if (onClick != null) ToggleModifiers.triStateToggleable(state, indication, enabled, RoleRef(1), onClick) else empty)
                            .then(if (!DpCompare.equal(2.0f, Float.NaN)) NodeHelpers.padding(empty, 2.0f) else empty)
                    )
                )
                // The transition follows state, and (dirty shr 3) and 0xe moves state's flags from
                // slot 1 down to slot 0 for Transitions.update.
                val transition = Transitions.update(state, null, composer, (dirty shr 3) and 0xe, 2)
                val transitionState = transition.state
                var spec = MotionSpecs.specFor(0, composer)
                val converter = UiHelpers.floatConverter
                val emptyMarker = ComposerConstants.EMPTY

                var current: Any?
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(1666573488)
                    val transitionChanged = composer.changed(transition)
                    current = composer.rememberedValue()
                    if (transitionChanged || current === emptyMarker) {
                        // Read the current state without registering a snapshot read
                        val snapshot = RuntimeSupport.currentSnapshotOrNull()
                        val observer = snapshot?.readObserver()
                        val previous = RuntimeSupport.makeCurrent(snapshot)
                        try {
                            current = transitionState.currentState()
                        } finally {
                            RuntimeSupport.restoreCurrent(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(current)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endGroup(false)
                    current = transitionState.currentState()
                }
                val initialState = current as ToggleState
                composer.startReplaceGroup(550583194)
                // Checkmark opacity per ordinal: 0 and 2 are fully visible at 1.0 and 1 is hidden
                // at 0.0.
                val initialAlpha = when (initialState.ordinal) {
                    0 -> 1.0f
                    1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val targetChanged = composer.changed(transition)
                var targetHolder = composer.rememberedValue()
                // The target state comes from a value remembered per transition and built from
                // TransitionStateLambda(transition, 0); indexes 1 to 3 below give the segment and
                // the reveal pair.
                if (targetChanged || targetHolder === emptyMarker) {
                    targetHolder = androidx.compose.runtime.d.d(TransitionStateLambda(transition, 0))
                    composer.updateRememberedValue(targetHolder)
                }
                val targetState = (targetHolder as StateValue).value as ToggleState
                composer.startReplaceGroup(550583194)
                val targetAlpha = when (targetState.ordinal) {
                    0 -> 1.0f
                    1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val segmentChanged = composer.changed(transition)
                var segmentHolder = composer.rememberedValue()
                if (segmentChanged || segmentHolder === emptyMarker) {
                    segmentHolder = androidx.compose.runtime.d.d(TransitionStateLambda(transition, 1))
                    composer.updateRememberedValue(segmentHolder)
                }
                val segment = (segmentHolder as StateValue).value as SegmentRef
                composer.startReplaceGroup(974738586)
                val offState = ToggleState.Off
                // Checkmark opacity uses spec unless the segment starts at Off and ends elsewhere,
                // where SnapDelaySpec(100) is used. Example: Off to On takes SnapDelaySpec(100),
                // while On to Off and On to any other state take spec.
                val alphaSpec = if (segment.targetState() == offState || segment.initialState() != offState) spec else SnapDelaySpec(100)
                composer.endGroup(false)
                val checkAlpha = Transitions.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 0)

                var revealCurrent: Any?
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(1666573488)
                    val transitionChanged = composer.changed(transition)
                    revealCurrent = composer.rememberedValue()
                    if (transitionChanged || revealCurrent === emptyMarker) {
                        val snapshot = RuntimeSupport.currentSnapshotOrNull()
                        val observer = snapshot?.readObserver()
                        val previous = RuntimeSupport.makeCurrent(snapshot)
                        try {
                            revealCurrent = transitionState.currentState()
                        } finally {
                            RuntimeSupport.restoreCurrent(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(revealCurrent)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endGroup(false)
                    revealCurrent = transitionState.currentState()
                }
                val revealInitialState = revealCurrent as ToggleState
                composer.startReplaceGroup(-1268527709)
                // Reveal progress is 1.0 only for ordinal 2 and 0.0 for 0 and 1, so it moves only
                // on transitions into or out of that state.
                val initialReveal = when (revealInitialState.ordinal) {
                    0, 1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val revealTargetChanged = composer.changed(transition)
                var revealTargetHolder = composer.rememberedValue()
                if (revealTargetChanged || revealTargetHolder === emptyMarker) {
                    revealTargetHolder = androidx.compose.runtime.d.d(TransitionStateLambda(transition, 2))
                    composer.updateRememberedValue(revealTargetHolder)
                }
                val revealTargetState = (revealTargetHolder as StateValue).value as ToggleState
                composer.startReplaceGroup(-1268527709)
                val targetReveal = when (revealTargetState.ordinal) {
                    0, 1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val revealSegmentChanged = composer.changed(transition)
                var revealSegmentHolder = composer.rememberedValue()
                if (revealSegmentChanged || revealSegmentHolder === emptyMarker) {
                    revealSegmentHolder = androidx.compose.runtime.d.d(TransitionStateLambda(transition, 3))
                    composer.updateRememberedValue(revealSegmentHolder)
                }
                val revealSegment = (revealSegmentHolder as StateValue).value as SegmentRef
                composer.startReplaceGroup(-1355307357)
                // spec is overwritten here after alphaSpec already took its value: a segment
                // ending at Off uses SpecDefaults.snapSpec(), one starting at Off uses
                // SnapDelaySpec(100), and any other keeps MotionSpecs.specFor(0).
                if (revealSegment.targetState() == offState) {
                    spec = SpecDefaults.snapSpec()
                } else if (revealSegment.initialState() == offState) {
                    spec = SnapDelaySpec(100)
                }
                composer.endGroup(false)
                val checkReveal = Transitions.animateValue(transition, initialReveal, targetReveal, spec, converter, composer, 0)

                // The draw cache is remembered with no key, so one CheckDrawCache lives as long as
                // this slot and is shared by every draw lambda built below.
                var cache = composer.rememberedValue()
                if (cache === emptyMarker) {
                    cache = CheckDrawCache()
                    composer.updateRememberedValue(cache)
                }
                val drawCache = cache as CheckDrawCache
                val colorSpec: AnimSpec
                // Colour animations take specFor(4) when the state argument is Off and specFor(3)
                // otherwise; the choice follows the current argument, not the transition's
                // segment.
                if (state == offState) {
                    composer.startReplaceGroup(-1251369636)
                    colorSpec = MotionSpecs.specFor(4, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1251288230)
                    colorSpec = MotionSpecs.specFor(3, composer)
                    composer.endGroup(false)
                }
                val animatedCheckmark = ColorAnimations.animateColor(checkmarkColor, colorSpec, composer, (dirty shr 9) and 0xe, 12)
                val animatedBox: StateValue
                // Only the enabled case animates box and border colours with colorSpec; the
                // disabled case goes through another call with a ColorBox of the raw colour. Each
                // case has its own group key, so toggling enabled swaps groups.
                if (enabled) {
                    composer.startReplaceGroup(-378073627)
                    animatedBox = ColorAnimations.animateColor(boxColor, colorSpec, composer, (dirty shr 12) and 0xe, 12)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-377991632)
                    animatedBox = androidx.compose.runtime.d.k(ColorBox(boxColor), composer)
                    composer.endGroup(false)
                }
                val animatedBorder: StateValue
                if (enabled) {
                    composer.startReplaceGroup(-377754110)
                    animatedBorder = ColorAnimations.animateColor(borderColor, colorSpec, composer, (dirty shr 15) and 0xe, 12)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-377669139)
                    animatedBorder = androidx.compose.runtime.d.k(ColorBox(borderColor), composer)
                    composer.endGroup(false)
                }
                composer.startReplaceGroup(-377394355)
                // The 2-unit stroke is converted with the current density and floored to whole
                // pixels: a density of 2.625 gives 5.25, floored to 5.0.
                val strokeWidth = Math.floor((composer.consume(UiLocals.localDensity) as DensityRef).toPx(2.0f).toDouble()).toFloat()
                composer.endGroup(false)
                // The chain uses or, which does not short-circuit, so every changed call runs on
                // each pass and the sequence of composer calls stays identical between passes; a
                // change in any animated state, the stroke width or the inline flag tests rebuilds
                // the draw lambda.
                val drawChanged = composer.changed(animatedBox) or composer.changed(animatedBorder) or
                    ((dirty and 0xe000000) == 67108864 || (dirty and 0x8000000) != 0 && composer.changedInstance(null)) or
                    composer.changedFloat(strokeWidth) or composer.changed(animatedCheckmark) or composer.changed(checkAlpha) or
                    composer.changed(checkReveal) or
                    ((dirty and 0x1c00000) == 8388608 || (dirty and 0x1000000) != 0 && composer.changedInstance(null))
                var drawBlock = composer.rememberedValue()
                if (drawChanged || drawBlock === emptyMarker) {
                    drawBlock = CheckDrawLambda(strokeWidth, checkAlpha, checkReveal, drawCache, animatedBox, animatedBorder, animatedCheckmark)
                    composer.updateRememberedValue(drawBlock)
                }
                CanvasFactory.drawCanvas(canvasModifier, drawBlock as UnaryFunction, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ToggleCanvasRestartLambda(
                    enabled, state, modifier, checkmarkColor, boxColor, borderColor, rippleColor, onClick, changed, changed1
                )
            }
        }

        /**
         * Lays out content in a flow row through FlowLayout, but the execute path always uses
         * EmptyModifier.instance, LayoutDefaults.rowVerticalAlignment and Int.MAX_VALUE for the
         * item and line limits in place of those arguments; the restart block records the values
         * actually used.
         */
        @JvmStatic
        fun FlowRowLayout(
            modifier: UiModifier,
            horizontal: HorizontalArrangementRef,
            vertical: VerticalArrangementRef,
            alignment: VerticalAlign,
            maxItems: Int,
            maxLines: Int,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1303174015)
            // 0x36c06 sets flags for the modifier, alignment, maxItems and maxLines slots, leaving
            // horizontal, vertical and content to the caller's flags in the skip test against
            // 599186.
            val dirty = changed or 0x36c06
            val usedModifier: UiModifier
            val usedAlignment: VerticalAlign
            var usedMaxItems = maxItems
            var usedMaxLines = maxLines
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                usedAlignment = LayoutDefaults.rowVerticalAlignment
                val overflow = LayoutDefaults.defaultOverflow
                val empty = EmptyModifier.instance
                FlowLayout(empty, horizontal, vertical, overflow, content, composer, 14380470)
                usedModifier = empty
                usedMaxItems = Int.MAX_VALUE
                usedMaxLines = Int.MAX_VALUE
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedAlignment = alignment
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FlowRowRestartLambda(
                    usedModifier, horizontal, vertical, usedAlignment, usedMaxItems, usedMaxLines, content, changed
                )
            }
        }

        /**
         * Emits a layout node measured by a FlowPolicy built from the arrangements' spacing, a
         * cross-axis wrapper around LayoutDefaults.rowVerticalAlignment and a FlowOverflowState.
         * The state, the policy, the content list and the measure policy are each remembered and
         * rebuilt only when the flags or composer checks they depend on report a change; the item
         * and line limits are always Int.MAX_VALUE.
         */
        @JvmStatic
        fun FlowLayout(
            modifier: UiModifier,
            horizontal: HorizontalArrangementRef,
            vertical: VerticalArrangementRef,
            overflow: LayoutDefaults,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            val alignment = LayoutDefaults.rowVerticalAlignment
            composer.startRestartGroup(-1956591841)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(horizontal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(vertical)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(Int.MAX_VALUE)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(Int.MAX_VALUE)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(overflow)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                val overflowBits = dirty and 0x380000
                // overflowBits equals 1048576 exactly when the overflow slot (slot 6, bits 19-21)
                // holds the changed value 4, since 4 shl 18 = 1048576; only then, or on first
                // composition, is a fresh FlowOverflowState created.
                val overflowChanged = if (overflowBits == 1048576) 1 else 0
                var state = composer.rememberedValue()
                val emptyMarker = ComposerConstants.EMPTY
                if (overflowChanged != 0 || state === emptyMarker) {
                    state = FlowOverflowState()
                    composer.updateRememberedValue(state)
                }
                val overflowState = state as FlowOverflowState
                val shifted = dirty shr 3
                // Each term trusts a slot that already says unchanged or changed and asks the
                // composer otherwise. After shr 3, horizontal's slot sits in bits 1-3: value 4
                // makes (shifted and 6) == 4 true without a call, value 2 gives 2 xor 6 = 4, not
                // above 4, so false without a call, and 0 gives 6 > 4, so
                // composer.changed(horizontal) decides.
                val arrangementChanged = (((shifted and 0xe) xor 6) > 4 && composer.changed(horizontal) || (shifted and 6) == 4) or
                    (((shifted and 0x70) xor 0x30) > 32 && composer.changed(vertical) || (shifted and 0x30) == 32) or
                    (((shifted and 0x380) xor 0x180) > 256 && composer.changed(alignment) || (shifted and 0x180) == 256) or
                    (((shifted and 0x1c00) xor 0xc00) > 2048 && composer.changedInt(Int.MAX_VALUE) || (shifted and 0xc00) == 2048)
                val policyChanged = (((0xe000 and shifted) xor 0x6000) > 16384 && composer.changedInt(Int.MAX_VALUE) || (shifted and 0x6000) == 16384) or
                    arrangementChanged or composer.changed(overflowState)
                var policy = composer.rememberedValue()
                // spacing() is read from the arrangements only when the policy is rebuilt, so
                // between rebuilds the policy keeps the spacing it was created with.
                if (policyChanged || policy === emptyMarker) {
                    val spacing = horizontal.spacing()
                    val crossAxis = CrossAlignmentWrapper(alignment)
                    val lineSpacing = vertical.spacing()
                    val created = FlowPolicy(horizontal, vertical, spacing, crossAxis, lineSpacing, overflowState)
                    composer.updateRememberedValue(created)
                    policy = created
                }
                val flowPolicy = policy as FlowPolicy
                // The content list is rebuilt when the overflow slot, the content slot (slot 7,
                // value 4 = 8388608) or the second Int.MAX_VALUE slot (slot 5, value 4 = 131072)
                // says changed; it always holds exactly one ComposableBlock wrapping content.
                val contentChanged = (if (overflowBits == 1048576) 1 else 0) or
                    (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or
                    (if ((dirty and 0x70000) == 131072) 1 else 0)
                var contents = composer.rememberedValue()
                if (contentChanged != 0 || contents === emptyMarker) {
                    val list = ArrayList<Any?>()
                    contents = list
                    list.add(ComposableBlock(-1192950673, true, ContentWrapperLambda(content, 1)))
                    FlowOverflowMapping.`$EnumSwitchMapping$0`[1]
                    composer.updateRememberedValue(contents)
                }
                val items = contents as List<*>
                val combined = ComposableBlock(1271844412, true, ContentListLambda(items, 0))
                val measureChanged = composer.changed(flowPolicy)
                var measure = composer.rememberedValue()
                if (measureChanged || measure === emptyMarker) {
                    measure = MultiContentPolicy(flowPolicy)
                    composer.updateRememberedValue(measure)
                }
                val layoutPolicy = measure as LayoutPolicy
                // Node emission follows a fixed order, also used by BottomActionBar, ProfileHeader
                // and SimpleLayout: hash, local map and materialized modifier are read first, then
                // a node is created or reused, measure policy, locals and hash are set, the
                // pending hash is applied, the modifier is set, children are emitted and
                // endGroup(true) closes the node.
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierSupport.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeHelpers.setNodeValue(composer, layoutPolicy, NodeSetters.setMeasurePolicy)
                NodeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                NodeHelpers.setNodeValue(composer, hash, NodeSetters.setCompositeKeyHash)
                NodeHelpers.applyPendingHash(composer)
                NodeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                combined.invoke(composer, 0)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FlowRestartLambda(modifier, horizontal, vertical, overflow, content, changed)
            }
        }

        /**
         * Main button of BottomActionBar, 56 units tall with the theme's primary and onPrimary
         * colours used for both colour pairs; hasItems, which is count > 0, is passed to the
         * button negated. A launched effect keyed on hasItems drives a FloatAnimatable that starts
         * at 1.0, and the same animatable, selected and count go to the button content.
         */
        @JvmStatic
        fun ProgressButton(
            selected: Boolean,
            count: Int,
            onClick: Callback0,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-2029483484)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(selected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val hasItems = count > 0
                var remembered = composer.rememberedValue()
                val emptyMarker = ComposerConstants.EMPTY
                // The animatable is remembered with no key, so it is created only on first
                // composition and keeps its value across count changes.
                if (remembered === emptyMarker) {
                    remembered = ModifierSupport.animatable(1.0f)
                    composer.updateRememberedValue(remembered)
                }
                val animatable = remembered as FloatAnimatable
                // (dirty and 0x70) == 32 is the count slot holding the changed value, so a new
                // count rebuilds the effect block even when hasItems stays the same, while
                // launchedEffect itself is keyed only on hasItems.
                val effectChanged = composer.changedBoolean(hasItems) or ((dirty and 0x70) == 32) or composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === emptyMarker) {
                    effect = ProgressEffectBlock(hasItems, count, animatable, null)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                EffectHelpers.launchedEffect(composer, hasItems, effect as (Any?, Any?) -> Any?)
                val shape = Shapes.defaultShape
                val theme = ThemeLocals.localTheme
                val buttonColors = ButtonStyles.colors(
                    (composer.consume(theme) as ThemeValues).colors.primary,
                    (composer.consume(theme) as ThemeValues).colors.onPrimary,
                    (composer.consume(theme) as ThemeValues).colors.primary,
                    (composer.consume(theme) as ThemeValues).colors.onPrimary,
                    composer,
                    0
                )
                val padding = NodeHelpers.paddingValues(24.0f, 2)
                // (dirty shr 6) and 0xe moves onClick from slot 2 (bits 7-9) to slot 0, the
                // button's first parameter.
                Buttons.button(
                    onClick,
                    SizeModifiers.height(modifier, 56.0f),
                    !hasItems,
                    shape,
                    buttonColors,
                    null,
                    padding,
                    LambdaMemo.remember(-558539724, ProgressContentLambda(hasItems, selected, animatable, count, 1), composer),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x30c00000,
                    352
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ProgressButtonRestartLambda(selected, count, onClick, modifier, changed)
            }
        }

        /**
         * Bottom bar: a full-width column padded by the bottom-bar window insets and symmetric
         * padding of 16 and 12, holding an optional ActionSurface, then a row with an optional
         * 56-unit clickable surface and the ProgressButton, which takes the remaining width
         * through WeightModifier(1.0f, true). Each parameter is checked with the composer and the
         * result ORed onto the caller's flags.
         */
        @JvmStatic
        fun BottomActionBar(
            selected: Boolean,
            showExtraButton: Boolean,
            count: Int,
            showActions: Boolean,
            onMainClick: Callback0,
            onExtraClick: Callback0,
            onFirstAction: Callback0,
            onSecondAction: Callback0,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(514669563)
            val dirty = changed or (if (composer.changedBoolean(selected)) 4 else 2) or
                (if (composer.changedBoolean(showExtraButton)) 32 else 16) or
                (if (composer.changedInt(count)) 256 else 128) or
                (if (composer.changedBoolean(showActions)) 2048 else 1024) or
                (if (composer.changedInstance(onMainClick)) 16384 else 8192) or
                (if (composer.changedInstance(onExtraClick)) 131072 else 65536) or
                (if (composer.changedInstance(onFirstAction)) 1048576 else 524288) or
                (if (composer.changedInstance(onSecondAction)) 8388608 else 4194304) or
                (if (composer.changed(modifier)) 67108864 else 33554432)
            // 38347922 is the all-unchanged pattern over the nine parameter slots with bit 0
            // clear.
            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val padded = NodeHelpers.paddingSymmetric(
                    InsetsModifiers.windowInsetsPadding(filled, InsetsProvider.current(composer).bottomBarInsets),
                    16.0f,
                    12.0f
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, LayoutDefaults.columnHorizontalAlignment, composer, 0)
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierSupport.materialize(composer, padded)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeConstructors.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                NodeHelpers.setNodeValue(composer, columnPolicy, setPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeHelpers.setNodeValue(composer, localMap, setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                NodeHelpers.setNodeValue(composer, hash, setHash)
                NodeHelpers.applyPendingHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeHelpers.setNodeValue(composer, materialized, setModifier)
                val empty = EmptyModifier.instance
                // Each optional part uses distinct replace-group keys for its shown and hidden
                // forms, so toggling showActions or showExtraButton swaps groups instead of
                // shifting the slots after them.
                if (showActions) {
                    composer.startReplaceGroup(612463361)
                    // (dirty shr 18) and 0x7e moves onFirstAction from slot 6 (bits 19-21) and
                    // onSecondAction from slot 7 (bits 22-24) into slots 0 and 1 of ActionSurface.
                    ActionSurface(onFirstAction, onSecondAction, composer, (dirty shr 18) and 0x7e)
                    Spacers.spacer(composer, SizeModifiers.height(empty, 10.0f))
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(612644029)
                    composer.endGroup(false)
                }
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, LayoutDefaults.centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierSupport.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.setNodeValue(composer, rowPolicy, setPolicy)
                NodeHelpers.setNodeValue(composer, rowLocalMap, setLocalMap)
                // The row's hash goes through NodeHashUpdater.updateHash rather than the
                // setNodeValue and applyPendingHash pair used for the column.
                NodeHashUpdater.updateHash(rowHash, composer, setHash, composer)
                NodeHelpers.setNodeValue(composer, rowMaterialized, setModifier)
                if (showExtraButton) {
                    composer.startReplaceGroup(-1275623779)
                    val shape = Shapes.defaultShape
                    val theme = ThemeLocals.localTheme
                    val containerColor = (composer.consume(theme) as ThemeValues).colors.containerColor
                    val contentColor = (composer.consume(theme) as ThemeValues).colors.contentColor
                    // (dirty shr 15) and 0xe moves onExtraClick from slot 5 (bits 16-18) into slot
                    // 0, where the surface takes its click callback.
                    Surfaces.clickableSurface(
                        onExtraClick,
                        SizeModifiers.size(empty, 56.0f),
                        false,
                        shape,
                        containerColor,
                        contentColor,
                        0.0f,
                        null,
                        NodeHelpers.defaultContent,
                        composer,
                        ((dirty shr 15) and 0xe) or 0x30,
                        964
                    )
                    Spacers.spacer(composer, SizeModifiers.width(empty, 12.0f))
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1274881887)
                    composer.endGroup(false)
                }
                // ProgressButton's flags come from this function's slots: selected stays in slot
                // 0, count moves from slot 2 to slot 1 via shr 3, onMainClick from slot 4 to slot
                // 2 via shr 6; the modifier slot stays zero, so ProgressButton checks the weight
                // modifier itself.
                ProgressButton(
                    selected,
                    count,
                    onMainClick,
                    WeightModifier(1.0f, true),
                    composer,
                    (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380)
                )
                // The first endGroup(true) closes the row node and the second the column node.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ActionBarRestartLambda(
                    selected, showExtraButton, count, showActions, onMainClick, onExtraClick, onFirstAction,
                    onSecondAction, modifier, changed
                )
            }
        }

        /**
         * Top bar row padded by the top-bar insets: a back icon button, a weighted box holding the
         * bold title whose opacity animates between 0 and 1 with titleVisible, and, when
         * showActions is set, edit and logout action buttons.
         */
        @JvmStatic
        fun ProfileHeader(
            title: String,
            titleVisible: Boolean,
            showActions: Boolean,
            onBack: Callback0,
            onEdit: Callback0,
            onLogout: Callback0,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-855996932)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changedBoolean(titleVisible)) 32 else 16) or
                (if (composer.changedBoolean(showActions)) 256 else 128) or
                (if (composer.changedInstance(onBack)) 2048 else 1024) or
                (if (composer.changedInstance(onEdit)) 16384 else 8192) or
                (if (composer.changedInstance(onLogout)) 131072 else 65536) or
                (if (composer.changed(modifier)) 1048576 else 524288)
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val padded = NodeHelpers.paddingSymmetric(
                    InsetsModifiers.windowInsetsPadding(filled, InsetsProvider.current(composer).topBarInsets),
                    14.0f,
                    10.0f
                )
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, LayoutDefaults.centerVertically, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierSupport.materialize(composer, padded)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeConstructors.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                NodeHelpers.setNodeValue(composer, rowPolicy, setPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeHelpers.setNodeValue(composer, localMap, setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                NodeHelpers.setNodeValue(composer, hash, setHash)
                NodeHelpers.applyPendingHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeHelpers.setNodeValue(composer, materialized, setModifier)
                val backIcon = ViewSupport.painterOf(R.drawable.ic_arrow_left_line, composer, 0)
                // shifted moves onBack from slot 3 (bits 10-12) to slot 1 (bits 4-6) for the icon
                // button, and later onLogout from slot 5 to slot 3 for actionButtons.
                val shifted = dirty shr 6
                ViewSupport.iconButton(backIcon, onBack, null, 0.0f, 0L, 0L, null, null, null, composer, 0x180008 or (shifted and 0x70), 444)
                // The title is emitted even while hidden, since only its alpha follows
                // titleVisible, so the row keeps its layout when the title fades.
                val titleAlpha = FloatAnimations.animateFloat(if (titleVisible) 1.0f else 0.0f, null, "profileHeaderTitle", composer, 3072, 22)
                val weight = WeightModifier(1.0f, true)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(LayoutDefaults.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierSupport.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.setNodeValue(composer, boxPolicy, setPolicy)
                NodeHelpers.setNodeValue(composer, boxLocalMap, setLocalMap)
                NodeHashUpdater.updateHash(boxHash, composer, setHash, composer)
                NodeHelpers.setNodeValue(composer, boxMaterialized, setModifier)
                val theme = ThemeLocals.localTheme
                val titleStyle = (composer.consume(theme) as ThemeValues).typography.titleStyle
                val fontWeight = FontWeightRef.bold
                val palette = (composer.consume(theme) as ThemeValues).colors
                val textColor = palette.textColor
                TextRenderer.text(
                    title,
                    CommonSupport.alpha(
                        NodeHelpers.paddingWithDefaults(EmptyModifier.instance, 12.0f, 0.0f, 2),
                        (titleAlpha.value as Number).toFloat()
                    ),
                    textColor, null, 0L, null, fontWeight, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer,
                    (dirty and 0xe) or 0x180000, 24960, 110520
                )
                // Closes the weighted box so the action buttons land in the row after it; the
                // endGroup(true) further down closes the row.
                composer.endGroup(true)
                if (showActions) {
                    composer.startReplaceGroup(239039492)
                    // (dirty shr 9) and 0x70 puts onEdit from slot 4 into slot 1, and shifted and
                    // 0x1c00 puts onLogout from slot 5 into slot 3.
                    ViewSupport.actionButtons(
                        ViewSupport.painterOf(R.drawable.edit_line, composer, 0),
                        onEdit,
                        ViewSupport.painterOf(R.drawable.logout_box_line, composer, 0),
                        onLogout,
                        null,
                        0.0f,
                        0L,
                        0L,
                        composer,
                        ((dirty shr 9) and 0x70) or 0x208 or (shifted and 0x1c00)
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(239314338)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = HeaderRestartLambda(title, titleVisible, showActions, onBack, onEdit, onLogout, modifier, changed)
            }
        }

        /**
         * A full-width surface in the theme's surface colour whose content is remembered under a
         * fixed key from an IndexedPairLambda holding both callbacks; the body runs only when
         * either callback instance changes or bit 0 is set.
         */
        @JvmStatic
        fun ActionSurface(first: Callback0, second: Callback0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-298761714)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(first)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(second)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val shape = Shapes.defaultShape
                val color = PaletteDefaults.surfaceColor((composer.consume(ThemeLocals.localTheme) as ThemeValues).colors, composer)
                Surfaces.surface(
                    SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f),
                    shape,
                    color,
                    0L,
                    0.0f,
                    6.0f,
                    LambdaMemo.remember(696369299, IndexedPairLambda(22, first, second), composer),
                    composer,
                    12582918,
                    88
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComposableStep(first, second, changed, 9)
            }
        }

        /**
         * Emits one layout node whose policy, LayoutPolicies.fillPolicy, is remembered on first
         * composition without a key, and runs content inside it with flags 6.
         */
        @JvmStatic
        fun SimpleLayout(modifier: UiModifier, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1854833411)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composer.rememberedValue()
                if (remembered === ComposerConstants.EMPTY) {
                    remembered = LayoutPolicies.fillPolicy
                    composer.updateRememberedValue(remembered)
                }
                val policy = remembered as LayoutPolicy
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierSupport.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeHelpers.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
                NodeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                NodeHelpers.setNodeValue(composer, hash, NodeSetters.setCompositeKeyHash)
                NodeHelpers.applyPendingHash(composer)
                NodeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                content.invoke(composer, 6)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LayoutRestartLambda(modifier, content, changed, 3)
            }
        }

        /**
         * Hands one item's content to holder under key, with index, scope and key captured in a
         * ComposableStep remembered under a fixed key; holder must be a SaveableHolder or the cast
         * throws when the body runs.
         */
        @JvmStatic
        fun SaveableItem(itemScope: ItemScopeRef, holder: Any?, index: Int, key: Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1439843069)
            val dirty = (if (composer.changed(itemScope)) 4 else 2) or changed or
                (if (composer.changed(holder)) 32 else 16) or
                (if (composer.changedInt(index)) 256 else 128) or
                (if (composer.changed(key)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                (holder as SaveableHolder).provide(key, LambdaMemo.remember(980966366, ComposableStep(index, itemScope, key), composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ItemRestartLambda(itemScope, holder, index, key, changed)
            }
        }

        /**
         * Packs start into the high 32 bits and end into the low 32 bits. Example: start 3 and end
         * 7 give 0x0000000300000007. Negative inputs go to Checks.illegalArgument; start greater
         * than end is accepted.
         */
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            if (start < 0 || end < 0) {
                Checks.illegalArgument("start and end cannot be negative. [start: $start, end: $end]")
            }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * Returns the position of the entry whose index equals target, otherwise of the last entry
         * whose index is below it; entries must be sorted by index. Example with indexes [0, 5,
         * 10]: target 7 checks middle 1 (5 < 7), then sees 7 < 10 at position 2 and returns 1;
         * target 12 ends with first = 2 and returns 2.
         */
        @JvmStatic
        fun binarySearchOffset(target: Int, vector: ObjectVector): Int {
            // An empty vector makes last -1, skips the loop and returns 0, and a target below
            // every entry also returns 0.
            var last = vector.size - 1
            var first = 0
            while (first < last) {
                val middle = (last - first) / 2 + first
                val content = vector.content
                val candidate = (content[middle] as IndexedEntry).index
                if (candidate == target) {
                    return middle
                }
                if (candidate >= target) {
                    last = middle - 1
                    continue
                }
                first = middle + 1
                // first = middle + 1 never exceeds last, so content[first] is an existing entry;
                // if target lies before it, middle is the floor position.
                if (target < (content[first] as IndexedEntry).index) {
                    return middle
                }
            }
            return first
        }

        /**
         * Accepts only 0 <= i < size, so size 0 rejects every index; for example i = 5 with size 5
         * reports "index (5) is out of bound of [0, 5)".
         */
        @JvmStatic
        fun checkIndex(i: Int, size: Int) {
            if (i >= 0 && i < size) {
                return
            }
            BoundsErrors.throwIndexOutOfBounds("index ($i) is out of bound of [0, $size)")
        }

        /**
         * Same shape as awaitFloat, but AnimateScrollBlock also receives spec; the holder's value
         * is read after scroll returns.
         */
        @JvmStatic
        suspend fun awaitFloatWith(state: ScrollableStateRef, value: Float, spec: AnimationSpecRef): Float {
            val holder = FloatHolder()
            state.scroll(ScrollPriority.Default, AnimateScrollBlock(value, spec, holder, null))
            return holder.value
        }

        /**
         * An empty map returns url untouched without parsing it. Otherwise each entry goes through
         * Uri.Builder.appendQueryParameter, which percent-encodes it, in the map's iteration
         * order; a non-String or null key or value throws on the cast.
         */
        @JvmStatic
        fun appendQueryParameters(url: String, params: Map<*, *>): String {
            if (params.isEmpty()) {
                return url
            }
            val builder = Uri.parse(url).buildUpon()
            for (entry in params.entries) {
                builder.appendQueryParameter(entry.key as String, entry.value as String)
            }
            return builder.build().toString()
        }

        /**
         * Compare-and-set under lock: the new list is stored only if the record's modification
         * still equals the expected count, after which the count rises by one and, for structural
         * edits, structuralChange too. Example: expected 5 with 5 stored commits and leaves 6; a
         * second call still expecting 5 then fails without touching the record.
         */
        @JvmStatic
        fun tryCommit(record: ListStateRecord, expectedModification: Int, items: PersistentItems, structural: Boolean): Boolean {
            val committed: Boolean
            synchronized(lock) {
                val modification = record.modification
                if (modification == expectedModification) {
                    record.list = items
                    committed = true
                    if (structural) {
                        record.structuralChange++
                    }
                    record.modification = modification + 1
                } else {
                    committed = false
                }
            }
            return committed
        }

        /**
         * Unpacks a range made by packRange, clamps each end into 0..length and repacks only if
         * something moved, so an in-bounds range comes back as the same Long. Example: length 5
         * and range (2, 9) give (2, 5); start and end are not reordered.
         */
        @JvmStatic
        fun clampRange(length: Int, range: Long): Long {
            val startInt = (range shr 32).toInt()
            val endInt = (range and 0xffffffffL).toInt()
            val start = startInt.coerceAtLeast(0).coerceAtMost(length)
            val end = endInt.coerceAtLeast(0).coerceAtMost(length)

            if (start == startInt && end == endInt) return range
            return packRange(start, end)
        }

        /**
         * Follows HTTP redirects by hand, one request per hop, and returns the final URL. Any
         * malformed URL, connection failure or I/O error returns the input string unchanged.
         * After 20 hops, as HttpURLConnection allows, the URL reached is returned.
         */
        @JvmStatic
        fun resolveRedirects(url: String, hops: Int = 0): String {
            var connection: HttpURLConnection? = null
            val originalUrl = try {
                URL(url)
            } catch (e: Throwable) {
                ViewSupport.disconnectQuietly(connection)
                return url
            }
            val opened = try {
                (originalUrl.openConnection() as HttpURLConnection).apply {
                    // Redirects are handled hop by hop here, so automatic following is off, and
                    // the 500 ms connect and read timeouts bound each hop.
                    instanceFollowRedirects = false
                    connectTimeout = 500
                    readTimeout = 500
                }
            } catch (e: Throwable) {
                ViewSupport.disconnectQuietly(connection)
                return url
            }

            try {
                when (opened.responseCode) {
                    // Only these status codes are followed; 300, 304 and every other code end the
                    // walk at the current URL.
                    301, 302, 303, 305, 307, 308 -> {
                        val location = opened.getHeaderField("Location")

                        // A redirect with no usable Location, or past the hop limit, stops here at
                        // the URL that sent it.
                        if (location.isNullOrEmpty() || hops >= 20) {
                            val current = originalUrl.toString()
                            ViewSupport.disconnectQuietly(opened)
                            return current
                        }
                        // A location accepted by UrlChecks.isHttpUrl is followed by recursion with
                        // hops + 1.
                        if (UrlChecks.isHttpUrl(location)) {
                            ViewSupport.disconnectQuietly(opened)
                            val redirected = resolveRedirects(location, hops + 1)
                            ViewSupport.disconnectQuietly(opened)
                            return redirected
                        }

                        // A location with no scheme is resolved against the URL that sent it; a
                        // location that URI cannot parse throws into the outer catch, which
                        // returns the input url.
                        if (URI(location).scheme == null) {
                            val relativeUrl = try {
                                URL(originalUrl, location).toString()
                            } catch (e: Exception) {
                                ViewSupport.disconnectQuietly(opened)
                                return location
                            }
                            // A resolved URL that is blank after trimming characters up to space
                            // returns the raw location instead of recursing.
                            if (relativeUrl.trim { it <= ' ' }.isEmpty()) {
                                ViewSupport.disconnectQuietly(opened)
                                return location
                            }
                            ViewSupport.disconnectQuietly(opened)
                            val redirected = resolveRedirects(relativeUrl, hops + 1)
                            ViewSupport.disconnectQuietly(opened)
                            return redirected
                        }
                        // A location that has a scheme but fails isHttpUrl is returned as is,
                        // without any request to it.
                        ViewSupport.disconnectQuietly(opened)
                        return location
                    }
                    else -> {
                        val current = originalUrl.toString()
                        ViewSupport.disconnectQuietly(opened)
                        return current
                    }
                }
            } catch (e: Throwable) {
                connection = opened
                ViewSupport.disconnectQuietly(connection)
                return url
            }
        }

        /**
         * Values below 10 get a leading '0' in builder while the digits go to sb, so passing the
         * same builder twice turns 7 into "07"; 10 and above are appended without padding.
         */
        @JvmStatic
        fun appendTwoDigits(builder: StringBuilder, sb: StringBuilder, value: Int) {
            if (value < 10) builder.append('0')
            sb.append(value)
        }

        /**
         * Measures the bounds of text between start and end with paint; when metric-affecting
         * spans change inside the range, each span run is measured with its own adjusted paint and
         * the runs are joined side by side.
         */
        @JvmStatic
        fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                // nextSpanTransition from start - 1 returns end only when no MetricAffectingSpan
                // boundary falls in the range, and then the single-paint path below is used.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val runBounds = Rect()
                    val runPaint = TextPaint()
                    var runStart = start
                    while (runStart < end) {
                        val runEnd = text.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
                        // runPaint is reset from paint for each run, so one run's span changes do
                        // not carry into the next; zero-length spans are left out.
                        runPaint.set(paint)
                        for (span in spans) {
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint)
                            }
                        }
                        // API 29 and above measure the CharSequence through TextBoundsApi29; older
                        // releases measure text.toString() with the same indexes.
                        if (Build.VERSION.SDK_INT >= 29) {
                            TextBoundsApi29.getTextBounds(runPaint, text, runStart, runEnd, runBounds)
                        } else {
                            runPaint.getTextBounds(text.toString(), runStart, runEnd, runBounds)
                        }
                        // Run widths add up in bounds.right while left stays 0, and top and bottom
                        // take the extremes; because bounds starts as an empty Rect at 0, the
                        // result always spans the 0 line vertically.
                        val right = bounds.right
                        bounds.right = runBounds.width() + right
                        bounds.top = Math.min(bounds.top, runBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                        runStart = runEnd
                    }
                    return bounds
                }
            }
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                TextBoundsApi29.getTextBounds(paint, text, start, end, bounds)
                return bounds
            }
            paint.getTextBounds(text.toString(), start, end, bounds)
            return bounds
        }

        /**
         * Returns a BitReader over data, wrapping the original array directly when the first byte
         * is one of four values. Otherwise the bytes are copied, so data itself is never changed,
         * then possibly byte-swapped and repacked. An empty array throws at data[0].
         */
        @JvmStatic
        fun wrapBytes(data: ByteArray): BitReader {
            val first = data[0].toInt()
            if (first != 127 && first != 100 && first != 64 && first != 113) {
                val data1 = data.copyOf(data.size)
                val marker = data1[0].toInt()
                // For these first-byte values every pair of bytes is swapped, reversing each
                // 16-bit word; with an odd length the last byte stays in place. The test against
                // 31 below sees the swapped first byte.
                if (marker == -2 || marker == -1 || marker == 37 || marker == -14 || marker == -24) {
                    var i = 0
                    while (i < data1.size - 1) {
                        val tmp = data1[i]
                        data1[i] = data1[i + 1]
                        data1[i + 1] = tmp
                        i += 2
                    }
                }
                val bitBuffer = BitReader(data1, data1.size, 3, 0.toByte())
                // Each 16-bit word read from source drops its top 2 bits and the remaining 14 are
                // written back into the same array through bitBuffer; the writer advances 14 bits
                // per 16 read, so it never overtakes unread data. A tail shorter than 16 bits is
                // not copied.
                if (data1[0].toInt() == 31) {
                    // Repack 14-bit words into a contiguous bit stream
                    val source = BitReader(data1, data1.size, 3, 0.toByte())
                    while (source.bitsLeft() >= 16) {
                        source.skipBits(2)
                        val word = source.readBits(14) and 0x3fff
                        // firstChunk is how many of the 14 bits fit in the writer's current byte:
                        // 8 at bitOffset 0, 2 at bitOffset 6.
                        val firstChunk = Math.min(8 - bitBuffer.bitOffset, 14)
                        val bitOffset = bitBuffer.bitOffset
                        val trailing = 8 - bitOffset - firstChunk
                        val bytes = bitBuffer.data
                        val byteOffset = bitBuffer.byteOffset
                        // Keeps the current byte's bits above bitOffset and any trailing bits past
                        // this word's piece, then ORs in the word's top firstChunk bits. Example
                        // at bitOffset 6: firstChunk is 2, trailing is 0, (0xff00 shr 6) keeps the
                        // top 6 bits, word ushr 12 fills the last 2, and 12 bits remain.
                        val masked = (((0xff00 shr bitOffset) or ((1 shl trailing) - 1)) and bytes[byteOffset].toInt()).toByte()
                        bytes[byteOffset] = masked
                        var remaining = 14 - firstChunk
                        bytes[byteOffset] = (masked.toInt() or ((word ushr remaining) shl trailing)).toByte()
                        var position = byteOffset + 1
                        var target: ByteArray
                        // Whole middle bytes take 8 bits at a time; continuing the example,
                        // remaining 12 writes word ushr 4 and leaves 4.
                        while (true) {
                            target = bitBuffer.data
                            if (remaining <= 8) {
                                break
                            }
                            target[position] = (word ushr (remaining - 8)).toByte()
                            remaining -= 8
                            position++
                        }
                        // The last byte keeps its low 8 - remaining bits and receives the word's
                        // final remaining bits above them; with 4 remaining, shift is 4 and the
                        // low 4 bits of word fill the high half.
                        val shift = 8 - remaining
                        target[position] = (target[position].toInt() and ((1 shl shift) - 1)).toByte()
                        target[position] = (((word and ((1 shl remaining) - 1)) shl shift) or target[position].toInt()).toByte()
                        // skipBits(14) moves the writer past exactly the bits just written, so
                        // offset 6 becomes offset 4 two bytes further on.
                        bitBuffer.skipBits(14)
                        bitBuffer.assertValidOffset()
                    }
                }
                // The reader is reset with the copy and its full length before return, whether or
                // not repacking ran.
                bitBuffer.reset(data1, data1.size)
                return bitBuffer
            }
            return BitReader(data, data.size, 3, 0.toByte())
        }
    }
}
