// Stand-in for the ad SDK's measurements service (the SDK is not served here): a type only.
package com.unity3d.services.ads.measurements

class MeasurementsService
