/*
 * Records microphone audio as a series of AMR segment files in a folder on external storage, one
 * file per startRecording/pauseRecording pair. pauseRecording appends each finished segment's path
 * to segments. mergeSegments concatenates the segments in that order into one recording-all.amr
 * file and stores its path in mergedPath. playMerged and getMergedPath both merge first, so they
 * reflect every segment recorded so far.
 */
package com.jalmedex.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AudioRecorder{
	/**
	 * Non-null only while a segment is recording; startRecording, pauseRecording and getAmplitude
	 * all use it as the recording flag.
	 */
	private MediaRecorder recorder = null;
	File recordFile;
	/**
	 * Segment paths in recording order; the list is created only in the constructor, so segments
	 * accumulate for the object's whole lifetime.
	 */
	private ArrayList<String> segments;
	private File recordDir;	
	private Activity activity;
	private MediaPlayer player ;
	private String mergedPath;
	
	//声音数据平滑步长和当前值
	private static final double SMOOTHING_FACTOR = 0.6;
	private double amplitude = 0.0; 	
	
	public AudioRecorder(Activity activity) {
		this.activity = activity;
		initRecordDir();
	}
	
	
	private void initRecordDir() {					
		this.segments = new ArrayList<String>();

		String path =  Environment.getExternalStorageDirectory().getPath()+"/htRecordStudio";
		recordDir = new File(path);
		if(!recordDir.exists()){
			recordDir.mkdirs();
			Logger.verbose("录音","创建录音文件夹！"+recordDir.exists());
		}
		
	}
	
	
	/**
	 * 开始录音
	 */
	public void startRecording(){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {			
			// Calls made while already recording are ignored, so at most one segment records at a
			// time.
			if (recorder == null) {
				try{
					Logger.verbose("MediaRecorder","开始录音,录音片段数："+segments.size());
					recordFile =File.createTempFile("recording-", ".amr", recordDir);					
					recorder = new MediaRecorder();
					// MediaRecorder needs the source, format, encoder and output file set in this
					// order before prepare and start.
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					recorder.setOutputFile(recordFile.getAbsolutePath());
					recorder.prepare();
					recorder.start();
					this.amplitude = 0.0;
				} catch(IOException e){
					e.printStackTrace();
					// Releasing and clearing a half-built recorder leaves recorder null, so a
					// later startRecording can try again.
					if(recorder != null){
						recorder.release();
						recorder = null;
					}
				}
			}
		}
	
	}	
	
	
	
	public void stopPlayback(){
		if(player != null){
			player.stop();
			player.release();
			player = null;
		}
	}
	
	/**
	 * 停止录音
	 */
	public void pauseRecording(){
		Logger.verbose("MediaRecorder","暂停录音，录音片段数："+segments.size());
		if(recorder != null){
			recorder.stop();
			recorder.release();
			recorder = null;			
			// The path is added only after stop, when the segment file is complete; pausing while
			// idle adds nothing.
			segments.add(recordFile.getPath());
		}	
	}
	
	
	
	/**
	 * 播放音频文件
	 */
	public void playMerged(){		
		Logger.verbose("MediaRocorder:", "播放音频，合并前路径是："+mergedPath);
		//合并音频片段
		mergeSegments();		
		Logger.verbose("MediaRocorder:", "播放音频，合并后路径是："+mergedPath);
		try {
			if(mergedPath!=null){
				player = new MediaPlayer();
				player.setDataSource(mergedPath);
				player.prepare();
				player.start();
			}else{
				Toast.makeText(activity, "你选的是一个空文件", Toast.LENGTH_LONG).show();
				Logger.verbose("没有选择文件", "没有选择文件");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}				
	}
	



	public String getMergedPath(){
		mergeSegments();
		return mergedPath;
	}
	
	
	/**
	 * 获取录音状态
	 */
	public double getAmplitude() {		
		// getMaxAmplitude reports the peak since its previous call, and the result is scaled by
		// 2700.0, so a peak of 5400 gives 2.0; between segments this returns 0.
		return (recorder != null) ?  recorder.getMaxAmplitude()/2700.0:0;
	}
	
	public double getSmoothedAmplitude() {    
	    // Exponential smoothing takes 0.6 of the new reading plus 0.4 of the old value, so an old
	    // value of 1.0 and a reading of 2.0 give 1.6.
	    amplitude = (SMOOTHING_FACTOR * this.getAmplitude()) + ((1 - SMOOTHING_FACTOR) * amplitude);

	    return amplitude;
	}	
	
	/**
	 * 合并多个AMR片段文件为一个AMR文件
	 */	
	public void mergeSegments(){
		
		Logger.verbose("MediaRecorder:", "##合并音频片段开始");
		
		try{
			// One fixed output name is reused, and FileOutputStream truncates it, so each merge
			// rebuilds the file from scratch.
			File mergedFile = new File(recordDir,"recording-all.amr");
			FileOutputStream outputStream = null;
			if(!mergedFile.exists()){
				try {
					mergedFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			try {
				outputStream = new FileOutputStream(mergedFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			for(int i=0;i<segments.size();i++){
				File segment = new File(segments.get(i));
				FileInputStream inputStream;			
				Logger.verbose("MediaRecorder:", "##片段list的长度："+segments.size());
				try {
					inputStream = new FileInputStream(segment);
					byte[] data = new byte[inputStream.available()];
					int buffSize = data.length;
					Logger.verbose("MediaRecorder:", "##片段"+i+"的大小:"+buffSize);
					//对第一个文件不删除头部
					if(i==0){
						while (inputStream.read(data) > 0) {
							outputStream.write(data,0,buffSize);
						} 
					}else{//之后的文件删除头部6个字节
						// Later segments skip their first six header bytes so the output keeps a
						// single header; segments of 1000 and 800 bytes merge to 1794.
						while (inputStream.read(data) > 0) {
							outputStream.write(data,6,buffSize-6);
						} 
					}
					outputStream.flush(); 						
					inputStream.close();
					Logger.verbose("MediaRecorder:", "##合成文件长度："+mergedFile.length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			try {
				outputStream.close(); 
			} catch (IOException e) {
				e.printStackTrace();
			}		
			// With an empty segments list the output is an empty file, and its path is still
			// stored.
			this.mergedPath = mergedFile.getPath();				
		}catch(Exception e){
			e.printStackTrace();
		}	
	}

	private String getMediaType(File file) {
		String fileName = file.getName();
		String mime = "*";
		int lastIndex = fileName.lastIndexOf(".") + 1;
		int length = fileName.length();
		String fileSuffix = fileName.substring(lastIndex, length).toLowerCase();
		if (fileSuffix.equals("mp3") || fileSuffix.equals("aac")
				|| fileSuffix.equals("amr") || fileSuffix.equals("mpeg")
				|| fileSuffix.equals("mp4")) {
			mime = "audio";
		} else if (fileSuffix.equals("jpg") || fileSuffix.equals("gif")
				|| fileSuffix.equals("png") || fileSuffix.equals("jpeg")) {
			mime = "image";
		}
		return mime + "/";
	}
	
	
}
