/*
 * Plays short sound effects through one SoundPool, scaled to the device's music volume, with a
 * mute flag kept in shared preferences. initSounds must run first, since the other methods use the
 * pool, map or context it sets. addSound registers clips under caller-chosen indices that
 * playSound and playLoopedSound look up.
 */
package com.zenralor.newpintu;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager  mAudioManager;
	private Context mContext;
	private boolean silent;

	public void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int soundId) {
		// Stores the ID that SoundPool returns under the caller's index; playing an index never
		// added here fails when its null ID is unboxed.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
	}
	
	public void playSound(int index){
		if (!getSilent()) {
			float streamVolume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Volume is the music stream's level over its maximum, so 6 of 15 gives 0.4 on both
			// channels.
			streamVolume = streamVolume
					/ mAudioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			mSoundPool.play(mSoundPoolMap.get(index), streamVolume,
					streamVolume, 1, 0, 1f);
		}
	}
	public void playLoopedSound(int index) {
		float streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume = streamVolume
				/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A loop count of -1 repeats until stopped, and this path ignores the mute setting.
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume,
				1, -1, 1f);
	}
	public boolean getSilent() {
		SharedPreferences settings = mContext.getSharedPreferences(
				"SOUNDMANAGER_PREF", Context.MODE_PRIVATE);
		// Read from preferences on every call, so a change saved elsewhere applies at the next
		// play.
		silent = settings.getBoolean("silent", false);
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;

		SharedPreferences settings = mContext.getSharedPreferences(
				"SOUNDMANAGER_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("silent", silent);
		// commit writes synchronously, so the next getSilent sees the new value.
		editor.commit();
	}

}
