/*
 * A history entry and its DiffUtil callback: two entries are the same item when their texts match.
 */
package ej.tallalio.aggregationsearch.model

import androidx.recyclerview.widget.DiffUtil

/** One searched text of the history. */
data class HistoryItemModel(val content: String) {
    companion object {
        val callBack = object : DiffUtil.ItemCallback<HistoryItemModel>() {
            override fun areItemsTheSame(oldItem: HistoryItemModel, newItem: HistoryItemModel): Boolean {
                return oldItem.content == newItem.content
            }

            override fun areContentsTheSame(oldItem: HistoryItemModel, newItem: HistoryItemModel): Boolean {
                // Data-class equality compares only content here, so it agrees with the item check
                // and a matched item never needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
