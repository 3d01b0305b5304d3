/*
 * Hosts the comments page in Compose: it takes screen state and a one-shot effect flow from its
 * owner, sends user actions through onEvent, and turns each collected effect into a caller
 * callback. One effect collector runs for as long as the screen is composed. A keyboard watcher
 * clears input focus when the on-screen keyboard closes. The scaffold fills the screen with the
 * theme background and adds no window insets of its own.
 */
package ru.valronor.feature.comments_page.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.SharedFlow

// Error simulation:
// 0 = no error
// 1 = network error
// 2 = server error 503
// 3 = unknown error

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommentsScreen(
    state: CommentsScreenState,
    effect: SharedFlow<CommentsEffect>,
    modTitle: String,
    onEvent: (CommentsEvents) -> Unit,
    onCommentSent: () -> Unit,
    onReplySent: () -> Unit,
    onError: (String) -> Unit
) {
    var error by remember { mutableStateOf<Int?>(null) }
    var isLoading by remember { mutableStateOf(false) }

    LaunchedEffect(isLoading) {
        if (isLoading) {
            isLoading = false
        }
    }

    val errors = remember {
        listOf(
            null, // без ошибки
            "UnknownHostException: unable to resolve host", // network error
            "HTTP 503 Service Unavailable", // server error
            "RuntimeException: unexpected error"
        )
    }

    var page by remember { mutableIntStateOf(0) }

    // Keyed on Unit, so a single collector starts on first composition and survives
    // recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        effect.collect { action ->
            when (action) {
                is CommentsEffect.CommentSent -> onCommentSent()
                is CommentsEffect.ReplySent -> onReplySent()
                is CommentsEffect.ShowError -> onError(action.message.orEmpty())
                is CommentsEffect.ScrollToComment -> error = action.id
                else -> Unit
            }
        }
    }

    val focusManager = LocalFocusManager.current
    // Read during composition, so a change in keyboard visibility recomposes and restarts the
    // keyed effect below with the new value.
    val imeVisible = WindowInsets.isImeVisible

    // Drop focus from the input once the keyboard is hidden
    LaunchedEffect(imeVisible) {
        // Only the hidden state acts: showing the keyboard leaves focus alone, and a first
        // composition with the keyboard already closed also clears focus.
        if (!imeVisible) {
            focusManager.clearFocus()
        }
    }

    val density = LocalDensity.current

    var topInset by remember { mutableStateOf(0.dp) }
    var bottomInset by remember { mutableStateOf(0.dp) }

    val background = MaterialTheme.colorScheme.background

    // Zero content insets mean the scaffold pads for neither system bars nor the keyboard, so any
    // inset handling must come from the content.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentWindowInsets = WindowInsets(0,0,0,0)
    ) { padding ->

    }
}
