package com.tf.xcom.install;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 비지 유리판의 포커스 이벤트 로거.
 */
class FocusLogger extends FocusAdapter {
	
	/** 모 유리판. */
	private final BusyGlassPane owner;

	/**
	 * 로거를 만듭니다.
	 * 
	 * @param owner 모 유리판
	 */
	FocusLogger(BusyGlassPane owner) {
		
		// The owner is stored, but neither focus handler below reads it.
		this.owner = owner;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void focusGained(FocusEvent e) {
		
		// Only logs the event; focus itself is left unchanged.
		BusyManager.log("focusGain");
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void focusLost(FocusEvent e) {
		
		BusyManager.log("focusLost");
	}
}
