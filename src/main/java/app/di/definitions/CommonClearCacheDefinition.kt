package app.di.definitions

import com.unity3d.ads.core.domain.CommonClearCache
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for [com.unity3d.ads.core.domain.CommonClearCache]
 */
val CommonClearCacheDefinition: Definition<CommonClearCache> = {
    CommonClearCache(
        get(), //CacheRepository
        get(), //SendDiagnosticEvent
    )
}
