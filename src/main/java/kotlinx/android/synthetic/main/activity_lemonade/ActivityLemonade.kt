// The view properties that Kotlin Android Extensions generated for layout activity_lemonade.
package kotlinx.android.synthetic.main.activity_lemonade

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import space.androiddev.lemonade.R

/**
 * Each getter calls findViewById on every read and keeps nothing, so it finds the view only while
 * the activity's content holds that id.
 */
val Activity.activity_lemonade_appbar_layout: View get() = findViewById(R.id.activity_lemonade_appbar_layout)
val Activity.activity_lemonade_image: ImageView get() = findViewById(R.id.activity_lemonade_image)
val Activity.activity_lemonade_name: TextView get() = findViewById(R.id.activity_lemonade_name)
val Activity.activity_lemonade_portions: TextView get() = findViewById(R.id.activity_lemonade_portions)
/**
 * The lemonade screen adds one row per ingredient here, and LemonadeScreenTest reads the rows back
 * in order.
 */
val Activity.activity_lemonade_ingredients_list: LinearLayout get() = findViewById(R.id.activity_lemonade_ingredients_list)
val Activity.activity_lemonade_recipe_text: TextView get() = findViewById(R.id.activity_lemonade_recipe_text)
/**
 * LemonadeScreenTest checks this FAB's drawable against the empty and filled star resources.
 */
val Activity.activity_lemonade_fab: FloatingActionButton get() = findViewById(R.id.activity_lemonade_fab)
