/*
 * Sets up the app-wide Application subclass, which adds nothing to the default startup.
 */
package ie.obvotra.corriboil.Application

import android.app.Application

class CorribOilApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
