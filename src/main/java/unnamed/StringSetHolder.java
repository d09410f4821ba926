/*
 * Holds two string sets, names and excluded names. Each is created lazily as a HashSet on the
 * first add, and values that StringUtils2.isEmpty rejects are skipped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class StringSetHolder {
    private Set<String> names;

    private Set<String> excludedNames;

    /**
     * Returns the stored set itself, or null until a set is assigned or a name is added.
     */
    public Set<String> getNames() {
        return this.names;
    }

    public void setNames(Set<String> names) {
        // Later addName calls add into the set passed here.
        this.names = names;
    }

    public void addName(String name) {
        if (StringUtils2.isEmpty(name))
            return;
        if (this.names == null)
            this.names = new HashSet<String>();
        this.names.add(name);
    }

    public void setExcludedNames(Set<String> excludedNames) {
        this.excludedNames = excludedNames;
    }

    public void addExcludedName(String excludedName) {
        if (StringUtils2.isEmpty(excludedName))
            return;
        if (this.excludedNames == null)
            this.excludedNames = new HashSet<String>();
        this.excludedNames.add(excludedName);
    }

    public Set<String> getExcludedNames() {
        return this.excludedNames;
    }
}
