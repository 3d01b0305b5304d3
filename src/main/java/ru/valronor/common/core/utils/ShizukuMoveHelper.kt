/*
 * Implements MoveHelper with shell commands run through ShizukuUtils.execute, each path
 * single-quoted. isDirectory reads the first output line as a strict boolean, and moveFiles checks
 * the source, creates the target when missing, confirms it, then copies recursively.
 */
package ru.valronor.common.core.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(1)
object ShizukuMoveHelper : MoveHelper {
  // Wraps a path in single quotes so the shell treats it as one literal argument
  private fun quote(path: String): String = "'" + path.replace("'", "'\\''") + "'"

  override fun isDirectory(sourceAbsolutePath: String): Boolean {
    // toBooleanStrict throws on anything other than exactly "true" or "false".
    return ShizukuUtils.execute("test -d ${quote(sourceAbsolutePath)} && echo \"true\" || echo \"false\"")[0].toBooleanStrict()
  }

  override fun listFiles(dirAbsolutePath: String): List<String> {
    // Only non-hidden entries are listed, as full paths; an empty folder's unmatched glob error is
    // discarded.
    return ShizukuUtils.execute("ls -d ${quote(dirAbsolutePath)}/* 2>/dev/null")
  }

  override fun mkDirs(dirAbsolutePath: String) {
    ShizukuUtils.execute("mkdir -p ${quote(dirAbsolutePath)}")
  }

  override fun moveFile(sourceFileAbsolutePath: String, targetFileAbsolutePath: String) {
    // The file is moved into the target's parent, so "/a/b/c.txt" sends it to "/a/b" under its
    // source name.
    ShizukuUtils.execute("mv -f ${quote(sourceFileAbsolutePath)} ${quote(targetFileAbsolutePath.substringBeforeLast("/"))}")
  }

  override fun moveFiles(sourceDirAbsolutePath: String, targetDirAbsolutePath: String) {
    if (!isDirectory(sourceDirAbsolutePath))
      throw IllegalArgumentException("The Shizuku method cannot confirm that source is a directory.")
    if (!isDirectory(targetDirAbsolutePath)) mkDirs(targetDirAbsolutePath)
    if (!isDirectory(targetDirAbsolutePath))
      throw IllegalArgumentException("The Shizuku method cannot confirm that target is a directory.")
    // Copying into an existing folder nests the source: "/x/mods" into "/y" gives "/y/mods", and
    // the source remains.
    ShizukuUtils.execute("cp -rf ${quote(sourceDirAbsolutePath)} ${quote(targetDirAbsolutePath)}")
  }

  override fun rmDir(dirAbsolutePath: String) {
    ShizukuUtils.execute("rm -rf ${quote(dirAbsolutePath)}")
  }
}
