/*
 * Contract each fill dialog tab controller follows: read, load, reset.
 */
package com.tf.xcom.control;

interface PaneController {

	FillEffect getFill();

	void setFill(FillEffect fillEffect);

	void reset();

}
