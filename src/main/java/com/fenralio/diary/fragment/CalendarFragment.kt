/*
 * Shows a strip of seven day cells for one week, a header with the selected date, an icon per day
 * for how many diary cards that day holds, and a list of the cards written on the selected day.
 * The selection is stored in two places that must stay in step: CalendarUtils.selectedDate, and
 * posCurrentDay, the cell index into sevenDays (the dates of the shown week). Every way of
 * changing the selection (previous day, next day, tapping a cell, picking a date) first updates
 * those two values. It then calls iniCard, setupListForDate and iniNumberCard, in that order,
 * because the list filters the freshly loaded cards. While the user is subscribed, remote cards
 * that are missing locally are merged into the list, saved through BaseCard, and the display is
 * refreshed.
 */
package com.fenralio.diary.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R
import com.fenralio.diary.activity.DiaryToCreateActivity
import com.fenralio.diary.adapter.JournalAdapter
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import com.fenralio.diary.util.CalendarUtils
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap

class CalendarFragment : Fragment() {
    /**
     * Cards of the selected day. This is the same list object given to the adapter, and the tap
     * handler reads it by adapter position. So it must only be replaced together with a new
     * adapter, as setupListForDate does.
     */
    private var setupArray: ArrayList<Card> = ArrayList()
    /**
     * Each of the five id lists below holds seven view ids in cell order. Index i in any of them,
     * in cadrLinearView and in sevenDays refers to the same day cell.
     */
    private var idNumbers: ArrayList<Int>? = null
    private var idQuantity: ArrayList<Int>? = null
    private var idLinears: ArrayList<Int>? = null
    private var idRelatives: ArrayList<Int>? = null
    private  var idDays: ArrayList<Int>? = null
    private var date453:TextView? = null
    private var tomorrow:TextView? = null
    private var yesterday:TextView? = null
    private var activeCalendar:ImageView? = null
    private var calendarMonth:TextView? = null
    /**
     * All cards from BaseCard in reversed order, reloaded by iniCard. While null, setupListForDate
     * shows an empty list and the remote merge is skipped.
     */
    var cards: ArrayList<Card>? = null
    private var recyclerCard: RecyclerView? = null
    /**
     * Dates of the seven shown cells. The day-step methods overwrite its entries in place when the
     * selection moves past either end, so it must stay a mutable list.
     */
    private var sevenDays:ArrayList<LocalDate>?=null
    /**
     * Index 0 to 6 of the highlighted cell. Every method that changes the selection keeps it equal
     * to the position of CalendarUtils.selectedDate in sevenDays.
     */
    private var posCurrentDay = 0
    private var interView:View?=null
    private var mActivity: Activity? = null
    private var datePicker:DatePickerDialog?=null
    private var cadrLinearView:ArrayList<LinearLayout>?=null
    /**
     * The host is kept only when the context is an Activity; otherwise mActivity stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Conserver l'activité hôte
        if (context is Activity) {
            mActivity = context
        }
    }

    /**
     * Groups the stored cards by day for the week that CalendarUtils.daysInWeek returns for
     * selectedDate. Each day gets a label in the same "MMM d, yyyy" format and language strings
     * that setupListForDate uses. A card is placed only if its date string equals one of these
     * labels exactly, so cards outside that week are dropped. The result is reversed, so index 0
     * is the seventh day; iniNumberCard reverses it back.
     */
    private fun weekCardsList(context: Context): ArrayList<ArrayList<Card>> {
        // Récupérer les cartes de la base de données
        val getCards: ArrayList<Card> = BaseCard(context).getCards!!
        getCards.reverse()

        val dayslabels = ArrayList<String>()
        val weekCards = ArrayList<ArrayList<Card>>()

        val daysOfWeek = CalendarUtils.daysInWeek(CalendarUtils.selectedDate)

        for (i in 0..6) {
            weekCards.add(ArrayList())
            val date = daysOfWeek[i]
            dayslabels.add(CalendarUtils.dayYearFromDate(date, "MMM d, yyyy",getString(
                R.string.LANG
            ),getString(
                R.string.lang
            )))
        }
        for (card in getCards) {
            val index = dayslabels.indexOf(card.date)
            if (index != -1) {
                weekCards[index].add(card)
            }
        }

        weekCards.reverse()
        Log.e("RRR",weekCards.toString())
        return weekCards
    }

