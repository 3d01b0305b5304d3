/*
 * Builds the Dagger graph for the comments screen, joining comment and profile network bindings
 * with the view-model map, and injects CommentsFragment. The post number, link, preferences
 * service and context are handed in at creation and become bindings; init forwards them to the
 * generated factory.
 */
package ru.valronor.feature.comments_page.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.comments_page.presentation.CommentsFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Component(
    modules = [
        CommentsNetworkModule::class,
        CommentsViewModelModule::class,
        ProfileNetworkModule::class,
        NetworkModule::class
    ]
)
interface CommentsComponent {

    fun inject(fragment: CommentsFragment)

    companion object {
        // Post and link are bound by type alone, without a qualifier, so anything in this graph
        // asking for an Int or String gets these values.
        fun init(
            post: Int,
            link: String,
            preferencesService: PreferencesService,
            context: Context
        ): CommentsComponent {
            return DaggerCommentsComponent.factory().create(
                post,
                link,
                preferencesService,
                context
            )
        }
    }

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance post: Int,
            @BindsInstance link: String,
            @BindsInstance preferencesService: PreferencesService,
            @BindsInstance context: Context
        ): CommentsComponent
    }
}
