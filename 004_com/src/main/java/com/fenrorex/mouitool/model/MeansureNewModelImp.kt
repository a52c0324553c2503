/*
 * Works out a conversion factor for each unit pair in a list from a table of rate entries, and
 * writes it into the pair's convertResult as a string, or null when none can be found. A direct
 * entry with matching from and to codes is tried first; otherwise the factor is derived from the
 * two entries whose toCode matches the pair's codes. The whole list is processed in one map step
 * and handed to the callback, with loading shown before and hidden afterwards, and onDestroy
 * disposes the subscription.
 */
package com.fenrorex.mouitool.model

import android.annotation.SuppressLint

import com.fenrorex.logger.Logger
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.mouitool.entity.MeansureExchangeEntity
import com.fenrorex.mouitool.entity.MeansureNewEntity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode

class MeansureNewModelImp(private var mView: MVPActivity<IPresenter>?) : MeansureNewModelApi {
    private var mDisposable: Disposable? = null

    //获取输入单位的换算单位集合
    @SuppressLint("CheckResult")
    override fun getMeansureConvertResult(params: ArrayList<MeansureNewEntity>, convertParams: ArrayList<MeansureExchangeEntity>, callBack: MeansureNewModelApi.MeansureNewModelCallBack) {
        mView?.showLoading()
        // Because map comes after observeOn, the conversion loop runs on the main thread.
        Observable.just(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    t ->
                    for (bean in t) {
                        // The derived formula is only tried when no direct entry exists.
                        if (!getResultOne(bean, convertParams)) {
                            getReuultTwo(bean, convertParams)
                        }
                    }
                    t
                }
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                        mView?.hideLoading()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(t: Any) {
                        if (t is ArrayList<*>) {
                            callBack.onSuccess(t as ArrayList<MeansureNewEntity>)
                        }
                        // hideLoading runs here and again in onComplete on success.
                        mView?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        mView?.hideLoading()
                        callBack.onFailed()
                    }

                })
    }

    private fun getReuultTwo(meansureBean: MeansureNewEntity, meansureExchangeDataList: ArrayList<MeansureExchangeEntity>) {
        var patchEntityFrom: MeansureExchangeEntity? = null
        var patchEntityTo: MeansureExchangeEntity? = null
        // Later matches replace earlier ones until both are found; when f_code equals t_code, the
        // first entry whose toCode matches fills both, and the factor is 1.
        for (bean in meansureExchangeDataList) {
            if (meansureBean.f_code == bean.toCode) {
                patchEntityFrom = bean
                if (patchEntityTo != null) {
                    break
                }
            }
            if (meansureBean.t_code == bean.toCode) {
                patchEntityTo = bean
                if (patchEntityFrom != null) {
                    break
                }
            }
        }
        if (patchEntityFrom != null && patchEntityTo != null) {
            // Each step is truncated to 20 decimals; a zero result throws ArithmeticException,
            // which inside map reaches onError.
            val result1 = BigDecimal("1").divide(BigDecimal(patchEntityFrom!!.result.toString() + ""), 20, RoundingMode.DOWN)
            val result2 = BigDecimal("1").divide(BigDecimal(patchEntityTo!!.result.toString() + ""), 20, RoundingMode.DOWN)
            // The factor equals to.result / from.result; for example, 100 and 1000 give 0.01 /
            // 0.001 = 10.
            val resule3 = result1.divide(result2, 20, RoundingMode.DOWN).setScale(20, RoundingMode.DOWN)
            meansureBean.convertResult = resule3.toString()
        } else {
            meansureBean.convertResult = null
            Logger.e("tool_module:没有找到对应的换算公式")
        }
    }

    private fun getResultOne(meansureBean: MeansureNewEntity, meansureExchangeDataList: ArrayList<MeansureExchangeEntity>): Boolean {
        var result = false
        for (bean in meansureExchangeDataList) {
            // The first entry matching both codes wins; without one, convertResult is cleared to
            // null and false sends the caller to the fallback.
            if (meansureBean.f_code == bean.fromCode && meansureBean.t_code == bean.toCode) {
                meansureBean.convertResult = bean.result.toString()
                result = true
                break
            }
        }
        if (!result) {
            meansureBean.convertResult = null
        }
        return result
    }

    override fun onDestroy() {
        mDisposable?.dispose()
    }
}
