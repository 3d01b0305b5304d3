package unnamed

import androidx.compose.runtime.mutableStateOf

@Navigator.Name("composable")
class ComposeNavigator() : Navigator() {

    val isPending = mutableStateOf(false)

    override fun createState(): NavDestination = ComposeDestination(this, EmptyContent.content)

    override fun navigate(
        backStack: List<NavBackStackEntry>,
        navOptions: NavOptions?,
    ) {
        backStack.forEach { backStackEntry ->
            val state = state()
            val pendingFlow = state.transitionsInProgress
            val stackFlow = state.backStack
            val isNotInBackStack = stackFlow.value.none { it === backStackEntry }
            // an entry that is already in both collections is left alone
            if (isNotInBackStack || pendingFlow.value.none { it === backStackEntry }) {
                pendingFlow.value.lastOrNull()?.let {
                    stackFlow.value -= it
                }
                stackFlow.value -= backStackEntry
                state.push(backStackEntry)
            }
        }
        // Navigating clears the pending flag that popBackStack sets.
        isPending.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state().pop(popUpTo, savedState)
        isPending.value = true
    }

    fun markStarted(entry: NavBackStackEntry) {
        val state = state()
        // The entry joins the transitions-in-progress collection before its lifecycle is checked; it becomes
        // STARTED only if the controller's back stack holds it, otherwise fail is called.
        state.transitionsInProgress.value += entry
        if (state.backStackHolder.controller.backStack.contains(entry)) {
            entry.lifecycleState = Lifecycle.State.STARTED
            entry.dispatch()
            return
        }
        IllegalStateHandler.fail("Cannot transition entry that is not in the back stack")
    }
}
