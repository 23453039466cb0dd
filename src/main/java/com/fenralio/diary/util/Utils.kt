/*
 * Declares a Utils class whose companion object holds no members.
 */
package com.fenralio.diary.util

class Utils {
    companion object {
    }
}
