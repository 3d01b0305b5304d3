/*
 * Holds an immutable list of Condition values, picks one for a start event, and reads or writes
 * the list as a binary stream. append returns a new instance and leaves this one unchanged. read
 * must consume fields in the exact order that write emits them: version, count, then for each
 * condition its tag, probability, start event, interesting event, duration and, for version 1, its
 * tag limit.
 */
package ru.ok.tracer

import java.io.DataInputStream
import java.io.DataOutputStream
import ru.ok.tracer.utils.testProbability

/**
 * List of [Condition]s.
 */
@Deprecated("Condition will be removed soon. Use manual profiling.")
class Conditions(private val conditions: List<Condition> = emptyList()) {

    constructor(vararg conditions: Condition) : this(conditions.toList())

    fun append(condition: Condition) = Conditions(conditions + condition)

    fun append(conditions: List<Condition>) = Conditions(this.conditions + conditions)

    /**
     * Detect active Profiler's condition by matching [startEvent] and the condition's probability.
     */
    fun getActiveCondition(startEvent: String): Condition? {
        // Returns the first match in list order. testProbability runs only after the event name
        // matches, and the result is null when nothing qualifies.
        return conditions.find { it.startEvent == startEvent && testProbability(it.probability) }
    }

    companion object {

        fun read(inStream: DataInputStream): Conditions {
            val conditions = mutableListOf<Condition>()

            val version = inStream.readInt()
            val capacity = inStream.readInt()
            repeat(capacity) {
                val tag = inStream.readUTF()
                val probability = inStream.readLong()
                val eventName = inStream.readUTF()
                val interestingEvent = inStream.readUTF()
                val interestingDuration = inStream.readLong()
                // Only version 1 records store a tag limit, so any other version reads none and
                // uses -1.
                val tagLimit = if (version == 1) inStream.readInt() else -1

                conditions.add(Condition(tag, tagLimit, probability, eventName, interestingEvent, interestingDuration))
            }

            return Conditions(conditions)
        }

        fun write(outStream: DataOutputStream, value: Conditions) {
            val conditions = value.conditions

            // Always 1, so read restores tagLimit. An empty list writes only the version and a
            // zero count.
            val version = 1
            outStream.writeInt(version)
            outStream.writeInt(conditions.size)
            conditions.forEach {
                val tag = it.tag
                outStream.writeUTF(tag)
                outStream.writeLong(it.probability)
                outStream.writeUTF(it.startEvent)
                outStream.writeUTF(it.interestingEvent)
                outStream.writeLong(it.interestingDuration)
                val tagLimit = it.tagLimit
                outStream.writeInt(tagLimit)
            }
        }
    }
}
