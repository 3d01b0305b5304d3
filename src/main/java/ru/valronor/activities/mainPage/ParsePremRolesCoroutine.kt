/*
 * Turns a successful response whose status is ok into a premium flag: roles containing tester or
 * prem set true, and anything else sets false. Failed responses and responses without an ok status
 * change nothing and leave the job running.
 */
package ru.valronor.activities.mainPage

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import retrofit2.Response

fun parsePremRolesCoroutine(
    result: Response<ResponseBody>,
    activity: MainActivity,
    job: Ref.ObjectRef<Job?>
) {
    if (result.isSuccessful) {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val je = JsonParser.parseString(result.body()?.string())
        // Pretty-printing fixes the "key": "value" spacing that the literal searches below match.
        val prettyJsonString = gson.toJson(je)
        if (prettyJsonString.contains("\"status\": \"ok\"")) {
            val index = prettyJsonString.indexOf("\"user_roles\": \"")
            val string =
                prettyJsonString.substring(index).replace("\"user_roles\": \"", "")
            // Takes the user_roles value up to its closing quote; for example, "prem,editor"
            // contains prem and gives true.
            val roles = string.substring(0, string.indexOf("\""))
            if (roles.contains("tester")) {
                activity.setNewPremStatus(true)
                job.element?.cancel()
            } else if (roles.contains("prem")) {
                activity.setNewPremStatus(true)
                job.element?.cancel()
            } else {
                activity.setNewPremStatus(false)
                job.element?.cancel()
            }
        }
    }
}
