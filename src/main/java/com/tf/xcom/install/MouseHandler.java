package com.tf.xcom.install;

import java.awt.event.MouseAdapter;

/**
 * 비지 유리판의 마우스 어댑터.
 */
class MouseHandler extends MouseAdapter {
	
	/** 모 유리판. */
	private final BusyGlassPane owner;
	
	/**
	 * 어댑터를 만듭니다.
	 * 
	 * @param owner 모 유리판
	 */
	MouseHandler(BusyGlassPane owner) {
		
		// No mouse methods are overridden, so every mouse callback does nothing.
		this.owner = owner;
	}
}
