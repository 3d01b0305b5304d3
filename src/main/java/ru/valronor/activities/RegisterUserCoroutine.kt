/*
 * Sends the registration form to the server, then passes the response to RegisterResultHandler on
 * the main thread, since the handler changes views.
 */
package ru.valronor.activities

import api.PageCountSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterUserCoroutine(
    private val source: PageCountSource,
    private val user: User,
) {
    suspend fun execute() {
        val userName = user.binding.LoginText2.text.toString()
        val password = user.binding.PasswordText2.text.toString()
        val email = user.binding.EmailText.text.toString()

        // Field values are read before the request, so text edited while it runs is not sent.
        val result = source.register(userName, password, email)

        withContext(Dispatchers.Main) {
            RegisterResultHandler(result, user).execute()
        }

    }
}
