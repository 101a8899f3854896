package com.tf.xcom.install;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * 비지 관리자.
 * <p>프레임의 유리판을 비지 유리판으로 바꾸고 되돌리는 모듈입니다.</p>
 */
public class BusyManager {
	
	/** 비지 프레임. */
	private static JFrame busyFrame = null;
	/** 보존유리판. */
	private static Component savedGlassPane = null;
	/** 비지수신자. */
	private static BusyListener busyListener;
	
	public static boolean verbose = false;
	
	/** 비지 상태인가? */
	private static volatile boolean busy = false;

	/** 
	 * 비지로 설정합니다.
	 * <p>프레임에 비지 유리판을 설치하고, 비지를 해제하는 작업을 별도 스레드에서 시작합니다.</p>
	 * 
	 * @param listener 비지수신자
	 * @param frame 비지 프레임
	 */
	public static void setBusy(BusyListener listener, JFrame frame) {
		
		// Set before the pane goes up, so the queued GlassPaneFocusTask sees busy and focuses the
		// pane.
		busy = true;
		SwingUtilities.invokeLater(() -> setFrameBusy(frame));
		// Must be set before the thread starts, because clearBusy calls onBusyCleared on it.
		busyListener = listener;
		// The end task runs at once on a new thread, so busy lasts only until the clearBusy it
		// queues on the event thread runs.
		BusyEndTask task = new BusyEndTask();
		Thread thread = new Thread(task);
		thread.start();
	}
	
	/**
	 * 비지를 해제합니다.
	 */
	private static void clearBusy() {
		
		// If no frame is busy any more, or none was ever given, only the listener is notified.
		busy = false;
		setFrameUnBusy(busyFrame);
		busyListener.onBusyCleared();			
	}
	
	/**
	 * 프레임을 비지로 설정합니다.
	 * <p>프레임의 유리판을 보존하고 비지 유리판으로 바꿉니다.</p>
	 * 
	 * @param frame 비지 프레임
	 */
	private static void setFrameBusy(JFrame frame) {
		
		if (frame != null) {
			log("setFrameBusy........");
			
			// One saved pane only, so calls must not nest: a second setBusy would save the busy
			// pane itself.
			BusyGlassPane busyGlassPane = new BusyGlassPane();
			// 사용할 프레임을 기억합니다.
			busyFrame = frame;
			// 유리판을 보존합니다.
			savedGlassPane = busyFrame.getGlassPane();
			// 비지 유리판을 설정합니다.
			busyFrame.setGlassPane(busyGlassPane);
			// 비지 유리판을 윈도우 수신자로 등록합니다.
			busyFrame.addWindowListener(busyGlassPane);
			// 비지모드 유리판의 크기를 프레임과 일치시킵니다.
			busyGlassPane.setSize(busyFrame.getSize());
			// 비지모드 유리판을 보이기 상태로 합니다.
			busyGlassPane.setVisible(true);
			// 비지 유리판에 포커스를 설정합니다.
			SwingUtilities.invokeLater(new GlassPaneFocusTask());
		}
	}
	
	/**
	 * 프레임을 비지해제로 설정합니다.
	 * <p>비지 유리판을 내리고 보존했던 유리판을 복원합니다.</p>
	 * 
	 * @param frame 비지 프레임
	 */
	private static void setFrameUnBusy(JFrame frame) {
		
		// A frame cleared by an earlier call no longer shows the BusyGlassPane and is left as it is.
		if (frame != null && frame.getGlassPane() instanceof BusyGlassPane) {
			log("setFrameUnBusy........");
			
			busyFrame = frame;
			
			BusyGlassPane glassPane = (BusyGlassPane) busyFrame.getGlassPane();
			// 윈도우 수신자 등록을 해제합니다.
			busyFrame.removeWindowListener(glassPane);
			// 화면에 보이지 않도록 합니다.
			glassPane.setVisible(false);
			// 유리판을 복원합니다.
			busyFrame.setGlassPane(savedGlassPane);
			// 실제 윈도우로 포커스를 이동합니다.
			SwingUtilities.invokeLater(new FrameFocusTask());
		}
	}

	/**
	 * 로그 메시지를 받습니다. 현재는 아무것도 출력하지 않습니다.
	 * 
	 * @param msg 로그내용
	 */
	static void log(String msg) {
	}

	/**
	 * 비지를 해제합니다.
	 */
	static void clearBusyFromThread() {
		
		// Called from BusyEndTask's thread; queues clearBusy so the Swing calls and onBusyCleared
		// happen on the event thread.
		SwingUtilities.invokeLater(() -> clearBusy());
	}

	/**
	 * 비지 상태인가 얻습니다.
	 * 
	 * @return 비지인가
	 */
	static boolean isBusy() {
		
		return busy;
	}

	/**
	 * 비지 프레임 객체를 얻습니다.
	 * 
	 * @return 비지 프레임
	 */
	static JFrame getBusyFrame() {
		
		return busyFrame;
	}
}
