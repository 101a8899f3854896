package com.tf.xcom.install;

/**
 * 유리판의 포커스를 설정하는 작업.
 */
class OwnedGlassPaneFocusTask implements Runnable {

	/** 모 유리판. */
	private final BusyGlassPane owner;
	
	/**
	 * 작업 객체를 만듭니다.
	 * 
	 * @param owner 모 유리판
	 */
	OwnedGlassPaneFocusTask(BusyGlassPane owner) {
		
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {

		// Focuses the frame's current glass pane, not necessarily owner, and does nothing once
		// busy is cleared.
		if (BusyManager.isBusy()) {
			BusyManager.getBusyFrame().getGlassPane().requestFocus();
		}
	}
}
