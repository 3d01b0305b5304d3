/*
 * Implements a lifecycle observer that clears a shared atomic binding holder when the lifecycle
 * reaches destroy, then unregisters itself from that same lifecycle.
 */
package ru.melrano.sdakit.paylibnative.ui.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

// Drops the cached binding once the observed lifecycle is destroyed.
class FragmentViewBindingDelegateGetValueClosure2(
    val bindingRef: AtomicReference<ViewBinding?>,
    val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        bindingRef.set(null)
        // Removing itself inside the callback means this observer fires at most once per
        // registration.
        lifecycle.removeObserver(this)
    }
    
}
