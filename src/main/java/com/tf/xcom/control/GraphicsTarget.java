/*
 * Something that supplies a Graphics to draw with and its bounds.
 */
package com.tf.xcom.control;

import java.awt.Graphics;
import java.awt.Rectangle;

public interface GraphicsTarget {
	
	Graphics getGraphics();
	
	Rectangle getBounds();
	
} // end interface GraphicsTarget
