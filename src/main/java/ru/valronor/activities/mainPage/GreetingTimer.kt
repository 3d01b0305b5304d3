/*
 * Runs a five-second countdown that ticks about once a second, rewriting the greeting with the
 * name on each tick, then shows the start hint and cancels the activity's greeting timer.
 */
package ru.valronor.activities.mainPage

import android.os.CountDownTimer
import android.widget.TextView
import ru.valronor.R

class GreetingTimer(private val textView: TextView, private val activity: MainActivity, private val name: String): CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        textView.text = "${activity.getGreetingMessage()}, $name"
    }

    override fun onFinish() {
        textView.text = activity.getString(R.string.how_to_start)
        activity.greatingMessageTimer?.cancel()
    }

}
