/*
 * Runs as an androidx.startup initializer that stores the application context, the Application
 * instance and the start time in static properties. It then resolves registry services: the
 * current-activity source synchronously, with any failure swallowed, and the orientation
 * repository on a background coroutine.
 */
package com.unity3d.services.core.configuration

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.properties.SdkProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsSdkInitializer(
    private val startupDispatcher: CoroutineDispatcher = Dispatchers.Default
) : Initializer<Unit> {

    override fun create(context: Context) {
        ClientProperties.setApplicationContext(context.applicationContext)
        // The context itself wins when it is an Application; otherwise its application context is
        // tried, and if neither is one, nothing is stored.
        if (context is Application) {
            ClientProperties.setApplication(context)
        } else if (context.applicationContext is Application) {
            ClientProperties.setApplication(context.applicationContext as Application)
        }
        SdkProperties.setAppInitializationTimeSinceEpoch(System.currentTimeMillis())

        // Initialises currentActivityDataSource
        runCatching {
            ServiceProvider.registry.getService("", CurrentActivityDataSource::class)
        }

        // With this handler in the scope, an exception in the launched block does not propagate to
        // crash the app.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> /* Ignore crashes in top level SDK initializer */
        }
        CoroutineScope(startupDispatcher + exceptionHandler).launch {
            // The resolved repository is called directly, so its type must define an invoke
            // operator.
            ServiceProvider.registry.getService("", OrientationRepository::class)()

            // A null result makes checkNotNull throw, and runCatching absorbs that and any other
            // exception.
            runCatching { checkNotNull(com.google.android.gms.net.a.a(context)) }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
