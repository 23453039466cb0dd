/*
 * Holds the digits entered so far as a LiveData string that starts empty. Appends are ignored once
 * it reaches PASSWORD_MAX_LENGTH, so "1234" plus 5 stays "1234", and deleting from an empty string
 * leaves it empty.
 */
package com.fenralio.diary.activity.biometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BiometricViewModel : ViewModel() {

    private val _password = MutableLiveData("")
    val password: LiveData<String> = _password

    fun addCharPass(char: Int) {
        val value = password.value
        if (value != null) {
            if (value.length < BiometricActivity.PASSWORD_MAX_LENGTH) _password.value = value + char
        }
    }

    fun deleteCharPass() {
        _password.value = password.value?.dropLast(1)
    }

    fun clearPass() { _password.value = "" }

}
