/*
 * Video option flags keyed for JSON; by default video starts muted and neither click-to-expand nor
 * custom controls is requested.
 */
package unnamed

data class VideoOptionsSignal(
    @JsonKey("startMuted")
    var startMuted: Boolean = true,

    @JsonKey("clickToExpandRequested")
    var clickToExpandRequested: Boolean = false,

    @JsonKey("customControlsRequested")
    var customControlsRequested: Boolean = false
)
