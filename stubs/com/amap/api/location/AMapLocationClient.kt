// Stand-in for the AMap location SDK (a device service, not rebuilt): records the privacy flags.
package com.amap.api.location

import com.amap.api.maps.AMapPrivacy

object AMapLocationClient : AMapPrivacy()
