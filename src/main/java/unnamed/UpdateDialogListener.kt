/*
 * Two callbacks for a dialog's choice: onConfirm or onCancel.
 */
package unnamed

interface UpdateDialogListener {
    fun onConfirm()

    fun onCancel()
}
