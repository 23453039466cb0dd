/*
 * Tests what a subscription changes: ads, sign-in from the list tab, cloud saving and deleting
 * through RealTimeBaseImpl, and merging cards another device exported. subscribe() feeds a
 * purchase straight into Billing's private listener. signIn() signs in and starts the app's
 * realtime base. remote() reads that user's cloud map through a separate RealTimeBaseImpl, and
 * another such instance plays the other device. Cards reach the local file through BaseCard, and
 * lists are read after forcing a layout of their RecyclerView.
 */
package com.fenralio.diary

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.*
import com.fenralio.diary.activity.*
import com.fenralio.diary.billing.Billing
import com.fenralio.diary.data.remote.RealTimeBaseImpl
import com.fenralio.diary.fragment.CalendarFragment
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.my.target.ads.InterstitialAd
import com.my.target.ads.MyTargetView
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubscriberTest {
    /**
     * A getter, so it reads the application instance created for the current test.
     */
    private val app get() = DiaryApp.INSTANCE
    /**
     * Every test card is dated today in this pattern.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH))

    // FirebaseApp outlives the test's Application: give FirebaseAuth this one's preferences.
    @Before
    fun freshFirebase() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
    }

    @After
    fun dropFirebase() = FirebaseApp.clearInstancesForTest()

    // Billing's own "unavailable" answer is posted from DiaryApp.onCreate: it lands first.
    private fun subscribe() {
        ShadowLooper.idleMainLooper()
        // Reflection reaches Billing's private listener, so the purchase arrives as if the billing
        // client had reported it.
        val field = Billing::class.java.getDeclaredField("purchasesUpdatedListener").apply { isAccessible = true }
        // A single sub_month purchase, already acknowledged, with token t and signature sig.
        val json = """{"productId":"sub_month","purchaseState":0,"purchaseToken":"t","acknowledged":true}"""
        (field.get(app.billing) as PurchasesUpdatedListener).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase(json, "sig")))
        // Idles again so the app handles the purchase before any activity is built.
        ShadowLooper.idleMainLooper()
    }

    private fun signIn(): String {
        FirebaseAuth.getInstance().signIn()
        // Starts the realtime base for the signed-in user; app.realTimeBase is what saves and
        // deletes go through.
        app.initRealTimeBase()
        // Fails the test at once if sign-in left no user.
        return FirebaseAuth.getInstance().uid!!
    }

    /**
     * The id doubles as the title, so list titles and cloud keys can be compared directly.
     */
    private fun card(id: String) = Card(id, id, "", today, "", 0, 0, "")

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun titles(activity: Activity, id: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(id)
        // Measuring and laying out by hand gives the list children even when its page is off
        // screen; 10 000 px of height fits every card used here.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.cardMainTitle).text.toString() }
    }

    /**
     * A separate instance reads the same user's stored map, falling back to an empty map when
     * nothing is stored.
     */
    private fun remote(uid: String) = RealTimeBaseImpl(uid).cardsMap.value.orEmpty()

    @Test
    fun freeUserGetsBannerAndInterstitialEverySixthSwitchSubscriberNone() {
        val free = main()
        // Checked by reflection: the banner's private listener is set for free users and null for
        // subscribers.
        val banner = MyTargetView::class.java.getDeclaredField("listener").apply { isAccessible = true }
        assertNotNull(banner.get(free.findViewById(R.id.viewAd)))
        var shown = 0
        // A dynamic proxy counts onDisplay calls and answers null to every method.
        free.interstitialAd!!.listener = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(InterstitialAd.InterstitialAdListener::class.java)) { _, method, _ ->
            if (method.name == "onDisplay") shown++
            null
        } as InterstitialAd.InterstitialAdListener
        // Alternating between the second and first tab, the interstitial shows only on the sixth
        // switch.
        for (switch in 1..6) {
            free.click(if (switch % 2 == 1) R.id.menuButton2 else R.id.menuButton1)
            ShadowLooper.idleMainLooper()
            assertEquals(if (switch == 6) 1 else 0, shown)
        }

        subscribe()
        val subscriber = main()
        // A subscriber gets neither the interstitial nor a banner listener.
        assertNull(subscriber.interstitialAd)
        assertNull(banner.get(subscriber.findViewById(R.id.viewAd)))
    }

    @Test
    fun subscriberSignsInFromListTabAndItsBaseStarts() {
        subscribe()
        val main = main()
        // A subscriber's main screen starts authorization for a result as soon as it launches.
        val toAuth = shadowOf(main).nextStartedActivityForResult
        assertEquals(AuthorizationActivity::class.java.name, toAuth.intent.component!!.className)
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, toAuth.intent).setup().get()
        auth.click(R.id.log_in_with_google)
        val cancelled = shadowOf(auth).nextStartedActivityForResult
        assertEquals(KickoffActivity::class.java.name, cancelled.intent.component!!.className)
        // Cancelling the sign-in flow shows an error toast and keeps the authorization screen
        // open.
        shadowOf(auth).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Auth Error", ShadowToast.getTextOfLatestToast())
        assertFalse(auth.isFinishing)

        auth.click(R.id.log_in_with_google)
        val toKickoff = shadowOf(auth).nextStartedActivityForResult
        // The kickoff screen's first view is clicked, and its result code is passed back as is.
        val kickoff = Robolectric.buildActivity(KickoffActivity::class.java, toKickoff.intent).setup().get()
        (kickoff.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        shadowOf(auth).receiveResult(toKickoff.intent, shadowOf(kickoff).resultCode, null)
        // Success stores isAuthorization and finishes with result 10101, which the main screen
        // receives next.
        assertTrue(auth.getSharedPreferences(auth.packageName, 0).getBoolean("isAuthorization", false))
        assertTrue(auth.isFinishing)
        assertEquals(10101, shadowOf(auth).resultCode)

        shadowOf(main).receiveResult(toAuth.intent, shadowOf(auth).resultCode, null)
        // Cloud cards are keyed by card id.
        app.realTimeBase!!.export(arrayListOf(card("a")))
        assertEquals(setOf("a"), remote(FirebaseAuth.getInstance().uid!!).keys)
    }

    @Test
    fun subscriberSavesAndDeletesToCloudAndGetsOtherDevicesCards() {
        subscribe()
        val uid = signIn()
        BaseCard(app).writeCardsToFile(arrayListOf(card("a"), card("b")))
        // Position 0 of the newest-first list is card b, so b is the one renamed B2.
        val edit = Robolectric.buildActivity(DiaryToCreateActivity::class.java,
            Intent(app, DiaryToCreateActivity::class.java).putExtra("selectedPosition", 0)).setup().get()
        edit.findViewById<EditText>(R.id.editTextHead).setText("B2")
        edit.click(R.id.close)
        // Saving pushes the whole list, ordered here by positionInArray.
        assertEquals(listOf("a", "B2"), remote(uid).values.sortedBy { it.positionInArray }.map { it.title })

        // The cloud now holds three cards, with b back under its old title.
        RealTimeBaseImpl(uid).export(arrayListOf(card("a"), card("b"), card("c")))
        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }
        val main = mainCtl.get()
        // Only the missing card c is merged in; local B2 keeps its title, and both lists show the
        // cards newest first.
        for (list in listOf(R.id.recycler, R.id.recycler_card)) assertEquals(listOf("c", "B2", "a"), titles(main, list))
        // The merged card is appended to the file.
        assertEquals(listOf("a", "b", "c"), BaseCard(app).getCards!!.map { it.id })

        fun deleteFirst() {
            // Lays out the list so child 0 exists before the long click.
            titles(main, R.id.recycler)
            main.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performLongClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.delete))
        }
        // Deletes c, the newest card, from the file and from the cloud.
        deleteFirst()
        assertEquals(setOf("a", "b"), remote(uid).keys)
        // The last card deleted stays deleted when the list comes back.
        repeat(2) { deleteFirst() }
        mainCtl.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), titles(main, R.id.recycler) + BaseCard(app).getCards!!.map { it.id })
    }

    @Test
    fun otherDevicesCardsMergedByTheCalendarAloneCountAndOpen() {
        subscribe()
        val otherDevice = RealTimeBaseImpl(signIn())
        BaseCard(app).writeCardsToFile(arrayListOf(card("a"), card("b")))
        val main = main()
        main.click(R.id.menuButton3) // once the pager settles, the list tab's page is dropped, the calendar's stays
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Two computeScroll calls finish the pager's scroll so the page change settles.
        main.findViewById<ViewPager>(R.id.viewPager).run { computeScroll(); computeScroll() }
        ShadowLooper.idleMainLooper()
        // While only the calendar tab is alive, another device's extra card arrives.
        otherDevice.export(arrayListOf(card("a"), card("b"), card("c")))
        ShadowLooper.idleMainLooper()
        val calendar = main.supportFragmentManager.fragments.first { it is CalendarFragment }.requireView()
        val todaysMark = listOf(R.id.q1, R.id.q2, R.id.q3, R.id.q4, R.id.q5, R.id.q6, R.id.q7)[LocalDate.now().dayOfWeek.value - 1]
        // With three cards dated today, today's weekday mark shows the q3 drawable.
        assertEquals(R.drawable.q3, shadowOf(calendar.findViewById<ImageView>(todaysMark).drawable).createdFromResId)
        // The merged card heads the calendar's list and opens in the editor.
        assertEquals("c", titles(main, R.id.recycler_card)[0])
        main.findViewById<RecyclerView>(R.id.recycler_card).getChildAt(0).performClick()
        val edit = Robolectric.buildActivity(DiaryToCreateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("c", edit.findViewById<EditText>(R.id.editTextHead).text.toString())
    }

    @Test
    fun otherDevicesCardsMergeOnlyWhenMoreAndInPositionOrder() {
        subscribe()
        val otherDevice = RealTimeBaseImpl(signIn())
        BaseCard(app).writeCardsToFile(arrayListOf(card("a"), card("b")))
        val main = main()
        // One remote card is fewer than the two local ones, so nothing merges.
        otherDevice.export(arrayListOf(card("x")))
        // Two remote cards equal the local count, so even the new card y stays out.
        otherDevice.export(arrayListOf(card("a"), card("y")))
        for (list in listOf(R.id.recycler, R.id.recycler_card)) assertEquals(listOf("b", "a"), titles(main, list))

        // Positions e 2, d 3, c 4, against the map's order c, d, e.
        otherDevice.export(arrayListOf(card("a"), card("b"), card("e"), card("d"), card("c")))
        // The extra cards merge after the local ones in positionInArray order and are shown newest
        // first.
        for (list in listOf(R.id.recycler, R.id.recycler_card)) assertEquals(listOf("c", "d", "e", "b", "a"), titles(main, list))
        assertEquals(listOf("a", "b", "e", "d", "c"), BaseCard(app).getCards!!.map { it.id })
    }

    @Test
    fun userDataShowsProToSubscriber() {
        subscribe()
        // A subscriber's user-data screen shows the Pro entry, which opens the Pro account screen.
        val user = Robolectric.buildActivity(DiaryUserDataActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, user.findViewById<View>(R.id.openPro).visibility)
        user.click(R.id.openPro)
        assertEquals(DiaryProAccountActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
    }

    @Test
    fun signOutFromSideMenuOpensAuthorizationAlone() {
        signIn()
        val menu = Robolectric.buildActivity(DiarySideMenuActivity::class.java).setup().get()
        // The sixth side-menu item signs out, starts authorization and finishes the menu, so only
        // authorization is left open.
        menu.click(R.id.sideMenu6)
        ShadowLooper.idleMainLooper()
        assertNull(FirebaseAuth.getInstance().uid)
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        assertTrue(menu.isFinishing)
    }
}
