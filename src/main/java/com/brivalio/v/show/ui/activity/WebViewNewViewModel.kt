package com.brivalio.v.show.ui.activity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** View model of [WebViewActivityNew]; the page's state lives in its JS bridges. */
class WebViewNewViewModel : BaseViewModel()
