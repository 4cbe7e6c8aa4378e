/*
 * Provides two debug helpers: copying a file byte for byte into a folder under a chosen name, and
 * dumping the current logcat buffer to log.txt at the root of external storage. Both catch their
 * I/O errors and only print the stack trace, so callers get no failure signal and no return value
 * to check.
 */
package com.fennovo.jizhang.module.debug;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DebugHelper {
    private static final String TAG = "com.fennovo.jizhang.module.debug.a";

    /**
     * copy the database file into the given folder.
     */
    public static void copyDatabaseFile(Context context, String oldPath, String databaseName, String newPath) {
        Log.v(TAG, "--------------------------------copyDatabaseFile-");

        File oldFile = new File(oldPath);
        //这里定义的是一个文件保存路径
        File newFolder = new File(newPath);
        // A missing source returns without creating anything. An existing output file is deleted
        // and recreated, so the copy replaces whatever was there.
        if (!oldFile.exists()) {
            return;
        }
        //判断文件夹是否存在，不存在就新建一个
        if (!newFolder.exists()) {
            // mkdir creates only the last path segment, so the parent folders of newPath must
            // already exist.
            newFolder.mkdir();
        }
        //将要保存的地址和名称组合成一个完整的文件保存地址名称
        File outFile = new File(newFolder, databaseName);
        Log.d("devlog", "outFile:" + outFile.getAbsolutePath());
        try {

            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            InputStream fis = new FileInputStream(oldFile);
            // The whole file is read into one array sized by available(), then written out with a
            // single write call.
            int length = fis.available();

            byte[] buffer = new byte[length];
            fis.read(buffer);

            fis.close();

            //将两个文件流进行读写
            FileOutputStream fos = new FileOutputStream(outFile);
            fos.write(buffer);

            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void dumpLogcatToSdcard(Context context) {
        String databaseName = "shark_account.db.db";

        String filePath = context.getFilesDir().getPath();
        String oldFilePath = filePath.replace("/files", "");

        oldFilePath = oldFilePath + "/databases/" + databaseName;

        File exportDir = null;
        //判断sd卡是否挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //如果是的话，则直接指定目录
            exportDir = Environment.getExternalStorageDirectory();
        }
        // When external storage is not mounted, exportDir stays null and a toast is shown instead
        // of dumping.
        if (exportDir == null) {
            Toast.makeText(context, "sd card unmounted !", Toast.LENGTH_SHORT).show();
            return;
        }

        // -d dumps the current log buffer and exits, and -f names the output file. exec starts the
        // process and returns without waiting for it to finish.
        String[] cmd = {"logcat", "-d", "-f", exportDir.toString() + "/log.txt"};
        Runtime runtime = Runtime.getRuntime();
        try {

            runtime.exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
