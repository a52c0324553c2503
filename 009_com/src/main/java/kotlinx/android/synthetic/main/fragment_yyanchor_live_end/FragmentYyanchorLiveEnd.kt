// What the kotlin-android-extensions Gradle plugin would generate for layout fragment_yyanchor_live_end: views looked up by id.
package kotlinx.android.synthetic.main.fragment_yyanchor_live_end

import com.teldafen.mobile.yyanchor.R

val android.support.v4.app.Fragment.iv_cover: android.widget.ImageView get() = view!!.findViewById(R.id.iv_cover)
val android.support.v4.app.Fragment.tv_live_time: android.widget.TextView get() = view!!.findViewById(R.id.tv_live_time)
val android.support.v4.app.Fragment.tv_popularity: android.widget.TextView get() = view!!.findViewById(R.id.tv_popularity)
val android.support.v4.app.Fragment.tv_fans_count: android.widget.TextView get() = view!!.findViewById(R.id.tv_fans_count)
val android.support.v4.app.Fragment.tv_blue_diamond: android.widget.TextView get() = view!!.findViewById(R.id.tv_blue_diamond)
val android.support.v4.app.Fragment.tv_back: android.widget.TextView get() = view!!.findViewById(R.id.tv_back)
