/*
 * Collects a support message from the user and hands it to an email app, or dismisses the screen,
 * recording the choice in the package-named shared preferences. Send marks the review as complete
 * and removes the repeat-week timestamp, while cancel and the back button store the current time
 * under that key instead. Both paths finish the activity.
 */
package com.fenralio.diary.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fenralio.diary.R
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

/**
 * The suppression covers the overridden onBackPressed, which newer platform versions deprecate.
 */
@Suppress("DEPRECATION")
class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        val activity = this

        findViewById<TextView>(R.id.send).apply {
            setOnClickListener {
                val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean(MainActivity.REVIEW_COMPLETE, true).apply()
                sharedPreferences.edit().remove(MainActivity.REVIEW_REPEAT_WEEK).apply()
                val intent = Intent(Intent.ACTION_SEND)
                val model = Build.MODEL
                val androidVersion = Build.VERSION.RELEASE

                // The body is the typed text followed by a separator line, a fixed version label,
                // the device model and the Android release.
                val mes = activity.findViewById<TextInputLayout>(R.id.editLayout).editText!!.text.toString() +
                        "\n_____________________\nVersion: 1.8\nDevice: $model\n" +
                                "Android OS $androidVersion".trimIndent()

                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Письмо в поддержку Diary"
                )
                intent.putExtra(Intent.EXTRA_TEXT, mes)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))

                // The mailto selector limits the chooser to email apps, while the ACTION_SEND
                // extras still carry the subject, body and recipient.
                intent.selector = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                activity.startActivity(intent)
                activity.finish()
            }
        }

        findViewById<TextView>(R.id.cancel_button).apply {
            setOnClickListener {
                activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
                    .putLong(MainActivity.REVIEW_REPEAT_WEEK, Calendar.getInstance().timeInMillis).apply()
                activity.finish()
            }
        }
    }

    /**
     * Back runs the cancel listener, so leaving this way also records the repeat-week timestamp.
     */
    override fun onBackPressed() { findViewById<TextView>(R.id.cancel_button).callOnClick() }

}
