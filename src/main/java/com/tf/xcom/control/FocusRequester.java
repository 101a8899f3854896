/*
 * Runnable that, each time it runs, asks the owning dialog's tab component for keyboard focus.
 */
package com.tf.xcom.control;

class FocusRequester 
	implements Runnable
{
	
	private final FillEffectDialog owner;
	
	FocusRequester( FillEffectDialog owner ) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		FillEffectDialog.getTabs( owner ).requestFocus();
	}

}
