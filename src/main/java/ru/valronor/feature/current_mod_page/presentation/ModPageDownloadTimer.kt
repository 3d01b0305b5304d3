/*
 * Counts down five seconds in one-second ticks before a mod download begins. Each tick advances
 * the fragment's progress indicator and shows the seconds left. On finish it resets the indicator,
 * restores the install button's text and clickability, and calls openModDownload.
 */
package ru.valronor.feature.current_mod_page.presentation

import android.os.CountDownTimer
import android.view.View
import ru.valronor.feature.current_mod_page.domain.model.ModModel

class ModPageDownloadTimer(
    val model: ModModel?,
    val fragment: ModPageFragment
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        fragment.apply {
            binding.downloadTimerProgress.visibility = View.GONE
            binding.downloadTimerProgress.progress = 0
            binding.downloadTimerProgressText.text = null
            binding.installButtonText.text = resolveInstallButtonText(
                viewModel.observeIsDeprecatedForModAPKLiveData().value ?: false
            )
            binding.installButtonLayout.isClickable = true
            // model!! throws if the timer was built with a null model.
            openModDownload(model!!, null, null)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms shows 4. Below 1000 ms the text is cleared
        // instead of showing 0.
        val secondsLeft = millisUntilFinished / 1000
        if (secondsLeft.toInt() != 0) {
            fragment.binding.downloadTimerProgressText.text = secondsLeft.toString()
        } else {
            fragment.binding.downloadTimerProgressText.text = null
        }
        // Adds 20 per tick, so five ticks add 100 in total.
        fragment.setProgressWithAnimation(fragment.binding.downloadTimerProgress.progress + 20)
    }
}
