/*
 * Copies a bundled asset into a target directory only once, streaming it through a 1 KB buffer. A
 * file of the same name that already exists is left untouched.
 */
package com.selsanex.ephoto.Utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetManagerUtils {

    public static void copyAssetToSDCard(AssetManager am, String assetsFileName, String targerPath) throws IOException {
        // The asset is opened before the existence check, so a missing asset throws IOException
        // even when the target file already exists.
        InputStream is = am.open(assetsFileName);
        File outFile = new File(targerPath, assetsFileName);
        if (outFile.exists()) {
            is.close();
            return;
        }
        OutputStream outputStream = new FileOutputStream(outFile);
        try {
            copyFile(is, outputStream);
            outputStream.flush();
        } finally {
            is.close();
            outputStream.close();
        }
    }

    private static void copyFile(InputStream is, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 at end of stream, and only bytesRead bytes are written, so the last,
        // partly filled buffer adds no stale data.
        while ((bytesRead = is.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
}
