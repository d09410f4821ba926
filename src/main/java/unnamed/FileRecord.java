/*
 * Thin subclass of FileBase whose constructors pass a primary file, an optional backup file and an
 * optional FileNameGenerator unchanged to the superclass.
 */
package unnamed;

import java.io.File;

/**
 * 文件记录
 */
public class FileRecord extends FileBase {

    public FileRecord(File primary) {
        super(primary);
    }

    public FileRecord(File primary, File backup) {
        super(primary, backup);
    }

    public FileRecord(File primary, File backup, FileNameGenerator codec) {
        super(primary, backup, codec);
    }
}
