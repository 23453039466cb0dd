package com.fenralio.diary.util

import android.util.Log
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class   CalendarUtils {

    companion object {

        /**
         * Must be assigned before the parameterless-date overload of dayMonthYearFromDate runs;
         * reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var selectedDate: LocalDate


        // F U N C T I O N S

        // RETURN FORMATTED DATE   DD MMMM YYYY
        fun formattedDate(date: LocalDate): String {
            // No locale is given, so the month name follows the device default locale.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
            return date.format(formatter)
        }


        // RETURN FORMATTED TIME   HH:MM:SS
        fun formattedTime(time: LocalTime): String {
            // hh is the 12-hour clock (01-12) and a adds the AM/PM marker, so 14:05:09 becomes
            // 02:05:09 PM in English.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm:ss a")
            return time.format(formatter)
        }


        // RETURN  MMMM YYYY
        fun monthYearFromDate(date: LocalDate): String {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
            return date.format(formatter)
        }

        // RETURN  dd
        fun dayMonthFromDate(date: LocalDate): String {
            // LocalDate.toString is ISO yyyy-MM-dd, so characters 8-9 are the day of month. This
            // holds only for years 0000-9999, since other years get a sign and extra digits.
            return date.toString().substring(8,10)
        }


        fun yearFromDate(date:LocalDate):String {
            // Characters 0-3 are the year, again only for four-digit years.
            return date.toString().substring(0,4)
        }


        // RETURN  dd MMMM, yyyy
        fun dayMonthYearFromDate(date: LocalDate): String {
            // The fixed English locale keeps month names the same whatever the device language.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM, yyyy", Locale("en", "EN"))
            return date.format(formatter)
        }


        fun dayYearFromDate(date:LocalDate, format: String, langMaj:String, langMin:String): String {
            // Locale takes the language first, so langMin is the language and langMaj the country.
            val myLocale = Locale(langMin, langMaj)
            val formatter = DateTimeFormatter.ofPattern(format, myLocale)

            return date.format(formatter)
        }


        fun dayMonthYearFromDate(format: String, langMaj:String, langMin:String): String {
            val myLocale = Locale(langMin, langMaj)
            val formatter = DateTimeFormatter.ofPattern(format, myLocale)

            return selectedDate.format(formatter)
        }


        // RETURN  MMMM
        fun monthFromDate(date: LocalDate): String {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM", Locale("en", "EN"))
            return date.format(formatter)
        }


        // RETURN  MONTH INDEX (0 = January)
        fun numberMonth(date: LocalDate): Int {

            // This matches English names from monthFromDate. Indexes are zero-based, unlike
            // Month.getValue (1-12), and any name not listed maps to 11.
            return when (monthFromDate(date)) {
                "January" -> { 0 }
                "February" -> { 1 }
                "March" -> { 2 }
                "April" -> { 3 }
                "May" -> { 4 }
                "June" -> { 5 }
                "July" -> { 6 }
                "August" -> { 7 }
                "September" -> { 8 }
                "October" -> { 9 }
                "November" -> { 10 }
                else -> {11}
            }


        }



        /**
         * Returns the Monday-to-Sunday week that contains date, always 7 entries. moinsSix +
         * plusSix is 6 for every weekday. For a Wednesday (2), that is two days before, the date,
         * then four after.
         */
        fun daysInWeek(date: LocalDate): ArrayList<LocalDate> {   // Si c'est vendredi ajouter lundi mardi merc jeudi samedi dimanche
            Log.d("- ##############", "############# daysInWeek :: [${date}]")
            // The 6 is only an initial capacity; the list grows to 7.
            val days: ArrayList<LocalDate> = ArrayList<LocalDate>(6)
            var moinsSix:Int = 0
            var plusSix:Int  = 0
            var valResult:Int = whichDayIs(date)

            when (valResult) {
                0 -> { // ENTIER == LUNDI  Si c est lundi  afficher les 6 jrs apres date actuelle
                    moinsSix = 0
                    plusSix  = 6
                }

                1 -> { // ENTIER == Mardi  Si c est Mardi afficher  le lundi d avant et les jours restant
                    moinsSix = 1
                    plusSix  = 5
                }

                2 -> { // ENTIER == Mercredi  Si c est Mercredi afficher  le lundi Mardi d avant et les jours restant
                    moinsSix = 2
                    plusSix  = 4
                }

                3 -> { // ENTIER == Jeudi  Si c est Jeudi afficher  le lundi Mardi Mercredi d avant et les jours restant
                    moinsSix = 3
                    plusSix  = 3
                }

                4 -> { // ENTIER == vendredi  Si c est vendredi afficher  le lundi Mardi Mercredi Jeudi d avant et les jours restant
                    moinsSix = 4
                    plusSix  = 2
                }

                5 -> { // ENTIER == samedi  Si c est samedi afficher lundi Mardi Mercredi Jeudi vendredi d avant et les jours restant
                    moinsSix = 5
                    plusSix  = 1
                }

                6 -> { // ENTIER == dimanche  Si c est Dimanche afficher lundi Mardi Mercredi Jeudi vendredi samedi d avant
                    moinsSix = 6
                    plusSix  = 0
                }
                else -> {
                    moinsSix = 0
                    plusSix  = 0
                }
            }

            if(moinsSix>0) {
                // Counting down adds the earliest day first, so the list stays in chronological
                // order.
                for (i in moinsSix downTo 1) {
                    days.add(date.minusDays(i.toLong()))
                }
            }

            // The date itself lands at index moinsSix.
            days.add(date)

            if(plusSix>0) {
                for (i in 1..plusSix) {
                    days.add(date.plusDays(i.toLong()))
                }
            }

            return days
        }


        /**
         * Monday is 0 and Sunday is 6, one less than DayOfWeek.getValue. The when covers every
         * enum value, so no else is needed.
         */
        fun whichDayIs(date:LocalDate):Int{

            return  when (date.dayOfWeek) {
                DayOfWeek.MONDAY -> {
                    0
                }
                DayOfWeek.TUESDAY -> {1}
                DayOfWeek.WEDNESDAY -> {2}
                DayOfWeek.THURSDAY -> {3}
                DayOfWeek.FRIDAY -> {4}
                DayOfWeek.SATURDAY -> {5}
                DayOfWeek.SUNDAY -> {6}
            }
        }



        /**
         * Returns date if it is a Sunday, otherwise the nearest earlier Sunday. The loop checks
         * date and the six days before it; seven consecutive days always contain a Sunday.
         */
        fun sundayForDate(date:LocalDate): LocalDate? {
            var current : LocalDate = date
            val  oneWeekAgo:LocalDate = date.minusWeeks(1)
            Log.d("########## ", "###### oneWeekAgo == ${oneWeekAgo} ############")
            Log.d("########## ", "###### date.minusDays(1) == ${date.minusDays(1)} ############")

            Log.d("########## ", "###### current.dayOfWeek == ${date.dayOfWeek} ############")
            Log.d("########## ", "###### DayOfWeek.SUNDAY == ${DayOfWeek.SUNDAY} ############")


            while (current.isAfter(oneWeekAgo)  ) {
                if ( current.dayOfWeek == DayOfWeek.SUNDAY) {
                    return current
                }
                current = current.minusDays(1)
            }

    return null
}

        /**
         * Gives the short English label for a whichDayIs index; any value outside 0-6 gives an
         * empty label.
         */
        fun valDay(valeur:Int):String {
            var  value:String = ""

            when (valeur) {
                0 -> value = "Mon"
                1 -> value = "Tue"
                2 -> value = "Wed"
                3 -> value = "Thu"
                4 -> value = "Fri"
                5 -> value = "Sat"
                6 -> value = "Sun"
            }


            return value
        }
    }
}
