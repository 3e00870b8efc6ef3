/*
 * Binds a list of Product to row bindings. setData replaces the whole list and redraws every row.
 * Each row shows the name, the introduction and an icon, and its button calls
 * BaseUtils.downloadOurApp with the product's package name.
 */
package ej.tallalio.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.tallalio.common.R
import ej.tallalio.common.databinding.DialogRecommendAdapterBinding

/** The maker's other products; each row's button opens the store page of its package. */
class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {
    private var products: List<Product> = emptyList()
    private var recommendId: Int? = null

    /** A background for the rows' buttons; null keeps the layout's own. */
    fun setRecommendId(recommendId: Int?) {
        this.recommendId = recommendId
    }

    fun setData(products: List<Product>) {
        this.products = products
        // There is no per-item diff, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder(DialogRecommendAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val product = products[position]
        val binding = holder.binding
        binding.appNameView.text = product.appName
        binding.tipsView.text = product.introduction
        // A defaultIcon of 0 means the product has none, and the shared product icon is used
        // instead.
        binding.iconView.setImageResource(if (product.defaultIcon != 0) product.defaultIcon else R.mipmap.product_icon)
        recommendId?.let { binding.installButton.setBackgroundResource(it) }
        binding.installButton.setOnClickListener {
            // A product without a package name leaves the click with no effect.
            BaseUtils.downloadOurApp(it.context, product.packageName ?: return@setOnClickListener)
        }
    }

    class RecommendViewHolder(val binding: DialogRecommendAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
