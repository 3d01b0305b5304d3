package ru.ok.tracer

/**
 * Abstract [TracerConfiguration] whose deprecated properties fall back to the interface defaults.
 */
@Deprecated(message = "Do not use")
abstract class AbsTracerConfiguration : TracerConfiguration {
    /**
     * Both overrides return the interface defaults, so subclasses need not supply either property.
     */
    @get:Deprecated("Unused")
    override val configurationMap: Map<String, Any> get() = super.configurationMap

    @get:Deprecated("Unused")
    override val policy: Policy get() = super.policy
}
