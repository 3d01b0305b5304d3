package ru.valronor.common.coreui.view.subscription_item

/**
 * The store a subscription item is paid through.
 */
enum class PayType {
    GOOGLE_PLAY,
    RUSTORE,
}
