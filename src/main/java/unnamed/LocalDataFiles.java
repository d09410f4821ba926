/*
 * Deletes a single .dat file under a given directory and holds a list of file names.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class LocalDataFiles {

    public final ArrayList<String> fileNames;


    public LocalDataFiles() {
        this.fileNames = new ArrayList<>();
    }


    public final void deleteDataFile(String rootPath, String dateTime) {
        if (TextUtils.isEmpty(rootPath)) {
            return;
        }
        // The path is rootPath, the separator, dateTime and .dat; a missing file is skipped and
        // the result of delete is ignored.
        String loadPath = StringBuilderUtil.newBuilder(rootPath).append(File.separator)
                .append(dateTime)
                .append(".dat").toString();
        File file = new File(loadPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
