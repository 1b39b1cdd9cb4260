// Stand-in for the Kuaishou SDK's KSTubeChannelData: one drama (channel) of the content service.
package com.kwad.sdk.api.tube

import java.io.Serializable

data class KSTubeChannelData(val tubeId: Long, val tubeName: String, val totalEpisodeCount: Int) : Serializable
