package ru.valronor.common.core.utils

/**
 * The languages the app offers.
 */
enum class AppLanguage {
    RU,
    EN,
}
