/*
 * Zero-argument function that returns the fragment it was built with.
 */
package ru.valronor.feature.current_mod_page.presentation

import androidx.fragment.app.Fragment

class ModPageFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
