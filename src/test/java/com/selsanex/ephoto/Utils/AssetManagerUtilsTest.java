/*
 * Copies a bundled asset into a temporary folder with AssetManagerUtils.copyAssetToSDCard and
 * checks three behaviours in sequence. The first copy matches the asset byte for byte. A second
 * copy leaves an existing file untouched. An asset that does not exist throws
 * FileNotFoundException.
 */
package com.selsanex.ephoto.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An asset is copied once into a folder; an existing copy is kept; a missing asset fails. */
@RunWith(RobolectricTestRunner.class)
public class AssetManagerUtilsTest {

    @Test
    public void copiesAnAssetOnceAndRefusesAMissingOne() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        File dir = Files.createTempDirectory("assets").toFile();
        // The images subfolder is created beforehand so the copy lands at the same relative path
        // as the asset.
        new File(dir, "images").mkdir();
        File copy = new File(dir, "images/clock_font.png");
        AssetManagerUtils.copyAssetToSDCard(assets, "images/clock_font.png", dir.getPath());
        try (InputStream in = assets.open("images/clock_font.png")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        // Overwriting the copy with a single byte makes it visible if the next call writes the
        // asset again.
        Files.write(copy.toPath(), new byte[] {1});
        AssetManagerUtils.copyAssetToSDCard(assets, "images/clock_font.png", dir.getPath());
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(copy.toPath()));
        assertThrows(FileNotFoundException.class, () -> AssetManagerUtils.copyAssetToSDCard(assets, "out.mbtiles", dir.getPath()));
    }
}
