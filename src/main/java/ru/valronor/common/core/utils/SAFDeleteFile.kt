/*
 * Deletes a file named by a simple path through DocumentFileCompat and reports success as a
 * Boolean; the class is injected with a Context and requires API 26.
 */
package ru.valronor.common.core.utils

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.forceDelete
import javax.inject.Inject

@RequiresApi(Build.VERSION_CODES.O)
class SAFDeleteFile @Inject constructor(
    val context: Context
) {

    fun delete(filePath: String): Boolean {
        val docFile = DocumentFileCompat
            .fromSimplePath(
                context = context,
                basePath = filePath
            )

        // When fromSimplePath resolves no document, false is returned without attempting a delete;
        // otherwise forceDelete's result is returned.
        return docFile?.let {
            it.forceDelete(context)
        } ?: false
    }

}
