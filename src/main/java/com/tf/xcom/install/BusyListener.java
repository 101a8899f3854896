package com.tf.xcom.install;

/**
 * 비지응용의 수신층.
 * <p>비지를 해제할 때 통보해주는 기능을 담당하는 대상입니다.</p>
 */
public interface BusyListener {
	
	/**
	 * 비지가 해제되었음을 알려줍니다.
	 */
	void onBusyCleared();
}
