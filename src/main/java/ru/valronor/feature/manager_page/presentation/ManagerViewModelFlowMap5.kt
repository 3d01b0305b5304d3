/*
 * Same mapping as the Map4 pair: each collect wraps the downstream collector, so null values reach
 * it as -1.
 */
package ru.valronor.feature.manager_page.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ManagerViewModelFlowMap5(private val flow: Flow<Long?>) : Flow<Long> {
  public override suspend fun collect(collector: FlowCollector<Long>) {
    flow.collect(ManagerViewModelFlowMap5Collector<Long?>(collector))
  }
}
