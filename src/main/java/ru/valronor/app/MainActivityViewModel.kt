package ru.valronor.app

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import ru.valronor.app.data.repository.VersionRepository
import ru.valronor.common.core.base.BaseViewModel

class MainActivityViewModel @Inject constructor(
    private val versionRepository: VersionRepository,
) : BaseViewModel() {

    /** True once the program's crash handler has seen an uncaught error (now or in the last run). */
    val isCrashed: LiveData<Boolean> = CrashHandler.crashed

    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) = launch(context, block)

    internal suspend fun getVersion(versionCode: Int) = versionRepository(versionCode)
}
