/*
 * Plays short UI sound effects through one SoundPool held in static state. init loads six clips,
 * maps type numbers 0 to 5 to their SoundPool sample ids in soundMap, and reads the saved on/off
 * flag. getType turns a key name into such a number. playSoundIfEnabled checks the flag before
 * calling playSound, which loads the clips itself if init never ran. setEnabled changes the flag
 * and saves it.
 */
package com.fennovo.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

public class SoundManager {

  public static String PREF_NAME = "touch_sound_pref";
  public static String KEY_SOUND = "touch_sound_key";

  public static boolean enabled = true;
  public static SparseArray<Integer> soundMap = new SparseArray<>(); // 用于预加载音频 id
  static SoundPool soundPool;

  private static SoundPool loadSounds(Context context) {
    // Plays up to 10 sounds at once on the music stream.
    SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    // load works in the background, so a sound played just after loading may stay silent.
    soundMap.put(0, soundPool.load(context, R.raw.click, 1));
    soundMap.put(1, soundPool.load(context, R.raw.deep, 1));
    soundMap.put(2, soundPool.load(context, R.raw.delete, 1));
    soundMap.put(3, soundPool.load(context, R.raw.select, 1));
    soundMap.put(4, soundPool.load(context, R.raw.swoosh1, 1));
    soundMap.put(5, soundPool.load(context, R.raw.tap2, 1));
    return soundPool;
  }

  public static void init(Context context) {
    if (context == null) return;
    soundPool = loadSounds(context);
    SharedPreferences soundPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    enabled = soundPrefs.getBoolean(KEY_SOUND, true);
  }

  public static boolean isEnabled() {
    return enabled;
  }

  public static void setEnabled(boolean enabled, Context context) {
    SoundManager.enabled = enabled;
    SharedPreferences soundPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    soundPrefs.edit().putBoolean(KEY_SOUND, enabled).apply();
  }

  public static void playSound(int soundType, Context context) {
    if (soundPool == null || soundMap.size() == 0) {
      soundPool = loadSounds(context);
    }

    if (soundMap.size() > 0)
      soundPool.play(soundMap.get(soundType), 1, 1, 0, 0, 1);
  }

  public static void playSoundIfEnabled(int soundType, Context context) {
    if (enabled) playSound(soundType, context);
  }

  public static int getType(String key) {
    // Unknown or null keys fall back to 0, the click sound. For example, "SWOOSH" gives 4, which
    // plays swoosh1.
    int type = 0;
    if ("CLICK".equals(key)) type = 0;
    else if ("DEEP".equals(key)) type = 1;
    else if ("DELETE".equals(key)) type = 2;
    else if ("SELECT".equals(key)) type = 3;
    else if ("SWOOSH".equals(key)) type = 4;
    else if ("TAP".equals(key)) type = 5;
    return type;
  }
}
