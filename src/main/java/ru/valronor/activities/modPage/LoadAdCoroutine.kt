/*
 * Calls the page's loadAd directly, with no dispatcher switch of its own.
 */
package ru.valronor.activities.modPage

fun loadAdCoroutine(
    p: ModPage
) {
    p.loadAd()
}
