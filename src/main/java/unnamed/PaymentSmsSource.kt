/*
 * Wraps two account lookups in runCatching so that failures come back as Result values, and passes
 * each Result to ResultLogger before returning it.
 */
package unnamed

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class PaymentSmsSource(
    @Suppress("UNUSED_PARAMETER") dispatchers: AppDispatchers,
    private val api: AccountRepository,
    private val config: CoroutineDelays
) {
    companion object {
        val codeRanges = listOf(
            4551..4553, 3100..3110
        )
    }

    suspend fun findMobilePhone() = runCatching {
        // Only the first profile emission is read. A null profile or a missing MOBILE contact
        // still gives a successful null.
        val first = api.observeProfile().first()
        first?.run {
            contacts.firstOrNull { it.type == ContactType.MOBILE }?.value
        }
    }.also { ResultLogger.log(it) }

    suspend fun fetchSmsConstraints(s: String) = runCatching<SmsConfirmConstraints> {
        // The constraints are read on the IO dispatcher.
        withContext(Dispatchers.IO) {
            config.getSmsConfirmConstraints(s)
        }
    }.also { ResultLogger.log(it) }
}
