/*
 * Writes and reads whole text files by name in the folder that holds Var.file, and getFile creates
 * that folder on every access. Errors are printed, not thrown: a failed write just returns, and a
 * failed read returns null, which callers must handle.
 */
package com.tool.ultils;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stores text files by name in the folder of Var.file on external storage.
 */
public class FileOperations {

    private File getFile(String name) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + Var.file).getParentFile();
        folder.mkdirs();
        return new File(folder, name);
    }

    public void write(String name, String text) {
        try {
            FileWriter writer = new FileWriter(getFile(name));
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String read(String name) {
        File file = getFile(name);
        try {
            // The buffer is sized from the file's length. A missing file gives length 0, but the
            // FileInputStream then throws, so read returns null rather than an empty string.
            byte[] data = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            in.readFully(data);
            in.close();
            return new String(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
