// Stand-in for the kotlin-android-extensions synthetic properties of activity_home, which Kotlin
// 1.9 no longer generates: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renbelix.messenger.app.R

val Activity.imageview_profile: ImageView get() = findViewById(R.id.imageview_profile)
val Activity.imageview_new_chat: View get() = findViewById(R.id.imageview_new_chat)
val Activity.rv_recent: RecyclerView get() = findViewById(R.id.rv_recent)
val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.layout_no_chat: View get() = findViewById(R.id.layout_no_chat)
val Activity.layout_parent: View get() = findViewById(R.id.layout_parent)
