/*
 * Puts a native express ad into a list row by clearing the row's root view group and adding the
 * given ad view as its only child.
 */
package space.androiddev.lemonade.presentation.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.NativeExpressAdView

internal class AdViewHolder(
        private val view: View,
        private val context: Context
) : RecyclerView.ViewHolder(view) {

    fun setAd(ads: NativeExpressAdView) {
        (view as ViewGroup).removeAllViews()
        view.addView(ads)
    }

}
