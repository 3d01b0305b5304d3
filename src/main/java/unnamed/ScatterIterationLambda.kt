/*
 * Walks a hash table's metadata array group by group and yields one stored item per suspension to
 * a YieldScope. mode picks the source and the item: 0 yields a KeyValuePair built from a MapView's
 * keys and values, 1 yields the MapView's keys, 2 a SetView's elements, and any other mode the
 * values behind a ValuesView. The first run captures the metadata and the item container. Each
 * yield saves the group, its shifted metadata word, the slot and the slot count in fields, sets
 * label to 1 and returns the suspended marker. The next resume therefore continues right after the
 * item just yielded, and the walk returns Unit once the last group has been scanned.
 */
package unnamed

/**
 * Restricted suspend lambda that walks the slots of an open-addressing hash
 * table and yields each stored item; [mode] picks what is yielded.
 */
class ScatterIterationLambda : RestrictedCoroutineLambda, Function2<Any?, Any?, Any?> {

    /**
     * Slot within the current group of the item last yielded, from 0 to 7.
     */
    @JvmField
    var slotIndex: Int = 0

    /**
     * Metadata word of the current group, shifted right so that the yielded slot's byte is its
     * lowest byte; a resume shifts it once more to step past that slot.
     */
    @JvmField
    var groupWord: Long = 0L

    /**
     * 0 on the first run and 1 after any yield; other values reach illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * The YieldScope received through create; it is cast on each run and stored back before every
     * yield.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Mode 0 keeps the MapView here and the other modes keep the item array, so a resume never
     * goes back to source.
     */
    @JvmField
    var container: Any? = null

    /**
     * Array captured on the first run; resumes read this reference rather than the storage's
     * current field.
     */
    @JvmField
    var metadata: LongArray? = null

    /**
     * Index of the last group to scan, computed as metadata.size - 2; a negative value means there
     * is nothing to walk.
     */
    @JvmField
    var lastGroup: Int = 0

    /**
     * Group that holds the item last yielded.
     */
    @JvmField
    var groupIndex: Int = 0

    /**
     * 8 for every group except the last, which scans 7 slots.
     */
    @JvmField
    var slotsInGroup: Int = 0

    /**
     * create maps any value outside 0 to 2 to 3, so copies carry 0, 1, 2 or 3.
     */
    @JvmField
    val mode: Int

    /**
     * A MapView in modes 0 and 1, a SetView in mode 2 and a ValuesView otherwise.
     */
    @JvmField
    val source: Any?

    constructor(source: Any?, completion: CoroutineContinuation, mode: Int) : super(2, completion) {
        this.mode = mode
        this.source = source
    }

