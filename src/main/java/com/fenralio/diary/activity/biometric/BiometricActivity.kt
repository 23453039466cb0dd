/*
 * Guards entry to MainActivity behind either a strong biometric check or a four-digit PIN stored
 * in this activity's own preferences. On create it shows the biometric prompt at once and wires
 * the keypad so that each press changes the password held in BiometricViewModel. The activity
 * observes that LiveData, and on each change it checks a full PIN, saves one on first use, and
 * recolours the four progress dots. Every success path starts MainActivity and finishes this
 * activity, so the lock screen does not stay on the back stack.
 */
package com.fenralio.diary.activity.biometric

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.fenralio.diary.R
import com.fenralio.diary.activity.MainActivity
import com.fenralio.diary.databinding.ActivityBiometricBinding

class BiometricActivity : AppCompatActivity() {

    companion object {
        /**
         * The ViewModel uses this to cap input, and the observer treats an entry as complete only
         * at this length, matching the four dots.
         */
        const val PASSWORD_MAX_LENGTH = 4
        private const val PASSWORD_EXISTS = "PASSWORD_EXISTS"
        private const val PASSWORD = "PASSWORD"
    }

    private lateinit var binding: ActivityBiometricBinding
    private lateinit var viewModel: BiometricViewModel
    /**
     * getPreferences uses a file named after this activity, so the PIN keys are separate from the
     * package-wide preferences used by SupportActivity.
     */
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiometricBinding.inflate(layoutInflater)
        // The ViewModel outlives configuration changes, so a partly typed PIN survives rotation.
        viewModel = ViewModelProvider(this)[BiometricViewModel::class.java]
        // Must be set before setupUI, because initPassword reads PASSWORD_EXISTS.
        prefs = getPreferences(Context.MODE_PRIVATE)
        setContentView(binding.root)
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        initBiometric()
        initPassword()
    }

    private fun setupObservers() {
        viewModel.password.observe(this) {
            // With a stored PIN, only a four-digit entry is judged. For example, with "1234"
            // stored, "1235" shows the wrong-password hint and clears, and the observer then runs
            // again with "" and greys all dots.
            if (prefs.getBoolean(PASSWORD_EXISTS, false)) {
                if (it.length == PASSWORD_MAX_LENGTH && it == prefs.getString(PASSWORD, null))
                    authenticationSucceeded()
                else if (it.length == PASSWORD_MAX_LENGTH) {
                    applyHint(getString(R.string.wrong_pass))
                    viewModel.clearPass()
                }
            } else if (!prefs.getBoolean(PASSWORD_EXISTS, false) && it.length == PASSWORD_MAX_LENGTH) {
                applyHint(getString(R.string.pass_saved))
                prefs.edit().putString(PASSWORD, it).apply()
                prefs.edit().putBoolean(PASSWORD_EXISTS, true).apply()
                authenticationSucceeded()
            }

            // Highlight as many dots as digits entered
            when (it.length) {
                0 -> {
                    binding.ivDot1.setColorFilter(getColor(R.color.gray))
                    binding.ivDot2.setColorFilter(getColor(R.color.gray))
                    binding.ivDot3.setColorFilter(getColor(R.color.gray))
                    binding.ivDot4.setColorFilter(getColor(R.color.gray))
                }
                1 -> {
                    binding.ivDot1.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot2.setColorFilter(getColor(R.color.gray))
                    binding.ivDot3.setColorFilter(getColor(R.color.gray))
                    binding.ivDot4.setColorFilter(getColor(R.color.gray))
                }
                2 -> {
                    binding.ivDot1.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot2.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot3.setColorFilter(getColor(R.color.gray))
                    binding.ivDot4.setColorFilter(getColor(R.color.gray))
                }
                3 -> {
                    binding.ivDot1.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot2.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot3.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot4.setColorFilter(getColor(R.color.gray))
                }
                4 -> {
                    binding.ivDot1.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot2.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot3.setColorFilter(getColor(R.color.teal_700))
                    binding.ivDot4.setColorFilter(getColor(R.color.teal_700))
                }
            }
        }
    }

    private fun initBiometric() {
        // The main executor delivers the callbacks on the UI thread, where authenticationSucceeded
        // can start MainActivity.
        val executor = ContextCompat.getMainExecutor(this)

        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors and failed attempts only call super, leaving the keypad as the fallback.
                override fun onAuthenticationError(errorCode: Int,
                                                   errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    authenticationSucceeded()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })

        // The title joins two strings with no separator. Because only BIOMETRIC_STRONG is allowed,
        // the library requires the negative button text.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("${getString(R.string.enter_in)}${getString(R.string.app_name)}")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        // This runs from onCreate and again from the fingerprint button, building a new prompt
        // each time.
        biometricPrompt.authenticate(promptInfo)
    }

    private fun initPassword() {
        // Each button appends its digit, and the ViewModel ignores presses once four digits are
        // held.
        binding.button0.setOnClickListener { viewModel.addCharPass(0) }
        binding.button1.setOnClickListener { viewModel.addCharPass(1) }
        binding.button2.setOnClickListener { viewModel.addCharPass(2) }
        binding.button3.setOnClickListener { viewModel.addCharPass(3) }
        binding.button4.setOnClickListener { viewModel.addCharPass(4) }
        binding.button5.setOnClickListener { viewModel.addCharPass(5) }
        binding.button6.setOnClickListener { viewModel.addCharPass(6) }
        binding.button7.setOnClickListener { viewModel.addCharPass(7) }
        binding.button8.setOnClickListener { viewModel.addCharPass(8) }
        binding.button9.setOnClickListener { viewModel.addCharPass(9) }
        binding.buttonDel.setOnClickListener { viewModel.deleteCharPass() }
        binding.buttonFinger.setOnClickListener { initBiometric() }
        // The hint only asks the user to create a PIN while none is stored.
        if (!prefs.getBoolean(PASSWORD_EXISTS, false)) applyHint(getString(R.string.create_pass))
    }

    private fun authenticationSucceeded() {
        // finish() removes this screen, so pressing back from MainActivity does not return to the
        // lock.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun applyHint(string: String) {
        binding.tvHint.text = string
    }

}
