/*
 * Feeds history items into a RecyclerView through ListAdapter, which computes list changes with
 * HistoryItemModel.callBack. Each row shows the item's content text and sends clicks to the
 * current listener.
 */
package ej.tallalio.aggregationsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.tallalio.aggregationsearch.model.HistoryItemModel
import ej.tallalio.easysearch.cn.databinding.AdapterHomeHistoryLayoutBinding

class HomeHistoryAdapter : ListAdapter<HistoryItemModel, HomeHistoryAdapter.HomeHistoryViewHolder>(HistoryItemModel.callBack) {
    private var onItemClickListener: OnItemClickListener? = null
    
    fun setOnItemClickListener(listener: OnItemClickListener){
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHistoryViewHolder {
        val binding = AdapterHomeHistoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeHistoryViewHolder, position: Int) {
        // The listener is captured when a row is bound, so setting a new listener later affects
        // only rows bound after that.
        holder.bind(getItem(position), onItemClickListener)
    }

    class HomeHistoryViewHolder(var binding: AdapterHomeHistoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: HistoryItemModel, listener: OnItemClickListener?){
            binding.historyItemView.text = model.content
            // With no listener set the click is accepted but does nothing.
            binding.historyItemView.setOnClickListener {
                listener?.onClick(model)
            }
        }
    }

    interface OnItemClickListener{
        fun onClick(model: HistoryItemModel)
    }
}
