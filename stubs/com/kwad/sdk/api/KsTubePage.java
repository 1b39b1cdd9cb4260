// Stand-in for the Kuaishou SDK's KsTubePage: the drama channel list, and the episode pages of its channels.
package com.kwad.sdk.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;

public interface KsTubePage {
    Fragment getFragment();

    KsContentPage loadTubeContentPage(KSTubeChannelData channelData);

    void setPageInteractListener(InteractListener listener);

    void setPageListener(KsContentPage.PageListener listener);

    void setVideoListener(KsContentPage.VideoListener listener);

    void destroy();

    interface InteractListener {
        /** Whether the episode may not play until showAdIfNeeded's callback reports a reward. */
        boolean isNeedBlock(KsContentPage.ContentItem item);

        void onTubeChannelClick(KSTubeChannelData channelData);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);
    }

    interface RewardCallback {
        void onRewardArrived();

        void onRewardFail(int code);
    }
}
