package com.fenrorex.moui.common.acitivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Steps a fragment of the MVP base supplies: its view, its presenter, its data.
 */
public interface IFragment {

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void setupFragmentComponent();

    void initData(Bundle savedInstanceState);
}
