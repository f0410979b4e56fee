/*
 * Repeats dispatchTasks on its own thread, sleeping on lock between passes for waitTime
 * milliseconds or until wakeUp notifies it; errors from a pass are printed and the loop goes on.
 * stopAndJoin sets the stop flag once, wakes the thread and joins it.
 */
package com.jalmedex.download;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 循环执行的线程
 * 
 */
public abstract class LoopThread extends Thread {
	
	protected final AtomicBoolean stopped = new AtomicBoolean(false);

	protected final Object lock = new Object();
	
	/**
	 * Zero makes each wait last until notified.
	 */
	protected long waitTime = 0;

	@Override
	public void run() {
		while (!stopped.get()) {
			synchronized (lock) {
				try {
					lock.wait(waitTime);
				} catch (InterruptedException e) {
				}
			}
			if (stopped.get()) continue;
			try {
				dispatchTasks();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	protected abstract void dispatchTasks() throws Throwable;

	public void wakeUp() {
		synchronized (lock) {
			lock.notify();
		}
	}

	public void startThread() {
		start();
	}

	public void stopAndJoin() {
		if (stopped.compareAndSet(false, true)) {
			synchronized (lock) {
				lock.notify();
			}
		}
		try {
			join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
