/*
 * Locations of the shared Android/data tree, as a tree content URI and as the matching document
 * id.
 */
package ru.valronor.common.core.utils

class Constants {

    companion object {

        const val DATA_DIR_PATH = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
        const val INITIAL_URI_DATA_DIR_PATH = "primary:Android/data"

    }

}
