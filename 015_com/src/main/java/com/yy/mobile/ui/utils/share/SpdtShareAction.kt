package com.yy.mobile.ui.utils.share

import android.content.Context
import android.content.Intent

/**
 * How the current flavour shares a page.
 */
interface SpdtShareAction {
    fun share(context: Context, title: String, content: String, url: String): Boolean
}

/** The system share sheet with the title, text and address. */
open class DefaultShareAction : SpdtShareAction {
    open val targetPackage: String? = null

    override fun share(context: Context, title: String, content: String, url: String): Boolean {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, listOf(content, url).filter { it.isNotEmpty() }.joinToString(" "))
        targetPackage?.let { send.setPackage(it) }
        val chooser = Intent.createChooser(send, title)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
        return true
    }
}

/** Xiaomi builds share through the system sheet too. */
class XiaomiShareAction : DefaultShareAction()

/** Meipai builds share to the Meipai app. */
class MeipaiShareAction : DefaultShareAction() {
    override val targetPackage = "com.meitu.meipaimv"
}
