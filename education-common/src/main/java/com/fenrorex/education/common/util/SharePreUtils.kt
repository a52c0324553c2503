package com.fenrorex.education.common.util

import android.content.Context

/** Saved settings of the education apps. */
object SharePreUtils {

    private const val NAME = "education_common"
    private const val KEY_MONO_ID = "mono_id"

    fun getMonoId(context: Context): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_MONO_ID, null)

    fun setMonoId(context: Context, monoId: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_MONO_ID, monoId).apply()
    }
}
