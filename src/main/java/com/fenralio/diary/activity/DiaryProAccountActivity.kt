/*
 * Lets the user pick a monthly or yearly subscription by scrolling a horizontal strip, and hands
 * the chosen product id to the shared Billing instance when Buy is tapped.
 */
package com.fenralio.diary.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R

class DiaryProAccountActivity : AppCompatActivity() {
    /**
     * This is the product id passed to billing.buy. It stays monthly until the strip is scrolled.
     */
    private var subType = "sub_month"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.diary_pro_account)
        // Scrolling past half the view's width selects yearly. With a 1000 px view, scrollX 501
        // gives sub_year and 500 gives sub_month.
        findViewById<HorizontalScrollView>(R.id.hsvTypeSub).setOnScrollChangeListener {
                view: View,
                scrollX: Int,
                _: Int,
                _: Int,
                _: Int,
                ->
            subType = if (scrollX > view.width / 2) "sub_year" else "sub_month"
        }
        findViewById<TextView>(R.id.cancel_button).setOnClickListener { finish() }
        findViewById<Button>(R.id.buy).setOnClickListener {
            DiaryApp.INSTANCE.billing.buy(subType, this)
        }
    }

}
