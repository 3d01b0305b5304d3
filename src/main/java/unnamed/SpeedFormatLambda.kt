/*
 * Emits download progress as a fraction, then emits the speed held in argument as text with two
 * decimals and a byte, kilobyte or megabyte unit.
 */
package unnamed

import java.util.Locale
import ru.valronor.R

suspend inline fun SpeedFormatLambda(
    scope: ModPageStateFlow,
    value: Long,
    progress: Long,
    flow: ModPageStateFlow,
    scopearg: ResourceHolder,
    argument: Long,
) {
    val progressValue = value.toFloat() / progress
    scope.emit(progressValue)

    // Units step by 1000, so 2_500_000 becomes 2.5 shown with the megabyte string.
    val (speedValue, unitRes) = when {
        argument < 1_000L -> argument.toFloat() to R.string.speed_unit_b
        argument < 1_000_000L -> argument / 1_000f to R.string.speed_unit_kb
        else -> argument / 1_000_000f to R.string.speed_unit_mb
    }
    val formattedSpeed = StringUtils.concat(
        String.format(Locale.getDefault(), "%.2f", speedValue),
        " ",
        scopearg.context.getString(unitRes)
    )
    flow.emit(formattedSpeed)
}
