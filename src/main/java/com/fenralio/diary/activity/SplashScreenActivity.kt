/*
 * Shows the splash layout for a short delay, then opens the biometric screen and finishes itself,
 * so Back does not return here. Because the launch runs in lifecycleScope, it is cancelled if the
 * activity is destroyed before the delay ends.
 */
package com.fenralio.diary.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenralio.diary.activity.biometric.BiometricActivity
import com.fenralio.diary.databinding.ActivitySplashScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Delay in milliseconds before the biometric screen is started.
     */
    private val timer = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs: SharedPreferences =
            getSharedPreferences(packageName, MODE_PRIVATE)
        prefs.getBoolean("mustRunAuthorization", true)

        lifecycleScope.launch {
            delay(timer)

            val intent = Intent(this@SplashScreenActivity, BiometricActivity::class.java)

            startActivity(intent)
            finish()
        }
    }
}
