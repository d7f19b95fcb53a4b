package app.di.definitions

import com.unity3d.ads.core.domain.CommonCacheFile
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for [com.unity3d.ads.core.domain.CommonCacheFile]
 */
val CommonCacheFileDefinition: Definition<CommonCacheFile> = {
    CommonCacheFile(
        get(), //CacheRepository
        get(), //SendDiagnosticEvent
    )
}
