package com.tf.xcom.control;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colours slider arrows are drawn in, taken from the look and feel.
 */
class SliderColors {

	static Color border = UIManager.getColor("controlDkShadow");
	static Color face = UIManager.getColor("control");
	static Color highlight = UIManager.getColor("controlLtHighlight");
	static Color shadow = UIManager.getColor("controlShadow");
}
