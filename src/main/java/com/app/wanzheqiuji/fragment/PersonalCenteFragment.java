/*
 * A tab that shows only a title bar reading 个人; initVariables and loadData do nothing, so
 * initViews, which inflates fragment_title and sets its title, is all it does.
 */
package com.app.wanzheqiuji.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.mygeneral.base.BaseFragment;

/**
 * The 个人 tab: its title bar alone.
 */
public class PersonalCenteFragment extends BaseFragment {

    @Override
    protected void initVariables() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_title, container, false);
        ((TextView) view.findViewById(R.id.tool_bar_title)).setText("个人");
        return view;
    }

    @Override
    protected void loadData() {

    }
}
