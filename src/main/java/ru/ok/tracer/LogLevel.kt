/*
 * Wraps a Severity in a comparable object, with one shared instance per severity in the companion;
 * ordering, hash and text all come from the wrapped severity.
 */
package ru.ok.tracer

@Deprecated("Use Severity instead")
class LogLevel(@JvmField val severity: Severity) : Comparable<LogLevel> {

    companion object {
        @JvmField
        val FATAL = LogLevel(Severity.FATAL)

        @JvmField
        val ERROR = LogLevel(Severity.ERROR)

        @JvmField
        val WARNING = LogLevel(Severity.WARNING)

        @JvmField
        val NOTICE = LogLevel(Severity.NOTICE)

        @JvmField
        val INFO = LogLevel(Severity.INFO)

        @JvmField
        val DEBUG = LogLevel(Severity.DEBUG)
    }

    override fun hashCode(): Int {
        return (severity.hashCode())
    }

    @Deprecated("Will be removed")
    fun toSeverity(): Severity {
        return severity
    }

    override fun toString(): String {
        return severity.toString()
    }

    /**
     * Comparison follows Severity's own order, so two levels rank exactly as their severities do.
     */
    override fun compareTo(other: LogLevel): Int {
        return severity.compareTo(other.severity)
    }
}
