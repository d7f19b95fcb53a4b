package app.di.definitions

import com.unity3d.ads.core.domain.AndroidShow
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for Android [com.unity3d.ads.core.domain.AndroidShow]
 */
val AndroidShowDefinition: Definition<AndroidShow> = {
    AndroidShow(get(), get(), get())
}
