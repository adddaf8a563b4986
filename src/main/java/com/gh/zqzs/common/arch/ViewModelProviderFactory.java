/*
 * Wraps one ready-made view model so that ViewModelProvider returns it. create never builds
 * anything and hands back the same instance each time.
 */
package com.gh.zqzs.common.arch;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

public class ViewModelProviderFactory<V> implements ViewModelProvider.Factory {

    private V instance;

    public ViewModelProviderFactory(V instance) {
        this.instance = instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts the instance's own class or any supertype of it, such as ViewModel.class; an
        // unrelated class throws.
        if (!modelClass.isAssignableFrom(instance.getClass())) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) instance;
    }
}
