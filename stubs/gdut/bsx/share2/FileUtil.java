// Stand-in for gdut.bsx:share2 (FileUtil), not served: the Uri under which another app can read a
// file to be shared.
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /**
     * A content Uri of the app's FileProvider (authority: package name + ".FileProvider") from
     * Android 7 on, where file Uris may not leave the app; a file Uri before.
     */
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        }
        return Uri.fromFile(file);
    }
}
