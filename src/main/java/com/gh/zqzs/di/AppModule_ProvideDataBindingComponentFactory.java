/*
 * Dagger factory that returns the module's CompositeDataBindingComponent on each get; that type is
 * used without an import, so it lives in this same package. A null result throws
 * NullPointerException with the message shown.
 */
package com.gh.zqzs.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataBindingComponentFactory implements Factory<CompositeDataBindingComponent> {
    private final AppModule module;

    public AppModule_ProvideDataBindingComponentFactory(AppModule module) {
        this.module = module;
    }

    public CompositeDataBindingComponent provideDataBindingComponent() {
        return Preconditions.checkNotNull(this.module.provideDataBindingComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompositeDataBindingComponent get() {
        return this.provideDataBindingComponent();
    }

    public static AppModule_ProvideDataBindingComponentFactory create(AppModule module) {
        return new AppModule_ProvideDataBindingComponentFactory(module);
    }
}
