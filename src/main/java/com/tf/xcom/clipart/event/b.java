package com.tf.xcom.clipart.event;

import java.util.EventListener;

/**
 * The listener of the clip art window. The clip art module's showClipArt takes it under this name.
 */
public interface b extends EventListener {

	/**
	 * A clip was picked: the event holds its data, its index in the gallery and its name.
	 */
	void onInsert(ClipArtEvent e);
}
