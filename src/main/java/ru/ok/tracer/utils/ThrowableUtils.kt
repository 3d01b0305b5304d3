/*
 * Deprecated Throwable and StackTraceElement helpers. Two of them forward to the tracer-base
 * ThrowableUtils, and framesRepeat is fixed at zero.
 */
@file:JvmName("ThrowableUtils")

package ru.ok.tracer.utils

import java.io.IOException

@Throws(IOException::class)
@Deprecated(
    message = "Use appendStackTraceTo from tracer-base",
    replaceWith = ReplaceWith("appendStackTraceTo(out)", "ru.ok.tracer.base.stacktrace.appendStackTraceTo"),
)
/**
 * Refers to the tracer-base ThrowableUtils by its fully qualified name and passes this throwable
 * as the first argument.
 */
internal fun Throwable.appendStackTraceTo(out: Appendable) =
    ru.ok.tracer.base.stacktrace.ThrowableUtils.appendStackTraceTo(this, out)

@Deprecated(
    message = "Does nothing",
    replaceWith = ReplaceWith("0")
)
@Suppress("UNUSED_PARAMETER")
internal fun framesRepeat(ex: Throwable, trace: Array<StackTraceElement>): Int = 0

@Throws(IOException::class)
@Deprecated(
    message = "Use appendTo from tracer-base",
    replaceWith = ReplaceWith("appendTo(out, indent, prefix)", "ru.ok.tracer.base.stacktrace.appendTo"),
)
/**
 * Unless the caller gives other values, indent 1 and prefix "at " are passed on to the delegate.
 */
internal fun StackTraceElement.appendTo(out: Appendable, indent: Int = 1, prefix: String = "at ") =
    ru.ok.tracer.base.stacktrace.ThrowableUtils.appendTo(this, out, indent, prefix)
