package ru.valronor.common.coreui.view.game_item

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem.Payloadable

data class GameItemViewModel(
    val gameImage: String,
    val gameName: String,
    val gameId: Int
) : DelegateAdapterItem {

    sealed class ChangePayload : Payloadable {
        data class GameImageChanged(val gameImage: String) : ChangePayload()
        data class GameNameChanged(val gameName: String) : ChangePayload()
        data class GameIdChanged(val gameId: Int) : ChangePayload()
    }

    /**
     * gameId is the item identity used for diffing, while content compares the image and the name.
     */
    override fun id() = gameId

    override fun content() = gameImage to gameName

    /**
     * This reports the first field that differs, checked in the order image, name, id. If both
     * image and name changed, it returns None so the whole item is bound again. If nothing
     * differs or other is not a GameItemViewModel, it returns None.
     */
    override fun payload(other: Any): Payloadable {
        if (other is GameItemViewModel) {
            if (gameImage != other.gameImage && gameName != other.gameName) {
                return Payloadable.None
            }
            if (gameImage != other.gameImage) {
                return ChangePayload.GameImageChanged(other.gameImage)
            }
            if (gameName != other.gameName) {
                return ChangePayload.GameNameChanged(other.gameName)
            }
            if (gameId != other.gameId) {
                return ChangePayload.GameIdChanged(other.gameId)
            }
        }
        return Payloadable.None
    }
}
