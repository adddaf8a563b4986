/*
 * Builds each fragment's view from the subclass's createContentView and binds the ButterKnife
 * fields to it in onCreateView, so they are set by the time onViewCreated runs. The container from
 * the latest onCreateView is kept, so inflateView gives layouts their params without attaching
 * them.
 */
package com.gh.zqzs.common.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The view comes from createContentView; its ButterKnife fields are bound before onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private ViewGroup container;

    protected abstract View createContentView();

    protected View inflateView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.container = container;
        View view = createContentView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a destroyed view's unbinder is neither kept nor unbound a second
            // time.
            unbinder = null;
        }
    }
}
