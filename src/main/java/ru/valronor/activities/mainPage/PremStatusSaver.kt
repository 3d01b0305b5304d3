/*
 * Writes the premium flag to the database, but only when the activity reports an existing user.
 */
package ru.valronor.activities.mainPage

import ru.valronor.roomModels.AppDb

class PremStatusSaver(private val activity: MainActivity, private val db: AppDb, private val prem: Boolean) {

    suspend operator fun invoke(){
        if(activity.userExists()){
            db.getDao().updatePrem(prem)
        }
    }
}
