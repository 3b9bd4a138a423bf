// Stand-in for the kotlin-android-extensions synthetic properties of activity_register, which
// Kotlin 1.9 no longer generates: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renbelix.messenger.app.R

val Activity.textview_continue: TextView get() = findViewById(R.id.textview_continue)
val Activity.layout_parent: View get() = findViewById(R.id.layout_parent)
