package ru.valronor.app

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import ru.valronor.R
import ru.valronor.databinding.ActivityMainBinding

/**
 * The program's root: the fragment screens of `activity_main` (a NavHostFragment on xml/nav_graph above the bottom
 * bar with the four tabs), starting on the home tab. Deep-link events from [EventHub] open the mod page.
 */
@Composable
fun MainScreen() {
    val activity = LocalContext.current as FragmentActivity
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val binding = ActivityMainBinding.inflate(LayoutInflater.from(context))
            binding.root.post { if (!activity.isDestroyed) bindBottomBar(binding, navController(activity)) }
            binding.root
        },
    )
    LaunchedEffect(Unit) {
        EventHub.bus.events.collect { event ->
            if (event is GotoDetailScreenEvent) {
                navController(activity).navigate(R.id.modPageFragment, bundleOf("id" to event.id))
            }
        }
    }
}

private fun navController(activity: FragmentActivity): NavController =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** A tab opens its destination as the root of its own back stack; the bar follows the destination shown. */
private fun bindBottomBar(binding: ActivityMainBinding, navController: NavController) {
    binding.navigationBar.setOnItemSelectedListener { item ->
        navController.navigate(item.itemId, null, navOptions {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        })
        true
    }
    binding.navigationBar.setOnItemReselectedListener { item ->
        navController.popBackStack(item.itemId, false)
    }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        val menu = binding.navigationBar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
