/*
 * A ViewModel that fetches the end-of-live summary on request and publishes it through LiveData.
 * requestLiveEndData reads the cached cover URL and the login nickname, queries LiveEndCore, and
 * sets the result on the main thread. Each subscription is held in a CompositeDisposable that is
 * cleared in onCleared, so responses that arrive after clearing no longer update liveEndData.
 */
package com.teldafen.mobile.yyanchor.component.viewmodule

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.content.Context

import com.teldafen.mobile.yyanchor.core.liveend.LiveEndCore
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class YYAnchorLiveEndViewModule : ViewModel() {
    companion object {
        const val TAG = "YYAnchorLiveEndViewModule"
    }

    private var mCompositeDisposable = CompositeDisposable()

    /**
     * Created lazily and starts out null, so observers see no data until the first successful
     * query.
     */
    val liveEndData: MutableLiveData<YYAnchorLiveEndData> by lazy {
        MutableLiveData<YYAnchorLiveEndData>().apply {
            value = null
        }
    }

    /**
     * 请求直播结束数据
     */
    fun requestLiveEndData(context: Context) {
        val cover = CommonPref.instance().getString("cover_url") ?: ""
        val userCore: IUserCore = ICoreManagerBase.getUserCore()
        val loginUserInfo: UserInfo? = userCore.cacheLoginUserInfo
        // Missing login info or a missing nickname falls back to an empty string, as a missing
        // cover does, instead of aborting the query.
        val nickName = loginUserInfo?.nickName ?: ""
        val disposable = (ICoreManagerBase.getCore(LiveEndCore::class.java) as LiveEndCore).queryLiveOverAchievement(context, cover, nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    MLog.info(TAG, "queryLiveOverAchievement data = $it")
                    liveEndData.value = it
                }, {
                    // Errors are only logged, so liveEndData keeps whatever value it already had.
                    MLog.error(TAG, "queryLiveOverAchievement error:$it")
                })
        mCompositeDisposable.add(disposable)
    }


    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }
}
