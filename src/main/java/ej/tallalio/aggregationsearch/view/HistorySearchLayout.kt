/*
 * Stores the search history as a JSON array of strings in private shared preferences and shows it
 * as one inflated row per text. saveItem and removeAllItem write the store. resetItem rebuilds the
 * rows by reading the store again, so saveItem changes nothing on screen until resetItem runs.
 * getAllItem wraps each stored text in a HistoryItemModel, in stored order.
 */
package ej.tallalio.aggregationsearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ej.tallalio.aggregationsearch.model.HistoryItemModel
import ej.tallalio.easysearch.cn.databinding.SearchHistoryBinding
import ej.tallalio.easysearch.cn.databinding.ViewHistoryWordBinding
import org.json.JSONArray

/**
 * The stored search history, newest first, one clickable row per text.
 */
class HistorySearchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = ViewHistoryWordBinding.inflate(LayoutInflater.from(context), this, true)

    private fun read(context: Context): MutableList<String> {
        // A missing key reads as the empty array, so a first run yields an empty list.
        val json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY, "[]")
        val array = JSONArray(json)
        // The list is mutable so that saveItem can reorder it before writing it back.
        return MutableList(array.length()) { array.getString(it) }
    }

    private fun write(context: Context, items: List<String>) {
        // commit writes synchronously, so a read that follows sees the new list.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY, JSONArray(items).toString()).commit()
    }

    /** Puts the text first; an earlier copy of it moves up rather than repeating. */
    fun saveItem(content: String, context: Context) {
        val items = read(context)
        // remove drops only the first equal entry, and saveItem keeps at most one copy of each
        // text. Example: with [b, a] stored, saving a gives [a, b].
        items.remove(content)
        items.add(0, content)
        write(context, items)
    }

    fun removeAllItem(context: Context) {
        // Clears both the store and the visible rows, so no later resetItem is needed.
        write(context, emptyList())
        binding.historyLayout.removeAllViews()
    }

    fun getAllItem(context: Context): List<HistoryItemModel>? {
        return read(context).map { HistoryItemModel(it) }
    }

    /** Rebuilds the rows from what is stored now. */
    fun resetItem(context: Context, clickListener: ClickListener) {
        // The old rows are cleared first, so calling this again does not double them.
        binding.historyLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (content in read(context)) {
            val item = SearchHistoryBinding.inflate(inflater, binding.historyLayout, true)
            item.text1.text = content
            // content is captured per row, so each row reports its own text to the listener.
            item.root.setOnClickListener { clickListener.clickHostoryItem(content) }
        }
    }

    interface ClickListener {
        fun clickHostoryItem(content: String)
    }

    companion object {
        private const val FILE_NAME = "search_history"
        private const val KEY = "history"
    }
}
