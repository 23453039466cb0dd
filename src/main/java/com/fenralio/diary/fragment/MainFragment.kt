/*
 * Shows the diary's cards newest first in a RecyclerView, with a greeting, the current month and
 * day, a text search, a date filter and deletion by long press, and merges cards from a remote
 * real-time base when the billing subscription flow first yields true. onCreateView binds the
 * views, loads the cards and starts initSync. Each onResume runs setupDef, which reloads from the
 * file, strips image tags and rebinds, then importCardsFromRemoteBase, whose observer onPause
 * removes again. The cards field is the shared full list: search and date filters read it, and
 * click handlers map filtered positions back into it with indexOf. The greeting name lives in the
 * package-named SharedPreferences under "userName", with "putName" marking it as set.
 */
package com.fenralio.diary.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R
import com.fenralio.diary.activity.AuthorizationActivity
import com.fenralio.diary.activity.DiaryToCreateActivity
import com.fenralio.diary.activity.DiaryUserDataActivity
import com.fenralio.diary.adapter.JournalAdapter
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import com.fenralio.diary.model.ImageSaver
import com.fenralio.diary.util.CalendarUtils
import com.google.android.material.textfield.TextInputLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.slybeaver.slycalendarview.SlyCalendarDialog

/**
 * Acts as the SlyCalendarDialog callback, so the picker opened from selectDate reports its chosen
 * dates to onDataSelected.
 */
class MainFragment : Fragment(), SlyCalendarDialog.Callback {

