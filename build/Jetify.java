// Build step: rewrites each copied AAR built on the old Support Library (android.support.*) to androidx, in place.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Walks the directory in args[0] and rewrites in place every AAR there that still refers to
 * android.support classes.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        List<Path> aars;
        // Files.walk descends into subdirectories, and the try closes the stream. The list is
        // collected first so the later in-place rewrites don't run during the walk.
        try (var files = Files.walk(Path.of(args[0]))) {
            aars = files.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Skips AARs named "androidx." and any whose classes.jar holds no android/support/
            // text, so they are left untouched.
            if (aar.getFileName().toString().startsWith("androidx.") || !usesSupportLibrary(aar.toFile())) continue;
            // The result goes to a sibling file and then replaces the original, so the processor
            // never writes the file it reads.
            File out = new File(aar + ".jetified");
            Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, false, false, false, null);
            processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out)), true, false);
            Files.move(out.toPath(), aar, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getFileName());
        }
    }

    private static boolean usesSupportLibrary(File aar) throws Exception {
        try (ZipFile zip = new ZipFile(aar)) {
            var classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classes))) {
                for (var e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                    byte[] data = in.readAllBytes();
                    // ISO-8859-1 turns each byte into exactly one char, so an ASCII search works
                    // on binary class data.
                    if (new String(data, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
                }
            }
        }
        return false;
    }
}
