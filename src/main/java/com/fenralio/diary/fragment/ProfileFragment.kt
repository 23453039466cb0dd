/*
 * Runs the profile screen: a seven-point line chart of how many locally stored cards fall on each
 * weekday of the current week, and a row of bonus stars driven by a counter in SharedPreferences.
 * onCreateView builds the chart once and wires the share button, which raises the counter by 1000
 * and redraws the stars. setupBonuses reads the counter again on every onResume and after each
 * share tap, so the stars follow the stored value. weekCardsList groups cards by exact match of
 * their date string against the formatted dates of the last seven days.
 */
package com.fenralio.diary.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.db.williamchart.view.LineChartView
import com.fenralio.diary.R
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class ProfileFragment: Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    private var mActivity: Activity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) mActivity = context
    }

    //week days in array : string Date for compare
    private fun weekCardsList(context: Context): ArrayList<ArrayList<Card>> {
        val cards = BaseCard(context).getCards!!
        cards.reverse()
        val stack: ArrayList<ArrayList<Card>> = ArrayList()
        // The pattern and locale must produce exactly the strings held in card.date, or indexOf
        // finds no match and the card lands in no bucket.
        val sdf = SimpleDateFormat("MMM d, yyyy", Locale(context.getString(R.string.lang), context.getString(R.string.LANG)))
        val calendar = GregorianCalendar()
        val weekArrayStringDate = ArrayList<String>()
        // Each pass formats the calendar's current day and then steps back one day, so the date
        // list runs today, yesterday, and on back to six days ago.
        for (i in 6 downTo 0) {
            stack.add(ArrayList())
            weekArrayStringDate.add(sdf.format(calendar.time))
            calendar.add(GregorianCalendar.DAY_OF_YEAR, - 1)
        }
        for (card in cards){
            val d = card.date
            val index = weekArrayStringDate.indexOf(d)
            if (index != -1) stack[index].add(card)
        }
        // Flipping the list makes it oldest first, which is the indexing onCreateView relies on.
        stack.reverse()
        Log.e("RRR", stack.toString())
        return stack
    }

    private fun setupBonuses(v: View){
        val star1 = v.findViewById<LinearLayout>(R.id.star1)
        val star2 = v.findViewById<LinearLayout>(R.id.star2)
        val star3 = v.findViewById<LinearLayout>(R.id.star3)
        val star4 = v.findViewById<LinearLayout>(R.id.star4)
        val star5 = v.findViewById<LinearLayout>(R.id.star5)
        val countBonuses = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
                .getInt("countBonuses", 0)
        // The thresholds are cumulative, so every one reached adds a star. For example, 12000
        // bonuses pass 1000, 5000 and 10000, giving three stars.
        var countStars = 0
        if (countBonuses >= 1000) {
            star1.alpha = 1F
            countStars++
            v.findViewById<LinearLayout>(R.id.u1Gold).visibility = View.VISIBLE
        }
        if (countBonuses >= 5000) {
            star2.alpha = 1F
            countStars++
        }
        if (countBonuses >= 10000) {
            star3.alpha = 1F
            countStars++
            v.findViewById<LinearLayout>(R.id.u3Gold).visibility = View.VISIBLE
        }
        if (countBonuses >= 50000) {
            star4.alpha = 1F
            countStars++
            v.findViewById<LinearLayout>(R.id.u4Gold).visibility = View.VISIBLE
        }
        if (countBonuses >= 100000) {
            star5.alpha = 1F
            countStars++
            v.findViewById<LinearLayout>(R.id.u5Gold).visibility = View.VISIBLE
        }
        // The "#" placeholder in the string resource is replaced by the star count.
        v.findViewById<TextView>(R.id.countStars).text = requireContext().resources.getString(R.string.you_have_earned_of_x_awards)
            .replace("#", countStars.toString())
        star1.setOnClickListener { Toast.makeText(requireContext(), "1 000 бонусов", Toast.LENGTH_SHORT).show() }
        star2.setOnClickListener { Toast.makeText(requireContext(), "5 000 бонусов", Toast.LENGTH_SHORT).show() }
        star3.setOnClickListener { Toast.makeText(requireContext(), "10 000 бонусов", Toast.LENGTH_SHORT).show() }
        star4.setOnClickListener { Toast.makeText(requireContext(), "50 000 бонусов", Toast.LENGTH_SHORT).show() }
        star5.setOnClickListener { Toast.makeText(requireContext(), "100 000 бонусов", Toast.LENGTH_SHORT).show() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.diary_profile, container, false)
        val lineChartView = v.findViewById<LineChartView>(R.id.lineChart)
        // Today's weekday, Monday 0 to Sunday 6, as the chart's labels run.
        val day = (GregorianCalendar().get(GregorianCalendar.DAY_OF_WEEK) + 5) % 7
        val cardsPointsList = weekCardsList(requireContext())
        val cardsPoints: ArrayList<Float> = ArrayList()
        // cardsPoints[i] is weekday i of this week, Monday 0, which is bucket i + 6 - day. A day
        // counts only up to today and if it holds cards, otherwise 0.1f is plotted. On a Wednesday
        // day is 2, so Monday to Wednesday take buckets 4 to 6.
        for (i in 0..6) {
            if (i <= day && cardsPointsList[i + 6 - day].isNotEmpty()) {
                cardsPoints.add(cardsPointsList[i + 6 - day].size.toFloat())
            } else cardsPoints.add(0.1f)
        }
        val data: List<Pair<String, Float>> = listOf("Пн" to cardsPoints[0], "Вт" to cardsPoints[1], "Ср" to cardsPoints[2],
            "Чт" to cardsPoints[3], "Пт" to cardsPoints[4], "Сб" to cardsPoints[5], "Вс" to cardsPoints[6])
        lineChartView.animate(data)

        v.findViewById<RelativeLayout>(R.id.getMore).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here")
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.fenralio.diary")
            startActivity(Intent.createChooser(intent, "Shearing Option"))
            // The bonus is granted once the chooser is launched, whether or not anything is
            // actually shared.
            incBonuses(1000)
            // This runs right after incBonuses, so it already sees the new value, because apply
            // updates the in-memory preferences at once.
            setupBonuses(v)
        }
        return v
    }

    /**
     * Reads the counter, adds the bonus, and writes the result back under the same key and
     * preferences file that setupBonuses reads.
     */
    private fun incBonuses(bonus: Int){
        val s = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        val countBonuses = s.getInt("countBonuses", 0)
        s.edit().putInt("countBonuses", countBonuses + bonus).apply()
        Toast.makeText(requireContext(), "+$bonus бонусов", Toast.LENGTH_SHORT).show()
    }

    /**
     * The stars are redrawn here rather than in onCreateView, so a counter changed while the
     * fragment was in the background shows up when it returns.
     */
    override fun onResume() {
        super.onResume()
        setupBonuses(requireView())
    }

    fun newInstance(): ProfileFragment {
        return ProfileFragment()
    }

}
