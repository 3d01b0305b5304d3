package ru.valronor.feature.current_mod_page.presentation

/**
 * Класс для передачи состояния окна уведомления о том что мод предназначается для 18+/ПК
 * @property isModForAdult is mod marked as "only for 18+"
 * @property isAdultDialogShown was dialog shown
 * @property isModForPc is mod marked as "only for PC"
 * @property isModForPcDialogShown PC/not PC depended dialog shown
 */
data class NotificationDialogState(
    val isModForAdult: Boolean = false,
    val isAdultDialogShown: Boolean = false,
    val isModForPc: Boolean = false,
    val isModForPcDialogShown: Boolean = false
)
