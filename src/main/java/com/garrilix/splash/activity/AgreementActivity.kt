/*
 * Shows the agreement page with two choices. Agreeing clears the guide flag, opens
 * HomeSplashActivity and closes this page with a fade; disagreeing only closes the page.
 */
package com.garrilix.splash.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.splash.R
import unnamed.SplashPrefs

/** First-run page: the user agrees to the user agreement and privacy policy before the app starts. */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        findViewById<View>(R.id.btn_agree).setOnClickListener {
            // The splash reads this flag: once cleared it loads the config and ads instead of coming here.
            SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
            startActivity(Intent(this, HomeSplashActivity::class.java))
            // Finishing keeps the agreement page out of the back stack. The fade is set right
            // after finish so that it applies to this exit.
            finish()
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
        findViewById<View>(R.id.tv_disagree).setOnClickListener { finish() }
    }
}
