// A plain stand-in for the Android game that carries SavesRestoringPortable: not the game
// itself. Under Robolectric it mounts a folder as the device's external storage and calls
// DoSmth with the app's context, as the game's start-up does. Nothing else.
package com.sellerel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class GameStart
{
	@Test
	public void start()
	{
		File sdcard = new File(System.getProperty("sdcard.dir")).getAbsoluteFile();
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		ShadowEnvironment.addExternalDir(sdcard.getPath());
		SavesRestoringPortable.DoSmth(RuntimeEnvironment.getApplication());
	}
}
