// Stand-in for the ad SDK's configuration reader (the SDK is not served here): a type only.
package com.unity3d.services.core.configuration

class ConfigurationReader
