/*
 * Helpers shared by the tests: one checks the two fixture files of a restored folder, the other
 * removes a folder tree.
 */
package com.sellerel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

final class TestFiles
{
	// each fixture archive holds one.txt and sub/two.txt, whose text starts with the archive's word
	static void assertRestored(File folder, String word) throws Exception
	{
		assertEquals(word + " one\n", Files.readString(new File(folder, "one.txt").toPath()));
		assertEquals(word + " two\n", Files.readString(new File(folder, "sub/two.txt").toPath()));
	}

	static void delete(File folder) throws Exception
	{
		// A missing folder is skipped, since Files.walk would throw on it.
		if (!folder.exists()) return;
		try (var paths = Files.walk(folder.toPath()))
		{
			// Reverse order lists children before their parent, so each folder is already empty
			// when it is deleted; failed deletes are ignored.
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}
}
