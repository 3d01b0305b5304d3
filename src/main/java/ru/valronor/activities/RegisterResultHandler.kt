/*
 * Handles a registration response on the main thread. When the HTTP call succeeds and the JSON
 * body reports status ok, it logs in with the registration form's credentials, hides the form and
 * shows a success message with the login name. Any other body shows an error, shakes the form and
 * vibrates. A failed HTTP response is ignored.
 */
package ru.valronor.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Response
import ru.valronor.R

class RegisterResultHandler(
    private val result: Response<ResponseBody>,
    private val user: User,
) {
    fun execute() {
        if (result.isSuccessful) {
            val gson =
                GsonBuilder().setPrettyPrinting().create()
            // An unparsable body becomes null, which Gson writes as the text "null", so it ends in
            // the error branch.
            val jp = try { JsonParser.parseString(result.body()?.string()) } catch (e: Exception) { null }
            val jsonResult = gson.toJson(jp)

            // Matches the pretty-printed text, which puts a space after the colon, so pretty
            // printing is required; an ok status at any nesting level counts.
            if (jsonResult.contains("\"status\": \"ok\"")) {
                user.getMethod(
                    loginTextField = user.binding.LoginText2,
                    passwordField = user.binding.PasswordText2
                )
                user.binding.RegLay.visibility = View.GONE

                Snackbar.i(
                    user.binding.userLay,
                    "${user.resources.getString(R.string.success_registration)}${user.binding.LoginText2.text}!"
                ).j()
            } else {

                Snackbar.i(
                    user.binding.userLay,
                    "${user.resources.getString(R.string.error)}"
                ).j()
                // Shake the registration form and vibrate to signal the failure
                val anim = AnimatorSet()

                val lay = user.binding.RegLay
                // Keyframes 0, 0, -30, 0, -15, 0, 0 over 1000 ms lift the form 30 then 15 pixels
                // and settle it back.
                anim.playTogether(
                    ObjectAnimator.ofFloat(
                        lay,
                        "translationY",
                        0f,
                        0f,
                        -30f,
                        0f,
                        -15f,
                        0f,
                        0f
                    )
                )
                anim.duration = 1000
                anim.interpolator = AccelerateInterpolator()
                anim.start()
                val v = user.getSystemService("vibrator") as android.os.Vibrator
                v.vibrate(400)
            }
        }
    }
}
