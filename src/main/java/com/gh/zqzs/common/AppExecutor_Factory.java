/*
 * Dagger factory for AppExecutor. create() always returns one shared factory, but each get() call
 * builds a fresh AppExecutor rather than caching one.
 */
package com.gh.zqzs.common;

import dagger.internal.Factory;

public final class AppExecutor_Factory implements Factory<AppExecutor> {
  private static final AppExecutor_Factory INSTANCE = new AppExecutor_Factory();

  @Override
  public AppExecutor get() {
    return new AppExecutor();
  }

  public static AppExecutor_Factory create() {
    return INSTANCE;
  }
}
