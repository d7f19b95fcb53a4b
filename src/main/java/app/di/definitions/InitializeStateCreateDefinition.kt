package app.di.definitions

import com.unity3d.services.core.domain.task.InitializeStateCreate
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for Create state of initialization
 * [com.unity3d.services.core.domain.task.InitializeStateCreate]
 */
val InitializeStateCreateDefinition: Definition<InitializeStateCreate> = {
    InitializeStateCreate(get())
}
