/*
 * Contract for objects that redraw their view on request.
 */
package com.tf.xcom.ccformat.dlgs;

public interface Refreshable {

	public void refreshView();
}
