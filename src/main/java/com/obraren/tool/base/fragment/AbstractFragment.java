/*
 * Base fragment built on a view binding: onCreateView asks the subclass for its binding and
 * returns the binding's root, and onViewCreated then calls initView followed by initData.
 * Subclasses must also implement onBackPressed, and outside callers can reach the views through
 * getBinding.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Fragment over a view binding: the subclass creates the binding, then builds its views and loads its data. */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView runs, so getBinding returns null before then.
     */
    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    public abstract boolean onBackPressed();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before data loading starts, so initData can rely on what initView
        // prepared.
        initView();
        initData();
    }
}
