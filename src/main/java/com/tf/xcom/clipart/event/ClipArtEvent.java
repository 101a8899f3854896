package com.tf.xcom.clipart.event;

import java.util.EventObject;

/**
 * This class is for ClipArt Event.
 */
public class ClipArtEvent
	extends EventObject
{
	/**
	 * These defaults stay for the source-only constructor: no data, index -1 and no name.
	 */
	byte[] data = null;
	int index = -1;
	String name = null;

/**
 * constructor
 */
	public ClipArtEvent(Object source)
	{
		super(source);
	}

/**
 * constructor
 */
	public ClipArtEvent(Object source, byte[] data, int index, String name)
	{
		super(source);
		// The array reference is stored as given, so later changes by the caller show through
		// getData.
		this.data = data;
		this.index = index;
		this.name = name;
	}

/**
 * get data
 */
	public byte[] getData(){
		return data;
	}

/**
 * get index
 */
	public int getIndex(){
		return index;
	}

/**
 * get name
 */
	public String getName(){
		return name;
	}
}
