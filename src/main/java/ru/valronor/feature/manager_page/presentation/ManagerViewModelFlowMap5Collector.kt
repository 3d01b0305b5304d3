package ru.valronor.feature.manager_page.presentation

import kotlinx.coroutines.flow.FlowCollector

public class ManagerViewModelFlowMap5Collector<T>(private val `$collector`: FlowCollector<Long>) :
    FlowCollector<Long?> {
  public override suspend fun emit(value: Long?) {
    // A missing value is passed on as -1
    `$collector`.emit(value ?: -1L)
  }
}
