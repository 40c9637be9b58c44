package androidx.core.app;

import android.content.Context;
import android.os.Process;

/** Small replacement for androidx's ActivityCompat (served only as an AAR): asks the Context. */
public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
