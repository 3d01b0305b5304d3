/*
 * Supplies PremiumMapper objects, which need no dependencies. One factory is shared through a
 * holder class, but each get() still builds a new mapper through newInstance.
 */
package ru.valronor.feature.premium_page.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumMapper_Factory implements Factory<PremiumMapper> {
  @Override
  public PremiumMapper get() {
    return newInstance();
  }

  // Shared stateless factory instance
  public static PremiumMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumMapper newInstance() {
    return new PremiumMapper();
  }

  /**
   * The holder defers creating INSTANCE until create first touches it. The JVM initialises the
   * class once, so every caller sees the same instance.
   */
  private static final class InstanceHolder {
    static final PremiumMapper_Factory INSTANCE = new PremiumMapper_Factory();
  }
}
