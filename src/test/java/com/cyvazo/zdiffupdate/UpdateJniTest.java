/*
 * Checks UpdateJni.diffUpdate against a patch made by the bsdiff command in a temporary folder:
 * the old file plus the patch must give the new file byte for byte. A patch with a damaged header
 * or body must raise an IOException whose message starts as expected and leave no output file.
 * setUp needs bsdiff on the PATH and asserts that it exits with 0.
 */
package com.cyvazo.zdiffupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** diffUpdate rebuilds the new file from the old one and a bsdiff patch. */
public class UpdateJniTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File old, patch, out;
    private byte[] newer;

    @Before
    public void setUp() throws Exception {
        // Seed 1 makes the data the same on every run.
        byte[] older = new byte[50000];
        new Random(1).nextBytes(older);
        // The new file is 10000 bytes longer, the extra bytes zero, and each 997th byte of the
        // first 50000 is incremented, 51 bytes in all.
        newer = Arrays.copyOf(older, 60000);
        for (int i = 0; i < older.length; i += 997) newer[i]++;
        old = write("old", older);
        File newFile = write("new", newer);
        patch = new File(tmp.getRoot(), "patch");
        out = new File(tmp.getRoot(), "out");
        // inheritIO shows bsdiff's own output in the test log.
        Process p = new ProcessBuilder("bsdiff", old.getPath(), newFile.getPath(), patch.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    private File write(String name, byte[] b) throws IOException {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), b);
        return f;
    }

    @Test
    public void rebuildsTheNewFile() throws Exception {
        UpdateJni.diffUpdate(old.getPath(), out.getPath(), patch.getPath());
        assertArrayEquals(newer, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void corruptPatchThrowsAndWritesNothing() throws Exception {
        byte[] p = Files.readAllBytes(patch.toPath());
        // Cloned so the body case below starts from an unaltered patch.
        byte[] header = p.clone();
        header[0] = 'X';
        assertRefused(write("header", header), "bad patch header");
        // XOR with 0x55 changes bits in the middle byte while the header stays valid.
        p[p.length / 2] ^= 0x55;
        assertRefused(write("body", p), "bad");
    }

    private void assertRefused(File bad, String message) {
        try {
            UpdateJni.diffUpdate(old.getPath(), out.getPath(), bad.getPath());
            // AssertionError is not an Exception, so the catch below lets it through and the test
            // fails.
            throw new AssertionError("no exception");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
        // A refused patch must not leave a partial output file.
        assertFalse(out.exists());
    }
}
