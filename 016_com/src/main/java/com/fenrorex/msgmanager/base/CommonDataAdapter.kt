/*
 * Backs a ListView from a mutable list. getView picks the layout id for the row's view type, gets
 * a CommonViewHolder for it, and hands the holder and item to the subclass's convert. Each
 * mutating helper changes data, then calls notifyDataSetChanged so the list redraws, while
 * refreshItem rebinds one visible row in place.
 */
package com.fenrorex.msgmanager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * Describe:通用的ListView适配器，依赖CommonViewHolder
 *
 */
abstract class CommonDataAdapter<T> : BaseAdapter {
    var data: MutableList<T>? = null
        private set

    protected var context: Context? = null
    private var resourceId: IntArray? = null

    constructor(context: Context) : super() {
        this.context = context
    }



    constructor(context: Context, data: MutableList<T>?, resourceId: IntArray) : super() {
        this.data = data
        this.context = context
        this.resourceId = resourceId
    }

    /**
     * Needs the three-argument constructor; with the context-only one, resourceId is null and this
     * throws.
     */
    override fun getViewTypeCount(): Int {
        return resourceId!!.size
    }

    /**
     * Every row reports type 0, so getView binds with resourceId[0] unless a subclass overrides
     * this.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getCount(): Int {
        return if (data != null) {
            data!!.size
        } else 0
    }

    override fun getItem(position: Int): T {
        return data!![position]
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: CommonViewHolder? = null
        val length = resourceId!!.size
        for (type in 0 until length) {
            if (getItemViewType(position) == type) {
                holder = getViewHolder(context, parent, convertView, resourceId!![type])
                convert(type, holder, data!![position], position)
            }
        }
        // Throws if no type in the loop matched, for example when getItemViewType returns a value
        // outside 0 until resourceId.size.
        return holder!!.convertView
    }

    abstract fun convert(type: Int, holder: CommonViewHolder, data: T, position: Int)

    private fun getViewHolder(context: Context?, group: ViewGroup, v: View?, layoutid: Int): CommonViewHolder {
        return CommonViewHolder.get(context, v, group, layoutid)
    }

    fun add(t: T) {
        if (data == null) {
            data = ArrayList<T>()
        }
        data!!.add(t)
        notifyDataSetChanged()
    }

    fun addAll(t: List<T>) {
        // Unlike add, this requires data to be non-null.
        data!!.addAll(t)
        notifyDataSetChanged()
    }

    fun addIndex(t: T, index: Int) {
        data!!.add(index, t)
        notifyDataSetChanged()
    }

    fun setData(t: T, index: Int) {
        data!![index] = t
        notifyDataSetChanged()
    }

    fun removeIndexList(index: List<Int>) {
        // Items are gathered by index first, then removed by value, so indexes don't shift
        // mid-removal. removeAll also drops equal items elsewhere: data [a, b, a] with index [0]
        // becomes [b].
        val da = ArrayList<T>()
        for (i in index) {
            da.add(data!![i])
        }
        data!!.removeAll(da)
        notifyDataSetChanged()
    }

    fun remove(index: Int) {
        data!!.removeAt(index)
        notifyDataSetChanged()
    }

    fun remove(t: T?) {
        data!!.remove(t)
        notifyDataSetChanged()
    }

    fun clear() {
        data!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends when a list exists; otherwise it adopts d itself as data. When data is present, a
     * null d throws.
     */
    fun loadMore(d: MutableList<T>?) {
        if (data != null) {
            data!!.addAll(d!!)
        } else if (d != null) {
            data = d
        }
        notifyDataSetChanged()
    }

    fun refresh(d: MutableList<T>?) {
        data = d
        notifyDataSetChanged()
    }

    /**
     * @param lv ListView
     * @param position 是整个界面过程中list中的第几个item
     */
    fun refreshItem(lv: ListView, position: Int, d: T) {
        // Only on-screen rows are touched, because ListView children are counted from the first
        // visible position: position 12 with first visible 10 is child 2.
        if (lv.firstVisiblePosition  <= position  && lv.lastVisiblePosition  >= position ) {
            val view1 = lv.getChildAt(position  - lv.firstVisiblePosition )
            // Relies on the row view's tag holding its CommonViewHolder.
            val tag = view1.tag as CommonViewHolder
            for (type in resourceId!!.indices) {
                if (getItemViewType(position ) === type) {
                    convert(type, tag, d,position )
                }
            }
            // The item is stored only when its row was visible; off-screen positions leave data
            // unchanged.
            data!![position] = d
        }
    }
}
