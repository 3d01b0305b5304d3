package ru.valronor.common.core.utils

import android.content.Context
import ru.valronor.common.core.constants.Game

/**
 * The modded game build (Game.TANKS_BLITZ_MODDED_APK), whose file manager installs mods.
 */
object ModdedAPK {
    /**
     * True when the installed modded game, or the current one ([fmVersion], as the remote config
     * announces it), is older than [appVersion], the version a mod needs.
     */
    fun isUpdateRequired(context: Context, appVersion: Int, fmVersion: Long): Boolean {
        val installedVersion = PackagesUtils.getAppVersionInfo(context, Game.TANKS_BLITZ_MODDED_APK.pkg)?.second ?: return true
        return installedVersion < appVersion || fmVersion < appVersion
    }
}
