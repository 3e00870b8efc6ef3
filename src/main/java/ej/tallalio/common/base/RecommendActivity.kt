/*
 * Shows a list of recommendations for this app in a RecyclerView, filled once in onCreate, with a
 * close button that finishes the screen.
 */
package ej.tallalio.common.base

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ej.tallalio.common.R
import ej.tallalio.common.databinding.ActivityRecommendBinding

class RecommendActivity : AppCompatActivity() {
    private var recommendId: Int? = null
    lateinit var binding: ActivityRecommendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window.statusBarColor exists only from API 21, so older devices keep the theme's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.ad_main_color)
        }
        // binding must be set here, before setContentView and before any view below is used.
        binding = ActivityRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val recommendAdapter = RecommendAdapter()
        recommendAdapter.setRecommendId(recommendId)
        binding.recyclerView.adapter = recommendAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The list is looked up by this app's own package name.
        recommendAdapter.setData(RecommendManager.getRecommends(packageName))
        binding.closeButton.setOnClickListener { finish() }
    }

}
