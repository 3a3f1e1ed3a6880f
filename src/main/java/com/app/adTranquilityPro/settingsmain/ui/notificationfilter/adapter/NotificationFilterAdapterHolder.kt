/*
 * Feeds a RecyclerView from a list of filter items, choosing a row layout from each item's type
 * and binding text or a click handler to it. getItemViewType maps HeaderItem to 0, EmptyItem to 1
 * and WordItem to 2. onCreateViewHolder turns those same numbers into the two button holders and
 * the word holder, and onBindViewHolder fills whichever holder it receives. The three callback
 * fields start as no-op instances and can be replaced directly or through the listener-named
 * properties, which read and write the same fields.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.AdapterItem as NotificationFilterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler

class NotificationFilterAdapterHolder :
    WordFilterAdapter() {
    /**
     * A plain field with no setter logic, so replacing it notifies nothing; getItemCount,
     * getItemViewType and onBindViewHolder read it directly, so positions must stay within its
     * size.
     */
    @JvmField
    var items: List<NotificationFilterItem> = emptyList()
    var onShowLessClick: () -> Unit = NoOpAction.unitAction
    var onShowMoreClick: () -> Unit = NoOpAction.unitAction
    var onItemAction: (Long) -> Unit = IgnoreLongAction.instance

    /**
     * The base class's add and clear handlers resolve to the show-less and show-more callbacks on
     * each read, so a later reassignment is picked up.
     */
    override val addHandler: () -> Unit get() = onShowLessClick
    override val clearHandler: () -> Unit get() = onShowMoreClick

    /** The names the fragment sets the actions under. */
    var onAddClickListener: () -> Unit
        get() = onShowLessClick
        set(value) { onShowLessClick = value }
    var onDeleteClickListener: () -> Unit
        get() = onShowMoreClick
        set(value) { onShowMoreClick = value }
    var onLimitClickListener: (Long) -> Unit
        get() = onItemAction
        set(value) { onItemAction = value }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WordViewHolder) {
            // The cast holds only while getItemViewType returned 2 for this position, which it
            // does only for a WordItem.
            val item = items[position] as WordItem
            val binding = holder.binding
            binding.nameTextView.text = item.text
            binding.rootView.setOnClickListener(ClickHandler(holder.adapter, 8, item))
        } else if (holder is AddButtonViewHolder) {
            (holder.itemView as TextView).setText(R.string.settings_filter_less)
        } else if (holder is ClearButtonViewHolder) {
            (holder.itemView as TextView).setText(R.string.settings_filter_more)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem -> 0
            is EmptyItem -> 1
            is WordItem -> 2
            else -> throw IllegalArgumentException("unknown item: ${items[position]}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_show_more, parent, false)
                AddButtonViewHolder(this, view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_show_more, parent, false)
                ClearButtonViewHolder(this, view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_word, parent, false)
                WordViewHolder(this, view)
            }
            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }
}
