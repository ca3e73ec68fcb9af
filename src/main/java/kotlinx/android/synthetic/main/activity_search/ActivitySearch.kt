// The view properties that Kotlin Android Extensions generated for layout activity_search.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import space.androiddev.lemonade.R

/**
 * Like the other generated properties, each getter repeats findViewById on every read and needs
 * activity_search to be the activity's content.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.activity_search_edit_text: EditText get() = findViewById(R.id.activity_search_edit_text)
val Activity.activity_search_clear: ImageView get() = findViewById(R.id.activity_search_clear)
/**
 * This is the androidx GridLayout, so the layout must use that class and not the platform
 * android.widget one.
 */
val Activity.activity_search_chosen_ingredients: GridLayout get() = findViewById(R.id.activity_search_chosen_ingredients)
val Activity.activity_search_ingredients: RecyclerView get() = findViewById(R.id.activity_search_ingredients)
val Activity.activity_search_button: Button get() = findViewById(R.id.activity_search_button)
