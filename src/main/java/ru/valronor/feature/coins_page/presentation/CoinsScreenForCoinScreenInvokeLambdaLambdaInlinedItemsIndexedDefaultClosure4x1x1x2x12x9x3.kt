/*
 * Composes one premium offer card for the lazy list item at a given index. The item is read from
 * items by index and passed to PremiumCard and its PremiumSelectAction, together with the shared
 * selectedState, the screen state, the select callback and the context. Because isSelected reads
 * selectedState.value, changing that state recomposes the card.
 */
package ru.valronor.feature.coins_page.presentation

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valronor.feature.coins_page.domain.CoinsScreenContent

class CoinsScreenForCoinScreenInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure4x1x1x2x12x9x3(
    val items: List<Any>,
    val selectedState: MutableState<Boolean>,
    val screenState: CoinsScreenState,
    val onSelect: (item: Any) -> Unit,
    val context: Context,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a Premium entry, and any other type throws ClassCastException.
        val item = items[index] as CoinsScreenContent.Premium
        // Карточка показывается только при известной единице периода
        item.periodUnit?.let {
            // With a null periodUnit nothing is emitted for this index, leaving an empty item.
            // Otherwise the card is fixed at 170 dp wide.
            PremiumCard(
                period = item.period,
                periodUnit = it,
                cost = item.cost,
                bestCost = item.bestCost,
                isSelected = selectedState.value,

                onSelect = PremiumSelectAction(
                    screenState = screenState,
                    onSelect = onSelect,
                    item = item,
                    context = context,
                    selectedState = selectedState,
                ),
                modifier = Modifier.width(width = 170.dp)
            )
        }
    }
}
