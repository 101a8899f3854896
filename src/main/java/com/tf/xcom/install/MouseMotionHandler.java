package com.tf.xcom.install;

import java.awt.event.MouseMotionAdapter;

/**
 * 비지 유리판의 마우스 이동 어댑터.
 */
class MouseMotionHandler extends MouseMotionAdapter {
	
	/** 모 유리판. */
	private final BusyGlassPane owner;
	
	/**
	 * 어댑터를 만듭니다.
	 * 
	 * @param owner 모 유리판
	 */
	MouseMotionHandler(BusyGlassPane owner) {
		
		// No motion methods are overridden, so every motion callback does nothing.
		this.owner = owner;
	}
}
