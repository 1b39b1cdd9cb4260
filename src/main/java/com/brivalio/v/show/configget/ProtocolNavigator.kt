/*
 * Opens payment and protocol screens. openPayScene forwards its arguments to
 * VideoShowUtil.openVipCenter and fills unspecified ones with the current member dialog action
 * type, scene TYPE0 and empty strings. The two protocol methods open NormalWebActivity on URLs
 * read from ConfigGet, each with a fixed page title.
 */
package com.brivalio.v.show.configget

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.web.NormalWebActivity
import com.brivalio.v.utils.VideoShowUtil

object ProtocolNavigator {

        fun openPayScene(
            context: Context,
            actionType: Int = VideoShowUtil.getMemberDialogActionType(),
            sceneId: Int = PaySceneId.TYPE0.sceneId,
            sceneName: String? = "",
            productId: String? = "",
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // A null launcher is passed on unchanged, and the fixed true argument is the same for
            // every caller.
            VideoShowUtil.openVipCenter(
                context,
                actionType,
                sceneId,
                sceneName,
                productId,
                true,
                launcher
            )
        }

        fun openAutoRenewProtocol(context: Context) {
            ConfigGet.getVipAutoRenewUrl().let { url ->
                NormalWebActivity.start(
                    context,
                    url,
                    "自动续费协议",
                    true
                )
            }
        }

        fun openMemberProtocol(context: Context) {
            ConfigGet.getVipProtocolUrl().let { url ->
                NormalWebActivity.start(
                    context,
                    url,
                    "会员服务协议",
                    true
                )
            }
        }
}
