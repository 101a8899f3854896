/*
 * Installs the clip art package and then opens the clip art window by reflection, either at once
 * or after a busy wait. The static show methods only construct a launcher, and the constructor
 * does the work. It stores its four arguments in fields so onBusyCleared can repeat the call
 * later. When the busy manager is used and the frame is a JFrame, this launcher is handed to
 * BusyManager.setBusy as its BusyListener and loading is left to onBusyCleared; otherwise
 * loadClipArt runs inside the constructor on the caller's thread.
 */
package com.tf.xcom.clipart;

import com.tf.common.debug.Debug;
import com.tf.common.manager.ClassManager;
import com.tf.common.manager.ManagerConfig;
import com.tf.xcom.clipart.event.b;
import com.tf.xcom.install.BusyListener;
import com.tf.xcom.install.BusyManager;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.swing.JFrame;

public class ClipArtLauncher implements BusyListener {

	/**
	 * Arguments kept from construction so the deferred onBusyCleared call can pass the same values
	 * to loadClipArt.
	 */
	Frame frame;
	boolean modal;
	b listener;
	boolean keepOpen;

    /**
     * Always goes through the busy manager, because the four-argument constructor passes true for
     * useBusyManager.
     */
    public static void show(Frame frame, boolean modal, b listener, boolean keepOpen){
		new ClipArtLauncher(frame, modal, listener, keepOpen);
	}

    public static void showWithFlags(Frame frame, boolean modal, b listener, boolean keepOpen, boolean useBusyManager){
		new ClipArtLauncher(frame, modal, listener, keepOpen, useBusyManager);
	}

	ClipArtLauncher(Frame p_frame, boolean p_modal, b p_listener, boolean p_keepOpen) {
		this(p_frame, p_modal, p_listener, p_keepOpen, true);
	}

	ClipArtLauncher(Frame p_frame, boolean p_modal, b p_listener, boolean p_keepOpen, boolean useBusyManager) {
		frame = p_frame;
		modal = p_modal;
		listener = p_listener;
		keepOpen = p_keepOpen;
		
		// With useBusyManager false, or a frame that is null or not a JFrame, the load happens
		// here and the constructor returns only after it ends.
		if (useBusyManager) {
			if (frame != null && frame instanceof JFrame) {
				BusyManager.setBusy(this, (JFrame)frame);
			} else {
				this.loadClipArt(frame, modal, listener, keepOpen);
			}
		} else {
			this.loadClipArt(frame, modal, listener, keepOpen);
		}
	}
	
	/**
	 * onBusyCleared
	 * @see com.tf.xcom.install.BusyListener
	 */
    public void onBusyCleared(){
		Debug.log("invokeUI");
		loadClipArt(frame, modal, listener, keepOpen);
	}
	
	/**
	 * loadClipArt
	 * 
	 * Installs the clip art package and shows the clip art window through reflection.
	 */
	public void loadClipArt(Frame frame, boolean modal, b listener, boolean keepOpen) {
		
		try{
			Debug.log("install package");
			// A failed install is printed and ignored, and the reflective load below is still
			// tried.
			ManagerConfig.getInstance().installPackage("CLIPART");
		} catch(Throwable t){
			t.printStackTrace(System.out);
		}
		
		try {
			Debug.log("get Class Instance");
            Class cs = ClassManager.getInstance().loadClass("com.tf.clipart.TFClipArt");
            // Boolean.TYPE matches the primitive boolean parameters of showClipArt; Boolean.class
            // would not find the method.
            Class[] paramType = {   Frame.class,
                                    Boolean.TYPE, 
                                    b.class,
                                    Boolean.TYPE};
            
        	Method mtd = cs.getMethod("showClipArt",paramType);
			
			// The booleans are boxed because Method.invoke takes an Object array and unboxes them
			// for the primitive parameters.
			Object[] params = {	frame,
								new Boolean(modal),
								listener,
								new Boolean(keepOpen)};
			
			
			// A static showClipArt is called with no target; otherwise a fresh instance is made
			// through the no-argument constructor on every load.
			if (Modifier.isStatic(mtd.getModifiers())) {
				mtd.invoke(null,params);				
			} else {
				Object cInstance = cs.newInstance();
				mtd.invoke(cInstance,params);
			}
		} catch (Throwable t) {
		    // Any failure in loading, lookup or the call is only logged, so the caller never sees
		    // an exception.
		    Debug.log(t.toString());
		}
	}
}
