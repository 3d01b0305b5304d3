/*
 * Shows a bottom sheet where the user picks a reason for complaining about another user, and
 * passes the chosen reason's key to the caller. Each shown label is paired with a fixed key, and
 * only the key is kept as state and sent out on confirm.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource

import ru.valronor.R
import ru.valronor.common.coreui.compose.components.BottomSheetDialog

import unnamed.ComplainSheetContent

/**
 * Нижний диалог выбора причины жалобы на комментарий
 *
 * @param userName имя пользователя, на которого подаётся жалоба
 * @param onConfirm подтверждение жалобы, получает ключ выбранной причины
 * @param onDismiss закрытие диалога
 */
@Composable
fun ComplainBottomSheet(
    userName: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val view = LocalView.current

    // Labels are translated but keys are constants, so what reaches onConfirm does not depend on
    // the app language. The first pair, spam, is the default selection, and rememberSaveable keeps
    // the chosen key across configuration changes.
    val reasons = listOf(
        stringResource(R.string.spam) to "spam",
        stringResource(R.string.fraud) to "fraud",
        stringResource(R.string.insults) to "insults",
        stringResource(R.string.adultMaterials) to "adult",
    )

    // Ключ выбранной причины жалобы
    var selectedReason by rememberSaveable { mutableStateOf(reasons.first().second) }

    BottomSheetDialog(onDismiss = onDismiss) {
        // Picking a reason first calls hapticLight on the current view, then stores the key.
        // Confirm passes on the key handed back by the content unchanged.
        ComplainSheetContent(
            reasons = reasons,
            userName = userName,
            selectedReason = selectedReason,
            onSelect = { key ->
                view.hapticLight()
                selectedReason = key
            },
            onDismiss = onDismiss,
            onConfirm = { key -> onConfirm(key) }
        )
    }
}