    /**
     * Returns the index of the card with this id in the stored list, reversed the same way iniCard
     * reverses it; this is the position passed to the editor. Each call reloads the whole list
     * from BaseCard. If no card has the id, the result is 1.
     */
    private fun idToPosition(id:String):Int{
        val context = requireContext()

        // Récupérer les cartes de la base de données
        val getCards: ArrayList<Card> = BaseCard(context).getCards!!
        getCards.reverse()
        // Vérifier si la clé existe dans la liste des cartes et la numerotée

        for ((pos, card) in getCards.withIndex()) {
            if (card.id == id) {
                return pos
            }
        }
        return 1
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing the previous ones. A tap
     * takes the card at that adapter position in setupArray and converts it to its index in the
     * whole reversed stored list via idToPosition. That index is sent to DiaryToCreateActivity as
     * "selectedPosition".
     */
    private fun setupAdapter(cardsList:ArrayList<Card>) {
        val adapter = JournalAdapter(cardsList)
        adapter.setOnItemClickListener(object : JournalAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                Log.e("gggg","ghgg")
                val intent = Intent(requireActivity(), DiaryToCreateActivity::class.java)
                // Chargement activité
                intent.putExtra("selectedPosition", idToPosition(setupArray[position].id))
                requireActivity().startActivity(intent)
            }
        })

        adapter.setOnLongItemClickListener(object : JournalAdapter.OnLongItemClickListener {
            override fun onItemClick(position: Int, view: View) {
            }
        })

