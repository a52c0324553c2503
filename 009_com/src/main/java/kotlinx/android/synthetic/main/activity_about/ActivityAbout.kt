// What the kotlin-android-extensions Gradle plugin would generate for layout activity_about: views looked up by id.
package kotlinx.android.synthetic.main.activity_about

import com.teldafen.mobile.yyanchor.R

val android.app.Activity.tv_about_version: android.widget.TextView get() = findViewById(R.id.tv_about_version)
