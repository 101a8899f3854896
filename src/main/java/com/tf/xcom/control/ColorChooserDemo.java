/*
 * Manual test that opens a frame holding one TFXColorChooser, writes an edited palette back into
 * it and changes its selection after the frame is shown, printing progress to standard output.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFFrame;
import com.tf.common.control.TFUIManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

class ColorChooserDemo 
	implements Runnable
{
	public void run() {
		TFUIManager.initialize();
		TFFrame jfrm = new TFFrame( "TFColorChooser Test" );
		jfrm.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		Container c = jfrm.getContentPane();
		c.setLayout( new FlowLayout() );
		
		JPanel jpan = new JPanel();
		jpan.setLayout( new BoxLayout( jpan, BoxLayout.Y_AXIS ) );
		TFXColorChooser chooser = new TFXColorChooser(127, 1, 7, false);
		chooser.setSize( 50, 50 );
		
		// Palette entries are packed RGB ints, so entry 3 is overwritten with red's packed value
		// and the whole array is passed back through setPalette.
		int[] sarr = chooser.getPalette();
		System.out.println( "palette = " + sarr.length );
		int i = 3;
		
		chooser.getSelectedColor();
		sarr[i] = Color.RED.getRGB();
		
		chooser.setPalette( sarr );
		
		chooser.setRecentColorsVisible( true );
		chooser.setMoreColorsVisible( true );
		jpan.setSize( new Dimension( 50, 50 ) );
		jpan.add( chooser );
		c.add( jpan );

		// Display the frame.
		jfrm.setSize( 300, 100 );
		jfrm.setVisible( true );
		System.out.println( "---------------------" );
		
		// These selection changes run after setVisible, so they act on a chooser that is already
		// on screen.
		chooser.setSelectedIndex( 61 );
		chooser.setSelectedColor( Color.BLACK );
	}
}
