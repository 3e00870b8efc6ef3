/*
 * Reads the bundled product list from the classpath once, on first use, and filters and sorts it
 * on each call.
 */
package ej.tallalio.common.base

import com.google.gson.Gson

/** The maker's products, from the list shipped with the app (recommend_products.json). */
object RecommendManager {
    private val products: List<Product> by lazy {
        // If the resource is absent, the first access throws. use closes the reader even when
        // parsing fails.
        RecommendManager::class.java.getResourceAsStream("/recommend_products.json")!!.reader(Charsets.UTF_8).use {
            Gson().fromJson(it, Array<Product>::class.java).toList()
        }
    }

    /** Every product but the asking app itself, in their sort order. */
    fun getRecommends(packageName: String): List<Product> {
        // sortedBy is stable, so products with equal sort values keep their file order.
        return products.filter { it.packageName != packageName }.sortedBy { it.sort }
    }
}
