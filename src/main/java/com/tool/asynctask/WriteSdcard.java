/*
 * Creates the app's file and its folder on external storage on a background thread. The loading
 * panel shows from onPreExecute until onPostExecute hides it, and only then is the result passed
 * to the CheckFile callback on the main thread.
 */
package com.tool.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.tool.ultils.Var;

import java.io.File;
import java.io.IOException;

/**
 * Creates the app's file on external storage in the background while the loading panel shows,
 * then reports on the main thread whether the file is there.
 */
public class WriteSdcard extends AsyncTask<Void, Void, Boolean> {

    public interface CheckFile {
        void isCheck(boolean isCheck);
    }

    private LinearLayout llLoading;
    private CheckFile checkFile;

    public WriteSdcard(Context context, LinearLayout llLoading, CheckFile checkFile) {
        this.llLoading = llLoading;
        this.checkFile = checkFile;
    }

    @Override
    protected void onPreExecute() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + Var.file);
        // The folder must exist first, because createNewFile throws an IOException when the parent
        // is missing; mkdirs returning false for an existing folder is ignored.
        file.getParentFile().mkdirs();
        try {
            // createNewFile returns false when the file is already there, so the exists check
            // turns a later run into success rather than failure.
            return file.createNewFile() || file.exists();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        llLoading.setVisibility(View.GONE);
        checkFile.isCheck(result);
    }
}
