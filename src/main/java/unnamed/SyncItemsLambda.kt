package unnamed

import android.content.Context

/**
 * Заполняет пустые имена элементов значениями, полученными по их id,
 * и сохраняет список, если он изменился.
 */
internal suspend fun ModCacheRepository.syncItems(
    context: Context
) {
    val items = accountRepository.getSnapshotList()
    val accounts = items
        .filter { it.name.isNullOrBlank() }

    // With no nameless items there is nothing to look up, so both the network call and the save
    // are skipped.
    if (accounts.isEmpty()) return

    val idsString = accounts.map { it.id }

    // Получаем значения для id элементов без имени
    val resolvedAccountIds = idLookupApi.sendLong(idsString)
        .takeIf { it.isNotEmpty() } ?: return

    // Подставляем имя, если у элемента его нет
    val updatedItems = items.map { installedMod ->
        val resolvedAccount = resolvedAccountIds[installedMod.id]
        // Items whose id was not resolved stay as they are; a resolved item keeps an existing
        // non-blank name and only a null or blank name is replaced.
        if (resolvedAccount != null) {
            installedMod.copy(
                name = installedMod.name.takeUnless { it.isNullOrBlank() }
                    ?: resolvedAccount.name
            )
        } else {
            installedMod
        }
    }

    // Если были изменения - сохраняем
    if (updatedItems != items) {
        // Reached only when at least one name changed, because list equality compares the copied
        // data items.
        StorageUtils.commit(
            context,
            { saveItems(updatedItems, context) },
            { loadAccounts() }
        )
    }
}

/**
 * Сохраняет элементы хранилища, которых нет в items, и за ними
 * те элементы items, что ещё есть в хранилище (в их текущем виде).
 */
internal suspend fun ModCacheRepository.syncItemsFromStore(
    items: List<InstalledModModel>,
    context: Context
) {
    // The store snapshot wins: synced entries take their current stored form, and ids in items
    // that are missing from the store are dropped.
    val storeItems = accountRepository.getSnapshotList()
    val currentStore = storeItems
        .associateBy { it.id }

    // Оставляем только те элементы, которые ещё существуют в хранилище
    val syncedItems = items
        .mapNotNull { currentStore[it.id] }

    // Элементы хранилища, которых нет в items
    val newItems = storeItems
        .filter { stored -> items.none { it.id == stored.id } }

    // Store-only items come first, then the synced ones in the order of items. For example, items
    // [A, B] and store [B, C] give [C, B].
    val updatedItems = newItems + syncedItems

    // Сохраняем
    StorageUtils.commit(
        context,
        { saveItems(updatedItems, context) },
        { loadAccounts() }
    )
}
