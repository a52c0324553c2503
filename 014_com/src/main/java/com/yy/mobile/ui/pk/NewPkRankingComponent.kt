/*
 * Shows the ranking list as a full-screen popup that can be cancelled. Callers pass the list,
 * background URL and gift flag through the setters before showing it. onViewCreated reads them
 * once to load the background image and fill a vertical RecyclerView. Values set after the view
 * exists are stored but never shown, because nothing refreshes the views later.
 */
package com.yy.mobile.ui.pk

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.pk.adapter.NewPkRankingAdapter
import com.yy.mobile.ui.pk.model.NewPkRankingModel
import com.yy.mobile.ui.widget.RoundCornersImageView
import com.yy.mobile.util.log.MLog

class NewPkRankingComponent : PopupComponent() {
    /**
     * When this is null at view creation, the RecyclerView gets no layout manager or adapter and
     * stays empty.
     */
    private var mRankingList: ArrayList<NewPkRankingModel>? = null
    private var bgUrl: String? = null
    private var isNewActivitiesGift = false

    fun setRankingList(rankingList: ArrayList<NewPkRankingModel>?) {
        mRankingList = rankingList
    }

    fun setBgUrl(mBgUrl: String?) {
        bgUrl = mBgUrl
    }

    fun setIsNewActivitiesGift(mIsNewActivitiesGift: Boolean) {
        isNewActivitiesGift = mIsNewActivitiesGift
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 16973833)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_new_pk_ranking, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // requestWindowFeature must come before any content is added to the dialog, so it is
        // called here, before the view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is seen.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.apply {
            setGravity(Gravity.CENTER)
            // MATCH_PARENT in both directions stretches the window to the whole screen, with the
            // content centred.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBg()
        // The background loads before the list. The close icon, back and touching outside all
        // dismiss the popup.
        mRankingList?.let { updateList(it) }
        this.view!!.findViewById<ImageView>(R.id.iv_rank_close)?.setOnClickListener {
            dismiss()
        }
    }

    private fun updateList(mDataList: ArrayList<NewPkRankingModel>) {
        // Without an attached context, nothing is set up and the list stays blank.
        context?.let {
            val ms = LinearLayoutManager(it)
            ms.orientation = LinearLayoutManager.VERTICAL
            view!!.findViewById<RecyclerView>(R.id.rv_rank_list)?.layoutManager = ms
            NewPkRankingAdapter(it).apply {
                // The gift flag goes to the adapter before its items are added.
                this.setIsNewActivitiesGift(this@NewPkRankingComponent.isNewActivitiesGift)
                addAll(mDataList)
            }.also {
                view!!.findViewById<RecyclerView>(R.id.rv_rank_list)?.adapter = it
            }
        }
    }

    private fun updateBg() {
        MLog.info(TAG, "#updateBg bgUrl = %s", bgUrl)
        // A null or empty URL skips loading, so the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(bgUrl)) {
            ImageLoader.loadImage(view!!.findViewById<RoundCornersImageView>(R.id.riv_new_pk_ranking), bgUrl)
        }
    }

    companion object {
        val TAG = "NewPkRankingComponent"
    }
}
