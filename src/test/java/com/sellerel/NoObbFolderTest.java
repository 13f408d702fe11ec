/*
 * Runs DoSmth with an external storage folder set but no external dir added, then checks that the
 * data and ext archives were restored and that two toasts were shown.
 */
package com.sellerel;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

// Runs in a JVM of its own: only the first start in a JVM can restore.
@RunWith(RobolectricTestRunner.class)
public class NoObbFolderTest
{
	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();

	@Before
	public void clearData() throws Exception
	{
		// DATA lies outside the temp folder, so files left by an earlier run would otherwise
		// satisfy assertRestored.
		TestFiles.delete(SavesRestoringPortableTest.DATA);
	}

	@Test
	public void anArchiveThatCannotBeRestoredIsShownAndTheOthersStillAre() throws Exception
	{
		// addExternalDir is not called here, unlike the full test.
		ShadowEnvironment.setExternalStorageDirectory(sdcard.getRoot().toPath());

		SavesRestoringPortable.DoSmth(RuntimeEnvironment.getApplication());

		TestFiles.assertRestored(SavesRestoringPortableTest.DATA, "data");
		TestFiles.assertRestored(new File(sdcard.getRoot(), "Android/data/com.sellerel"), "ext");
		// One more toast than when every archive is restored.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
