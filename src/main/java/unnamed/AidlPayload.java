package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** The data of one Mob AIDL call: a bundle, written after a present flag (0 = none). */
public class AidlPayload {
    private final Bundle data;

    public AidlPayload(Bundle data) {
        this.data = data;
    }

    public static AidlPayload read(Parcel in) {
        return in.readInt() == 0 ? null : new AidlPayload(in.readBundle(AidlPayload.class.getClassLoader()));
    }

    public void writeTo(Parcel out, int flags) {
        out.writeInt(1);
        out.writeBundle(data);
    }
}
