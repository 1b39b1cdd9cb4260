/*
 * Full-screen host for the red-envelope page. onCreate keeps the screen on, sets the shared
 * fragment layout, places a RedEnvelopesFragment in R.id.content and records one analytics event
 * each time it runs.
 */
package com.brivalio.v.show.plays.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.garrilix.common.base.BaseFragmentActivity;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.fragment.RedEnvelopesFragment;

import unnamed.Analytics;

/**
 * 福利界面
 */
public class RedEnvelopesActivity extends BaseFragmentActivity {

    private RedEnvelopesFragment fragment;

    /**
     * Reuses the fragment held in the field and creates it only when the field is empty.
     */
    private void showFragment() {
        if (fragment == null) {
            fragment = RedEnvelopesFragment.newInstance(false);
        }
        addFragment(fragment, R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before showFragment, because addFragment needs the R.id.content container from
        // this layout.
        setContentView(R.layout.activity_fragment);
        showFragment();
        Analytics.getInstance().onEvent(this, "count_into_fanpai");
    }
}
