/*
 * Shows an empty-state view and sizes its icon from the height its root view gets on layout. The
 * first layout pass stores the root height in a companion field shared by every instance. It then
 * either fixes the icon at 400 by 400 pixels or wraps and centres it. Later instances read the
 * stored height in onCreateView and size the icon before any layout. The layout listener is added
 * in onViewCreated and removed in onDestroyView.
 */
package com.yy.mobile.ui.mic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import com.yy.mobile.base.utils.DensityUtils
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.common.NoDataFragment
import com.yy.mobile.util.log.MLog

/**
 * 麦序排序排行榜等没位加载框
 */
class MicOrderNoDataFragment : NoDataFragment() {
    companion object {
        const val TAG = "MicOrderNoDataFragment"
        /**
         * Shared by all instances. Zero means no height has been stored yet, and onCreateView then
         * leaves sizing to the layout listener.
         */
        var noDataFragmentHeight = 0 //根view的高度
        var imageHeight: Int = 0 //加载框icon的高度
        val fontHeight: Int = DensityUtils.sp2px(17f) //加载框字体的高度
        val dp5 = DensityUtils.dp2px(5f)
        fun newInstance(drawableId: Int, tips: CharSequence): MicOrderNoDataFragment {
            val bundle = Bundle()
            bundle.putCharSequence("TIP_PARAM", tips)
            bundle.putInt("DRAWABLE_PARAM", drawableId)
            val fragment = MicOrderNoDataFragment()
            fragment.arguments = bundle
            return fragment
        }
        init {
            imageHeight = DensityUtils.dp2px(200f)
        }
    }
    private var rootView: View? = null
    /**
     * Set once the listener has sized the icon, so later layout passes of this view return at
     * once.
     */
    private var flag = false
    private var listener : ViewTreeObserver.OnGlobalLayoutListener? = null
    private val layoutListener : ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if(flag){
                return
            }
            // Acts when no height is stored or the root now measures differently. If the height
            // matches the stored one, nothing is done and flag stays false.
            if(noDataFragmentHeight<=0 || rootView?.measuredHeight!= noDataFragmentHeight){
                noDataFragmentHeight = rootView?.measuredHeight?:0
                val imageView : ImageView? = rootView?.let { it.findViewById<View>(R.id.no_data_icon) as ImageView }
                updateImageViewSize(imageView)
                flag = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MLog.info(TAG,"onCreateView")
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        this.rootView = rootView
        if(noDataFragmentHeight>0){
            rootView?.let {
                val imageView : ImageView = it.findViewById<View>(R.id.no_data_icon) as ImageView
                updateImageViewSize(imageView)
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MLog.info(TAG,"onDestroyView")
        rootView?.viewTreeObserver?.removeGlobalOnLayoutListener(listener)
        listener = null
    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        MLog.info(TAG,"onViewCreated")
        listener = layoutListener
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**记录icon的实际高度，再根据可用高度决定icon固定为400*400还是自适应居中*/
    private fun updateImageViewSize(image : ImageView?){
        if(image==null){
            return
        }
        // Before the first measure pass measuredHeight is 0, so the stored height is kept; it
        // starts at 200dp.
        if(image.measuredHeight>0 && image.measuredHeight != imageHeight){
            imageHeight = image.measuredHeight
        }
        if(isNeedScale()){
            //固定icon尺寸为400*400
            val layoutParams = image.layoutParams
            layoutParams.width = 400
            layoutParams.height = 400
            image.layoutParams = layoutParams
        }else {
            // The new params carry only CENTER_IN_PARENT, so any margins or rules set on the old
            // params are dropped.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            image.layoutParams = layoutParams
        }
        MLog.info(TAG,"%d, %d, %d, %d, %s",noDataFragmentHeight,imageHeight, fontHeight, dp5,  this.toString())
    }

    /**
     * Example: imageHeight 600, fontHeight 51 and dp5 15 sum to 666, which is at least 700 minus
     * 50 for a 700-pixel root, so the icon is fixed. An 800-pixel root gives 750, so the icon is
     * centred instead.
     */
    private fun isNeedScale() = imageHeight + fontHeight + dp5 >= noDataFragmentHeight - 50

}
