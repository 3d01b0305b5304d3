/*
 * A deprecated object whose three methods forward to the tracer-base device ID and build UUID
 * utilities and to Tracer.appToken, so old callers keep compiling.
 */
package ru.ok.tracer.utils

import android.content.Context
import ru.ok.tracer.Tracer
import ru.ok.tracer.base.builduuid.BuildUuidUtils
import ru.ok.tracer.base.deviceid.DeviceIdUtils

@Deprecated("Do not use")
internal object SdkUtils {

    @Deprecated(
        message = "Use getDeviceId from tracer-base",
        replaceWith = ReplaceWith("getDeviceId(context)", "ru.ok.tracer.base.deviceid.getDeviceId"),
    )
    fun getDeviceId(context: Context): String = DeviceIdUtils.getDeviceId(context)

    @Deprecated(
        message = "Use getBuildUuid from tracer-base",
        replaceWith = ReplaceWith("getBuildUuid(context)", "ru.ok.tracer.base.builduuid.getBuildUuid"),
    )
    /**
     * Despite its name, this returns the build UUID from BuildUuidUtils, and may return null.
     */
    fun getMappingUuid(context: Context): String? = BuildUuidUtils.getBuildUuid(context)

    @Deprecated(
        message = "Use Tracer.appToken",
        replaceWith = ReplaceWith("Tracer.appToken", "ru.ok.tracer.Tracer"),
    )
    /**
     * The context is ignored and the token is read straight from Tracer.appToken, which is why the
     * unused-parameter warning is suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getAppToken(context: Context): String? = Tracer.appToken
}
