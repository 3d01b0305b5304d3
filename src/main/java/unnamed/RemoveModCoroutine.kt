/*
 * Deletes a mod file, either through ModFileChecker or through shell commands, and emits a
 * RemoveModsResult on events carrying the success or error string.
 */
package unnamed

import ru.valronor.R
import java.util.Objects

internal suspend fun ModDeleteHandler.removeModFromRepository(path: String) {
    val context = contextHolder.context
    val file = ModFileChecker.find(context, path)
    // A file that cannot be found counts as a failed removal.
    val isDeleted = file?.removeFile(context, false) ?: false
    if (isDeleted) {
        events.emit(
            RemoveModsResult(
                Objects.requireNonNull(resources.getString(R.string.removeModssuccessfully))
            )
        )
    } else {
        events.emit(
            RemoveModsResult(
                Objects.requireNonNull(resources.getString(R.string.removeModsError))
            )
        )
    }
}

/**
 * Wraps value in single quotes and turns each ' into '\'', so e.g. it's becomes 'it'\''s', a
 * single shell word.
 */
private fun shellQuote(value: String): String = "'" + value.replace("'", "'\\''") + "'"

internal suspend fun ModDeleteHandler.removeModFromShell(path: String) {
    val quotedPath = shellQuote(path)
    val fileExist = ShellRunner.run("test -f $quotedPath && echo \"true\" || echo \"false\"")
    if (StringsUtils.parseBoolean(fileExist[0])) {
        // Success is emitted once test has reported a regular file, whatever rm outputs.
        ShellRunner.run("rm $quotedPath")
        events.emit(
            RemoveModsResult(
                Objects.requireNonNull(resources.getString(R.string.removeModssuccessfully))
            )
        )
    } else {
        events.emit(
            RemoveModsResult(
                Objects.requireNonNull(resources.getString(R.string.removeModsError))
            )
        )
    }
}
