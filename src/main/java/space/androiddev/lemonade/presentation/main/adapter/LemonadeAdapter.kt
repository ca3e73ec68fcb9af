/*
 * Feeds a RecyclerView whose rows are either lemonades or native ads, with each entry carrying its
 * own view type. updateItems replaces the whole list and redraws every row. onCreateViewHolder
 * picks a holder class from the view type, and onBindViewHolder casts both the holder and the
 * stored item to match that type. The click listener is handed to each lemonade holder when the
 * holder is created, so it must be set before rows are first laid out.
 */
package space.androiddev.lemonade.presentation.main.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage

import com.google.android.gms.ads.NativeExpressAdView

import space.androiddev.lemonade.R
import app.lemonade.mapping.Lemonade
import app.ui.util.ViewExtensionsKt

internal class LemonadeAdapter(
        private val context: Context,
        private val firebaseStorage: FirebaseStorage
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = list.size

    /**
     * Pairs an untyped payload with its view type; the type decides which casts onBindViewHolder
     * applies, so the two must agree.
     */
    class AdapterItem(
            val item: Any?,
            val viewType: Int
    ) {
        companion object {
            val lemonadeType = 0
            var nativeAdType = 1
        }
    }

    private val list = mutableListOf<AdapterItem>()

    /**
     * Every incoming lemonade gets lemonadeType, so any ad entries already in the list are dropped
     * on each update.
     */
    fun updateItems(list: List<Lemonade>) {
        this.list.clear()
        this.list.addAll(list.map { lemonade -> AdapterItem(lemonade, AdapterItem.lemonadeType) })
        notifyDataSetChanged()
    }

    private var listener: OnLemonadeClickListener? = null

    fun setListener(listener: OnLemonadeClickListener) {
        this.listener = listener
    }

    override fun getItemViewType(i: Int) = list[i].viewType

    /**
     * Here i is a view type from getItemViewType, not a position; an unknown type falls back to an
     * ad holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when {
            i == AdapterItem.lemonadeType ->
                LemonadeViewHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.item_lemonade, false),
                    context, listener, firebaseStorage
                )
            i == AdapterItem.nativeAdType ->
                AdViewHolder(
                        ViewExtensionsKt.inflate(parent, R.layout.item_native_ads, false), context)

            else ->
                AdViewHolder(
                        ViewExtensionsKt.inflate(parent, R.layout.item_native_ads, false), context
                )

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewType = getItemViewType(i)
        when (viewType) {
            // If a lemonade-type entry holds anything other than a Lemonade, this cast throws
            // ClassCastException.
            AdapterItem.lemonadeType -> (holder as LemonadeViewHolder)
                    .bind(list[i].item as Lemonade)
            AdapterItem.nativeAdType -> {
                (holder as AdViewHolder).setAd(list[i].item as NativeExpressAdView)
            }
        }
    }
}
