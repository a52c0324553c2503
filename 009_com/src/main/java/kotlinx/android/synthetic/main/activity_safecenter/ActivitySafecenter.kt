// What the kotlin-android-extensions Gradle plugin would generate for layout activity_safecenter: views looked up by id.
package kotlinx.android.synthetic.main.activity_safecenter

import com.teldafen.mobile.yyanchor.R

val android.app.Activity.title_bar: com.yy.mobile.ui.widget.SimpleTitleBar get() = findViewById(R.id.title_bar)
val android.app.Activity.ll_violation_query: android.widget.LinearLayout get() = findViewById(R.id.ll_violation_query)
val android.app.Activity.ll_find_pwd: android.widget.LinearLayout get() = findViewById(R.id.ll_find_pwd)
val android.app.Activity.tv_fp_desc: android.widget.TextView get() = findViewById(R.id.tv_fp_desc)
val android.app.Activity.tv_fp_title: android.widget.TextView get() = findViewById(R.id.tv_fp_title)
val android.app.Activity.ll_phone_num: android.widget.LinearLayout get() = findViewById(R.id.ll_phone_num)
val android.app.Activity.tv_phone_num: android.widget.TextView get() = findViewById(R.id.tv_phone_num)
val android.app.Activity.ll_personal_auth: android.widget.LinearLayout get() = findViewById(R.id.ll_personal_auth)
val android.app.Activity.tv_personal_auth: android.widget.TextView get() = findViewById(R.id.tv_personal_auth)
