package com.tf.xcom.install;

/**
 * 유리판의 포커스를 설정하는 작업.
 */
class GlassPaneFocusTask implements Runnable {

	/**
	 * {@inheritDoc}
	 */
	public void run() {

		// Skips focusing if busy was already cleared before this queued task ran.
		if (BusyManager.isBusy()) {
			BusyManager.getBusyFrame().getGlassPane().requestFocus();
		}
	}
}
