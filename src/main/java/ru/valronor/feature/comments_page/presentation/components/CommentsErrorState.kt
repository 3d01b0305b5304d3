/*
 * Sorts a free-text error detail into one of three ErrorKind cases by matching substrings, then
 * shows the shared ErrorState with an icon, title and message for that case. Retry taps go
 * straight to the caller. The kind is worked out first, and both the string pair and the icon are
 * picked from it. When a case is added, all three when blocks must be updated together.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.valronor.R
import ru.valronor.common.coreui.compose.components.ErrorState

/**
 * Компонент отображения ошибки загрузки коментариев
 *
 * Обёртка над [ErrorState] с переводом [detail] в [ErrorKind] по ключевым словам
 *
 * @param detail описание ошибки
 * @param onRetry колбэк повторной попытки
 */
/** What kind of failure an error detail tells of. */
private enum class ErrorKind { NO_INTERNET, SERVER, UNKNOWN }

@Composable
fun CommentsErrorState(
    detail: String?,
    onRetry: () -> Unit
) {
    // Keyed on detail, so the lowercasing and matching run again only when the detail text
    // changes, not on every recomposition.
    val kind = remember(detail) {
        // A null detail becomes an empty string, which matches no keyword and falls through to
        // UNKNOWN.
        val text = detail?.lowercase().orEmpty()
        // Order matters: network words are checked first, so "socket timeout from server" gives
        // NO_INTERNET, not SERVER. A standalone three-digit code starting with 4 or 5 selects
        // SERVER, so "code 404" gives SERVER.
        when {
            "unknownhost" in text || "connect" in text || "timeout" in text ||
                "network" in text || "unreachable" in text || "socket" in text -> ErrorKind.NO_INTERNET
            "server" in text || "http" in text ||
                Regex("\\b[45]\\d{2}\\b").containsMatchIn(text) -> ErrorKind.SERVER
            else -> ErrorKind.UNKNOWN
        }
    }

    // Resource ids are paired here, not strings; they are turned into text further down with
    // stringResource.
    val (title, message) = when (kind) {
        ErrorKind.NO_INTERNET -> R.string.comments_error_no_internet_title to
            R.string.comments_error_no_internet_message
        ErrorKind.SERVER -> R.string.comments_error_server_title to
            R.string.comments_error_server_message
        ErrorKind.UNKNOWN -> R.string.comments_error_unknown_title to
            R.string.comments_error_unknown_message
    }

    ErrorState(
        icon = painterResource(
            when (kind) {
                ErrorKind.NO_INTERNET -> R.drawable.ic_chat_4_line
                ErrorKind.SERVER -> R.drawable.rounded_warning_24
                ErrorKind.UNKNOWN -> R.drawable.rounded_warning_24
            }
        ),
        title = stringResource(title),
        message = stringResource(message),
        retryLabel = stringResource(R.string.retry),
        onRetry = onRetry
    )
}
