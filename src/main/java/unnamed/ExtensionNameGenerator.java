package unnamed;

import android.text.TextUtils;

public class ExtensionNameGenerator implements StringGenerator {

    private static final int MAX_EXT_LENGTH = 4;

    // Extension after the last '.' of the last path segment, only if it is at most four characters long
    private String extractExtension(String path) {
        int dotIndex = path.lastIndexOf('.');
        int slashIndex = path.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && ((dotIndex + MAX_EXT_LENGTH + 2) > path.length())) {
            return path.substring(dotIndex + 1, path.length());
        }
        return "";
    }

    @Override
    public String generate(String input) {
        String ext = extractExtension(input);
        String result = FileNameUtils.baseName(input);
        if (!TextUtils.isEmpty(ext)) {
            result = result + "." + ext;
        }
        return result;
    }
}
