// Stand-in for the ad SDK's dispatcher set (the SDK is not served here): a type only.
package com.unity3d.services.core.domain

interface ISDKDispatchers
