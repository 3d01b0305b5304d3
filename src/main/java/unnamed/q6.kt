/*
 * Navigator for activity destinations: it keeps the hosting Activity found from its context,
 * creates destinations bound to itself, and pops by finishing that Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context

@Navigator.Name("activity")
class ActivityNavigator(val context: Context) : Navigator() {
    // Walks the context chain and keeps the first Activity found, if any.
    val hostActivity: Activity? = SequenceUtils.generate(IndexedFunction(2), context).firstOrNull { it is Activity } as Activity?

    override fun createDestination(): NavDestination = ActivityNavigatorDestination(this)

    override fun navigate(destination: NavDestination): NavDestination = throw IllegalStateException("Destination ${(destination as ActivityNavigatorDestination).entry.label} does not have an Intent set.".toString())

    /**
     * True only when a host Activity exists and finish() was called on it; with none, nothing
     * happens and the result is false.
     */
    override fun popBackStack() = hostActivity?.apply { finish() } != null
}
