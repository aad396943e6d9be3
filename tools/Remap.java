/*
 * Copies a jar entry by entry, passing each .class entry through ASM's ClassRemapper with the
 * Remapper below and writing every other entry unchanged. args[0] picks the mode, args[1] is the
 * input jar and args[2] the output jar. The same remapper renames both a class's contents and its
 * entry path, so each rewritten class stays at the path that matches its new name.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Build-time jar rewriter (run by tools/gen-res.sh).
 *   androidx IN OUT: points the support-library names that ARouter's classes use at AndroidX.
 *   unshade  IN OUT: maps the embeddable compiler's shaded IntelliJ package back to com/intellij,
 *                    so the Android-extensions plugin loads into kotlin-maven-plugin's compiler.
 */
public class Remap {
    static final Map<String, String> ANDROIDX = Map.of(
        "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
        "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
        "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");

    public static void main(String[] args) throws IOException {
        // Any first argument other than "unshade", "androidx" included, selects the AndroidX
        // mapping.
        boolean unshade = args[0].equals("unshade");
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                if (unshade) {
                    // Dropping the prefix turns org/jetbrains/kotlin/com/intellij/psi/PsiElement
                    // into com/intellij/psi/PsiElement; names outside that package pass through.
                    return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring("org/jetbrains/kotlin/".length()) : name;
                }
                return ANDROIDX.getOrDefault(name, name);
            }
            @Override public Object mapValue(Object value) {
                // Constant strings in dotted form are matched as well, so a constant
                // "android.support.v4.app.Fragment" becomes "androidx.fragment.app.Fragment".
                if (!unshade && value instanceof String) {
                    String mapped = ANDROIDX.get(((String) value).replace('.', '/'));
                    if (mapped != null) return mapped.replace('/', '.');
                }
                return super.mapValue(value);
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[1]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[2]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // With flags 0 no frames or max stack sizes are recomputed; they are written
                    // as the reader visits them.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    // The 6 characters of ".class" are cut off, the path is mapped like a class
                    // name and the suffix is put back, so the entry path follows the renamed
                    // class.
                    name = remapper.map(name.substring(0, name.length() - 6)) + ".class";
                }
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
            }
        }
    }
}
