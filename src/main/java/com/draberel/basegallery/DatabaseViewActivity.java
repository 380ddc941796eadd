/*
 * Shows the title column of the images table as a plain list, reading a database file that is
 * copied out of the Java resources on first launch. On every resume it reloads purchases, and the
 * callback from that load lets the presenter show a deferred upgrade dialog.
 */
package com.draberel.basegallery;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.draberel.inapp.UpgradeManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class DatabaseViewActivity extends Activity {

    /**
     * Created in onCreate and returned by the getter; the presenter keeps a reference back to this
     * activity.
     */
    private UpgradeDialogPresenter upgradeDialogPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upgradeDialogPresenter = new UpgradeDialogPresenter(this);
        ListView list = new ListView(this);
        // rowid is aliased as _id because SimpleCursorAdapter needs a column with that name; only
        // title is bound, to the text1 view of each row.
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                openDatabase().rawQuery("SELECT rowid AS _id, title FROM images", null),
                new String[]{"title"}, new int[]{android.R.id.text1}, 0));
        setContentView(list);
    }

    /** Copies the database from the Java resources once, then opens it read-only. */
    private SQLiteDatabase openDatabase() {
        // The shared config is dereferenced directly, so it must have been set before onCreate
        // runs.
        File file = getDatabasePath(config.getSharedConfig().getDB_Name());
        // An existing file is never overwritten, so the first copy is kept across launches.
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/" + file.getName())) {
                Files.copy(in, file.toPath());
            } catch (IOException ex) {
                // A failed copy becomes an unchecked exception that aborts onCreate.
                throw new IllegalStateException(ex);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadPurchases calls onPurchasesLoaded on this activity before returning, so a pending
        // upgrade dialog appears during this resume.
        UpgradeManager.getInstance().loadPurchases(this);
    }

    public UpgradeDialogPresenter getUpgradeDialogPresenter() {
        return upgradeDialogPresenter;
    }

    public void onPurchasesLoaded() {
        upgradeDialogPresenter.onPurchasesLoaded();
    }

    public void onUpgradeFinish() {
    }
}
