/*
 * Positive-button handler for the dialog from PopUpRunnable. It reports popupType to
 * GTWrapper.wrapperDelegate when one is set, then always clears the dim flag that PopUpRunnable
 * added to the window.
 */
package com.renratia.gtwrapper;

import android.content.DialogInterface;
import android.view.WindowManager;

class PopUpPositiveClickListener implements
		android.content.DialogInterface.OnClickListener {

	final PopUpRunnable owner;
	private final int popupType;

	PopUpPositiveClickListener( PopUpRunnable popUpRunnable, int popupType) {
		owner = popUpRunnable;
		this.popupType = popupType;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (GTWrapper.wrapperDelegate != null) {
			GTWrapper.wrapperDelegate.positiveButtonCliked(popupType);
		}
		GTWrapper.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
}
