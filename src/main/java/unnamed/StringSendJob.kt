/*
 * Sends the ad repository's state as text, tagged, to session settings.
 */
package unnamed

class StringSendJob(private val source: CoinsAdController, private val tag: Int) {
    suspend operator fun invoke() =
        source.sessionSettings.send(source.adRepository.state().toString(), tag)
}
