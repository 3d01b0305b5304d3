/*
 * Loads an ad only when the entry is not a favorite and premStatus is not exactly "true".
 */
package ru.valronor.activities.modPage

import ih.FavoriteEntry

fun adLoadObserverLambda(
    it: FavoriteEntry,
    p: ModPage
) {
    if (!it.isFavorite) {
        if (p.premStatus != "true") {
            p.loadAd()
        }
    }
}
