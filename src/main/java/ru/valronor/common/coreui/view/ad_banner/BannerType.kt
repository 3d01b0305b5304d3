package ru.valronor.common.coreui.view.ad_banner

/** How a banner's size is chosen: a sticky strip of the list's width, or an inline block of a given height. */
enum class BannerType {
    STICKY_SIZE,
    INLINE_SIZE,
}
