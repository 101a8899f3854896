package com.tf.xcom.util;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * The interface declares the standard viewer interfaces.
 */
public interface Viewer {

    /** init for the viewer. */
    public void initForViewer();
    
    /** set the toolbar. */
    public void setToolBar(JToolBar toolBar);
    
    /** set the menubar. */
    public void setMenuBar(JMenuBar menuBar);
    
    /** Open file for the viewer. */
    public void openForViewer(String filePath);
    
    /** Close the viewer. */
    public void closeForViewer();
    
    /** Print the file. */
    public void printForViewer();
    
    /** Change the zoom. */
    public void zoomForViewer(double zoom);
    
    /** Exit the viewer. */
    public void exitForViewer();
}
