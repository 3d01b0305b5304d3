/*
 * Two process flags mapped to JSON fields; instant-app status may be null.
 */
package unnamed

data class SdkEnvironment(
    @field:JsonName("instant_app") var isInstantApp: Boolean? = null,
    @field:JsonName("is_privileged_process") var isPrivilegedProcess: Boolean = false,
)
