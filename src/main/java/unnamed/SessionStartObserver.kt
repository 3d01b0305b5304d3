/*
 * Session observer that acts only on START and only once context is set. It lowers the stored
 * remaining-session count and, when sessionLimit is positive and that count has reached zero or
 * below, generates a new value and keeps it in generatedId.
 */
package unnamed

import android.content.Context
import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.SessionManager

class SessionStartObserver : SessionManager.Observer {
    var generatedId: String? = null
    var sessionLimit: Int = 0
    var context: Context? = null

    override fun onSessionEvent(status: SessionManager.Status) {
        if (status == SessionManager.Status.START) {
            val ctx = this.context ?: return
            val prefs = BidMachineSharedPreferenceKt
            prefs.decreaseBMIFVTtlSessionCountRemaining(ctx)
            val limit = this.sessionLimit
            // With a limit of 0 or less, the count still decreases but nothing is ever generated.
            if (limit > 0) {
                if (prefs.getBMIFVTtlSessionCountRemaining(ctx) <= 0) {
                    generatedId = prefs.generateBMIFV(ctx, limit)
                }
            }
        }
    }
}