        val manager = LinearLayoutManager(context)
        recyclerCard!!.layoutManager = manager
        recyclerCard!!.adapter = adapter
    }

    /**
     * Order matters here. initIdentif fills the id lists and view fields that every later step
     * reads, and initValue needs them to draw the week. Each listener first moves the selection,
     * then reloads the cards, filters the list and redraws the count icons.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.diary_calendar, container, false) //returning our layout file
        initIdentif(rootView)
        initValue()
        yesterday?.setOnClickListener {
            lastDayOfCalendar()
            iniCard()
            setupListForDate()
            iniNumberCard()
        }
        tomorrow?.setOnClickListener {
            nextDayOfCalendar()
            iniCard()
            setupListForDate()
            iniNumberCard()
        }
        activeCalendar?.setOnClickListener {

            // LocalDate.toString gives "yyyy-MM-dd" for four-digit years, so the fields are cut at
            // fixed offsets. For example, 2024-03-07 gives year 2024, month 3 and day 7; the day
            // slice runs to the end of the string, "07".
            val year = sevenDays!![posCurrentDay].toString().subSequence(0,4).toString().toInt()
            val month = sevenDays!![posCurrentDay].toString().subSequence(5,7).toString().toInt()
            val day = sevenDays!![posCurrentDay].toString().subSequence(8,sevenDays!![posCurrentDay].toString().length).toString().toInt()

            // DatePickerDialog counts months from 0, hence month - 1 here and month + 1 in the
            // callback. The callback's parameters shadow the outer year, month and day.
            // newCalendar rebuilds the week around the picked date before the cards are refreshed.
            datePicker = DatePickerDialog(
                requireContext(), { view, year, month, day ->
                    CalendarUtils.selectedDate =  LocalDate.of(year, month+1, day)
                    newCalendar()
                    iniCard()
                    setupListForDate()
                    iniNumberCard()

                }, year, month - 1, day
            )
            datePicker!!.show()
        }
        // A cell tap selects that index directly. changeSelectedDate needs posCurrentDay to still
        // hold the old index, so the assignment happens only after it returns.
        for (position in 0..6) {

            cadrLinearView!![position].setOnClickListener {

                posCurrentDay = changeSelectedDate(position)
                CalendarUtils.selectedDate = sevenDays!![posCurrentDay]
                iniCard()
                setupListForDate()
                iniNumberCard()
            }
        }


        // Initial display. onResume runs the same three steps again when the fragment resumes.
        iniCard()
        //================Ini Display===================
        setupListForDate()
        iniNumberCard()
        return rootView
    }

    /**
     * Caches the header views, the five id lists and the seven cell LinearLayouts. The other parts
     * of each cell (number, day name, ring) are looked up by id every time they are drawn.
     */
    private fun initIdentif(rootView: View) {
        interView  = rootView
        calendarMonth = rootView.findViewById(R.id.calendarMonth)
        date453 = rootView.findViewById(R.id.date453)
        yesterday = rootView.findViewById(R.id.yesterday)
        tomorrow = rootView.findViewById(R.id.tomorrow)
        recyclerCard = rootView.findViewById(R.id.recycler_card)
        activeCalendar = rootView.findViewById(R.id.active_calendar)
        idNumbers = arrayListOf<Int>(
            R.id.p1,
            R.id.p2,
            R.id.p3,
            R.id.p4,
            R.id.p5,
            R.id.p6,
            R.id.p7

        )
        idQuantity = arrayListOf<Int>(
            R.id.q1,
            R.id.q2,
            R.id.q3,
            R.id.q4,
            R.id.q5,
            R.id.q6,
            R.id.q7

        )
        idLinears = arrayListOf<Int>(
            R.id.linear_1,
            R.id.linear_2,
            R.id.linear_3,
            R.id.linear_4,
            R.id.linear_5,
            R.id.linear_6,
            R.id.linear_7

        )
        idDays = arrayListOf<Int>(
            R.id.first_day,
            R.id.secd_day,
            R.id.third_day,
            R.id.fourth_day,
            R.id.fifth_day,
            R.id.sixth_day,
            R.id.seventh_day
        )
        idRelatives = arrayListOf<Int>(
            R.id.relative_1,
            R.id.relative_2,
            R.id.relative_3,
            R.id.relative_4,
            R.id.relative_5,
            R.id.relative_6,
            R.id.relative_7
        )
        cadrLinearView  = arrayListOf()
        for (i in 0..6){
            cadrLinearView!!.add(rootView.findViewById(idLinears!![i]))
        }
    }

    private fun initValue(){
        // sevenDays must be filled before generateCalendar reads it.
        sevenDays = CalendarUtils.daysInWeek(CalendarUtils.selectedDate)
        // generateCalendar may move selectedDate to today, or to the first day of the week, so the
        // headers are set after it.
        generateCalendar()

        calendarMonth?.text = getMonth(CalendarUtils.numberMonth(CalendarUtils.selectedDate))

        val day = CalendarUtils.dayMonthFromDate(CalendarUtils.selectedDate)
        val month = getMonth(CalendarUtils.numberMonth(CalendarUtils.selectedDate))
        val year = CalendarUtils.yearFromDate(CalendarUtils.selectedDate)

        // The header always has the form "<day> <month name>, <year>", the same shape every other
        // selection path writes.
        date453?.text = "$day $month, $year"
    }

    /**
     * Maps a month number to its name resource, with 0 for January through 10 for November. 11 and
     * any other value, including negative or larger ones, give December.
     */
    fun getMonth(numMont:Int):String{
        val mont = when (numMont) {
            0 -> {
                getString(
                    R.string.janvier
                )
            }
            1 -> {
                getString(
                    R.string.fevrier
                )
            }
            2 -> {
                getString(
                    R.string.mars
                )
            }
            3 -> {
                getString(R.string.avril)
            }
            4 -> {
                getString(R.string.mai)
            }
            5 -> {
                getString(R.string.juin)
            }
            6 -> {
                getString(R.string.juillet)
            }
            7 -> {
                getString(R.string.aout)
            }
            8 -> {
                getString(R.string.septembre)
            }
            9 -> {
                getString(R.string.octobre)
            }
            10 -> {
                getString(R.string.novembre)
            }
            else ->{
                getString(R.string.decembre)
            }
        }
        return mont
    }

    /**
     * Moves the selection one day forward. From cells 0 to 5 it restyles only the new and old
     * cells and updates the header. From cell 6 it replaces the whole window with the seven days
     * after the old last date, selects cell 0 and redraws every cell's name and number. In both
     * cases selectedDate is set from sevenDays at the end, and the caller's card refresh then
     * reads it.
     */
    private fun nextDayOfCalendar(){
        var i: Int
        // The new cell i is styled as selected while posCurrentDay still names the old cell, which
        // is then greyed. posCurrentDay only takes the new value at the end of this branch.
        if (posCurrentDay in 0..5){
                i = posCurrentDay + 1
                val numberCurrent1 = interView!!.findViewById<TextView>(idNumbers!![i])
                val linearCurrent1 = cadrLinearView!![i]

                val dayCurrent1 = interView!!.findViewById<TextView>(idDays!![i])

                val relCurrent1 = interView!!.findViewById<RelativeLayout>(idRelatives!![i])
                linearCurrent1.setBackgroundResource(R.drawable.rectangle_26)
                dayCurrent1?.setTextColor(Color.parseColor("#fdfdfc"))
                numberCurrent1?.setTextColor(Color.parseColor("#fdfdfc"))
                relCurrent1?.setBackgroundResource(R.drawable.ellipse_18_green)

                val numberCurrent2 =interView!!.findViewById<TextView>(idNumbers!![posCurrentDay])
                val linearCurrent2 = cadrLinearView!![posCurrentDay]

                val dayCurrent2 = interView!!.findViewById<TextView>(idDays!![posCurrentDay])

                val relCurrent2 = interView!!.findViewById<RelativeLayout>(idRelatives!![posCurrentDay])
                linearCurrent2.setBackgroundResource(0)
                dayCurrent2?.setTextColor(Color.parseColor("#a5a4a2"))
                numberCurrent2?.setTextColor(Color.parseColor("#a5a4a2"))
                relCurrent2?.setBackgroundResource(R.drawable.ellipse_18_grey)
            calendarMonth?.text = getMonth(CalendarUtils.numberMonth(sevenDays!![i]))

            val day = CalendarUtils.dayMonthFromDate(sevenDays!![i])
            val month = getMonth(CalendarUtils.numberMonth(sevenDays!![i]))
            val year = CalendarUtils.yearFromDate(sevenDays!![i])

            date453?.text = "$day $month, $year"
            posCurrentDay = i
        }else if(posCurrentDay == 6){
            // Passer à la semaine suivante à partir du dernier jour affiché
            i= 6

            // Each new date is one day after the entry written just before it. The chain starts
            // from the old last date, which is read before index 6 is overwritten. For example, a
            // window of the 1st to the 7th becomes the 8th to the 14th.
            for (x in 0..6){
                if (x==0){
                    sevenDays!![x] = sevenDays!![i].plusDays(1)
                    i =0
                }else{
                    sevenDays!![x] = sevenDays!![i].plusDays(1)
                    i++
                }
            }
            calendarMonth?.text = getMonth(CalendarUtils.numberMonth(sevenDays!![0]))

            val day = CalendarUtils.dayMonthFromDate(sevenDays!![0])
            val month = getMonth(CalendarUtils.numberMonth(sevenDays!![0]))
            val year = CalendarUtils.yearFromDate(sevenDays!![0])

            date453?.text = "$day $month, $year"

            posCurrentDay = 0
            for (position in 0..6) {
                val numberCurrent = interView!!.findViewById<TextView>(idNumbers!![position])
                val linearCurrent = cadrLinearView!![position]

                val dayCurrent = interView!!.findViewById<TextView>(idDays!![position])

                val relCurrent = interView!!.findViewById<RelativeLayout>(idRelatives!![position])
                // Names and numbers are rewritten here, unlike in the in-week branch, because
                // every date in the window changed. The number is the day slice of the ISO string,
                // so the 9th shows "09".
                val day = CalendarUtils.valDay(CalendarUtils.whichDayIs(sevenDays!![position]))
                var dayNum = sevenDays!![position].toString()
                dayCurrent.text = day
                numberCurrent.text = dayNum.subSequence(8,sevenDays!![position].toString().length)

                if (position == posCurrentDay) {
                    linearCurrent.setBackgroundResource(R.drawable.rectangle_26)
                    dayCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                    numberCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                    relCurrent?.setBackgroundResource(R.drawable.ellipse_18_green)

                    posCurrentDay = position

                } else {
                    linearCurrent.setBackgroundResource(0)
                    dayCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                    numberCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                    relCurrent?.setBackgroundResource(R.drawable.ellipse_18_grey)
                }
            }

        }

        // Keeps selectedDate equal to the highlighted cell's date, which the list filter and the
        // week counts both read.
        CalendarUtils.selectedDate = sevenDays!![posCurrentDay]
    }

    /**
     * Mirror of nextDayOfCalendar going backward. From cells 1 to 6 the selection moves one cell
     * left. From cell 0 the window becomes the seven days before the old first date, and cell 6 is
     * selected.
     */
    private fun lastDayOfCalendar(){
        var i: Int
        if (posCurrentDay in 1..6){
            i = posCurrentDay - 1
            val numberCurrent1 = interView!!.findViewById<TextView>(idNumbers!![i])
            val linearCurrent1 = cadrLinearView!![i]

            val dayCurrent1 = interView!!.findViewById<TextView>(idDays!![i])

            val relCurrent1 = interView!!.findViewById<RelativeLayout>(idRelatives!![i])
            linearCurrent1.setBackgroundResource(R.drawable.rectangle_26)
            dayCurrent1?.setTextColor(Color.parseColor("#fdfdfc"))
            numberCurrent1?.setTextColor(Color.parseColor("#fdfdfc"))
            relCurrent1?.setBackgroundResource(R.drawable.ellipse_18_green)


            val numberCurrent2 =interView!!.findViewById<TextView>(idNumbers!![posCurrentDay])
            val linearCurrent2 = cadrLinearView!![posCurrentDay]

            val dayCurrent2 =interView!!.findViewById<TextView>(idDays!![posCurrentDay])

            val relCurrent2 = interView!!.findViewById<RelativeLayout>(idRelatives!![posCurrentDay])
            linearCurrent2.setBackgroundResource(0)
            dayCurrent2?.setTextColor(Color.parseColor("#a5a4a2"))
            numberCurrent2?.setTextColor(Color.parseColor("#a5a4a2"))
            relCurrent2?.setBackgroundResource(R.drawable.ellipse_18_grey)

            calendarMonth?.text = getMonth(CalendarUtils.numberMonth(sevenDays!![i]))

            val day = CalendarUtils.dayMonthFromDate(sevenDays!![i])
            val month = getMonth(CalendarUtils.numberMonth(sevenDays!![i]))
            val year = CalendarUtils.yearFromDate(sevenDays!![i])

            date453?.text = "$day $month, $year"
            posCurrentDay = i

        }else if(posCurrentDay == 0){
            // Passer à la semaine précédente à partir du premier jour affiché
            i= 0

            // Runs from the top index down. Index 6 takes the old first date minus one, read
            // before index 0 is overwritten; each lower index is then one day before the entry
            // just written. For example, a window of the 8th to the 14th becomes the 1st to the
            // 7th.
            for (x in 6 downTo  0){
                if (x==6){
                    sevenDays!![x] = sevenDays!![i].minusDays(1)
                    i =6
                }else{
                    sevenDays!![x] = sevenDays!![i].minusDays(1)
                    i--
                }
            }
            calendarMonth?.text = getMonth(CalendarUtils.numberMonth(sevenDays!![6]))

            val day = CalendarUtils.dayMonthFromDate(sevenDays!![6])
            val month = getMonth(CalendarUtils.numberMonth(sevenDays!![6]))
            val year = CalendarUtils.yearFromDate(sevenDays!![6])

            date453?.text = "$day $month, $year"

            posCurrentDay = 6
            for (position in 0..6) {
                val numberCurrent = interView!!.findViewById<TextView>(idNumbers!![position])
                val linearCurrent = cadrLinearView!![position]

                val dayCurrent = interView!!.findViewById<TextView>(idDays!![position])

                val relCurrent = interView!!.findViewById<RelativeLayout>(idRelatives!![position])
                val day = CalendarUtils.valDay(CalendarUtils.whichDayIs(sevenDays!![position]))
                var dayNum = sevenDays!![position].toString()
                dayCurrent.text = day
                numberCurrent.text = dayNum.subSequence(8,sevenDays!![position].toString().length)

                if (position == posCurrentDay) {
                    linearCurrent.setBackgroundResource(R.drawable.rectangle_26)
                    dayCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                    numberCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                    relCurrent?.setBackgroundResource(R.drawable.ellipse_18_green)

                    posCurrentDay = position

                } else {
                    linearCurrent.setBackgroundResource(0)
                    dayCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                    numberCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                    relCurrent?.setBackgroundResource(R.drawable.ellipse_18_grey)
                }
            }

        }

        CalendarUtils.selectedDate = sevenDays!![posCurrentDay]

    }

    /**
     * Writes the day numbers of sevenDays and highlights the cell whose date equals
     * LocalDate.now(). That index becomes posCurrentDay and its date becomes selectedDate. If
     * today is not in the window, currentDay stays 0 and the selection falls on the first cell.
     */
    private fun generateCalendar() {

        var position = 0
        var currentDay = 0
        while (position<7) {

            val numberCurrent = interView!!.findViewById<TextView>(idNumbers!![position])
            val linearCurrent = cadrLinearView!![position]

            val dayCurrent = interView!!.findViewById<TextView>(idDays!![position])

            val relCurrent = interView!!.findViewById<RelativeLayout>(idRelatives!![position])

            var dayNum = sevenDays!![position].toString()
            numberCurrent.text = dayNum.subSequence(8,sevenDays!![position].toString().length)

            if (sevenDays!![position] == LocalDate.now()) {
                linearCurrent.setBackgroundResource(R.drawable.rectangle_26)
                dayCurrent?.setTextColor(Color.parseColor("#fdfdfc"))
                numberCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                relCurrent?.setBackgroundResource(R.drawable.ellipse_18_green)

                currentDay = position
            } else {
                linearCurrent.setBackgroundResource(0)
                dayCurrent?.setTextColor(Color.parseColor("#a5a4a2"))
                numberCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                relCurrent?.setBackgroundResource(R.drawable.ellipse_18_grey)
            }
            position++
        }
        CalendarUtils.selectedDate = sevenDays!![currentDay]
        posCurrentDay = currentDay

    }

    /**
     * Rebuilds the window as the week that CalendarUtils.daysInWeek returns for selectedDate,
     * which the date picker has just set, and rewrites the header. It highlights the cell equal to
     * selectedDate and stores that index in posCurrentDay. If no cell matches, posCurrentDay keeps
     * its old value.
     */
    private fun newCalendar(){
        calendarMonth?.text = getMonth(CalendarUtils.numberMonth(CalendarUtils.selectedDate))

        sevenDays = CalendarUtils.daysInWeek(CalendarUtils.selectedDate)

        val day = CalendarUtils.dayMonthFromDate(CalendarUtils.selectedDate)
        val month = getMonth(CalendarUtils.numberMonth(CalendarUtils.selectedDate))
        val year = CalendarUtils.yearFromDate(CalendarUtils.selectedDate)

        date453?.text = "$day $month, $year"

        var i = 0
        while (i<7) {

            val numberCurrent = interView!!.findViewById<TextView>(idNumbers!![i])
            val linearCurrent = cadrLinearView!![i]

            val dayCurrent = interView!!.findViewById<TextView>(idDays!![i])

            val relCurrent = interView!!.findViewById<RelativeLayout>(idRelatives!![i])

            var dayNum = sevenDays!![i].toString()
            numberCurrent.text = dayNum.subSequence(8,sevenDays!![i].toString().length)

            if (sevenDays!![i] == CalendarUtils.selectedDate)  {
                linearCurrent.setBackgroundResource(R.drawable.rectangle_26)
                dayCurrent?.setTextColor(Color.parseColor("#fdfdfc"))
                numberCurrent.setTextColor(Color.parseColor("#fdfdfc"))
                relCurrent?.setBackgroundResource(R.drawable.ellipse_18_green)
                posCurrentDay = i
            } else {
                linearCurrent.setBackgroundResource(0)
                dayCurrent?.setTextColor(Color.parseColor("#a5a4a2"))
                numberCurrent.setTextColor(Color.parseColor("#a5a4a2"))
                relCurrent?.setBackgroundResource(R.drawable.ellipse_18_grey)
            }
            i++
        }
    }

    /**
     * Writes the header for the tapped cell, greys the old cell, highlights the tapped one, and
     * returns the tapped index unchanged for the caller to store.
     */
    private fun changeSelectedDate(current:Int):Int{
        calendarMonth?.text = getMonth(CalendarUtils.numberMonth(sevenDays!![current]))

        val day = CalendarUtils.dayMonthFromDate(sevenDays!![current])
        val month = getMonth(CalendarUtils.numberMonth(sevenDays!![current]))
        val year = CalendarUtils.yearFromDate(sevenDays!![current])


        date453?.text = "$day $month, $year"

            // posCurrentDay still holds the previous selection here; it is greyed before cell current is
            // highlighted, so tapping the selected day keeps it highlighted. The caller stores the
            // returned index afterwards.
            val numberCurrent1 =interView!!.findViewById<TextView>(idNumbers!![posCurrentDay])
            val linearCurrent1 = interView!!.findViewById<LinearLayout>(idLinears!![posCurrentDay])

            val dayCurrent1 = interView!!.findViewById<TextView>(idDays!![posCurrentDay])

            val relCurrent1 = interView!!.findViewById<RelativeLayout>(idRelatives!![posCurrentDay])
            linearCurrent1?.setBackgroundResource(0)
            dayCurrent1?.setTextColor(Color.parseColor("#a5a4a2"))
            numberCurrent1?.setTextColor(Color.parseColor("#a5a4a2"))
            relCurrent1?.setBackgroundResource(R.drawable.ellipse_18_grey)

            val numberCurrent =interView!!.findViewById<TextView>(idNumbers!![current])
            val linearCurrent = interView!!.findViewById<LinearLayout>(idLinears!![current])

            val dayCurrent = interView!!.findViewById<TextView>(idDays!![current])

            val relCurrent = interView!!.findViewById<RelativeLayout>(idRelatives!![current])
            linearCurrent?.setBackgroundResource(R.drawable.rectangle_26)
            dayCurrent?.setTextColor(Color.parseColor("#fdfdfc"))
            numberCurrent?.setTextColor(Color.parseColor("#fdfdfc"))
            relCurrent?.setBackgroundResource(R.drawable.ellipse_18_green)

        return current

    }

    // Mise à jour de l'affichage des cartes du jour sélectionné
    internal fun setupListForDate() {
        // The label for the selected day must use the same format and language strings as the
        // stored card dates, because cards are matched by exact string equality. A card whose date
        // string differs in any way, such as the language of the month name, is not listed.
        val lang = getString(R.string.LANG)
        val langL = getString(R.string.lang)
        val day = CalendarUtils.dayMonthYearFromDate("MMM d, yyyy",lang,langL)
        // A fresh list rather than a cleared one, so the previous adapter's data is never changed
        // under it before the new adapter replaces it.
        setupArray = ArrayList()

        if (cards != null) {
            for (card in cards!!) {

                // Si la date de la carte correspond à la date sélectionnée, l'ajouter à la liste
                if (day == card.date) {
                    // Retirer les balises d'image du texte affiché
                    var start = card.text.indexOf("<img")
                    // Each pass deletes one tag, from "<img" through the next ">", then searches
                    // again from the start; for example, "a<img src=x>b" becomes "ab". An "<img"
                    // with no closing ">" ends the loop and stays in the text. card.text is
                    // changed on the object inside cards, so anything that later reads that list
                    // sees the stripped text.
                    while (start != -1){
                        val end = card.text.indexOf(">", start)
                        if (end == -1) {
                            break
                        }
                        val stringBuilder = StringBuilder(card.text)
                        stringBuilder.delete(start, end + ">".length)
                        card.text = stringBuilder.toString()
                        start = card.text.indexOf("<img")
                    }
                    setupArray.add(card)
                }
            }
        }
        setupAdapter(setupArray)
    }

    /**
     * Replaces cards with a fresh load, reversed in the same order used by idToPosition and
     * weekCardsList. If BaseCard returns null, the !! throws.
     */
    private fun iniCard(){
        // Récupérer les cartes de la base de données
        cards = BaseCard(requireActivity()).getCards
        cards!!.reverse()
    }

    // Mise à jour des indicateurs du nombre de cartes pour chaque jour de la semaine
    internal fun iniNumberCard(){
        val context = requireContext()
        val listCards = weekCardsList(context)
        // weekCardsList returns the week with the last day first, so this reversal restores cell
        // order: index j is cell j.
        listCards.reverse()
        var j =0
        while (j < listCards.size){
            val cardList = listCards[j]
            // Zero cards shows q4, one shows q1, two show q2, and three or more show q3; for
            // example, a day with five cards gets q3.
            val iconVal = if (cardList.isNotEmpty()) {
                if (cardList.size < 2) {
                    R.drawable.q1
                } else if (cardList.size < 3) {
                    R.drawable.q2
                } else {
                    R.drawable.q3
                }
            } else {
                R.drawable.q4
            }

            val quantity = interView!!.findViewById<ImageView>(idQuantity!![j])
            quantity.setImageResource(iconVal)
            j++
        }
    }

    /**
     * Merges remote cards into the local list, but only for subscribers. The coroutine suspends
     * until the subscription LiveData emits its first value; if that value is false, nothing is
     * observed. Otherwise each emission of cardsMap is processed below while the view lifecycle is
     * active, until onPause removes the observer.
     */
    private fun importCardsFromRemoteBase() {

        lifecycleScope.launchWhenCreated {
            val isSubscribed = DiaryApp.INSTANCE.billing.subscription.asFlow().first()
            if(!isSubscribed) {
                return@launchWhenCreated
            }
            DiaryApp.INSTANCE.realTimeBase?.cardsMap?.observe(viewLifecycleOwner) { cardsRemoteMap ->
                if (cardsRemoteMap.isNullOrEmpty()) return@observe
                val cardsLocal = cards ?: return@observe
                // Merging runs only when the remote map has more entries than the local list. With
                // 5 local and 5 remote cards nothing happens, even if their ids differ.
                if (cardsLocal.size >= cardsRemoteMap.size) return@observe
                // Returns the list to the order BaseCard gives. cardsLocal is the same object as
                // cards, so the whole merge changes cards in place.
                cardsLocal.reverse()
                val localCardsMap = LinkedHashMap<String, Card>()
                for (card in cardsLocal) {
                    localCardsMap[card.id] = card
                }
                // couple of cards that are missing from the local list
                val added = LinkedHashMap<String, Card>()
                // Remote entries are compared by map key against each local card.id. For example,
                // with 3 local cards and 5 remote entries that include those 3 ids, 2 cards are
                // added.
                for (couple in cardsRemoteMap) {
                    if(localCardsMap.containsKey(couple.key)) continue
                    added[couple.key] = couple.value
                }
                // adding the missing cards to the local list
                for (value in added.values) {
                    cardsLocal.add(value)
                }
                if (cardsLocal.size > 1) {
                    // Sorting by positionInArray places the new cards among the old ones. The
                    // reversal that follows restores the reversed order the rest of the fragment
                    // expects.
                    cardsLocal.sortBy { it.positionInArray }
                }
                cardsLocal.reverse()
                // Stored as well, before setupListForDate cuts their images, since idToPosition, the
                // editor and the week counts read the file. Cards already there, as when MainFragment
                // stored them first, are not added twice, and then the file is not written again.
                val storedCards = BaseCard(requireActivity()).getCards!!
                if (storedCards.addAll(added.values.filter { card -> storedCards.none { it.id == card.id } }))
                    BaseCard(requireActivity()).writeCardsToFile(storedCards)

                // Rebuilds the list from the merged in-memory cards without reloading. The week
                // counts, by contrast, read the file, which already holds the new cards at this
                // point.
                setupListForDate()
                iniNumberCard()
            }
        }
    }

    /**
     * Reloads and redraws every time the fragment resumes, so changes made to the stored cards
     * while it was paused are shown. It then registers the remote observer again.
     */
    override fun onResume() {
        super.onResume()
        iniCard()
        setupListForDate()
        iniNumberCard()
        importCardsFromRemoteBase()
    }

    override fun onPause() {
        super.onPause()
        // Removes every observer on cardsMap bound to viewLifecycleOwner. The observer added by
        // the next onResume is then the only one, so one emission does not trigger several merges.
        DiaryApp.INSTANCE.realTimeBase?.cardsMap?.removeObservers(viewLifecycleOwner)
    }

    // Retourner une instance CalendarFragment
    fun newInstance(): CalendarFragment {
        // Returns a new fragment on each call, not the instance it is called on.
        return CalendarFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
