// What the Kotlin Android Extensions plugin generates for layout study_activity_take_texts2: its views by id.
package kotlinx.android.synthetic.main.study_activity_take_texts2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrorex.customcamera.ui.widget.camera.CameraView
import com.fenrorex.education.study.R

val Activity.cameraView2: CameraView get() = findViewById(R.id.cameraView2)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.iv_take_picture: ImageView get() = findViewById(R.id.iv_take_picture)
val Activity.tv_edit: TextView get() = findViewById(R.id.tv_edit)
