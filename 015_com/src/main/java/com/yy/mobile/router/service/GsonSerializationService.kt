package com.yy.mobile.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson

class GsonSerializationService : SerializationService {
    private val gson = Gson()

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    fun <T> json2Object(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    override fun init(context: Context?) {
    }
}
