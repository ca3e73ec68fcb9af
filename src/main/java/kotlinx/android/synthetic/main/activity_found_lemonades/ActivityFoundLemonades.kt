// The view property that Kotlin Android Extensions generated for layout activity_found_lemonades.
package kotlinx.android.synthetic.main.activity_found_lemonades

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import space.androiddev.lemonade.R

val Activity.found_lemonades_recycler: RecyclerView get() = findViewById(R.id.found_lemonades_recycler)
