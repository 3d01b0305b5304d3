/*
 * Builds one row of a reorderable lazy list of installed mods for a given index, and must be
 * invoked inside a LazyItemScope. It looks up the mod, keeps an interaction source, pads the row
 * and passes the mod id as the key to ReorderableItem. The callbacks and the expanded and swipe
 * MutableStates are passed unchanged to InstalledModItemContent, so every row built by one
 * instance shares that state.
 */
package ru.valronor.feature.manager_page.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valronor.common.core.model.InstalledModModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import unnamed.InstalledModItemContent

// Item content of the installed mods list: wraps each mod row in a reorderable item keyed by the mod id.
class ManagerFragmentInstalledModsColumnLambdaInlinedItemsDefaultClosure21x4(
    val models: List<InstalledModModel>,
    val reorderState: ReorderableLazyListState,
    val modTags: List<*>,
    val selections: Map<*, *>,
    val onItemClick: (Int) -> Unit,
    val expandedState: MutableState<Int?>,
    val onToggle: (Int, Boolean) -> Unit,
    val onRemove: (Int) -> Unit,
    val onReorder: (Int, Int) -> Unit,
    val onPin: (Int) -> Unit,
    val swipeState: MutableState<Int?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of models, or List.get throws.
        val model = models[index]
        // remember keeps the same interaction source across recompositions of this row, so its
        // interactions are not reset.
        val interactionSource = remember { MutableInteractionSource() }
        val modifier = Modifier.padding(PaddingValues(horizontal = 16.dp))
        // The mod id, not the index, is the key, so the reorder state follows a mod while it is
        // dragged to another position.
        scope.ReorderableItem(
            reorderState,
            model.id,
            modifier,
            content = InstalledModItemContent(
                scope,
                model,
                modTags,
                selections,
                interactionSource,
                onItemClick,
                expandedState,
                onToggle,
                onRemove,
                onReorder,
                onPin,
                swipeState,
            ),
        )
    }
}
