/*
 * Backs DialogDestination with a Navigator that only records entries in its shared NavigatorState.
 * navigate pushes the entries in order, and popBackStack pops down to the given entry and then
 * marks the entries still listed above it as having finished their transitions.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogDestination>() {

    public override fun createDestination(): DialogDestination {
        return DialogDestination(this)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        entries.forEach { entry -> state.push(entry) }
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean
    ) {
        state.pop(popUpTo, savedState)
        // If popUpTo is no longer in the list after the pop, indexOf gives -1, and every remaining
        // entry is then marked complete.
        val backStackIndex = state.backStack.value.indexOf(popUpTo)
        // complete the transitions of the entries above the popped one
        state.backStack.value.forEachIndexed { index, entry ->
            if (index > backStackIndex) {
                state.markTransitionComplete(entry)
            }
        }
    }
}
