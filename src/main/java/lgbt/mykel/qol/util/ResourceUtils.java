package lgbt.mykel.qol.util;

import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;

public class ResourceUtils {

    // Copies folder from the plugin's jar or classes directory into dest. A file already there
    // stays unless replace is true, so a server owner's edits survive.
    public static void saveResourceFolder(JavaPlugin plugin, String folder, File dest, boolean replace) {
        try {
            Path source = Path.of(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
            // A jar is walked as a file system.
            try (FileSystem jar = Files.isDirectory(source) ? null : FileSystems.newFileSystem(source)) {
                Path root = (jar == null ? source : jar.getPath("/")).resolve(folder);
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        File target = new File(dest, root.relativize(file).toString());
                        if (target.exists() && !replace) continue;
                        target.getParentFile().mkdirs();
                        Files.copy(file, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (Exception e) {
            plugin.getLogger().severe("Failed to save resource folder " + folder + ": " + e.getMessage());
        }
    }

}
