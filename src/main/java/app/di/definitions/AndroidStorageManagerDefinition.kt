package app.di.definitions

import com.unity3d.ads.core.data.manager.AndroidStorageManager
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for Android Storage Manager
 * [com.unity3d.ads.core.data.manager.AndroidStorageManager]
 */
val AndroidStorageManagerDefinition: Definition<AndroidStorageManager> = { AndroidStorageManager() }
