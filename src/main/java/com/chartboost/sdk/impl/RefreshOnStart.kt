/*
 * Dispatches a Refresh action to the controller as soon as it runs.
 */
package com.chartboost.sdk.impl

class RefreshOnStart(
    private val controller: AdController,
) {
    suspend fun runCoroutine() {
        controller.dispatch(Refresh)
    }
}
