package app.di.definitions

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for Android SDK Properties Manager
 * [com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager]
 */
val AndroidSDKPropertiesManagerDefinition: Definition<AndroidSDKPropertiesManager> = {
    AndroidSDKPropertiesManager()
}
