package ru.valronor.common.core.constants

import androidx.annotation.StringRes
import ru.valronor.R

/**
 * The games that mods are made for: [id] is the game's tag on the site, [pkg] the game's package
 * (its files live under Android/data/[pkg]).
 */
enum class Game(val id: Int, val pkg: String, @StringRes val stringRes: Int) {
    WOT_BLITZ(213, "net.wargaming.wot.blitz", R.string.target_game_select_variant_wot),
    TANKS_BLITZ(467, "com.jaltaro", R.string.target_game_select_variant_tanks),
    TANKS_BLITZ_MODDED_APK(467, "com.jaltaro", R.string.target_game_select_variant_tanks_modded),
    EVERLASTING_SUMMER(222, "su.sovietgames.everlasting_summer", R.string.target_game_everlasting_summer),
    GTA3(268, "com.rockstargames.gta3", R.string.target_game_gta3),
    GTA_SA(269, "com.rockstargames.gtasa", R.string.target_game_gta_sa),
}
