// Stand-in for the ad SDK's JSON storage (the SDK is not served here): a type only.
package com.unity3d.services.core.misc

class JsonStorage
