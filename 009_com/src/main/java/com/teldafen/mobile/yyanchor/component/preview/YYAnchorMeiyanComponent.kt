/*
 * An abstract preview component that inflates one panel layout and, when its ll_meiyan row is
 * tapped, opens the filter selection dialog on the host activity's fragment manager.
 */
package com.teldafen.mobile.yyanchor.component.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.teldafen.mobile.yyanchor.R
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.component.cover.preview.MobileLiveFilterSelectComponent
import com.yy.mobile.ui.basicchanneltemplate.component.Component

abstract class YYAnchorMeiyanComponent : Component<MvpPresenter<MvpView>, MvpView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is ignored. The layout is inflated with attachToRoot false
        // because the fragment framework attaches the view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_yyanchor_preview_meiyan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() is non-null here because onCreateView returned the inflated layout. Each tap
        // creates a new dialog instance, tagged with its class name.
        getView()!!.findViewById<LinearLayout>(R.id.ll_meiyan).setOnClickListener {
            //美颜
            MobileLiveFilterSelectComponent.newInstance().show(
                    activity?.supportFragmentManager, MobileLiveFilterSelectComponent::class.java.name)
        }
    }
}
