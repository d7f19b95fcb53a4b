package app.di.definitions

import com.unity3d.services.core.domain.task.InitializeStateError
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for State Error of initialization
 * [com.unity3d.services.core.domain.task.InitializeStateError]
 */
val InitializeStateErrorDefinition: Definition<InitializeStateError> = {
    InitializeStateError(get())
}
