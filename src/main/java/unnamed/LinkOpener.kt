/*
 * Turns a numeric item index into a mod page action: open() sends indexes 1 to 11 as events
 * through the owner's emitter, while chooseMethod() reads the same index as an install method and
 * saves it.
 */
package unnamed

import ru.valronor.R

class LinkOpener(
    private val item: Int,
    private val owner: ModPageEventSource,
) {
    suspend fun open() {
        when (item) {
            0 -> return
            1 -> owner.emitter.emit(OpenSettingsEvent)
            2 -> owner.emitter.emit(OpenUrlAction("https://t.me/example_mods"))
            // Index 3 reads its link from string resources through the owner's context, not from a
            // literal.
            3 -> owner.emitter.emit(OpenUrlAction(owner.context.getString(R.string.appPrivacyPolicy)))
            4 -> owner.emitter.emit(OpenHelpEvent)
            5 -> owner.emitter.emit(OpenFeedbackEvent)
            6 -> owner.emitter.emit(OpenAboutEvent)
            7 -> owner.emitter.emit(OpenUrlAction("https://www.youtube.com/@example_mods"))
            8 -> owner.emitter.emit(OpenUrlAction("https://vk.com/example_app"))
            9 -> owner.emitter.emit(OpenUrlAction("https://t.me/example_contact"))
            10 -> owner.emitter.emit(OpenUrlAction("https://tiktok.com/@example_app"))
            11 -> owner.emitter.emit(OpenUrlAction("https://discord.gg/EXAMPLE_INVITE"))
            else -> return
        }
    }

    suspend fun chooseMethod() {
        val owner = owner.dataSource
        // Only 0 and 1 are saved, so any other index leaves the stored method as it was.
        if (item == 0) owner.saveItem(InstallMethod.Shizuku)
        else if (item == 1) owner.saveItem(InstallMethod.SAF)
    }
}