    /**
     * value becomes the scope, and the copy starts at label 0, so each invoke walks from the first
     * group.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val mode = this.mode
        val source = this.source
        when (mode) {
            0 -> {
                val lambda = ScatterIterationLambda(source, completion, 0)
                lambda.scope = value
                return lambda
            }
            1 -> {
                val lambda = ScatterIterationLambda(source, completion, 1)
                lambda.scope = value
                return lambda
            }
            2 -> {
                val lambda = ScatterIterationLambda(source, completion, 2)
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = ScatterIterationLambda(source, completion, 3)
                lambda.scope = value
                return lambda
            }
        }
    }

    /**
     * p2 must be a CoroutineContinuation or the cast throws; all four branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val completion = p2 as CoroutineContinuation
        when (mode) {
            0 -> return (create(p1, completion) as ScatterIterationLambda).invokeSuspend(unit)
            1 -> return (create(p1, completion) as ScatterIterationLambda).invokeSuspend(unit)
            2 -> return (create(p1, completion) as ScatterIterationLambda).invokeSuspend(unit)
            else -> return (create(p1, completion) as ScatterIterationLambda).invokeSuspend(unit)
        }
    }

    // A metadata byte below 0x80 marks a full slot; each long holds eight slots.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // All four modes repeat the same walk and differ only in where items come from and what is
        // yielded.
        val mode = this.mode
        var outcome: Any? = UnitValue.INSTANCE
        val source = this.source
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val state = this.label
                var slot = 0
                var slotCount = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val view: MapView
                val scope: YieldScope
                // Set when resuming lands on the next full slot of the current group.
                var found = false
                // Resume path: restore the walk from the fields, then look for the next full slot
                // in the same group before moving on.
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotCount = slotsInGroup
                    word = groupWord
                    group = groupIndex
                    lastGroup = this.lastGroup
                    metadata = this.metadata!!
                    view = container as MapView
                    scope = this.scope as YieldScope
                    ResultUtils.throwOnFailure(result)
                    while (true) {
                        // Drops the byte of the slot just yielded, so after slot 2 the next test
                        // sees what was byte 3.
                        word = word shr 8
                        if (++slot >= slotCount) {
                            // A full group that is not the last moves on to the scan below; the
                            // last group, which has only 7 slots, ends the walk.
                            if (slotCount == 8 && group != lastGroup) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = this.scope as YieldScope
                    view = source as MapView
                    metadata = view.storage.metadata
                    // For example, 3 longs give lastGroup 1, so groups 0 and 1 are walked, while a
                    // single long gives -1 and nothing is yielded.
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        // Both constants are 0x80 in every byte. The expression keeps a byte's top
                        // bit only when that byte has its top bit set and its lowest bit clear, so
                        // it matches the constant only when all eight bytes are like that, and
                        // then the group is skipped without a per-slot loop.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // (group - lastGroup).inv() is negative only when group >= lastGroup,
                            // so its sign bit gives 1 just for the last group; with lastGroup 3,
                            // group 3 gives 8 - 1 = 7 and group 1 gives 8 - 0 = 8.
                            slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slotCount) {
                                // The first byte below 128 gives the slot, and word is left with
                                // that byte lowest, which is what the resume path expects.
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            // Finishing a 7-slot scan without a match means the last group holds
                            // nothing more.
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        // Reached after a skipped group or after an 8-slot scan without a match;
                        // the walk stops once the last group is done.
                        if (group == lastGroup) {
                            return outcome
                        }
                        group++
                    }
                }
                // For example, group 2 and slot 5 give index 21.
                val index = (group shl 3) + slot
                val storage = view.storage
                // Keys and values are read through view.storage at yield time, while the metadata
                // is the array captured earlier.
                val entry = KeyValuePair(1, storage.keys[index], storage.values[index])
                // All walk state goes into fields because the locals are lost when this method
                // returns the suspended marker.
                this.scope = scope
                container = view
                this.metadata = metadata
                this.lastGroup = lastGroup
                groupIndex = group
                groupWord = word
                slotsInGroup = slotCount
                slotIndex = slot
                this.label = 1
                // The marker is returned whatever yieldValue returns, so every item costs exactly
                // one suspension.
                scope.yieldValue(this, entry)
                outcome = suspended
                return outcome
            }
            1 -> {
                val state = this.label
                var slot = 0
                var slotCount = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val items: Array<Any?>
                val scope: YieldScope
                // Set when resuming lands on the next full slot of the current group.
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotCount = slotsInGroup
                    word = groupWord
                    group = groupIndex
                    lastGroup = this.lastGroup
                    metadata = this.metadata!!
                    items = container as Array<Any?>
                    scope = this.scope as YieldScope
                    ResultUtils.throwOnFailure(result)
                    // Same step past the yielded slot as in mode 0.
                    while (true) {
                        word = word shr 8
                        if (++slot >= slotCount) {
                            if (slotCount == 8 && group != lastGroup) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = this.scope as YieldScope
                    val storage = (source as MapView).storage
                    // The keys array is what gets yielded, and container holds it from here on.
                    items = storage.keys
                    metadata = storage.metadata
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // Same count as in mode 0: 7 for the last group and 8 otherwise.
                            slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        if (group == lastGroup) {
                            return outcome
                        }
                        group++
                    }
                }
                // Indexes the cached keys array with group * 8 + slot.
                val item = items[(group shl 3) + slot]
                this.scope = scope
                container = items
                this.metadata = metadata
                this.lastGroup = lastGroup
                groupIndex = group
                groupWord = word
                slotsInGroup = slotCount
                slotIndex = slot
                this.label = 1
                scope.yieldValue(this, item)
                outcome = suspended
                return outcome
            }
            2 -> {
                val state = this.label
                var slot = 0
                var slotCount = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val items: Array<Any?>
                val scope: YieldScope
                // Set when resuming lands on the next full slot of the current group.
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotCount = slotsInGroup
                    word = groupWord
                    group = groupIndex
                    lastGroup = this.lastGroup
                    metadata = this.metadata!!
                    items = container as Array<Any?>
                    scope = this.scope as YieldScope
                    ResultUtils.throwOnFailure(result)
                    // Same step past the yielded slot as in mode 0.
                    while (true) {
                        word = word shr 8
                        if (++slot >= slotCount) {
                            if (slotCount == 8 && group != lastGroup) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = this.scope as YieldScope
                    // source must be a SetView; its elements array is what gets yielded.
                    val storage = (source as SetView).storage
                    items = storage.elements
                    metadata = storage.metadata
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        if (group == lastGroup) {
                            return outcome
                        }
                        group++
                    }
                }
                // Indexes the cached elements array with group * 8 + slot.
                val item = items[(group shl 3) + slot]
                this.scope = scope
                container = items
                this.metadata = metadata
                this.lastGroup = lastGroup
                groupIndex = group
                groupWord = word
                slotsInGroup = slotCount
                slotIndex = slot
                this.label = 1
                scope.yieldValue(this, item)
                outcome = suspended
                return outcome
            }
            else -> {
                val state = this.label
                var slot = 0
                var slotCount = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val items: Array<Any?>
                val scope: YieldScope
                // Set when resuming lands on the next full slot of the current group.
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotCount = slotsInGroup
                    word = groupWord
                    group = groupIndex
                    lastGroup = this.lastGroup
                    metadata = this.metadata!!
                    items = container as Array<Any?>
                    scope = this.scope as YieldScope
                    ResultUtils.throwOnFailure(result)
                    // Same step past the yielded slot as in mode 0.
                    while (true) {
                        word = word shr 8
                        if (++slot >= slotCount) {
                            if (slotCount == 8 && group != lastGroup) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = this.scope as YieldScope
                    // The storage must be a ScatterMapData or the cast throws; its values array is
                    // what gets yielded.
                    val storage = (source as ValuesView).storage as ScatterMapData
                    items = storage.values
                    metadata = storage.metadata
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Computed before slot is reset, with the same result as in the other
                            // modes.
                            slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            slot = 0
                            while (slot < slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        if (group == lastGroup) {
                            return outcome
                        }
                        group++
                    }
                }
                // For example, group 0 and slot 0 give the first entry of values.
                val item = items[(group shl 3) + slot]
                this.scope = scope
                container = items
                this.metadata = metadata
                this.lastGroup = lastGroup
                groupIndex = group
                groupWord = word
                slotsInGroup = slotCount
                slotIndex = slot
                this.label = 1
                // As in every mode, this suspends once per item, and resuming at label 1 shifts
                // groupWord past this slot.
                scope.yieldValue(this, item)
                outcome = suspended
                return outcome
            }
        }
    }
}
