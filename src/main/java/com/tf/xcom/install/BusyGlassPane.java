package com.tf.xcom.install;

import java.awt.Cursor;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * 비지 유리판.
 * <p>비지 동안 프레임의 입력을 받아 버리고 대기 커서를 보이며, 프레임이 활성화되면 포커스를 되찾습니다.</p>
 */
class BusyGlassPane extends JComponent implements WindowListener {

	/**
	 * 비지 유리판을 만듭니다.
	 */
	BusyGlassPane() {
		
		// A mouse listener makes the pane the target of every mouse event under it.
		addMouseListener(new MouseHandler(this));
		addMouseMotionListener(new MouseMotionHandler(this));
		addKeyListener(new KeyLogger(this));
		addFocusListener(new FocusLogger(this));
		setFocusable(true);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * 프레임이 활성화되면 유리판에 포커스를 되돌립니다.
	 */
	public void windowActivated(WindowEvent e) {
		SwingUtilities.invokeLater(new OwnedGlassPaneFocusTask(this));
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}
}
