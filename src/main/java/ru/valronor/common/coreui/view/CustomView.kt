/*
 * Contract for views that fill their content from a view model of type VM.
 */
package ru.valronor.common.coreui.view

interface CustomView<VM> {
    fun setItems(viewModel: VM)
}
