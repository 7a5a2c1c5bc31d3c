/*
 * Splits fragment start-up into three hooks that subclasses fill. initVariables runs in onCreate,
 * before any view exists; initViews builds and returns the view in onCreateView; loadData runs in
 * onViewCreated, so it may use that view. initViews and loadData run again each time the view is
 * recreated, while initVariables does not.
 */
package com.mygeneral.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base: initVariables once when created, initViews for the view it shows, loadData once
 * that view exists.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    protected abstract void initVariables();

    protected abstract View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void loadData();
}
