// Stand-in for the ad SDK's topics service (the SDK is not served here): a type only.
package com.unity3d.services.ads.topics

class TopicsService
