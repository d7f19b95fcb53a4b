// Stand-in for the ad SDK's metrics sender (the SDK is not served here): a type only; nothing is sent.
package com.unity3d.services.core.request.metrics

interface SDKMetricsSender
