package unnamed;

import android.content.ContentValues;

/** Gives the infoc SDK the app's common fields. */
public interface InfocListener {
    void refresh();

    ContentValues getValues();
}
