// Stand-in for the ad SDK's background work (the SDK is not served here): constructors only.
package com.unity3d.ads.core.domain.work

import android.content.Context
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository

class BackgroundWorker(context: Context)

class DiagnosticEventRequestWorkModifier(sessionRepository: SessionRepository, lifecycleDataSource: LifecycleDataSource)
