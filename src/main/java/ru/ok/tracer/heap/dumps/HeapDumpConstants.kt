/*
 * Holds the dump-size parameter key and the feature tag for heap dumps.
 */
package ru.ok.tracer.heap.dumps

internal object HeapDumpConstants {
    const val PARAM_DUMP_SIZE = "dumpSize"
    const val FEATURE_TAG = "oom"
}
