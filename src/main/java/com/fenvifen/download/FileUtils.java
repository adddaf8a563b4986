/*
 * Static helpers that rename, delete or test a file by path; rename and delete act only when the
 * file exists and ignore whether they succeeded.
 */
package com.fenvifen.download;

import java.io.File;

public class FileUtils {
    /**
     * Set once when the class loads, from the millisecond clock at that moment plus ".log".
     */
    private static final String logFileName = System.currentTimeMillis() + ".log";

    public static void renameFile(String nameBeforeRename, String nameAfterRename) {
        File beforeRename = new File(nameBeforeRename);
        File afterRename = new File(nameAfterRename);

        if (beforeRename.exists()) {
            //noinspection ResultOfMethodCallIgnored
            beforeRename.renameTo(afterRename);
        }
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * 检查文件是否存在或者是否为空
     */
    public static boolean isFileMissingOrEmpty(String filePath) {
        File queryFile = new File(filePath);
        return !queryFile.exists() || queryFile.length() == 0;
    }


}
