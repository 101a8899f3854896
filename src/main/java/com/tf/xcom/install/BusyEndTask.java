package com.tf.xcom.install;

/**
 * 비지를 해제하는 작업.
 */
class BusyEndTask implements Runnable {

	/**
	 * {@inheritDoc}
	 */
	public void run() {

		// Runs on the thread started by setBusy, not on the Swing event thread.
		BusyManager.clearBusyFromThread();		
	}
}
