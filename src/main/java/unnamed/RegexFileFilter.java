/*
 * FilenameFilter that accepts a file when its name alone, not its directory, fully matches a
 * regular expression.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

@Beta
@GwtIncompatible
public final class RegexFileFilter implements FilenameFilter {
    private final Pattern pattern;

    public RegexFileFilter(Pattern pattern) {
        this.pattern = Preconditions.checkNotNull(pattern);
    }

    /**
     * Compiling here means bad syntax throws PatternSyntaxException at construction, not during
     * filtering.
     */
    public RegexFileFilter(String pattern) {
        this(Pattern.compile(pattern));
    }

    @Override
    public boolean accept(File dir, String name) {
        // matches() needs the whole name: "txt" rejects "a.txt", but ".*\.txt" accepts it.
        return this.pattern.matcher(name).matches();
    }
}
