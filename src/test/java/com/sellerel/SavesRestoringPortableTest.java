/*
 * Runs the whole restore twice on one application and checks FileExists on a fixed list of names.
 */
package com.sellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class SavesRestoringPortableTest
{
	/**
	 * The app's data folder, which is also used by NoObbFolderTest; it is cleared before each test
	 * because it is not a temp folder.
	 */
	static final File DATA = new File("/data/data/com.sellerel");

	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();

	@Before
	public void clearData() throws Exception
	{
		TestFiles.delete(DATA);
	}

	@Test
	public void firstStartRestoresEveryArchiveAndLaterStartsNone() throws Exception
	{
		ShadowEnvironment.setExternalStorageDirectory(sdcard.getRoot().toPath());
		// Registering the folder as an external dir is what lets the obb archive be restored under
		// it.
		ShadowEnvironment.addExternalDir(sdcard.getRoot().getPath());
		File obb = new File(sdcard.getRoot(), "Android/obb/com.sellerel");
		File extData = new File(sdcard.getRoot(), "Android/data/com.sellerel");

		SavesRestoringPortable.DoSmth(RuntimeEnvironment.getApplication());

		TestFiles.assertRestored(DATA, "data");
		TestFiles.assertRestored(obb, "obb");
		TestFiles.assertRestored(extData, "ext");
		// A start that restores every archive shows exactly one toast.
		assertEquals(1, ShadowToast.shownToastCount());

		// Deleting every target first means anything found afterwards could only come from the
		// second start.
		TestFiles.delete(DATA);
		TestFiles.delete(obb);
		TestFiles.delete(extData);
		SavesRestoringPortable.DoSmth(RuntimeEnvironment.getApplication());

		assertFalse(DATA.exists() || obb.exists() || extData.exists());
		// The toast count is cumulative across both calls, so the second start adds exactly one
		// toast while restoring nothing.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void fileExistsMatchesOnlyTheNameAtTheEndOfAPath()
	{
		String[] files = { "saves/data.save", "extobb.save" };
		assertTrue(SavesRestoringPortable.FileExists(files, "data.save"));
		assertTrue(SavesRestoringPortable.FileExists(files, "extobb.save"));
		assertFalse(SavesRestoringPortable.FileExists(files, "saves"));
		assertFalse(SavesRestoringPortable.FileExists(files, "extdata.save"));
	}
}
