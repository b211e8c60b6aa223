/*
 * Finds each source file under src/main/java whose name contains Decoder or Codec, loads its class
 * through the package line in that file, and calls every static String-returning method by
 * reflection. Methods taking a String first get HEX, which is 14 bytes as 28 hex digits, and must
 * return one char per byte. Each returned char XORed with its 1-based index must be an ASCII
 * digit. The other methods get an array, offset, length and key, and must turn the slice back into
 * "hi".
 */
package com.e4a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every *Decoder* / *Codec* helper: hex methods return, every byte XORed; short methods XOR a slice back. */
public class StringHelpersTest {
    private static final String HEX = "0102030405060708090a0b0c0d0e";

    @Test
    public void everyHelperDecodes() throws Exception {
        List<Class<?>> helpers = helperClasses();
        // Requiring at least 35 classes makes a wrong working directory or file filter fail here.
        // Without it, a scan that found no files would let the test pass with nothing checked.
        assertTrue(helpers.size() >= 35);
        // The threads are daemons, so a call that never returns fails at the five-second get and
        // does not keep the JVM running.
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        for (Class<?> helper : helpers) {
            for (Method m : helper.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != String.class) {
                    continue;
                }
                String name = helper.getSimpleName() + "." + m.getName();
                if (m.getParameterTypes()[0] == String.class) {
                    String out = (String) pool.submit(() -> m.invoke(null, HEX)).get(5, TimeUnit.SECONDS);
                    assertEquals(name, HEX.length() / 2, out.length());
                    for (int i = 0; i < out.length(); i++) {
                        // Example: if out.charAt(0) is '1' (0x31), the key is 0x31 ^ 1 = 0x30,
                        // which is the digit '0', and the check passes.
                        int key = out.charAt(i) ^ (i + 1);
                        assertTrue(name + " byte " + i + " not XORed with a digit", key >= '0' && key <= '9');
                    }
                } else {
                    // Elements 1 and 2 hold 'h' and 'i' XORed with 7. The call passes offset 1,
                    // length 2 and key 7, so the zero elements at both ends must be skipped.
                    short[] data = {0, 'h' ^ 7, 'i' ^ 7, 0};
                    assertEquals(name, "hi", m.invoke(null, data, 1, 2, 7));
                }
            }
        }
    }

    private static List<Class<?>> helperClasses() throws Exception {
        Pattern pkg = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE);
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            return files.filter(p -> p.getFileName().toString().matches(".*(Decoder|Codec).*\\.java"))
                    .map(p -> {
                        try {
                            Matcher m = pkg.matcher(new String(Files.readAllBytes(p), "UTF-8"));
                            // Only the first package line counts, and the class name is the file
                            // name without .java. A file whose class is named differently fails
                            // with ClassNotFoundException, wrapped in an IllegalStateException
                            // that names the path.
                            m.find();
                            String simple = p.getFileName().toString().replace(".java", "");
                            return (Class<?>) Class.forName(m.group(1) + "." + simple);
                        } catch (Exception e) {
                            throw new IllegalStateException(p.toString(), e);
                        }
                    }).collect(Collectors.toList());
        }
    }
}
