// Stand-in for the Kuaishou SDK's KsContentPage: one drama's episode page, and what it reports as a user moves through it.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

public interface KsContentPage {
    Fragment getFragment();

    /** True when the page handled the back press itself. */
    boolean onBackPressed();

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);
    }

    class ContentItem {
        /** The episode's index in its drama, from 0. */
        public int position;
        public KSTubeData tubeData;

        public ContentItem(int position, KSTubeData tubeData) {
            this.position = position;
            this.tubeData = tubeData;
        }

        @Override
        public String toString() {
            return "ContentItem{position=" + position + ", tubeId=" + tubeData.getTubeId() + ", locked=" + tubeData.isLocked() + "}";
        }
    }
}
