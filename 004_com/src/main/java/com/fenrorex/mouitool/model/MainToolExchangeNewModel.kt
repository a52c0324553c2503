/*
 * Fetches exchange rates for a list of currency pairs by sending one request per pair whose source
 * and target differ, zipping all responses, and copying each returned rate into the matching entry
 * of the caller's list. The requests run on the io scheduler, and the callback fires on the main
 * thread with the same list object that was passed in, now updated. Loading is shown before
 * subscribing and hidden on completion or error, and the latest Disposable is kept so onDestroy
 * can cancel it.
 */
package com.fenrorex.mouitool.model

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.util.ArrayMap

import com.fenrorex.logger.Logger
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IModel
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.mouitool.entity.ExchangeSignEntity
import com.fenrorex.mouitool.retrofit.helper.RetrofitClient

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class MainToolExchangeNewModel : MainToolExchangeNewModelApi, IModel {
    private var mDisposable: Disposable? = null

    //用 zip 合并各币种的汇率请求，并把结果写回 params
    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.N)
    override fun getExchangeData(mView: MVPActivity<IPresenter>?, exchangeKey: String, params: ArrayList<ExchangeSignEntity.ResultBean>, callBack: MainToolExchangeNewModelApi.MainToolExchangeNewCallBack) {
        // With fewer than two entries nothing is requested, loading is never shown and the
        // callback is never called.
        if (params.size < 2) {
            Logger.i("tool_module:没有达到请求汇率的条件")
            return
        }
        val list = ArrayList<Observable<ExchangeSignEntity>>()
        for (bean in params) {
            // Same-currency pairs get no request and keep whatever result they already hold.
            if (bean.currencyF.equals(bean.currencyT)) {
                continue
            }
            val textParams = ArrayMap<String, String>()
            textParams["key"] = exchangeKey
            textParams["from"] = bean.currencyF
            textParams["to"] = bean.currencyT
            // Zip waits for one response from every request; if any request fails, the whole zip
            // fails and onFailed is called.
            val observable1 = RetrofitClient.retrofitApi.getExchangeSingleData(textParams).subscribeOn(Schedulers.io())
            list.add(observable1)
        }
        mView?.showLoading()
        // If every pair was skipped the list is empty, so zip completes at once: only hideLoading
        // runs and onSuccess is never called.
        Observable.zip(list,
                Function<Array<Any>, ArrayList<ExchangeSignEntity.ResultBean>> { t ->
                    val arrayList = ArrayList<ExchangeSignEntity.ResultBean>()
                    // Only the first item of each response's result is read; an empty result
                    // throws here and reaches onError.
                    for (result in t) {
                        if (result is ExchangeSignEntity) {
                            val result1 = result
                            val newItem = ExchangeSignEntity.ResultBean()
                            newItem.currencyF = result1.result[0].currencyF
                            newItem.currencyF_Name = result1.result[0].currencyF_Name
                            newItem.currencyT = result1.result[0].currencyT
                            newItem.currencyT_Name = result1.result[0].currencyT_Name
                            newItem.result = result1.result[0].result
                            arrayList.add(newItem)
                        }
                    }
                    // Rates are matched by currency codes, not by position. For example, params
                    // [USD→CNY, CNY→CNY, EUR→CNY] send two requests, and CNY→CNY keeps its old
                    // result.
                    for (orignalBean in params) {
                        if (orignalBean.currencyF.equals(orignalBean.currencyT)) {
                            continue
                        }
                        for (newBean in arrayList) {
                            // Responses are matched on both source and target currency. The first
                            // response with an equal currencyF and currencyT supplies the rate.
                            if (orignalBean.currencyF.equals(newBean.currencyF) && orignalBean.currencyT.equals(newBean.currencyT)) {
                                orignalBean.result = newBean.result
                                break
                            }
                        }
                    }
                    params
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<ExchangeSignEntity.ResultBean>> {
                    override fun onSubscribe(d: Disposable) {
                        // Only the latest subscription is kept; the previous one is disposed here,
                        // so onDestroy disposes the only one still live.
                        mDisposable?.dispose()
                        mDisposable = d
                    }

                    // onSuccess leaves the loading indicator up; onComplete hides it afterwards.
                    override fun onNext(t: ArrayList<ExchangeSignEntity.ResultBean>) {
                        callBack.onSuccess(t)
                    }

                    override fun onError(e: Throwable) {
                        callBack.onFailed()
                        mView?.hideLoading()
                    }

                    override fun onComplete() {
                        mView?.hideLoading()
                    }

                })
    }

    /**
     * Cancels only the most recent request batch, so no later callback reaches the caller.
     */
    override fun onDestroy() {
        mDisposable?.dispose()
    }

}
