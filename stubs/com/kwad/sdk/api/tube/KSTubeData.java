// Stand-in for the Kuaishou SDK's KSTubeData: the drama an episode belongs to and whether the episode is still locked.
package com.kwad.sdk.api.tube;

public class KSTubeData {
    private final long tubeId;
    private final boolean locked;

    public KSTubeData(long tubeId, boolean locked) {
        this.tubeId = tubeId;
        this.locked = locked;
    }

    public long getTubeId() {
        return tubeId;
    }

    public boolean isLocked() {
        return locked;
    }
}
