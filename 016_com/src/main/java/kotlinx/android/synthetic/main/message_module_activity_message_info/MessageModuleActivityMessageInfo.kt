// What kotlin-android-extensions would generate for this layout: views looked up by id.
package kotlinx.android.synthetic.main.message_module_activity_message_info

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrorex.msgmanager.R

val Activity.tv_right: TextView get() = findViewById(R.id.tv_right)!!
val Activity.iv_right: ImageView get() = findViewById(R.id.iv_right)!!
val Activity.ll_left: LinearLayout get() = findViewById(R.id.ll_left)!!
val Activity.fl_right: FrameLayout get() = findViewById(R.id.fl_right)!!
