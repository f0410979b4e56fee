/*
 * Downloads files over HTTP into external storage on two worker pools. The picture pool has five
 * threads and always starts over. The audio pool has two threads and can resume from a partial
 * temp file. enqueuePic or enqueueAudio copies the caller's request, wraps it in a job, assigns an
 * id, fills a progress object with save and temp paths and queues the job; the returned id is what
 * cancels it. Each id stays in its scheduler's active set from enqueue until its task ends, and
 * workers read that set to detect cancellation. Progress reaches the listener through a Handler.
 */
package com.jalmedex.download;

import android.os.Environment;
import android.os.Handler;

import com.jalmedex.util.Logger;
import com.jalmedex.util.SignUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadManager {
	
	/**
	 * new Handler() binds to the Looper of the thread that creates this manager, so the manager
	 * must be built on a thread with a Looper, and every callback runs on that thread.
	 */
	protected Handler handler = new Handler();
	private DownloadScheduler picQueue = new DownloadScheduler(false, "pic_task", 5);
	private DownloadScheduler audioQueue = new DownloadScheduler(true, "audio_task", 2);
	
	private static boolean isStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
    
    /**
     * Adds id tracking to the thread pool: enqueue marks a job active and release removes it. A
     * missing id counts as cancelled, both before a task starts and during its copy loop. The
     * constructor starts the worker threads.
     */
    private class DownloadScheduler extends ThreadPoolTask {
    	
    	private final boolean resumable;
    	private Set<Long> activeIds = Collections.synchronizedSet(new HashSet<Long>());
    	private AtomicLong idCounter = new AtomicLong(0);
        
    	private DownloadScheduler(boolean allowResume, String name,  int threadCount) {
    		super(name, threadCount);
    		this.resumable = allowResume;
    		startThread();
    	}
    	
		/**
		 * The Object overloads cast and forward to the DownloadJob versions, so anything other
		 * than a DownloadJob fails with ClassCastException.
		 */
		@Override
    	protected Runnable createRunnable(Object job) {
    		return createRunnable((DownloadJob)job);
    	}

	    @Override
	    public boolean offer(Object obj) {
	    	return enqueue((DownloadJob)obj);
	    }
    	
		/**
		 * Returns null instead of a task for a job whose id was released before a thread picked it
		 * up.
		 */
		protected Runnable createRunnable(DownloadJob job) {
			return activeIds.contains(job.getId()) ?
				new DownloadTask(this, job) : null;
		}
		
    	public boolean enqueue(DownloadJob job) {
    		DownloadRequest request;
    		// Each scheduler has its own counter starting at 0, so picture and audio ids overlap,
    		// and an id only has meaning for the queue that issued it.
    		Long jobId = idCounter.getAndIncrement();
    		job.setId(jobId);
    		// The lock is on the class, so enqueues on both schedulers take turns while the
    		// progress object and paths are built.
    		synchronized(DownloadScheduler.class) {
    			request = job.getRequest();
        		DownloadProgress progress = new DownloadProgress();
    			String url = request.getUrl();
    			progress.setStatus(DownloadProgress.STATE_WAITING);
    			progress.setFileKey(request.getFileKey());
    			progress.setTotalBytes(0L);
    			progress.setDownloadedBytes(0L);
    			progress.setPercent(0);
    			progress.setUrl(url);
    			if (request.getCategory() == null) {
    				Logger.debug("TODO", "to be continue...");
    				
    			} else {
    				Logger.debug("TODO", "to be continue...");
    				
    			}
    			StringBuffer savePath = new StringBuffer(Environment
					.getExternalStorageDirectory().getAbsolutePath());
    			if (resumable) {
    				savePath.append("/jalmedex/download/");
    			} else {
    				savePath.append("/jalmedex/download/");
    			}
    			// The folder is created here, before any worker writes into it.
    			String tempPath = savePath.toString();
    			new File(tempPath).mkdirs();
    			// The saved file is the folder plus buildFileName. The temp file is the folder
    			// plus buildTempFileName, which adds a .tmp suffix.
    			savePath.append(buildFileName(url));
    			progress.setSavePath(savePath.toString());
    			tempPath += buildTempFileName(url);
    			progress.setTempPath(tempPath);
        		job.setProgress(progress);
        		
    		}
    		
    		// The id must be active before the job reaches the pool, because createRunnable drops
    		// any job whose id is missing.
    		activeIds.add(jobId);
    		assert activeIds.contains(jobId);
    		return  super.offer(job);
    	}
    	
    	/**
    	 * Cancels a job by dropping its id: a queued job is skipped, and a running one stops
    	 * before its next read. Unknown ids are ignored.
    	 */
    	public void release(Long jobId) {
    		if (activeIds.contains(jobId)) {
    			activeIds.remove(jobId);
    		}
    	}
    	public boolean isCancelled(DownloadJob job) {
    		return ! activeIds.contains(job.getId());
    	}
    	
    	public boolean isNotActive(String fileKey) {
    		return ! activeIds.contains(fileKey);
    	}
    	
    	public boolean isResumable() {
    		return resumable;
    	}
    }
    
    /**
     * Runs one job on a pool thread and releases the job's id afterwards, even if download throws,
     * so a finished id reads as cancelled from then on.
     */
    private class DownloadTask implements Runnable {
    	
    	private DownloadJob job;
    	private DownloadScheduler queue;
    	
    	private DownloadTask(DownloadScheduler queue, DownloadJob job) {
			this.queue = queue;
			this.job = job;
	    }
    	
    	@Override
    	public void run() {
    		try {
	    		// A job cancelled between createRunnable and run is reported as cancelled with
	    		// zero counts and is not downloaded.
	    		if (queue.isCancelled(this.job)) {
	    			DownloadProgress progress = this.job.getProgress();
	    			progress.setStatus(DownloadProgress.STATE_CANCELLED);
	    			progress.setDownloadedBytes(0L);
	    			progress.setTotalBytes(0L);
	    			progress.setPercent(0);
	    			notifyProgress(progress, this.job.getListener());
	    		} else {
	    			download();
	    		}
    		} finally {
    			queue.release(job.getId());
    		}
    	}
    	
    	/**
    	 * Copies the body into the temp file in reads of up to 512 bytes, then renames the temp
    	 * file to the save path once the byte count equals the reported content length. The done,
    	 * failed and cancelled paths each post one notifyProgress. Periodic reports are added when
    	 * the request asks for them.
    	 */
    	private void download() {
    		assert (this.job != null);
    		DownloadListener listener = this.job.getListener();
    		DownloadRequest request = this.job.getRequest();
    		DownloadProgress progress = this.job.getProgress();
    		assert (request != null);
    		assert (listener != null);
    		String url =request.getUrl();
    		progress.setStatus(DownloadProgress.STATE_RUNNING);
    		String saveFileName = progress.getSavePath();
    		File savePath = new File(saveFileName);
    		// On a resumable queue, an existing file whose size equals the server's content length
    		// counts as already downloaded. For example, a 4096-byte file with a Content-Length of
    		// 4096 is reported done at 100 percent with no transfer. Any other size, or a
    		// non-resumable queue, deletes the file and downloads again.
    		if (savePath.exists()) {
    			if (queue.isResumable() == true) {
    				try {
    					long urlLength = fetchContentLength(url);
    					long fileSize = savePath.length();
    					if (urlLength == fileSize) {
    						progress.setStatus(DownloadProgress.STATE_DONE);
    		    			progress.setDownloadedBytes(savePath.length());
    		    			progress.setTotalBytes(savePath.length());
    		    			progress.setPercent(100);
    		    			notifyProgress(progress, listener);
    						return;
    					} else {
    						savePath.delete();
    					}
    				} catch(Throwable t) {
    					progress.setStatus(DownloadProgress.STATE_FAILED);
        				notifyProgress(progress, listener);
        				return;
    				}
    			} else {
    				savePath.delete();
    			}
    		}
    		
    		String tempFileName = progress.getTempPath();
    		File tempPath = new File(tempFileName);
	    	long startPos = 0L;
		    // A leftover temp file sets the resume offset on a resumable queue and is deleted
		    // otherwise, so non-resumable downloads start at byte 0.
		    if (tempPath.isFile() 
		    		&& tempPath.exists()) {
		    	if (queue.isResumable() == true) {
		    		startPos = tempPath.length();
		    	} else {
		    		tempPath.delete();
		    	}
		    }
    		
    		// fetchContentLength gives -1 when the length is unknown or the request fails, and
    		// only a positive size is downloaded, so -1 ends in the failed branch at the bottom.
    		long contentSize = fetchContentLength(url);
		    progress.setDownloadedBytes(startPos);
    		progress.setTotalBytes(contentSize);
    		
    		if (contentSize > 0) {
    			// The starting percent reflects the bytes already kept; for example, 2560 of 10240
    			// bytes gives 0.25 and so 25.
    			double percentage = ((double) startPos) / contentSize;
    			progress.setPercent((int) (100 * percentage));
    			
    			InputStream inputStream = null;
    			// openStreamFrom reads the body from its first byte and skips startPos bytes
    			// without asking the server for a range, so a resumed download still transfers the
    			// skipped bytes.
    			if (startPos == 0) {
    				inputStream = openStream(url);
    			} else {
    				inputStream = openStreamFrom(url, startPos);
    			}
    			
    			if (inputStream != null){
    				RandomAccessFile outputFile = null;
    				try {
    					try {
    						outputFile = new RandomAccessFile(tempPath, "rw");
    					} catch (FileNotFoundException e) {
	    					progress.setStatus(DownloadProgress.STATE_FAILED);
	    		    	    notifyProgress(progress, listener);
	    					return;
    					}
    					// Writing continues right after the bytes already in the temp file.
    					outputFile.seek(startPos);
    				
    					byte[] buffer = new byte[512];
    					long tempLength = startPos;
    					int count =0;
    					for ( ; ; ) {
    						// Cancellation is checked before each read, so after release the loop
    						// stops within one read, and the temp file is kept for a later resume.
    						if (queue.isCancelled(this.job)) {
    							progress.setStatus(DownloadProgress.STATE_CANCELLED);
    			    			progress.setDownloadedBytes(savePath.length());
    			    			progress.setTotalBytes(savePath.length());
    			    			progress.setPercent((int) (100*percentage));
    			    			notifyProgress(progress, listener);
    							break;
    						} else {
    							int r = inputStream.read(buffer, 0, buffer.length);
    							// At end of stream the file is complete only if exactly
    							// contentSize bytes arrived. In that case any old save file is
    							// deleted and the temp file is renamed to the save path. Otherwise
    							// the job fails and the temp file stays.
    							if (r == -1) {
    								progress.setDownloadedBytes(tempLength);
    								if (contentSize > 0) {
    									percentage = ((double) tempLength) / contentSize;
    								}
    								progress.setPercent((int) (100*percentage));
    								if (tempLength == contentSize) {
    									File dfile = new File(saveFileName);
    									dfile.delete();
    									tempPath.renameTo(dfile);
    									progress.setStatus(DownloadProgress.STATE_DONE);
    								} else {
    									progress.setStatus(DownloadProgress.STATE_FAILED);
    								}
    								notifyProgress(progress, listener);
    								break;
    							} else {
    								outputFile.write(buffer, 0, r);
    								tempLength += r;
    							}
    						}
    						// count grows only on successful reads. With progress enabled, a
    						// report goes out every 20 reads, at most 10240 bytes apart, since
    						// each read returns up to 512 bytes.
    						count ++;
    						if (request.isReportProgress() == true && count % 20 == 0) {
    							progress.setDownloadedBytes(tempLength);
    							if (contentSize > 0) {
    								percentage = ((double) tempLength) / contentSize;
    							}
    							progress.setPercent((int) (100 * percentage));
    							notifyProgress(progress, listener);
    						}
    					}
	    				
    				} catch (IOException e) {
    					progress.setStatus(DownloadProgress.STATE_FAILED);
	    	    	    notifyProgress(progress, listener);
    				} finally {
    					if (outputFile != null) {
	    					try {
	    						outputFile.close();
	    					} catch (IOException e) {					
	    					}
    					}
    					if (inputStream != null) {
    						try {
    							inputStream.close();
    						} catch (IOException e) {
    						}
    					}
    				}
    			
    			} else {
    				progress.setStatus(DownloadProgress.STATE_FAILED);
    				notifyProgress(progress, listener);
    			}
    		} else {  	
    			progress.setStatus(DownloadProgress.STATE_FAILED);
    	    	notifyProgress(progress, listener);
    		}
    		
    	}
    	
    }
    
    /**
     * Holds one queued download: the copied request, the listener, the id set by enqueue and the
     * progress object; progress stays null until enqueue creates it.
     */
    private static class DownloadJob {
    	
    	private DownloadRequest request;
    	private Long jobId;
    	private DownloadProgress progress;
    	private DownloadListener listener;
    	
    	private DownloadJob() { }
    	
    	public DownloadJob(DownloadRequest request, DownloadListener listener) {
    		this.request = request;
    		this.listener = listener;
    		this.progress = null;
    	}
    	    	
    	public DownloadListener getListener() {
    		return listener;
    	}
    	
    	public DownloadRequest getRequest() {
    		return request;
    	}
    	
    	public Long getId() {
    		return this.jobId;
    	}
    	
    	public void setId(Long jobId) {
    		this.jobId = jobId;
    	}
    	
    	public DownloadRequest getSourceRequest() {
    		return this.request;
    	}
    	
    	public void setRequest(DownloadRequest request) {
    		this.request = request;
    	}
    	
    	public DownloadProgress getProgress() {
    		return progress;
    	}
    	
    	public void setProgress(DownloadProgress progress) {
    		this.progress = progress;
    	}
    	
    }
    
	/**
	 * Returns the job id, or null when storage is not mounted, the request cannot be copied or the
	 * audio queue refuses the job. The request is cloned, so changes the caller makes to it
	 * afterwards do not reach the queued job.
	 */
	public Long enqueueAudio(DownloadRequest request,
			DownloadListener listener) {
		assert (request != null);
		assert (request.getUrl() != null);
		assert (listener != null);
		
		if (isStorageMounted() == false) {
			return null;
		}
		
		DownloadRequest newRequest;
		try {
			newRequest = (DownloadRequest) request.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		
		DownloadJob job = new DownloadJob(newRequest, listener);
		Long id = null;
		if (audioQueue.enqueue(job) == true) {
			id = job.getId();
		}
		return id;
	}
	
	public void cancelAudio(Long id) {
		audioQueue.release(id);
	}
	
	/**
	 * Same flow as enqueueAudio, but on the picture queue, whose jobs never resume partial files.
	 */
	public Long enqueuePic(DownloadRequest request,
			DownloadListener listener) {
		assert (request != null);
		assert (request.getUrl() != null);
		assert (listener != null);
		
		if (isStorageMounted() == false) {
			return null;
		}
		
		DownloadRequest newRequest;
		try {
			newRequest = (DownloadRequest) request.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		
		DownloadJob job = new DownloadJob(newRequest, listener);
		Long id = null;
		if (picQueue.enqueue(job) == true) {
			id = job.getId();
		}
		return id;
	}
	
	public void cancelPic(Long id) {
		picQueue.release(id);
	}
	
	/**
	 * Posts the same progress object every time while the worker keeps changing it, so the
	 * listener sees the values current when the callback runs. Done, failed and cancelled outcomes
	 * all arrive through onUpdate.
	 */
	protected void notifyProgress(final DownloadProgress progress,
			final DownloadListener listener) {
		handler.post(new CallbackRunnable(this, listener, progress));
	}
	
	/**
	 * Opens a connection only to read Content-Length, then disconnects. getContentLength gives -1
	 * when the header is missing, and any exception also leaves -1.
	 */
	private Long fetchContentLength(String url) {
		HttpURLConnection urlConnection = null;
		Long length = -1L;
		try {
			URL myURL = new URL(url);
			urlConnection = (HttpURLConnection) myURL.openConnection();
			
			length = Integer.valueOf(urlConnection.getContentLength()).longValue();
		} catch (Exception e) {
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return length;
	}
	
	/**
	 * Returns the body stream only for a 200 response and null otherwise. On success the
	 * connection stays open, and the caller owns and must close the returned stream.
	 */
	public InputStream openStream(String url) {
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		InputStream result = null;
		try {
			URL myURL = new URL(url);
			urlConnection = (HttpURLConnection) myURL.openConnection();
			int code = urlConnection.getResponseCode();
			if (code == 200) {
				inputStream = urlConnection.getInputStream();	
				result = inputStream;
			}
		} catch (Exception e) {
		} finally {
			// the connection stays open while the returned stream is read
			if (result == null) {
				if (inputStream != null) {
					try {inputStream.close();} catch(Exception e) {}
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}
		return result;
	}
	
	public InputStream openStreamFrom(String url, long startPos) {
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		InputStream result = null;
		try {
			URL myURL = new URL(url);
			urlConnection = (HttpURLConnection) myURL.openConnection();
			int code = urlConnection.getResponseCode();
			if (code == 200) {
				inputStream = urlConnection.getInputStream();
				if (inputStream != null) {
					long lskip = inputStream.skip(startPos);
					// skip may skip fewer bytes than asked, so a short skip is treated as failure
					// and the method returns null.
					if (lskip >= startPos) {
						result = inputStream;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			// the connection stays open while the returned stream is read
			if (result == null) {
				if (inputStream != null) {
					try {inputStream.close();} catch(Exception e) {}
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}
		return result;
	}
	
	/**
	 * Names the saved file from SignUtil.sign of the full url plus the extension of the last path
	 * segment. For a url ending in /a/b.mp3?x=1, the path part ends in /a/b.mp3 and its last dot
	 * follows the last slash, so the name is the signature plus .mp3. When the only dot is in the
	 * host, before the last slash, no extension is added. A null or empty url gives an empty name.
	 */
	private String buildFileName(String url) {
		String fname = "";
		if (url != null && ! url.equals("")) {
			// the extension comes from the path's last name, without a query or fragment
			String path = url.split("[?#]")[0];
			int pos = path.lastIndexOf('.');
			if (pos > path.lastIndexOf('/')) {
				String ext = path.substring(pos);			
				fname = MessageFormat.format("{0}{1}", SignUtil.sign(url), ext);
			} else {
				fname = MessageFormat.format("{0}", SignUtil.sign(url));
			}
		}
		return fname;
	}
	
	/**
	 * Builds the same base name, then appends .tmp, .tmp1, .tmp2 and so on until no File with that
	 * name exists.
	 */
	private String buildTempFileName(String url) {
		String fname = "";
		if (url != null && ! url.equals("")) {
			// the extension comes from the path's last name, without a query or fragment
			String path = url.split("[?#]")[0];
			int pos = path.lastIndexOf('.');
			if (pos > path.lastIndexOf('/')) {
				String ext = path.substring(pos);			
				fname = MessageFormat.format("{0}{1}", SignUtil.sign(url), ext);
			} else {
				fname = MessageFormat.format("{0}", SignUtil.sign(url));
			}
			String baseName = fname;
			fname += ".tmp";
			
			int index = 0;
			
			while (true) {
					File file = new File(fname);
					if (file != null && !file.exists()) {
						break;
					} else {
						++index;
						fname = baseName + ".tmp" + index;
					}
			}
		}
		return fname;
	}
}
