// Stand-in for JetpackMvvm's BaseViewModel: the plain ViewModel the app's view models extend.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Plain in this stub, whereas JetpackMvvm's BaseViewModel also holds loadingChange, its
 * show-dialog and dismiss-dialog events.
 */
open class BaseViewModel : ViewModel()
