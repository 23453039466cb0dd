/*
 * Hosts a three-page pager (main, calendar, profile) driven by a bottom menu, plus a back-press
 * flow that either asks for a rating or confirms exit. Menu taps and pager swipes both go through
 * choose, which repaints the three indicators and moves the pager, so the two stay in step. Ads
 * are set up only after the billing subscription flag reads false, and the same flag gates an
 * interstitial on every sixth page selection. Back presses read two preference keys to choose a
 * dialog, and the rating dialog writes those keys back.
 */
package com.fenralio.diary.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R
import com.fenralio.diary.fragment.CalendarFragment
import com.fenralio.diary.fragment.MainFragment
import com.fenralio.diary.fragment.ProfileFragment
import com.fenralio.diary.util.CalendarUtils
import com.fenralio.diary.util.MyTarget
import com.google.android.play.core.review.ReviewManagerFactory
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.my.target.ads.InterstitialAd
import com.my.target.ads.MyTargetView
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), MyTarget {

    private var prev: View? = null
    private var viewPager: ViewPager? = null
    private var helloUser: TextView? = null
    private var viewAd: MyTargetView? = null
    private var root: FrameLayout? = null
    private var bannerLayout: IronSourceBannerLayout? = null
    override var interstitialAd: InterstitialAd? = null

    /**
     * Counts page selections for non-subscribers only; it is reset to zero on reaching 6, so
     * between calls it stays in 0..5.
     */
    private var countPageSelected = 0
    /**
     * Assigned in onCreate before any listener or back press can read it; holds the review keys
     * from the companion object.
     */
    private lateinit var prefs: SharedPreferences


    private fun initIdentif() {
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        helloUser = findViewById<TextView>(R.id.helloUser)
        viewAd = findViewById(R.id.viewAd)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        setContentView(R.layout.activity_main)
        val date: LocalDate = LocalDate.now()
        // The shared selected date is reset to today each time this activity is created.
        CalendarUtils.selectedDate = date

        initIdentif()
        // Ad setup runs asynchronously in lifecycleScope, so the pager and menu below are set up
        // without waiting for the subscription check.
        initMyTarget()

        viewPager!!.adapter = PagerAdapter(supportFragmentManager)
        viewPager!!.addOnPageChangeListener(onPageChangeListener)


        findViewById<LinearLayout>(R.id.menuButton4).setOnClickListener {
            val intent = Intent(this, DiarySideMenuActivity::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.mainButton).setOnClickListener {
            val intent = Intent(this, DiaryToCreateActivity::class.java)
            startActivity(intent)
        }

        // Marks the first indicator as selected at launch; the pager also starts on page 0.
        choose(0)

        findViewById<LinearLayout>(R.id.menuButton1).setOnClickListener {
            choose(0)
        }

        findViewById<LinearLayout>(R.id.menuButton2).setOnClickListener {
            choose(1)
        }

        findViewById<LinearLayout>(R.id.menuButton3).setOnClickListener {
            choose(2)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        DiaryApp.INSTANCE.billing.endConnection()
    }

    private fun initMyTarget() {
        lifecycleScope.launch {
            // Only the first value the subscription LiveData emits is taken, so this suspends
            // until one exists; a later change does not undo ads already created here.
            val subscription = DiaryApp.INSTANCE.billing.subscription.asFlow().first()
            if (subscription) return@launch

            val interId = getString(R.integer.slot_id_interstitial)
            interstitialAd = InterstitialAd(interId.toInt(), this@MainActivity)

            viewAd?.let { initBannerAd(it) }

            initInterstitialAd(this@MainActivity)
        }
    }

    /**
     * Any value other than 0 or 1 highlights the third indicator, while the pager still receives
     * the raw value.
     */
    private fun choose(posMenu: Int) {
        val menuButton1 = findViewById<View>(R.id.menuButtonIndicator1)
        val menuButton2 = findViewById<View>(R.id.menuButtonIndicator2)
        val menuButton3 = findViewById<View>(R.id.menuButtonIndicator3)

        // All three indicators are reset first, so exactly one ends up selected.
        menuButton1.setBackgroundResource(R.drawable.indicator_unselected)
        menuButton2.setBackgroundResource(R.drawable.indicator_unselected)
        menuButton3.setBackgroundResource(R.drawable.indicator_unselected)

        when (posMenu) {
            0 -> {
                menuButton1.setBackgroundResource(R.drawable.indicator_selected)
            }

            1 -> {
                menuButton2.setBackgroundResource(R.drawable.indicator_selected)
            }

            else -> {
                menuButton3.setBackgroundResource(R.drawable.indicator_selected)
            }
        }

        val vpPager = findViewById<ViewPager>(R.id.viewPager)
        // Changing the item fires onPageSelected, which calls choose again with the same position
        // (no further move) and counts the switch, so menu taps count toward the interstitial just
        // like swipes.
        vpPager!!.setCurrentItem(posMenu)
    }

    private val onPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            choose(position)
            countPageSelected()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    // Non-subscribers see an interstitial ad on every sixth page switch
    private fun countPageSelected() = lifecycleScope.launchWhenCreated {
        // The subscription is re-read on every selection; subscribers return before the counter
        // changes.
        val subscription = DiaryApp.INSTANCE.billing.subscription.asFlow().first()
        if (subscription) return@launchWhenCreated

        // For example, selections one to five only raise the count to 5; the sixth makes it 6,
        // resets it to 0 and shows the ad.
        countPageSelected++
        if (countPageSelected == 6) {
            countPageSelected = 0
            showInterstitialAd()
        }
    }

    /**
     * Fragments are created by position in getItem; getCount fixes the pager at three pages, 0..2.
     */
    class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> MainFragment().newInstance()
                1 -> CalendarFragment().newInstance()
                2 -> ProfileFragment().newInstance()
                else -> DemoObjectFragment().newInstance().apply {
                    arguments = Bundle().apply { putInt(ARG_OBJECT, i) }
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }
    }

    /**
     * Picks its layout from the ARG_OBJECT argument: position 1 inflates the calendar layout,
     * while any other value or a missing argument (position stays 0) inflates the profile layout.
     */
    class DemoObjectFragment : Fragment() {

        private var position = 0

        private var mActivity: Activity? = null

        /**
         * The host is kept only when the context is an Activity; otherwise mActivity stays null.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is Activity) {
                mActivity = context
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            arguments?.takeIf { it.containsKey(ARG_OBJECT) }?.let { position = it.getInt(ARG_OBJECT) }
            val layoutId = if (position == 1) R.layout.diary_calendar else R.layout.diary_profile
            return inflater.inflate(layoutId, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            arguments?.takeIf { it.containsKey(ARG_OBJECT) }?.let { position = it.getInt(ARG_OBJECT) }
        }

        fun newInstance(): DemoObjectFragment {
            return DemoObjectFragment()
        }
    }

    override fun onBackPressed() {
        // A stored value of 0 (the default) means no timestamp is saved; any other value is
        // compared against the current time in milliseconds.
        val lastReview = prefs.getLong(REVIEW_REPEAT_WEEK, 0)

        if (lastReview != 0L) {
            // Seven days is 604,800,000 ms; a timestamp from eight days ago passes and shows the
            // rating dialog again, while one from three days ago leads to the close confirmation.
            if (lastReview + 7 * 24 * 60 * 60 * 1000 < Calendar.getInstance().timeInMillis) {
                initAlertDialogLiked()
            } else {
                initQuestionCloseApp()
            }
        } else {
            // With no timestamp, the rating dialog keeps appearing until the user has once
            // answered yes; after that, back always leads to the close confirmation.
            val firstLike = prefs.getBoolean(REVIEW_COMPLETE, false)
            if (!firstLike) initAlertDialogLiked() else initQuestionCloseApp()
        }
    }

    private fun initQuestionCloseApp() {
        // The positive button closes every activity in this task via finishAffinity; the negative
        // button only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.close_news))
            .setPositiveButton(getString(R.string.continu)) { dialogInterface: DialogInterface, i: Int ->
                finishAffinity()
            }
            .setNegativeButton(getString(R.string.stop)) { dialogInterface: DialogInterface, i: Int ->
            }
            .show()
    }

    private fun initAlertDialogLiked() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.liked_app))
            .setPositiveButton(getString(R.string.yes)) { dialogInterface: DialogInterface, i: Int ->
                prefs.edit().putBoolean(REVIEW_COMPLETE, true).apply()
                // Dropping the timestamp together with setting REVIEW_COMPLETE sends later back
                // presses down the no-timestamp branch, which then always picks the close
                // confirmation.
                prefs.edit().remove(REVIEW_REPEAT_WEEK).apply()
                showInAppReview()
            }
            .setNegativeButton(getString(R.string.no)) { dialogInterface: DialogInterface, i: Int ->
                val intent = Intent(this, SupportActivity::class.java)
                startActivity(intent)
                dialogInterface.cancel()
            }
            .show()
    }

    private fun showInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // Only a failed review request is handled; the launch result is ignored, so nothing here
        // knows whether a review was left.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                }
            } else {
                // Fall back to the store page when the in-app review flow is unavailable
                val reviewUrl = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(URL_APP_GOOGLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(reviewUrl)
            }
        }
    }

    companion object {
        /**
         * Bundle key for the page position read by DemoObjectFragment.
         */
        private const val ARG_OBJECT = "object"
        private const val URL_APP_GOOGLE =
            "https://play.google.com/store/apps/details?id=com.fenralio.diary"
        const val REVIEW_COMPLETE = "REVIEW_COMPLETE"
        const val REVIEW_REPEAT_WEEK = "REVIEW_REPEAT_WEEK"
    }
}
