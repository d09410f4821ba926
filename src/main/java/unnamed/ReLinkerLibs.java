package unnamed;

/** ReLinker's hook for loading native libraries, under the names these copies use. */
public final class ReLinkerLibs {
    private ReLinkerLibs() {
    }

    public interface LibraryLoader {
        void load(String path);

        void loadLibrary(String libraryName);

        String getBaseName(String fullName);

        String getFileName(String path);

        String[] getSupportedAbis();
    }
}
