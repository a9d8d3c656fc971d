/*
 * Accepts only directories, so a listFiles call using this filter drops regular files.
 */
package app.handlers;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
