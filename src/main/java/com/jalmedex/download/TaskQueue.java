/*
 * Unbounded first-in, first-out queue feeding a loop thread: offer adds an item and wakes the
 * thread, and poll takes the oldest item or returns null when empty.
 */
package com.jalmedex.download;

import com.jalmedex.util.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class TaskQueue<T> extends LoopThread {
	
	private LinkedBlockingQueue<T> items = new LinkedBlockingQueue<T>();
	private boolean paused = false;
	protected String name;
	
	public TaskQueue() {
		Logger.debug("TODO", "to be continue...");
	}
	
	public TaskQueue(String name) {
		this.name =name;
	}
	
	/**
	 * wakeUp runs in finally, so the thread is woken even when offer throws, as
	 * LinkedBlockingQueue does for a null item.
	 */
	public boolean offer(T item) {
		try {
			return items.offer(item);
		} finally {
			wakeUp();
		}
	}
	
	protected boolean remove(T item) {
		return items.remove(item);
	}
	
	@Override
	public String toString() {
		StringBuffer buffer =new StringBuffer();
		buffer.append("Queue:");
		buffer.append(getName());
		buffer.append("\t");
		buffer.append(" Object:");
		buffer.append(size());
		buffer.append("\r\n");
		return buffer.toString();
	}

	public T poll() {
		return items.poll();
	}
	
	public int size() {
		return items.size();
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
}
