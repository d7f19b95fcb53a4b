package app.di.definitions

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for Android's OmidManager
 * [com.unity3d.ads.core.data.manager.AndroidOmidManager]
 */
val AndroidOmidManagerDefinition: Definition<AndroidOmidManager> = { AndroidOmidManager() }
