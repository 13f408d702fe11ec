/*
 * Builds an app package whose only asset is an extdata.save cut off halfway through its one file.
 * It then runs DoSmth with a context that serves those assets, with external storage in a temp
 * folder. Finally it checks three things: the partly written big.bin is on disk, two toasts were
 * shown, and no open descriptor of this process still points at that file. linkTarget reads the
 * descriptor links under /proc/self/fd, and zip builds each archive in memory.
 */
package com.sellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

// Runs in a JVM of its own: only the first start in a JVM can restore.
@RunWith(RobolectricTestRunner.class)
public class BrokenArchiveTest
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void anArchiveCutOffInAFileLeavesThatFileClosed() throws Exception
	{
		// With a fixed seed, 100000 random bytes barely compress, so cutting the archive in half
		// lands inside big.bin's data rather than in its headers.
		byte[] noise = new byte[100000];
		new Random(1).nextBytes(noise);
		byte[] archive = zip("big.bin", noise);
		File apk = temp.newFile("app.apk");
		try (FileOutputStream out = new FileOutputStream(apk))
		{
			// The truncated archive becomes the bytes of the asset entry inside the outer package.
			out.write(zip("assets/extdata.save", Arrays.copyOf(archive, archive.length / 2)));
		}
		// the app's assets hold only an extdata.save that ends halfway through its one file
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		ShadowEnvironment.setExternalStorageDirectory(temp.getRoot().toPath());

		SavesRestoringPortable.DoSmth(new ContextWrapper(RuntimeEnvironment.getApplication())
		{
			@Override
			public AssetManager getAssets()
			{
				return assets;
			}
		});

		// The path is made canonical because descriptor links under /proc/self/fd give resolved
		// paths, and an unresolved temp path would never compare equal.
		File cut = new File(temp.getRoot(), "Android/data/com.sellerel/big.bin").getCanonicalFile();
		assertTrue(cut.exists());
		assertEquals(2, ShadowToast.shownToastCount());
		// Every open descriptor is listed, and the test fails if any of them still links to the
		// cut file.
		try (var fds = Files.list(Path.of("/proc/self/fd")))
		{
			assertFalse(fds.anyMatch(fd -> cut.toPath().equals(linkTarget(fd))));
		}
	}

	/**
	 * Gives null when a descriptor cannot be read, for example one that closes between listing and
	 * reading, so anyMatch counts it as no match.
	 */
	private static Path linkTarget(Path fd)
	{
		try
		{
			return Files.readSymbolicLink(fd);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Writes a single entry with the default deflate method; closing the stream writes the central
	 * directory before the bytes are taken.
	 */
	private static byte[] zip(String name, byte[] data) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			zip.putNextEntry(new ZipEntry(name));
			zip.write(data);
		}
		return bytes.toByteArray();
	}
}
