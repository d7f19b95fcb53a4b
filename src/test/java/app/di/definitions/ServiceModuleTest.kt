/*
 * Starts a Koin container with serviceModule before each test and stops it afterwards, since only
 * one global Koin may run at a time. One test resolves every registered definition from its
 * matching scope; the other checks that loading and SDK initialization receive different request
 * policy types.
 */
package app.di.definitions

import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.Load
import com.unity3d.services.core.di.KoinModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceModuleTest {
    private lateinit var koin: Koin

    @Before
    fun startContainer() {
        // Set before the container starts, so the application context is in place before any
        // definition is resolved.
        KoinModule.context = RuntimeEnvironment.getApplication()
        koin = startKoin { modules(serviceModule) }.koin
    }

    @After
    fun stopContainer() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRegisteredDefinitionResolves() {
        // The host's part for one ad: a KoinModule scope holding that ad's values.
        val adScope = koin.createScope("ad", named<KoinModule>())
        // These instances are declared in the ad scope so definitions resolved there can be given
        // them.
        adScope.declare(AdObject())
        adScope.declare(AdData())
        adScope.declare(ImpressionConfig())
        adScope.declare(AdDataRefreshToken())
        // Several mapping keys can point at one bean definition, so distinct counts each
        // definition once.
        val definitions = serviceModule.mappings.values.map { it.beanDefinition }.distinct()
        // This package's 181 definitions and serviceModule's own 20: none replaced another of one key.
        assertEquals(181 + 20, definitions.size)
        for (d in definitions) {
            // Definitions qualified with the KoinModule scope resolve in the ad scope, all others
            // in the root scope.
            val scope = if (d.scopeQualifier == named<KoinModule>()) adScope else koin.scopeRegistry.rootScope
            // d.toString() names the failing definition in the assertion message.
            assertNotNull(d.toString(), scope.get<Any>(d.primaryType, d.qualifier))
        }
    }

    @Test
    fun loadAndInitializationEachGetTheirOwnRequestPolicy() {
        // Also fails with a ClassCastException unless Load is bound to AndroidLoad.
        assertTrue((koin.get<Load>() as AndroidLoad).getRequestPolicy is GetAdRequestPolicy)
        assertTrue(koin.get<InitializeAndroidBoldSDK>().getRequestPolicy is GetInitRequestPolicy)
    }
}
