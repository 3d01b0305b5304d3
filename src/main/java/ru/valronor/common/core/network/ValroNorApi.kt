/*
 * Qualifier annotation, kept at runtime, for telling apart injected bindings of the same type.
 */
package ru.valronor.common.core.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ValroNorApi
