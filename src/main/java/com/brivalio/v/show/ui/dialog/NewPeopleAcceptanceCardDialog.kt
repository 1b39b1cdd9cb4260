/*
 * Shows the title of the drama the free card is for. The button passes the drama to a callback
 * that runs with the dialog as its receiver, so the caller can dismiss it.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivalio.v.show.R
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.lxj.xpopup.core.CenterPopupView

/** The new user's free-viewing card for a drama; the button hands the drama on to the caller. */
@SuppressLint("ViewConstructor")
class NewPeopleAcceptanceCardDialog(
    context: Context,
    private val bean: DramaUserActionBean?,
    private val callback: NewPeopleAcceptanceCardDialog.(DramaUserActionBean?) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_new_people_acceptance_card

    override fun onCreate() {
        super.onCreate()
        // A null bean or a missing title leaves the title empty.
        findViewById<TextView>(R.id.tv_drama_name).text = bean?.compilation_info?.title
        // The button does not dismiss the popup; the callback has to do that.
        findViewById<View>(R.id.btn_watch).setOnClickListener { callback(bean) }
    }
}
