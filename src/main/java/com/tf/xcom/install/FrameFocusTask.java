package com.tf.xcom.install;

/**
 * 프레임의 포커스를 설정하는 작업.
 */
class FrameFocusTask implements Runnable {

	/**
	 * {@inheritDoc}
	 */
	public void run() {

		// Skips focusing the frame if busy was set again before this ran.
		if (!BusyManager.isBusy()) {
			BusyManager.getBusyFrame().requestFocus();
		}
	}
}
