/*
 * Runs a credentials lookup as a coroutine block. It reads the login and password fields and
 * passes them to UserApi.fetchMethod on whatever dispatcher the caller chose. It then hands the
 * returned data and all target views to GetMethodResultCoroutine, which runs on the main thread.
 */
package ru.valronor

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import api.UserApi
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed directly wherever a
 * block with a CoroutineScope receiver is expected.
 */
class GetMethodCoroutine(
    private val api: UserApi,
    private val loginInput: TextInputEditText?,
    private val passwordInput: TextInputEditText?,
    private val resultLayout: ConstraintLayout,
    private val firstCard: CardView,
    private val secondCard: CardView,
    private val thirdCard: CardView,
    private val user: User,
    private val firstLayout: ConstraintLayout,
    private val secondLayout: ConstraintLayout,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val login = loginInput?.text.toString()
        val password = passwordInput?.text.toString()
        // The fetch runs before the context switch, so it stays off the main thread only if the
        // caller did not launch on Main.
        val data = api.fetchMethod(login, password)
        // Results are applied to the views on the main thread
        withContext(
            Dispatchers.Main,
            GetMethodResultCoroutine(
                data,
                resultLayout,
                firstCard,
                secondCard,
                thirdCard,
                user,
                firstLayout,
                secondLayout,
            ),
        )
    }
}
