// Stand-in for the Kuaishou SDK's KsLoadManager: hands out the drama (tube) pages.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

public interface KsLoadManager {
    KsTubePage loadTubePage(KsScene scene, KSTubeParam param);
}
