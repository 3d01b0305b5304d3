package unnamed

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Builds one of the fragment's coroutine blocks:
 * 0 collects the library list on the main dispatcher,
 * 1 runs block 0 on the main dispatcher,
 * 2 runs block 1 bound to the view lifecycle.
 */
fun libsFragmentBlock(fragment: LibsSupportFragment, variant: Int): suspend CoroutineScope.() -> Unit =
    when (variant) {
        0 -> {
            {
                (fragment.d.value as LibrariesHolder).libraries
                    .flowOn(Dispatchers.Main)
                    .collect(LibsFragmentFlowCollector(fragment, 7))
            }
        }

        1 -> {
            {
                // Block 0 runs inside this switch to the main dispatcher.
                withContext(Dispatchers.Main, libsFragmentBlock(fragment, 0))
            }
        }

        else -> {
            {
                // The view lifecycle, not the fragment's, bounds the collection, so it stops with
                // the view.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val block = libsFragmentBlock(fragment, 1)
                val lifecycle = viewLifecycleOwner.lifecycle
                // The immediate dispatcher avoids a redispatch when already on the main thread.
                withContext(Dispatchers.Main.immediate, lifecycleBlock(lifecycle, block, 5))
            }
        }
    }
