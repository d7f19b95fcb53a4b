// Stand-in for the ad SDK's HTTP client (the SDK is not served here): a type only; nothing is sent.
package com.unity3d.services.core.network.core

interface HttpClient