    private var helloUser: TextView? = null
    private var imageView: View? = null
    private var todayDate: TextView? = null
    /**
     * Full list in display order (the file reversed), with image tags removed by setupDef; null
     * until onCreateView loads it, and the methods that read it assert it with !!.
     */
    var cards: ArrayList<Card>? = null
    private var mActivity: Activity? = null
    private var mAdapter: JournalAdapter? = null
    /**
     * Set by search() and cleared by onSearch; while true, every edit of the search field runs
     * search() again.
     */
    private var searchOpen: Boolean = false
    private var recycler: RecyclerView? = null
    private var mainCountSaves: TextView? = null
    private var search: RelativeLayout? = null
    private var editTextSearch: EditText? = null

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires; initSync is the only caller that launches it.
     */
    private val authResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the authorization screen's own RESULT_OK starts the real-time base.
        if (it.resultCode == AuthorizationActivity.RESULT_OK) {
            DiaryApp.INSTANCE.initRealTimeBase()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mActivity = context
        }
    }

    /**
     * Keeps the cards whose text or title contains the field's content, lowercased in the default
     * locale, so "Rain" matches the title "rainy day". An empty field matches every card. When
     * nothing matches, a toast appears but the empty list is still bound, and the icon turns into
     * a back arrow.
     */
    private fun search() {
        val search: RelativeLayout = requireView().findViewById(R.id.search)
        val filteredCards = arrayListOf<Card>()
        val filter = requireView().findViewById<EditText>(R.id.editTextSearch).editableText.toString()
        cards!!.forEach {
            if (it.text.lowercase(Locale.getDefault()).contains(filter.lowercase(Locale.getDefault())) ||
                it.title.lowercase(Locale.getDefault()).contains(filter.lowercase(Locale.getDefault()))
            ) {
                filteredCards.add(it)
            }
        }
        if (filteredCards.isEmpty()) {
            Toast.makeText(requireActivity(), "${getString(R.string.nothin_found)} :(", Toast.LENGTH_SHORT).show()
        }
        setupAdapter(filteredCards)
        search.background = context?.let { ContextCompat.getDrawable(it, R.drawable.baseline_arrow_back_18) }
        searchOpen = true
    }

    /**
     * Rebinds the full list and restores the search icon. Emptying the field fires searchWatcher,
     * which does nothing because onSearch has already cleared searchOpen.
     */
    private fun closeSearch() {
        val search: RelativeLayout = requireView().findViewById(R.id.search)
        setupAdapter(cards!!)
        search.background = context?.let { ContextCompat.getDrawable(it, R.drawable.search_alt_2) }
        requireView().findViewById<EditText>(R.id.editTextSearch).setText("")
    }

    private fun onSearch() {
        if (searchOpen) {
            // Cleared first, so the watcher does not reopen search when closeSearch empties the field.
            searchOpen = false
            closeSearch()
        } else {
            // With no cards loaded, search never opens, so searchOpen stays false and typing
            // filters nothing.
            if (cards.isNullOrEmpty()) {
                Toast.makeText(requireActivity(), getString(R.string.record_yet), Toast.LENGTH_SHORT).show()
            } else {
                search()
            }
        }
    }

    /**
     * The name is saved only when Ready is pressed; dismissing the dialog leaves "putName" false,
     * so onCreateView shows the dialog again the next time the view is created.
     */
    private fun showNameDialog() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(getString(R.string.your_name))
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.add_name, null, false)
        dialog.setView(layout)
        val sharedPreferences = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)

        dialog.setPositiveButton(getString(R.string.ready)) { _: DialogInterface, _: Int ->
            val textFeild = layout.findViewById<TextInputLayout>(R.id.tt).editText!!.text.toString()
            // Any text is accepted, including an empty one, which gives the greeting ", !".
            sharedPreferences.edit().putString("userName", textFeild).apply()
            helloUser!!.text = getString(R.string.salutation) + ", " + textFeild + "!"
            sharedPreferences.edit().putBoolean("putName", true).apply()
        }
        dialog.create().show()
    }

    /**
     * Caches the views in the nullable fields; it must run before any method that dereferences
     * them with !!.
     */
    private fun initView(v: View) {
        helloUser = v.findViewById(R.id.helloUser)
        mainCountSaves = v.findViewById(R.id.mainCountSaves)
        todayDate = v.findViewById(R.id.todayDate)
        search = v.findViewById(R.id.search)
        imageView = v.findViewById(R.id.imageView)
        editTextSearch = v.findViewById(R.id.editTextSearch)
        recycler = v.findViewById(R.id.recycler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Order matters: initView first, then the greeting, the cards, the date label and the
     * listeners, and initSync last.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.diary_main, container, false)
        initView(view)

        helloUser!!.text = getString(R.string.salutation) + "!"
        val sharedPreferences = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        // Cleared on every view creation, whatever the later branches do.
        sharedPreferences.edit().putBoolean("mustRunAuthorization", false).apply()
        if (sharedPreferences.getBoolean("putName", false) == false) {
            showNameDialog()
        } else {
            helloUser!!.text = getString(R.string.salutation) + ", " + sharedPreferences.getString("userName", "") + "!"
        }

        imageView!!.setOnClickListener {
            startActivity(Intent(requireActivity(), DiaryUserDataActivity::class.java))
        }

        // Reversed so the file's last card comes first; onDelete relies on this order to convert a
        // display index into a file index.
        cards = BaseCard(requireActivity()).getCards
        cards!!.reverse()

        // getMonth takes 0 for the first month, and only the first three characters of its name
        // are shown before the day.
        val thisMont = getMonth(CalendarUtils.numberMonth(CalendarUtils.selectedDate)).subSequence(0, 3)
        val thisDay: String = CalendarUtils.dayMonthFromDate(CalendarUtils.selectedDate)
        todayDate!!.text = ". $thisMont $thisDay"

        // Активируем поиск
        editTextSearch!!.addTextChangedListener(searchWatcher)
        search!!.setOnClickListener {
            onSearch()
        }

        // setSingle(false) lets the picker return a range, which onDataSelected then passes to
        // onSelectDateFilter.
        view.findViewById<LinearLayout>(R.id.selectDate).setOnClickListener {
            SlyCalendarDialog()
                .setSingle(false)
                .setCallback(this)
                .setBackgroundColor(Color.parseColor("#ffffff"))
                .setSelectedTextColor(Color.parseColor("#ffffff"))
                .setSelectedColor(Color.parseColor("#78a55c"))
                .setHeaderColor(Color.parseColor("#78a55c"))
                .show(requireActivity().supportFragmentManager, "TAG_SLYCALENDAR")
        }

        // Runs after the views are set up; its coroutine waits until the fragment is resumed.
        initSync()
        return view
    }

    /**
     * Maps 0 to 11 to the month strings; any value outside that range returns the same string as
     * 11.
     */
    fun getMonth(numMont: Int): String {
        val month = when (numMont) {
            0 -> getString(R.string.janvier)
            1 -> getString(R.string.fevrier)
            2 -> getString(R.string.mars)
            3 -> getString(R.string.avril)
            4 -> getString(R.string.mai)
            5 -> getString(R.string.juin)
            6 -> getString(R.string.juillet)
            7 -> getString(R.string.aout)
            8 -> getString(R.string.septembre)
            9 -> getString(R.string.octobre)
            10 -> getString(R.string.novembre)
            11 -> getString(R.string.decembre)
            else -> getString(R.string.decembre)
        }
        return month
    }

    fun newInstance(): MainFragment {
        return MainFragment()
    }

    /**
     * Only afterTextChanged acts, and only while search is open, so typing narrows the list live
     * once search() has run.
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (searchOpen) {
                search()
            }
        }
    }

    /**
     * A new adapter is built for each list passed in, whether that is the full list or a filtered
     * part, and the layout manager is replaced each time.
     */
    private fun setupAdapter(cardsList: ArrayList<Card>) {
        mAdapter = JournalAdapter(cardsList)
        mAdapter!!.setOnItemClickListener(object : JournalAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                Log.e("gggg", "ghgg")
                val intent = Intent(requireActivity(), DiaryToCreateActivity::class.java)
                // A search or date filter shows a part of cards, so the position is looked up in cards.
                intent.putExtra("selectedPosition", cards!!.indexOf(cardsList[position]))
                requireActivity().startActivity(intent)
            }
        })
        mAdapter!!.setOnLongItemClickListener(object : JournalAdapter.OnLongItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The popup receives the index in cards, not the adapter position, so onDelete can
                // turn it into a file index.
                onStarsPopupShow(cards!!.indexOf(cardsList[position]), view)
            }
        })
        val layoutManager = LinearLayoutManager(context)
        recycler!!.layoutManager = layoutManager
        recycler!!.adapter = mAdapter
    }

    /**
     * The listener acts only on the delete item and returns false for every item.
     */
    private fun onStarsPopupShow(position: Int, view: View) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.stars_menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.delete) {
                    onDelete(position)
                }
                return false
            }
        })
        // Forced icons need API 29 (Q); on older devices the menu shows without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true)
        }
        popup.show()
    }

    private fun onDelete(position: Int) {
        // position is an index into cards (newest first). The file is read again, since cards
        // have their images cut out, and the remote export runs only when the first subscription
        // value is true.
        val cardsDeleted = BaseCard(requireActivity()).getCards!!
        // The file holds cards oldest first, so display index p maps to file index size-1-p; with
        // 5 cards, p = 0 (newest) removes index 4. This requires the file to hold as many cards as
        // cards did.
        cardsDeleted.removeAt(cardsDeleted.size - 1 - position)
        BaseCard(requireActivity()).writeCardsToFile(cardsDeleted)
        lifecycleScope.launch {
            DiaryApp.INSTANCE.billing.subscription.asFlow().first().let {
                // Sends the whole remaining list, not only the removed card, and only when a
                // remote base exists.
                if(it) DiaryApp.INSTANCE.realTimeBase?.export(cardsDeleted)
            }
        }
        // Reloads from the file just written, so the list shown matches the deletion.
        setupDef()
    }

    /**
     * Rebuilds everything shown from storage: the cards from the file, the adapter, the greeting
     * from preferences and the avatar. It runs from onResume, onDelete and the remote merge, and
     * it drops any search or date filter that was showing.
     */
    fun setupDef() {
        cards = BaseCard(requireActivity()).getCards
        cards!!.reverse()
        // Removes every "<img ...>" or "<img ... />" span from each card's text before display,
        // restarting the search from index 0 after each cut. For example, "a<img src=x>b" becomes
        // "ab". An "<img" with no later ">" ends the loop and is left in place.
        cards!!.forEach { card ->
            val start = card.text.indexOf("<img", 0)
            Log.e("startIndex", start.toString())
            var startIndex = start
            while (startIndex != -1) {
                val end = card.text.indexOf(">", startIndex)
                if (end != -1) {
                    Log.e("endIndex", end.toString())
                    val strbuilder = StringBuilder()
                    strbuilder.append(card.text)
                    Log.e("8888888888888", "" + strbuilder[end])
                    strbuilder.delete(startIndex, end + 1)
                    card.text = strbuilder.toString()
                    startIndex = card.text.indexOf("<img", 0)
                    Log.e("startIndex", startIndex.toString())
                } else {
                    startIndex = -1
                }
            }
        }

        setupAdapter(cards!!)
        val sharedPreferences = requireActivity().getSharedPreferences(requireActivity().packageName, Context.MODE_PRIVATE)
        helloUser!!.text = getString(R.string.salutation) + ", " + sharedPreferences.getString("userName", "") + "!"

        // Loads the avatar from internal storage at dir_name/filename.jpg; when no image loads,
        // the current background is kept.
        val imgSaver = ImageSaver(requireContext())
            .setFileName("filename.jpg")
            .setExternal(false)
            .setDirectory("dir_name")
        val image = imgSaver.load()
        if (image != null) {
            imageView!!.background = BitmapDrawable(resources, image)
        }
    }

    /**
     * launchWhenCreated, plus the subscription's first value, gate the observer. The observer is
     * tied to viewLifecycleOwner, and onPause removes it, so each resume adds just one. A merge
     * happens only when the remote map has more entries than the shown list. For example, local
     * ids a, b, c against remote keys a, b, c, d appends d, sorts by positionInArray, writes the
     * file and redisplays. With equal counts nothing is merged, even if the ids differ.
     */
    private fun importCardsFromRemoteBase() {
        lifecycleScope.launchWhenCreated {
            if (DiaryApp.INSTANCE.billing.subscription.asFlow().first()) {
                DiaryApp.INSTANCE.realTimeBase?.cardsMap?.observe(viewLifecycleOwner) { cardsMapBase ->
                    if (cardsMapBase.isNullOrEmpty()) return@observe

                    if (cards == null) return@observe

                    if (cards!!.size < cardsMapBase.size) {
                        // Reads the file again for the merge, since the list is written back to
                        // the file below and the shown cards have their images cut out.
                        cards = BaseCard(requireActivity()).getCards
                        val cardsHashsMap = cards!!.associateBy { card ->
                            card.id
                        }

                        cardsMapBase.entries.forEach { entry ->
                            if (!cardsHashsMap.containsKey(entry.key))
                                cards!!.add(entry.value)

                        }
                        // Sorting is skipped for zero or one card, where order cannot change.
                        if (cards!!.size > 1)
                            cards!!.sortBy { card -> card.positionInArray }
                        BaseCard(requireActivity()).writeCardsToFile(cards!!)
                        setupDef()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupDef()
        importCardsFromRemoteBase()
    }

    /**
     * Drops the observers added by importCardsFromRemoteBase so the next onResume does not stack
     * another one.
     */
    override fun onPause() {
        super.onPause()
        DiaryApp.INSTANCE.realTimeBase?.cardsMap?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Parses a card date in the English "MMM d, yyyy" pattern into epoch milliseconds at local
     * midnight; on a ParseException it returns the current time.
     */
    private fun getMilliFromDate(dateFormat: String?): Long {
        var date: Date = Date()
        val formatter: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale("en", "EN"))
        try {
            date = formatter.parse(dateFormat!!)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }

    /**
     * isSelectOneDay is true when a second date is given, which selects the millisecond range
     * check; without it, a card matches only if its date string equals calendar1 formatted in the
     * same pattern. When nothing matches, a toast appears and the current list stays bound.
     */
    private fun onSelectDateFilter(calendar1: Calendar, calendar2: Calendar?) {
        val isSelectOneDay = calendar2 != null
        val filteredCards = arrayListOf<Card>()
        val sdf1 = java.text.SimpleDateFormat("MMM d, yyyy", Locale("en", "EN"))
        val date1 = sdf1.format(calendar1.time)
        val date1Milli = calendar1.timeInMillis
        var date2Milli = 0L
        if (calendar2 != null) {
            date2Milli = calendar2.timeInMillis
        }

        cards!!.forEach {
            val cardDateMilli = getMilliFromDate(it.date)
            Log.e("isSelectOneDay",
                "${isSelectOneDay},${date1Milli},${cardDateMilli},${date2Milli},")
            if (isSelectOneDay) {
                // Both bounds are inclusive, so cards of the first and the last day are shown.
                if (date1Milli <= cardDateMilli && cardDateMilli <= date2Milli) {
                    filteredCards.add(it)
                }
            } else {
                if (date1 == it.date) filteredCards.add(it)
            }
        }

        if (filteredCards.isEmpty()) {
            Toast.makeText(requireActivity(), getString(R.string.title_record), Toast.LENGTH_SHORT).show()
        } else {
            setupAdapter(filteredCards)
        }
    }

    /**
     * Does nothing when the real-time base already exists. Otherwise it waits until the fragment
     * is resumed, reads the subscription's first value and, if true, opens authorization, whose OK
     * result starts the base through authResult.
     */
    private fun initSync() {
        if (DiaryApp.INSTANCE.realTimeBase == null) {
            lifecycleScope.launchWhenResumed {
                DiaryApp.INSTANCE.billing.subscription.asFlow().first().let {
                    if(it) authResult.launch(Intent(requireContext(), AuthorizationActivity::class.java))
                }
            }
        }
    }

    /**
     * For a single date, the chosen hours and minutes are set on firstDate only after filtering,
     * so they do not change which cards match. A null first date does nothing in either branch.
     */
    override fun onDataSelected(firstDate: Calendar?, secondDate: Calendar?, hours: Int, minutes: Int) {
        if(secondDate == null) {
            firstDate?.let {
                onSelectDateFilter(it, null)
                firstDate.set(Calendar.HOUR_OF_DAY, hours)
                firstDate.set(Calendar.MINUTE, minutes)
            }
        } else {
            firstDate?.let {
                onSelectDateFilter(it, secondDate)
            }
        }
    }

    /**
     * Cancelling the picker leaves whatever list is currently bound.
     */
    override fun onCancelled() {

    }

}
