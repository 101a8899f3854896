package com.tf.xcom.install;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 비지 유리판의 키 이벤트 로거.
 */
class KeyLogger extends KeyAdapter {
	
	/** 모 유리판. */
	private final BusyGlassPane owner;

	/**
	 * 로거를 만듭니다.
	 * 
	 * @param owner 모 유리판
	 */
	KeyLogger(BusyGlassPane owner) {
		
		// The owner is stored, but none of the key handlers read it.
		this.owner = owner;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		
		// Each handler only logs. The event is never consumed, so it still reaches other
		// listeners.
		BusyManager.log("keyPressed");
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		
		BusyManager.log("keyReleased");
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		
		BusyManager.log("keyTyped");
	}
}
