/*
 * Drains an inherited queue into a fixed-size thread pool from the loop thread. startThread builds
 * the pool with named threads, then sets a 100 ms wait so the loop polls even without a wake-up.
 * Each dispatchTasks pass turns polled items into Runnables via createRunnable and submits them
 * while fewer than threadCount are pending. beforeRun and afterRun bracket the loop on the loop
 * thread. stopAndJoin needs startThread to have run first, since the pool is created there.
 */
package com.jalmedex.download;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池任务
 * 
 */
public abstract class ThreadPoolTask<T> extends TaskQueue<T> {
	
	protected int threadCount = 3;
	
	protected ThreadPoolExecutor executor = null;
	
	public ThreadPoolTask(String name, int threadCount){
		super(name);
		assert threadCount > 0;
		this.threadCount = threadCount;
	}

	public ThreadPoolTask() {
		// do nothing;
	}

	@Override
	public void startThread() {
		executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(threadCount, new NamedThreadFactory(name));
		waitTime = 100;
		super.startThread();
	}
	
	protected void beforeRun(){};

	@Override
	public void stopAndJoin(){
		super.stopAndJoin();
		// The loop thread is joined first, so no new work is submitted while the pool shuts down.
		// Runnables still queued never start; awaiting termination waits for the running ones.
		executor.shutdownNow();
		try {
			executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
	}
	
	protected void afterRun(){};

	@Override
	protected void dispatchTasks() throws Throwable {
		if (size() <= 0) return;
		// Submitted minus completed counts the running and queued pool work; e.g. with threadCount
		// 3 and two pending, one more item fits in this pass.
		while (executor.getTaskCount() - executor.getCompletedTaskCount() < threadCount 
				&& size() > 0 && !stopped.get()) {
			T t = poll();
			try {
				Runnable r = createRunnable(t);
				// A null Runnable drops the polled item without submitting anything.
				if (r != null) executor.execute(r);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (size() > 0 && !stopped.get()) {
			wakeUp();
		}
	}

	@Override
	public void run() {
		beforeRun();
		super.run();
		afterRun();
	}
	
	protected abstract Runnable createRunnable(T t);

	static class NamedThreadFactory implements ThreadFactory {
		static final AtomicInteger poolNumber = new AtomicInteger(1);
		final AtomicInteger threadNumber = new AtomicInteger(1);
		final ThreadGroup group;
		final String namePrefix;

		NamedThreadFactory(String prefix) {
			SecurityManager s = System.getSecurityManager();
			group = (s != null) ? s.getThreadGroup() : Thread.currentThread() 
					.getThreadGroup();
			// A null or empty prefix falls back to a numbered pool-N-thread- prefix drawn from the
			// counter shared by all factories.
			if (isNullOrEmpty(prefix))
				namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
			else
				namePrefix = prefix + "-thread-";
		}

		@Override
		public Thread newThread(Runnable r) {
			// Threads are forced to non-daemon at normal priority, whatever the creating group's
			// settings.
			Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
			if (t.isDaemon())
				t.setDaemon(false);
			if (t.getPriority() != Thread.NORM_PRIORITY)
				t.setPriority(Thread.NORM_PRIORITY);
			return t;
		}

		private boolean isNullOrEmpty(String val) {
			return (val == null || val.equals(""));
		}
	}

}
