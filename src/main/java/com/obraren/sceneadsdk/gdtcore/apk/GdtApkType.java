package com.obraren.sceneadsdk.gdtcore.apk;

/** The kinds of GDT's open-or-install dialog for downloaded APKs. */
public class GdtApkType {
    public enum Type {
        /** No downloaded app waits: no dialog. */
        NO_APP,
        /** A downloaded app waits to be installed. */
        INSTALL,
        /** An installed app waits to be opened. */
        OPEN
    }
}
