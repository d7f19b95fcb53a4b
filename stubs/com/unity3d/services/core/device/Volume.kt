// Stand-in for the ad SDK's volume observers (the SDK is not served here): types only.
package com.unity3d.services.core.device

class VolumeChangeContentObserver

class VolumeChangeMonitor
