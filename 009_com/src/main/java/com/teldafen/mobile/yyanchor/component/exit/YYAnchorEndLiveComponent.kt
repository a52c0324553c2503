/*
 * Component that shows an anchor's end-of-live summary: cover, live time, popularity, fans and
 * blue diamond counts. Once the view exists, it binds to an activity-scoped view model, observes
 * its live-end data and then asks it to load, and each update fills the synthetic views. The
 * observer is kept in a field so onDestroyView can detach it, and the back label finishes the
 * hosting activity.
 */
package com.teldafen.mobile.yyanchor.component.exit

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorLiveEndData
import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorLiveEndViewModule
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import kotlinx.android.synthetic.main.fragment_yyanchor_live_end.*

abstract class YYAnchorEndLiveComponent : Component<MvpPresenter<MvpView>, MvpView>() {

    private var rootView: View? = null
    private var viewModule: YYAnchorLiveEndViewModule? = null
    private var liveEndObserver: Observer<YYAnchorLiveEndData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        rootView = inflater.inflate(R.layout.fragment_yyanchor_live_end, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity nothing is observed or requested, but the back listener is
        // still set.
        activity?.let {
            // Scoped to the activity, so other fragments in that activity get the same view model
            // instance and its data.
            viewModule = ViewModelProviders.of(it).get(YYAnchorLiveEndViewModule::class.java)
            // The activity is the lifecycle owner; the observer is removed when this view is
            // destroyed.
            val observer = object : Observer<YYAnchorLiveEndData> {
                override fun onChanged(t: YYAnchorLiveEndData?) {
                    // A null value leaves the views unchanged.
                    t?.let {
                        Glide.with(this@YYAnchorEndLiveComponent).load(t.cover).into(iv_cover)
                        tv_live_time.text = t.liveTime
                        tv_popularity.text = t.onlineCount
                        tv_fans_count.text = t.fansCount
                        tv_blue_diamond.text = t.blueDiamondCount
                    }
                }
            }
            liveEndObserver = observer
            viewModule?.liveEndData?.observe(it, observer)
            // Requested after observing so the result reaches this observer.
            viewModule?.requestLiveEndData(it)
        }

        tv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        // Without removal, a later emission would write into views that no longer exist.
        liveEndObserver?.let { viewModule?.liveEndData?.removeObserver(it) }
        liveEndObserver = null
        super.onDestroyView()
    }
}
