/*
 * Reads two version fields from a successful response and compares them with the running app's
 * version. A newer currentAppVersion shows a dialog that opens a download page in the browser. A
 * higher minimalAppVersion shows a long toast and finishes the activity. The two checks run
 * independently, so one response can trigger both.
 */
package ru.valronor.activities.mainPage

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Response
import ru.valronor.R

fun checkVersionResultCoroutine(
    result: Response<ResponseBody>,
    version: Float,
    activity: MainActivity
){
    if (result.isSuccessful) {
        // Pretty-printing gives the fixed "key": "value" spacing that the indexOf searches below
        // depend on.
        val gson: Gson = GsonBuilder().setPrettyPrinting().create()
        val jsonObject = JsonParser.parseString(result.body()?.string())
        val prettyJsonString = gson.toJson(jsonObject)

        // The version values are cut out of the pretty-printed JSON text
        val index1 = prettyJsonString.indexOf("\"currentAppVersion\": \"")
        // The text from the key onward, minus the key prefix, starts with the value, so the next
        // quote ends it; for "currentAppVersion": "1.5" this yields 1.5.
        var string = prettyJsonString.substring(index1).replace("\"currentAppVersion\": \"", "")
        val index2 = string.indexOf("\"")
        val actualVersion = string.substring(0, index2)

        val index3 = prettyJsonString.indexOf("\"minimalAppVersion\": \"")
        string = prettyJsonString.substring(index3).replace("\"minimalAppVersion\": \"", "")
        val index4 = string.indexOf("\"")
        val minVersion = string.substring(0, index4)

        // The comparison is numeric through toFloat; for example, a running version of 1.2 against
        // 1.3 shows the dialog.
        if (version < actualVersion.toFloat()) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getResources().getString(R.string.dialog_new_version))
                .setMessage(activity.getResources().getString(R.string.dialog_new_version_available_message))
                .setPositiveButton(activity.getResources().getString(R.string.dialog_download)) { _, _ ->
                    val url = "https://updates.example/android"
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(browserIntent)
                }
                .setNegativeButton(activity.getResources().getString(R.string.dialog_cancel)) { _, _ ->
                }
                .show()
        }

        if (version < minVersion.toFloat()) {
            Toast.makeText(
                activity.applicationContext,
                activity.getResources().getString(R.string.dialog_close_app_message_text),
                Toast.LENGTH_LONG
            ).show()
            // Closes the activity so a version below the minimum does not stay in use.
            activity.finish()
        }
    }
}
