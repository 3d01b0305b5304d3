/*
 * Sends a login request built from the text of two input fields, then updates the User screen from
 * the reply on the main thread. A successful HTTP reply is turned into pretty-printed JSON and
 * searched as plain text. An ok status hides the role and login views, shows the profile, and
 * passes the cookie and id cut from that text to getUserInfo. Any other body shows a failure
 * snackbar, shakes the login layout and vibrates. An unsuccessful HTTP reply changes nothing on
 * screen.
 */
package ru.valronor.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.animation.AccelerateInterpolator
import api.PageCountSource
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.R

/**
 * Вызывает запрос входа в аккаунт
 * с введёнными логином и паролем
 */
class LoginRequestRoutine(
    private val source: PageCountSource,
    private val login: TextInputEditText?,
    private val password: TextInputEditText?,
    private val user: User
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null field still gives a string here, because toString on a null receiver returns
        // "null".
        val email = login?.text.toString()
        val pass = password?.text.toString()
        val response = source.request(email, pass)
        // Views and snackbars must be touched on the main thread, so all handling of the reply
        // runs there.
        withContext(Dispatchers.Main) {
            // Обработка ответа на запрос входа в аккаунт,
            // при успехе запрашивается информация о пользователе
            if (response.isSuccessful()) {
                // Pretty printing writes each key as "key": value with a space after the colon,
                // which every text search below relies on.
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                val gson = builder.create()
                val content = gson.toJson(
                    JsonParser.parseString(
                        response.body()?.string()
                    )
                )

                if (content.contains("\"status\": \"ok\"")) {
                    Snackbar.make(
                        user.binding.userLay,
                        user.resources.getString(R.string.RegSuccess),
                        Snackbar.LENGTH_LONG
                    ).show()
                    user.binding.role.visibility = View.GONE
                    user.binding.role2.visibility = View.GONE
                    user.binding.role1.visibility = View.GONE
                    // For text holding "cookie": "abc", this keeps everything from that key
                    // onward, the replace drops the key prefix, and the cut at the next quote
                    // leaves abc.
                    var cookie = content.substring(
                        content.indexOf("cookie\": \"")
                    )
                    cookie =
                        cookie.replace(
                            "cookie\": \"",
                            ""
                        )
                    cookie =
                        cookie.substring(
                            0,
                            cookie.indexOf("\"")
                        )
                    // The same cutting applies to the id: "id": 42, becomes 42, taken up to the
                    // first comma after the key.
                    user.userId = content.substring(
                        content.indexOf("id\": ")
                    )
                    user.userId =
                        user.userId?.replace(
                            "id\": ",
                            ""
                        )
                    user.userId = user.userId?.indexOf(",")?.let {
                        user.userId?.substring(
                            0,
                            it
                        )
                    }
                    user.binding.LoginLay.visibility = View.GONE
                    user.binding.ProfileLay.visibility = View.VISIBLE
                    user.binding.tablayout2?.visibility = View.GONE
                    // Set before getUserInfo runs, so that call sees it already true.
                    user.updateFavCheck = true
                    user.getUserInfo(
                        cookie,
                        user.userId!!
                    )
                } else {
                    Snackbar.make(
                        user.binding.userLay,
                        user.resources.getString(R.string.LoseLog),
                        Snackbar.LENGTH_LONG
                    ).show()
                    val password = user.binding.LoginLay
                    val startAnim = AnimatorSet()
                    // The keyframes 0, 0, -30, 0, -15, 0, 0 lift the layout 30 px and then 15 px,
                    // a two-bounce shake that ends where it started.
                    val animator = ObjectAnimator.ofFloat(
                        password, "translationY", 0f, 0f, -30f, 0f, -15f, 0f, 0f
                    )
                    startAnim.playTogether(animator)
                    startAnim.duration = 1000
                    startAnim.interpolator = AccelerateInterpolator()
                    startAnim.start()
                    val vibrator =
                        user.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // Vibrates for 400 ms alongside the shake.
                    vibrator.vibrate(400)
                }
            }
        }
    }
}
