/*
 * Hosts three fragments in a ViewPager and keeps a shared title bar in step with the page on
 * screen. onCreate builds the fragment list and wires the left and right buttons, the three tab
 * headers and a page-change listener. It then opens the page index passed in the launch intent
 * under "pager_index", defaulting to 0. Swipes, tab taps and that first jump all lead to
 * updateTitleView, which restyles the title, tabs, dividers and right-button icon. The left button
 * and the hardware back key share one rule: on page 2 they call GameFragment.goBack, otherwise
 * they finish the activity.
 */
package ej.tallalio.aggregationsearch.amusement

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import ej.tallalio.aggregationsearch.BaseActivity
import ej.tallalio.aggregationsearch.ad.SearchAdManager
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager
import ej.tallalio.easysearch.cn.R
import ej.tallalio.easysearch.cn.databinding.ActivityAmusementBinding

class AmusementActivity : BaseActivity(){
    lateinit var binding: ActivityAmusementBinding
    /**
     * Kept as a field so onKeyDown can reach it; it is assigned in onCreate, and the non-null
     * assertions elsewhere rely on that having run.
     */
    var gameFragment: GameFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAmusementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val initPageIndex = intent.getIntExtra("pager_index", 0)
        val adFragment = AdFragment()
        val baiduAdFragment = BaiduAdFragment()
        gameFragment = GameFragment()
        // List order fixes the page indices (0, 1, 2); the literal 2 tested in the listeners and
        // onKeyDown assumes GameFragment stays last.
        val fragments = ArrayList<Fragment>().apply {
            add(adFragment)
            add(baiduAdFragment)
            add(gameFragment!!)
        }

        binding.leftButton.setOnClickListener {
            if (binding.viewPager.currentItem == 2) {
                gameFragment!!.goBack()
            } else {
                finish()
            }
        }

        // The action depends on the current page. Page 0 requests a full-screen interstitial with
        // the SearchAdManager id and shows a short toast only if adError fires. Pages 1 and 2 call
        // goHome on their own fragment.
        binding.rightButton.setOnClickListener {
            when (binding.viewPager.currentItem) {
                0 -> {
                    AdManager.getInstance()
                        .showGMFullInterstitialAd(this, SearchAdManager.GM_FULLSCREEN_VIDEO_ID, object : AdListener() {
                            override fun adError(msg: String?) {
                                super.adError(msg)
                                Toast.makeText(this@AmusementActivity, "无广告显示", Toast.LENGTH_SHORT).show()
                            }
                        })
                }
                1 -> {
                    baiduAdFragment.goHome()
                }
                2 -> {//游戏
                    gameFragment!!.goHome()
                }
            }
        }
        // The adapter hands back the instances built above rather than creating a fragment per
        // position, so the button handlers act on the same objects the pager shows.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Swipes reach updateTitleView only through onPageSelected; the other two callbacks do
        // nothing.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateTitleView(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Each tap sets the page and also calls updateTitleView directly. On a real page change it
        // may then run twice, which is harmless because it only assigns fixed values.
        binding.titleGroup1.setOnClickListener {
            binding.viewPager.currentItem = 0
            updateTitleView(0)
        }
        binding.titleGroup2.setOnClickListener {
            binding.viewPager.currentItem = 1
            updateTitleView(1)
        }
        binding.titleGroup3.setOnClickListener {
            binding.viewPager.currentItem = 2
            updateTitleView(2)
        }

        // The explicit call covers the start, including the default 0, where no page change may be
        // reported. For example, with no extra the page stays at 0 and the title is styled for
        // page 0.
        binding.viewPager.currentItem = initPageIndex
        updateTitleView(initPageIndex)
    }

    /**
     * Back is always consumed (true), so the default back handling never runs, and page 2
     * navigates inside the game fragment instead. Other keys fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 2) {
                gameFragment!!.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Every branch sets all three tab colours and dividers, so exactly one tab is highlighted
     * whatever the previous state. A position outside 0..2 only makes the title bar visible.
     */
    fun updateTitleView(position: Int) {
        setTitleBarVisible(View.VISIBLE)
        when (position) {
            0 -> {
                binding.titleView.text = "广告推荐"
                binding.rightButton.visibility = View.VISIBLE
                binding.rightButton.setImageResource(R.mipmap.ad_video_ad_icon)
                binding.titleView1.setTextColor(resources.getColor(R.color.main_color))
                binding.titleView2.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleView3.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleDivider1.visibility = View.VISIBLE
                binding.titleDivider2.visibility = View.INVISIBLE
                binding.titleDivider3.visibility = View.INVISIBLE
            }
            1 -> {
                binding.titleView.text = "资讯内容"
                binding.rightButton.visibility = View.VISIBLE
                binding.rightButton.setImageResource(R.mipmap.ad_go_top_icon)
                binding.titleView1.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleView2.setTextColor(resources.getColor(R.color.main_color))
                binding.titleView3.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleDivider1.visibility = View.INVISIBLE
                binding.titleDivider2.visibility = View.VISIBLE
                binding.titleDivider3.visibility = View.INVISIBLE
            }
            2 -> {
                binding.titleView.text = "休闲中心"
                binding.rightButton.visibility = View.VISIBLE
                binding.rightButton.setImageResource(R.mipmap.ad_go_home_icon)
                binding.titleView1.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleView2.setTextColor(resources.getColor(R.color.main_text_dark_color))
                binding.titleView3.setTextColor(resources.getColor(R.color.main_color))
                binding.titleDivider1.visibility = View.INVISIBLE
                binding.titleDivider2.visibility = View.INVISIBLE
                binding.titleDivider3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes a View visibility constant and applies it to the title bar and the tab indicator
     * together; updateTitleView always passes VISIBLE.
     */
    fun setTitleBarVisible(visible: Int) {
        binding.titleBar.visibility = visible
        binding.indicationView.visibility = visible
    }
}
